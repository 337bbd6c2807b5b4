// Replacement for MaterialPreferences' StorageModule: where the preference views read and write their values.
package com.yarolegovich.mp.io;

import android.content.Context;

public interface StorageModule {
    boolean getBoolean(String key, boolean defaultValue);

    void saveBoolean(String key, boolean value);

    int getInt(String key, int defaultValue);

    void saveInt(String key, int value);

    String getString(String key, String defaultValue);

    void saveString(String key, String value);

    interface Factory {
        StorageModule create(Context context);
    }
}
