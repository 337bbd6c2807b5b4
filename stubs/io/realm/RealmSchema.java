// In-memory replacement of Realm for the host: the store keeps the model classes as they are, so a schema is named by its class.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        // Never null here, unlike Realm, which returns null for a class not in the schema.
        return new RealmObjectSchema(className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(className);
    }
}
