// Stand-in for AndroidEventBus (org.simple.eventbus): in-process bus delivering events to @Subscriber methods by tag and parameter type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
	public static final String DEFAULT_TAG = "default_tag";
	private static final EventBus DEFAULT = new EventBus();
	private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
	private ExecutorService async;

	public static EventBus getDefault() {
		return DEFAULT;
	}

	/** Registers the @Subscriber methods of the object and of its superclasses (an override counts once). */
	public void register(Object subscriber) {
		if (subscriber == null || subscribers.containsKey(subscriber)) return;
		List<Method> methods = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getAnnotation(Subscriber.class) == null || m.getParameterTypes().length != 1) continue;
				if (!seen.add(m.getName() + m.getParameterTypes()[0].getName())) continue;
				m.setAccessible(true);
				methods.add(m);
			}
		}
		subscribers.put(subscriber, methods);
	}

	public void unregister(Object subscriber) {
		if (subscriber != null) subscribers.remove(subscriber);
	}

	/**
	 * The real AndroidEventBus also keeps sticky events, through postSticky and registerSticky.
	 * This stub has no sticky store, so an event posted before its subscriber registers is lost.
	 */
	public void post(Object event) {
		post(event, DEFAULT_TAG);
	}

	/** Calls every registered method whose tag equals the given one and whose parameter accepts the event. */
	public void post(Object event, String tag) {
		if (event == null) return;
		for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
			for (Method m : entry.getValue()) {
				Subscriber s = m.getAnnotation(Subscriber.class);
				if (s.tag().equals(tag) && box(m.getParameterTypes()[0]).isInstance(event)) {
					deliver(entry.getKey(), m, event, s.mode());
				}
			}
		}
	}

	private void deliver(final Object target, final Method m, final Object event, ThreadMode mode) {
		Runnable call = new Runnable() {
			@Override
			public void run() {
				if (subscribers.containsKey(target)) invoke(target, m, event);
			}
		};
		boolean onMain = Looper.myLooper() == Looper.getMainLooper();
		if (mode == ThreadMode.POST || (mode == ThreadMode.MAIN && onMain)) call.run();
		else if (mode == ThreadMode.MAIN) new Handler(Looper.getMainLooper()).post(call);
		else asyncExecutor().execute(call);
	}

	private synchronized ExecutorService asyncExecutor() {
		if (async == null) async = Executors.newCachedThreadPool();
		return async;
	}

	private static void invoke(Object target, Method m, Object event) {
		try {
			m.invoke(target, event);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) throw (RuntimeException) cause;
			if (cause instanceof Error) throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** The wrapper class of a primitive parameter type, so an int parameter takes an Integer event. */
	private static Class<?> box(Class<?> type) {
		return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
	}
}
