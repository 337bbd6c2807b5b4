// In-memory replacement of Realm for the host: marker of the classes the store keeps.
package io.realm;

public interface RealmModel {
}
