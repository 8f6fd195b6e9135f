/*
 * Static helpers that store and read string, int, boolean and float values in the app's default
 * SharedPreferences. Every call fetches the preferences from the given context again and
 * overwrites the shared static fields, so those fields only reflect the latest call.
 */
package com.lansanex.coin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Pref {
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    /**
     * commit writes to disk synchronously and blocks the calling thread until it finishes; the
     * other setters behave the same way.
     */
    public static void setString(String KEY, String VALUE, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        editor.putString(KEY, VALUE);
        editor.commit();
    }

    /**
     * Returns an empty string when the key is missing, while getInt and getFloat return 0 and
     * getBoolean returns false. Reading a key as a different type than it was stored with throws
     * ClassCastException.
     */
    public static String getString(String KEY, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(KEY, "");
    }

    public static void setInt(String KEY, int VALUE, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        editor.putInt(KEY, VALUE);
        editor.commit();
    }

    public static boolean getBoolean(String KEY, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(KEY, false);
    }

    public static void setBoolean(String KEY, boolean VALUE, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        editor.putBoolean(KEY, VALUE);
        editor.commit();
    }

    public static int getInt(String KEY, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(KEY, 0);
    }

    public static void setFloat(String KEY, float VALUE, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        editor.putFloat(KEY, VALUE);
        editor.commit();
    }

    public static float getFloat(String KEY, Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getFloat(KEY, 0);
    }

}
