package com.pelvario.utillibrary.utils;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click aspect singleton for the woven onClick methods: runs the click body (jp.proceed()) unless
 * the same view was clicked less than CLICK_INTERVAL ms before.
 */
public class TaskDispatcher {
	private static final TaskDispatcher INSTANCE = new TaskDispatcher();
	private static final long CLICK_INTERVAL = 500;
	private final Map<Object, Long> lastClicks = new WeakHashMap<>();
	private int running;

	public static TaskDispatcher getInstance() {
		return INSTANCE;
	}

	public static TaskDispatcher aspectOf() {
		return INSTANCE;
	}

	public void dispatch(ProceedingJoinPoint jp) {
		Object[] args = jp.getArgs();
		// The clicked view is the first argument; without one the listener is the key.
		Object key = args != null && args.length > 0 && args[0] != null ? args[0] : jp.getThis();
		long now = SystemClock.elapsedRealtime();
		synchronized (lastClicks) {
			Long last = lastClicks.get(key);
			// A listener called from inside another click body (a menu row passing its view on) is no double tap.
			if (running == 0 && last != null && now >= last && now - last < CLICK_INTERVAL) return;
			lastClicks.put(key, now);
		}
		running++;
		try {
			jp.proceed();
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable t) {
			throw new RuntimeException(t);
		} finally {
			running--;
		}
	}

	public void execute(ProceedingJoinPoint jp) {
		dispatch(jp);
	}

	public void aroundJoinPoint(ProceedingJoinPoint jp) {
		dispatch(jp);
	}

	public void aroundClick(ProceedingJoinPoint jp) {
		dispatch(jp);
	}

	public void aroundOnClick(ProceedingJoinPoint jp) {
		dispatch(jp);
	}

	public void around(ProceedingJoinPoint jp) {
		dispatch(jp);
	}
}
