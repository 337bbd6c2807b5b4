// In-memory replacement of Realm for the host: the fields of a stored object are those of its model class, so only transform changes data.
package io.realm;

public class RealmObjectSchema {
    private final String className;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /**
     * Changes and checks nothing here, unlike Realm, which adds the field and throws
     * IllegalArgumentException when it already exists.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        return this;
    }

    /** Applies the function to every stored object of the class. */
    public RealmObjectSchema transform(Function function) {
        for (Object row : Realm.rows(className)) function.apply(new DynamicRealmObject(row));
        return this;
    }
}
