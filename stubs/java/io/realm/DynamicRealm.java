// Stands in for Realm (io.realm): the schema-level Realm handed to a migration; the in-memory store never migrates.
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
