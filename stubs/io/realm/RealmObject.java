// In-memory replacement of Realm for the host: base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        if (!Realm.isManaged(this)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        Realm.checkInTransaction();
        Realm.remove(this);
    }

    public final boolean isValid() {
        return !Realm.isDeleted(this);
    }
}
