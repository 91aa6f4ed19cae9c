/*
 * Wraps a DataBaseHelper built from the given context. createDataBase prepares the database
 * through the helper, and openDataBase then stores a readable SQLiteDatabase in the database
 * field. Both return this, so the calls can be chained, and close releases the helper.
 */
package brinoria.tamil.leaders.celebrities.history.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DataAdapter {


    private final Context context;
    private SQLiteDatabase database;
    private DataBaseHelper helper;


    public DataAdapter(Context context) {
        this.context = context;
        helper = new DataBaseHelper(this.context);
    }

    public void close() {
        helper.close();
    }

    public DataAdapter createDataBase() {
        helper.createDataBase();
        return this;
    }


    public DataAdapter openDataBase() {
        try {
            helper.openDataBase();
            // The helper is closed after opening, and the database field then holds the fresh
            // handle from getReadableDatabase.
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            // The failure is logged and then rethrown, so callers still receive the SQLException.
            Log.e("DataAdapter", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }


}
