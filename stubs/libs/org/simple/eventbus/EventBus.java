// Stands in for AndroidEventBus (org.simple.eventbus): register/unregister objects and post an event with a tag
// to their @Subscriber methods that take one parameter of the event's type and carry that tag (found by reflection).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && annotation.tag().equals(tag) && accepts(method, event)) {
                        deliver(subscriber, method, event, annotation.mode());
                    }
                }
            }
        }
    }

    private static boolean accepts(Method method, Object event) {
        Class<?>[] params = method.getParameterTypes();
        return params.length == 1 && event != null && box(params[0]).isInstance(event);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private void deliver(Object subscriber, Method method, Object event, ThreadMode mode) {
        Runnable call = () -> {
            synchronized (this) {
                if (!subscribers.contains(subscriber)) return;
            }
            try {
                method.setAccessible(true);
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        };
        if (mode == ThreadMode.POST) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
