// Stands in for Realm (io.realm): how string conditions compare letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
