// In-memory replacement of Realm for the host: the configuration of the one in-memory store.
package io.realm;

public class RealmConfiguration {
    final long schemaVersion;
    final boolean allowWritesOnUiThread;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        migration = builder.migration;
    }

    /**
     * Needs no Realm.init(Context) first, unlike Realm's builder, which throws
     * IllegalStateException without it.
     */
    public static class Builder {
        private long schemaVersion;
        private boolean allowWritesOnUiThread;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        /**
         * A null migration is kept; Realm throws IllegalArgumentException.
         */
        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
