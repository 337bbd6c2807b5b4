// In-memory replacement of Realm for the host: the list fields of the models.
package io.realm;

import java.util.ArrayList;

/** Models added to the list of a stored object are stored when the transaction commits. */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(size() - 1);
    }

    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    /** Deletes the stored objects of the list and empties it. */
    public boolean deleteAllFromRealm() {
        // Works on any list, here also one never stored, unlike Realm, whose unmanaged RealmList
        // throws UnsupportedOperationException for this call.
        Realm.checkInTransaction();
        boolean deleted = !isEmpty();
        for (E element : new ArrayList<>(this)) {
            if (element instanceof RealmModel) Realm.remove(element);
        }
        clear();
        return deleted;
    }

    public void deleteFromRealm(int location) {
        Realm.checkInTransaction();
        E element = remove(location);
        if (element instanceof RealmModel) Realm.remove(element);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        Realm.addListener(this, listener);
    }

    public void removeAllChangeListeners() {
        Realm.removeListeners(this);
    }
}
