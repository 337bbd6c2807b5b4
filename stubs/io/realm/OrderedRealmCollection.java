// In-memory replacement of Realm for the host: the list type of RealmList and RealmResults.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
