// In-memory replacement of Realm for the host: a query over one table, run each time its results are read.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Field names may be paths through links and lists ("sessions.workoutRecords"); a condition on a
 * path holds when any value at its end satisfies it.
 */
public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> v != null && compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> v != null && compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Here a null value matches no row, unlike Realm, where equalTo with null matches rows
        // whose field is null.
        return where(fieldName, v -> v != null && v.equals(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return where(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return where(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return where(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> {
            for (Integer value : values) {
                if (v != null && compare(v, value) == 0) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> v instanceof List ? !((List<?>) v).isEmpty() : v instanceof String && !((String) v).isEmpty());
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> ascending = (a, b) -> {
            Object x = values(a, fieldName).get(0);
            Object y = values(b, fieldName).get(0);
            if (x == null || y == null) return x == y ? 0 : x == null ? -1 : 1;
            return compare(x, y);
        };
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmResults<E> findAll() {
        RealmQuery<E> query = new RealmQuery<>(clazz);
        query.conditions.addAll(conditions);
        query.order = order;
        return new RealmResults<>(query);
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Number min(String fieldName) {
        return extreme(rows(), fieldName, -1);
    }

    public long count() {
        return rows().size();
    }

    RealmQuery<E> sorted(String fieldName, Sort sortOrder) {
        RealmQuery<E> query = new RealmQuery<>(clazz);
        query.conditions.addAll(conditions);
        return query.sort(fieldName, sortOrder);
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (Object row : Realm.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) rows.add((E) row);
        }
        if (order != null) rows.sort((Comparator<E>) order);
        return rows;
    }

    /** The least (sign -1) or greatest (sign 1) number in the field, or null when there is none. */
    static Number extreme(List<?> rows, String fieldName, int sign) {
        Number best = null;
        for (Object row : rows) {
            Object value = values(row, fieldName).get(0);
            if (value instanceof Number && (best == null || sign * compare(value, best) > 0)) best = (Number) value;
        }
        return best;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        conditions.add(row -> values(row, fieldName).stream().anyMatch(test));
        return this;
    }

    private static List<Object> values(Object row, String path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                if (object == null) continue;
                Object value = Realm.get(Realm.field(object.getClass(), names[i]), object);
                if (i < names.length - 1 && value instanceof List) next.addAll((List<?>) value);
                else next.add(value);
            }
            current = next;
        }
        if (current.isEmpty()) current.add(null);
        return current;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static boolean integral(Object number) {
        return number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte;
    }
}
