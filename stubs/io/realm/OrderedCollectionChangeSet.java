// In-memory replacement of Realm for the host: the rows a commit removed from and added to a collection.
package io.realm;

public class OrderedCollectionChangeSet {
    private final int[] deletions;
    private final int[] insertions;

    /**
     * Changed rows are never reported here; Realm's change set also has getChanges.
     */
    OrderedCollectionChangeSet(int[] deletions, int[] insertions) {
        this.deletions = deletions;
        this.insertions = insertions;
    }

    /** Indices in the collection as it was before the commit. */
    public int[] getDeletions() {
        return deletions;
    }

    /** Indices in the collection as it is after the commit. */
    public int[] getInsertions() {
        return insertions;
    }
}
