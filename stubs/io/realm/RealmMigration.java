// In-memory replacement of Realm for the host: called when a configuration raises the schema version of the store.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
