/*
 * Thin wrapper around one private SharedPreferences file, which every call looks up again from the
 * given context. Writes use commit(), which saves synchronously before it returns. Missing keys
 * read as 0 for ints and as an empty string for strings.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public int getInt(Context context, String key) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public boolean putInt(Context context, String key, int value) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        return false;
    }

    public String getString(Context context, String key) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void remove(Context context, String key) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }
}
