// In-memory replacement of Realm for the host: the accessors Plan declares in place of generated ones.
package io.realm;

public interface com_ixvoro_fit_model_PlanRealmProxyInterface {
    java.util.Date realmGet$created();
    RealmList realmGet$days();
    double realmGet$duration();
    boolean realmGet$exerciseSyncNeed();
    int realmGet$frequency();
    long realmGet$id();
    com.ixvoro.fit.model.Method realmGet$method();
    RealmList realmGet$muscles();
    int realmGet$prioritizedMuscle();
    RealmList realmGet$sessions();
    int realmGet$sets();
    boolean realmGet$showMethodDescription();
    int realmGet$state();
    int realmGet$weeks();

    void realmSet$created(java.util.Date value);
    void realmSet$days(RealmList value);
    void realmSet$duration(double value);
    void realmSet$exerciseSyncNeed(boolean value);
    void realmSet$frequency(int value);
    void realmSet$id(long value);
    void realmSet$method(com.ixvoro.fit.model.Method value);
    void realmSet$muscles(RealmList value);
    void realmSet$prioritizedMuscle(int value);
    void realmSet$sessions(RealmList value);
    void realmSet$sets(int value);
    void realmSet$showMethodDescription(boolean value);
    void realmSet$state(int value);
    void realmSet$weeks(int value);
}
