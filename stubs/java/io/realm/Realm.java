// Stands in for Realm (io.realm): an in-memory object store, one per configuration name (Realm's native library does not load on the JVM).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Objects handed to insertOrUpdate are copied in; queries return the stored objects themselves
 * (changing them changes the store, as with managed objects) and copyFromRealm detaches copies.
 */
public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Map<Class<?>, List<RealmModel>> tables) {
        this.tables = tables;
    }

    /** Nothing to set up: the store lives in memory only. */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Each call wraps the one table map kept for the configuration's name, so every Realm
            // of that name sees the others' writes; unlike Realm, these instances are not tied to
            // a thread and have no close.
            return new Realm(STORES.computeIfAbsent(configuration.name, name -> new HashMap<>()));
        }
    }

    /** Runs the transaction; if it throws, the store is put back as it was and the error passed on. */
    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            Map<Class<?>, List<RealmModel>> rows = new HashMap<>();
            Map<RealmModel, RealmModel> values = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                rows.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmModel object : table.getValue()) {
                    values.put(object, copy(object));
                }
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                tables.clear();
                tables.putAll(rows);
                for (Map.Entry<RealmModel, RealmModel> value : values.entrySet()) {
                    copyFields(value.getValue(), value.getKey());
                }
                throw e;
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (tables) {
            tables.remove(clazz);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    /** Copies the object in, over the stored object with the same primary key if there is one. */
    public void insertOrUpdate(RealmModel object) {
        // Unlike Realm, which throws IllegalStateException for writes outside a write transaction,
        // insertOrUpdate and delete here change the store at any time.
        synchronized (tables) {
            List<RealmModel> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = getField(object, key.getName());
                for (RealmModel stored : table) {
                    if (Objects.equals(getField(stored, key.getName()), value)) {
                        copyFields(object, stored);
                        return;
                    }
                }
            }
            RealmModel stored = copy(object);
            if (stored instanceof RealmObject) {
                ((RealmObject) stored).realm$tables = tables;
            }
            table.add(stored);
        }
    }

    /**
     * Unlike Realm, which rejects unmanaged objects and copies the whole object graph, this copies
     * any object one level deep, so lists and linked objects stay shared with the stored one.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copy(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /** A snapshot of the stored objects of a class. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> table(Class<E> clazz) {
        synchronized (tables) {
            List<RealmModel> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
        }
    }

    // ---- fields by reflection: the declared instance fields of the model class and its superclasses below RealmObject ----

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object getField(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setField(Object object, String name, Object value) {
        try {
            field(object.getClass(), name).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot copy " + object.getClass().getName(), e);
        }
    }
}
