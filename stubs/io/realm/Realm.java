// In-memory replacement of Realm for the host: one store of plain objects per application, with transactions, queries and change listeners.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Objects are kept as they are, one table per class in insertion order. A field named "id" is the
 * primary key. Links and list elements written in a transaction are stored when it commits, and
 * links to deleted objects are dropped then.
 */
public final class Realm {
    private static final Map<Class<?>, List<Object>> TABLES = new LinkedHashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final List<Watch> WATCHES = new CopyOnWriteArrayList<>();
    private static volatile long version;
    private static long schemaVersion = -1;
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** A new application starts with an empty store, as nothing outlives its process. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application == applicationContext) return;
        applicationContext = application;
        TABLES.clear();
        MANAGED.clear();
        DELETED.clear();
        WATCHES.clear();
        schemaVersion = -1;
        version++;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /**
     * Instances and stored objects work on any thread here, whereas Realm confines each to the
     * thread that opened it and throws elsewhere.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (schemaVersion > configuration.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion + " is less than last set version " + schemaVersion + ".");
        }
        Realm realm = new Realm(configuration);
        if (schemaVersion >= 0 && schemaVersion < configuration.schemaVersion) {
            // Realm throws RealmMigrationNeededException in this case; this stub throws
            // IllegalStateException, so a catch on the former misses it.
            if (configuration.migration == null) throw new IllegalStateException("Migration is required due to the schema version change.");
            configuration.migration.migrate(new DynamicRealm(), schemaVersion, configuration.schemaVersion);
        }
        schemaVersion = configuration.schemaVersion;
        return realm;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        if (WRITE_LOCK.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        if (!configuration.allowWritesOnUiThread && Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        WRITE_LOCK.lock();
        try {
            // If execute throws, nothing done so far is undone here, unlike Realm, which cancels
            // the transaction; rows added through copyToRealmOrUpdate stay stored, and linked
            // objects are not stored.
            transaction.execute(this);
            synchronized (Realm.class) {
                storeReachable();
                version++;
            }
        } finally {
            WRITE_LOCK.unlock();
        }
        // Listeners run synchronously on the writing thread right after the commit; Realm delivers
        // changes later, on the looper thread that added each listener.
        notifyListeners();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkUpdatable(object);
        synchronized (Realm.class) {
            return (E) copy(object, new IdentityHashMap<>(), true);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkUpdatable(object);
            synchronized (Realm.class) {
                stored.add((E) copy(object, done, true));
            }
        }
        return stored;
    }

    /** Deep copy that no longer belongs to the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkCopyable(object);
        return (E) copy(object, new IdentityHashMap<>(), false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            checkCopyable(object);
            copies.add((E) copy(object, done, false));
        }
        return copies;
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (Realm.class) {
            DELETED.addAll(MANAGED);
            MANAGED.clear();
            TABLES.clear();
            version++;
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        for (Object row : rows(clazz)) remove(row);
    }

    /** Instances share the one store, so there is nothing to release. */
    public void close() {
    }

    // The store, used by the other classes of this package.

    static long version() {
        return version;
    }

    static synchronized List<Object> rows(Class<?> clazz) {
        List<Object> table = TABLES.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    static synchronized List<Object> rows(String className) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> table : TABLES.entrySet()) {
            if (table.getKey().getSimpleName().equals(className)) rows.addAll(table.getValue());
        }
        return rows;
    }

    static synchronized boolean isManaged(Object object) {
        return MANAGED.contains(object);
    }

    static synchronized boolean isDeleted(Object object) {
        return DELETED.contains(object);
    }

    /**
     * Only the store's own methods check this; setting a field on a stored object outside a
     * transaction goes through unchecked here, which Realm rejects with IllegalStateException.
     */
    static void checkInTransaction() {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static synchronized void remove(Object object) {
        if (!MANAGED.remove(object)) return;
        List<Object> table = TABLES.get(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        DELETED.add(object);
        version++;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void addListener(List<?> collection, OrderedRealmCollectionChangeListener<?> listener) {
        WATCHES.add(new Watch(collection, listener));
    }

    static void removeListeners(List<?> collection) {
        WATCHES.removeIf(watch -> watch.collection == collection);
    }

    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals("id")) return field;
        }
        return null;
    }

    private static Object find(Object object) {
        Field key = primaryKey(object.getClass());
        Object id = key == null ? null : get(key, object);
        // A null key never matches here, so each copy with a null id adds a new row; Realm treats
        // null as a key value and updates the one row holding it.
        if (id == null) return null;
        for (Object row : TABLES.getOrDefault(object.getClass(), Collections.emptyList())) {
            if (id.equals(get(key, row))) return row;
        }
        return null;
    }

    private static void register(Object object) {
        MANAGED.add(object);
        TABLES.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        version++;
    }

    private void checkUpdatable(Object object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    private static void checkCopyable(Object object) {
        if (!isManaged(object)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
    }

    /**
     * Copies an object with its links and lists. Into the store, an object with a stored primary
     * key updates that row, and objects already stored are kept as they are.
     */
    @SuppressWarnings("unchecked")
    private static Object copy(Object source, Map<Object, Object> done, boolean intoStore) {
        if (intoStore && MANAGED.contains(source)) return source;
        Object target = done.get(source);
        if (target != null) return target;
        target = intoStore ? find(source) : null;
        if (target == null) {
            target = newInstance(source.getClass());
            if (intoStore) register(target);
        }
        done.put(source, target);
        for (Field field : fields(source.getClass())) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, done, intoStore);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<Object>) value) {
                    list.add(element instanceof RealmModel ? copy(element, done, intoStore) : element);
                }
                Object current = get(field, target);
                if (intoStore && current instanceof RealmList && current != value) {
                    // The stored list object stays, so its change listeners go on seeing it.
                    ((RealmList<Object>) current).clear();
                    ((RealmList<Object>) current).addAll(list);
                    continue;
                }
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + clazz, e);
        }
    }

    /** Stores what the stored objects now link to, and drops their links to deleted objects. */
    @SuppressWarnings("unchecked")
    private static void storeReachable() {
        Deque<Object> pending = new ArrayDeque<>(MANAGED);
        Map<Object, Object> done = new IdentityHashMap<>();
        while (!pending.isEmpty()) {
            Object owner = pending.pop();
            for (Field field : fields(owner.getClass())) {
                Object value = get(field, owner);
                if (value instanceof RealmModel) {
                    Object stored = adopt(value, pending, done);
                    if (stored != value) set(field, owner, stored);
                } else if (value instanceof RealmList) {
                    ListIterator<Object> elements = ((RealmList<Object>) value).listIterator();
                    while (elements.hasNext()) {
                        Object element = elements.next();
                        if (!(element instanceof RealmModel)) continue;
                        Object stored = adopt(element, pending, done);
                        if (stored == null) elements.remove();
                        else if (stored != element) elements.set(stored);
                    }
                }
            }
        }
    }

    private static Object adopt(Object object, Deque<Object> pending, Map<Object, Object> done) {
        if (MANAGED.contains(object)) return object;
        if (DELETED.contains(object)) return null;
        if (find(object) != null) return copy(object, done, true);
        // The linked instance itself becomes the stored row here; Realm stores a copy when the
        // link is set and leaves the given instance unmanaged.
        register(object);
        pending.push(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    private static void notifyListeners() {
        for (Watch watch : WATCHES) {
            List<Object> now = new ArrayList<>(watch.collection);
            int[] deletions = missing(watch.seen, now);
            int[] insertions = missing(now, watch.seen);
            watch.seen = now;
            if ((deletions.length > 0 || insertions.length > 0) && WATCHES.contains(watch)) {
                ((OrderedRealmCollectionChangeListener<Object>) watch.listener)
                        .onChange(watch.collection, new OrderedCollectionChangeSet(deletions, insertions));
            }
        }
    }

    /** Indices of the elements of from that are not in other. */
    private static int[] missing(List<Object> from, List<Object> other) {
        Set<Object> others = Collections.newSetFromMap(new IdentityHashMap<>());
        others.addAll(other);
        int[] indices = new int[from.size()];
        int count = 0;
        for (int i = 0; i < from.size(); i++) {
            if (!others.contains(from.get(i))) indices[count++] = i;
        }
        int[] result = new int[count];
        System.arraycopy(indices, 0, result, 0, count);
        return result;
    }

    private static final class Watch {
        final List<?> collection;
        final OrderedRealmCollectionChangeListener<?> listener;
        List<Object> seen;

        Watch(List<?> collection, OrderedRealmCollectionChangeListener<?> listener) {
            this.collection = collection;
            this.listener = listener;
            this.seen = new ArrayList<>(collection);
        }
    }
}
