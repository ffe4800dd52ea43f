// Stands in for Realm (io.realm): marks a class whose objects the in-memory Realm stores.
package io.realm;

public interface RealmModel {
}
