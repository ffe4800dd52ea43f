// Stands in for Realm (io.realm): conditions on the fields of one class, read by reflection from the stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        conditions.add(o -> Objects.equals(Realm.getField(o, fieldName), value));
        return this;
    }

    /**
     * Unlike Realm, which allows contains only on string fields, this matches any field by its
     * toString().
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        conditions.add(o -> {
            Object field = Realm.getField(o, fieldName);
            if (field == null || value == null) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? field.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : field.toString().contains(value);
        });
        return this;
    }

    /**
     * Unlike Realm's live results, this list never updates after the call.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E object : realm.table(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(object))) {
                results.add(object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
