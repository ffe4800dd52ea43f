// Stands in for RxCache (io.rx_cache2.internal.RxCache): makes provider interfaces whose methods cache the last value of their loader Observable in memory.
package io.rx_cache2.internal;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

/**
 * A provider method takes the loader Observable plus an optional DynamicKey and EvictProvider, and
 * returns Observable<Reply<T>> (or Observable<T>). Its entry, one per method and dynamic key, lives
 * for the method's @LifeCache (forever without one) unless the EvictProvider drops it.
 */
public class RxCache {

    private static final class Entry {
        final Object data;
        final long expiresAt;

        Entry(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * Entries live only in this object's memory and are lost with it, unlike RxCache, which also
     * keeps them on disk across runs.
     */
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) ->
                method.getDeclaringClass() == Object.class ? method.invoke(this, args) : call(method, args));
    }

    private Observable<Object> call(Method method, Object[] args) {
        Observable<?> loader = null;
        DynamicKey dynamicKey = null;
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<?>) arg;
            else if (arg instanceof DynamicKey) dynamicKey = (DynamicKey) arg;
            else if (arg instanceof EvictProvider) evict = (EvictProvider) arg;
        }
        String prefix = method.getName() + "$";
        String key = prefix + (dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey()));
        LifeCache life = method.getAnnotation(LifeCache.class);
        boolean reply = returnsReply(method);
        Observable<?> source = loader;
        EvictProvider toEvict = evict;
        return Observable.defer(() -> {
            if (toEvict != null && toEvict.toEvict()) {
                if (toEvict instanceof EvictDynamicKey) entries.remove(key);
                else entries.keySet().removeIf(k -> k.startsWith(prefix));
            }
            Entry entry = entries.get(key);
            if (entry != null && System.currentTimeMillis() < entry.expiresAt) {
                // Unlike RxCache's Reply, which also tells whether the data came from memory, disk
                // or the loader, this Reply carries the data alone.
                return Observable.just(reply ? new Reply<>(entry.data) : entry.data);
            }
            return source.take(1).map(data -> {
                long expiresAt = life == null ? Long.MAX_VALUE : System.currentTimeMillis() + life.timeUnit().toMillis(life.duration());
                entries.put(key, new Entry(data, expiresAt));
                return reply ? new Reply<>(data) : data;
            });
        });
    }

    private static boolean returnsReply(Method method) {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) return false;
        Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
        return item instanceof ParameterizedType && ((ParameterizedType) item).getRawType() == Reply.class;
    }
}
