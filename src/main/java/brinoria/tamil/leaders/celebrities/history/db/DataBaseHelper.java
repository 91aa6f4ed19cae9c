/*
 * Gives the app a prebuilt SQLite database by copying leader.db from the assets into the app's
 * database path, and runs raw queries against it. createDataBase replaces any existing file with a
 * fresh copy, and queryData reads through the helper's readable connection. The schema hooks
 * onCreate and onUpgrade do nothing, so the tables come only from the copied asset.
 */
package brinoria.tamil.leaders.celebrities.history.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataBaseHelper extends SQLiteOpenHelper {


    private static String logTag = "DataBaseHelper1";
    /**
     * Static and filled by the constructor, so every instance and the file methods share the last
     * resolved path.
     */
    private static String databasePath = "";
    private static String databaseName = "leader.db";
    private final Context context;
    Cursor cursor;
    private SQLiteDatabase database;

    public DataBaseHelper(Context context) {
        // Version 3 with an empty onUpgrade means a version change alters nothing in the file.
        super(context, databaseName, null, 3);
        DataBaseHelper.databasePath = context.getDatabasePath(DataBaseHelper.databaseName).getPath();
        this.context = context;
    }

    public boolean checkDataBase() {
        File dbFile = new File(DataBaseHelper.databasePath);
        return dbFile.exists();
    }

    public Cursor queryData(String query) {
        // The cursor is kept in a field and returned; the caller is left to close it.
        cursor = this.getReadableDatabase().rawQuery(query, null);
        return cursor;
    }

    public void copyDataBase() throws IOException {
        InputStream mInput = context.getAssets().open(DataBaseHelper.databaseName);
        FileOutputStream mOutput = new FileOutputStream(DataBaseHelper.databasePath);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
        while ((mLength = mInput.read(mBuffer)) > 0)
            mOutput.write(mBuffer, 0, mLength);
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }


    public void createDataBase() {
        if (checkDataBase()) {
            File dbFile = new File(DataBaseHelper.databasePath);
            dbFile.delete();
        }
        // Opening and closing through the helper first creates the database file and its folder,
        // so the FileOutputStream in copyDataBase has a path to write to; the copy then overwrites
        // that empty file.
        this.getReadableDatabase();

        this.close();
        try {
            copyDataBase();
            Log.e(logTag, "createDatabase database created");
        } catch (IOException mIOException) {
            // A failed copy becomes an Error, which ordinary catch (Exception) blocks do not
            // catch.
            throw new Error("ErrorCopyingDataBase");
        }
    }

    public boolean openDataBase() {
        String mPath = DataBaseHelper.databasePath;
        // Opens a second, separately held connection; with CREATE_IF_NECESSARY it makes an empty
        // file if the copy never ran.
        database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }

    @Override
    public synchronized void close() {
        // Closes the connection from openDataBase as well as the helper's own.
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
