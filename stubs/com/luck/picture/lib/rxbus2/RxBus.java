// Stand-in for PictureSelector 2.2 RxBus (com.luck.picture.lib.rxbus2): the set of registered subscribers.
package com.luck.picture.lib.rxbus2;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class RxBus {
	private static final RxBus DEFAULT = new RxBus();
	private final Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<>());

	public static RxBus getDefault() {
		return DEFAULT;
	}

	/**
	 * No method here adds a subscriber, so this is always false.
	 */
	public synchronized boolean isRegistered(Object subscriber) {
		return subscribers.contains(subscriber);
	}

	public synchronized void unregister(Object subscriber) {
		subscribers.remove(subscriber);
	}
}
