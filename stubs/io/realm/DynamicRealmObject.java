// In-memory replacement of Realm for the host: a stored object whose fields a migration reads and writes by name.
package io.realm;

public class DynamicRealmObject {
    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public int getInt(String fieldName) {
        return ((Number) Realm.get(Realm.field(object.getClass(), fieldName), object)).intValue();
    }

    public void setInt(String fieldName, int value) {
        Realm.set(Realm.field(object.getClass(), fieldName), object, value);
    }

    public void setFloat(String fieldName, float value) {
        Realm.set(Realm.field(object.getClass(), fieldName), object, value);
    }

    public void setNull(String fieldName) {
        Realm.set(Realm.field(object.getClass(), fieldName), object, null);
    }

    public void setList(String fieldName, RealmList<Object> list) {
        Realm.set(Realm.field(object.getClass(), fieldName), object, list);
    }
}
