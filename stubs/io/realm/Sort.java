// In-memory replacement of Realm for the host: sort order of queries.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
