// Stands in for Realm (io.realm.internal): the interface of Realm's generated managed subclasses; this in-memory store makes none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
