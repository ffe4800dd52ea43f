// Stands in for Realm (io.realm): a stored object that can remove itself from its Realm.
package io.realm;

import java.util.List;
import java.util.Map;

public abstract class RealmObject implements RealmModel {

    /** The tables of the Realm that holds this object; null while it is unmanaged. */
    transient Map<Class<?>, List<RealmModel>> realm$tables;

    public final void deleteFromRealm() {
        if (realm$tables == null) {
            throw new IllegalStateException("Object not managed by Realm");
        }
        synchronized (realm$tables) {
            List<RealmModel> table = realm$tables.get(getClass());
            for (int i = 0; table != null && i < table.size(); i++) {
                if (table.get(i) == this) {
                    table.remove(i);
                    return;
                }
            }
        }
    }
}
