// In-memory replacement of Realm for the host: the accessors RecordEntry declares in place of generated ones.
package io.realm;

public interface com_ixvoro_fit_model_RecordEntryRealmProxyInterface {
    float realmGet$bodyweight();
    RealmList realmGet$breakEndTimestamps();
    Float realmGet$extraWeight();
    String realmGet$id();
    boolean realmGet$metricUnit();
    RealmList realmGet$reps();
    RealmList realmGet$timestamps();
    int realmGet$unit();
    RealmList realmGet$weights();

    void realmSet$bodyweight(float value);
    void realmSet$breakEndTimestamps(RealmList value);
    void realmSet$extraWeight(Float value);
    void realmSet$id(String value);
    void realmSet$metricUnit(boolean value);
    void realmSet$reps(RealmList value);
    void realmSet$timestamps(RealmList value);
    void realmSet$unit(int value);
    void realmSet$weights(RealmList value);
}
