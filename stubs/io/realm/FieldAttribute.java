// In-memory replacement of Realm for the host: the store takes the field named "id" as primary key.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
