// In-memory replacement of Realm for the host: called after a commit changed the collection.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
