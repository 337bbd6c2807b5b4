// In-memory replacement of Realm for the host: the accessors Record declares in place of generated ones.
package io.realm;

public interface com_ixvoro_fit_model_RecordRealmProxyInterface {
    RealmList realmGet$entries();
    String realmGet$id();
    int realmGet$sets();

    void realmSet$entries(RealmList value);
    void realmSet$id(String value);
    void realmSet$sets(int value);
}
