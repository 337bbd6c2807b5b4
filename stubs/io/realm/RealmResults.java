// In-memory replacement of Realm for the host: live, read-only results of a query.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The rows are looked up again after each change of the store; iterators go over a snapshot. */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        long current = Realm.version();
        if (rows == null || version != current) {
            rows = query.rows();
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return query.sorted(fieldName, sortOrder).findAll();
    }

    public Number min(String fieldName) {
        return RealmQuery.extreme(rows(), fieldName, -1);
    }

    public Number max(String fieldName) {
        return RealmQuery.extreme(rows(), fieldName, 1);
    }

    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(rows());
    }

    public boolean deleteAllFromRealm() {
        Realm.checkInTransaction();
        List<E> deleted = new ArrayList<>(rows());
        for (E row : deleted) Realm.remove(row);
        return !deleted.isEmpty();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Realm.addListener(this, listener);
    }

    public void removeAllChangeListeners() {
        Realm.removeListeners(this);
    }
}
