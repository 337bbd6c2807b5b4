// In-memory replacement of Realm for the host: the rows of results at one moment, unchanged by later writes.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class OrderedRealmCollectionSnapshot<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    OrderedRealmCollectionSnapshot(List<E> rows) {
        super(rows);
    }

    public boolean deleteAllFromRealm() {
        Realm.checkInTransaction();
        for (E row : this) Realm.remove(row);
        boolean deleted = !isEmpty();
        // Emptied here; a Realm snapshot keeps its size and holds the deleted rows as invalid
        // objects.
        clear();
        return deleted;
    }
}
