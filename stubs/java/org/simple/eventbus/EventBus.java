// Stands in for AndroidEventBus (org.simple.eventbus): delivers posted events, by parameter type and tag, to @Subscriber methods on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    /** Sticky events keyed by (event class, tag). */
    private final Map<List<String>, Object> stickyEvents = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Finds the @Subscriber methods of the subscriber's class and its superclasses, then hands it the sticky events it takes. */
    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // an overriding method is found first; the overridden one would call it again
                if (!m.isBridge() && m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1 && !overridden(methods, m)) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        List<Map.Entry<List<String>, Object>> sticky;
        synchronized (this) {
            if (subscribers.containsKey(subscriber)) {
                return;
            }
            subscribers.put(subscriber, methods);
            sticky = new ArrayList<>(stickyEvents.entrySet());
        }
        for (Map.Entry<List<String>, Object> e : sticky) {
            deliver(subscriber, methods, e.getValue(), e.getKey().get(1));
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> e : targets) {
            deliver(e.getKey(), e.getValue(), event, tag);
        }
    }

    /** Posts the event and keeps it (the latest per type and tag) for subscribers that register later. */
    public void postSticky(Object event, String tag) {
        synchronized (this) {
            stickyEvents.put(Arrays.asList(event == null ? "null" : event.getClass().getName(), tag), event);
        }
        post(event, tag);
    }

    private void deliver(Object subscriber, List<Method> methods, Object event, String tag) {
        for (Method m : methods) {
            if (m.getAnnotation(Subscriber.class).tag().equals(tag) && box(m.getParameterTypes()[0]).isInstance(event)) {
                // Each matching method runs on the main thread: directly when posting from the
                // main thread, and through the main handler otherwise. AndroidEventBus also lets a
                // @Subscriber choose, through its mode, to run on the posting thread or in the
                // background, which this stub cannot do.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(subscriber, m, event);
                } else {
                    mainHandler.post(() -> invoke(subscriber, m, event));
                }
            }
        }
    }

    private void invoke(Object subscriber, Method m, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            m.invoke(subscriber, event);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.e("EventBus", "subscriber " + m + " failed", e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    private static boolean overridden(List<Method> found, Method m) {
        for (Method f : found) {
            if (f.getName().equals(m.getName()) && f.getParameterTypes()[0] == m.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("androidx.");
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
