package com.android.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. A feature's value is stored under its index, so readInt(int) reads
 * it back.
 */
public class Preferences {
    private static SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int readInt(int id) {
        return readInt(String.valueOf(id));
    }

    public int readInt(String name) {
        return preferences.getInt(name, 0);
    }

    public void writeString(String name, String value) {
        preferences.edit().putString(name, value).apply();
    }

    /**
     * Stores into the preferences that the last instance opened.
     */
    public static void changeFeatureString(String feature, int index, String value) {
        preferences.edit().putString(String.valueOf(index), value).apply();
    }
}
