// Replacement for MaterialPreferences' SharedPrefsStorageFactory: a storage module on one SharedPreferences file.
package com.yarolegovich.mp.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsStorageFactory implements StorageModule.Factory {
    private final String preferencesName;

    /**
     * A null name stands for the app's default preferences.
     */
    public SharedPrefsStorageFactory(String preferencesName) {
        this.preferencesName = preferencesName;
    }

    @Override
    public StorageModule create(Context context) {
        SharedPreferences prefs = preferencesName == null
                ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return new StorageModule() {
            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return prefs.getBoolean(key, defaultValue);
            }

            @Override
            public void saveBoolean(String key, boolean value) {
                prefs.edit().putBoolean(key, value).apply();
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return prefs.getInt(key, defaultValue);
            }

            @Override
            public void saveInt(String key, int value) {
                prefs.edit().putInt(key, value).apply();
            }

            @Override
            public String getString(String key, String defaultValue) {
                return prefs.getString(key, defaultValue);
            }

            @Override
            public void saveString(String key, String value) {
                prefs.edit().putString(key, value).apply();
            }
        };
    }
}
