// Replacement for MaterialPreferences' MaterialPreferences: holds the storage factory the preference views use.
package com.yarolegovich.mp.io;

import android.content.Context;

public class MaterialPreferences {
    private static final MaterialPreferences INSTANCE = new MaterialPreferences();

    private StorageModule.Factory storageFactory = new SharedPrefsStorageFactory(null);

    public static MaterialPreferences instance() {
        return INSTANCE;
    }

    public MaterialPreferences setStorageModule(StorageModule.Factory factory) {
        storageFactory = factory;
        return this;
    }

    public static StorageModule getStorageModule(Context context) {
        return INSTANCE.storageFactory.create(context);
    }
}
