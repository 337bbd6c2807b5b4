// In-memory replacement of Realm for the host: the store keeps plain objects, so no model is a proxy.
package io.realm.internal;

/**
 * Declares only realm$injectObjectContext, while Realm's interface also has realmGet$proxyState.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
