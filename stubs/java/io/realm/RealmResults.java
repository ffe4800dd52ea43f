// Stands in for Realm (io.realm): the stored objects a query found.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {

    /** Sets a boolean field of every object found. */
    public void setBoolean(String fieldName, boolean value) {
        for (E object : this) {
            Realm.setField(object, fieldName, value);
        }
    }
}
