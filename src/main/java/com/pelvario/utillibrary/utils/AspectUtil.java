package com.pelvario.utillibrary.utils;

import org.aspectj.lang.ProceedingJoinPoint;

/** Click aspect entry point; the click guard is TaskDispatcher's. */
public class AspectUtil {
	private static final AspectUtil INSTANCE = new AspectUtil();

	public static AspectUtil aspectOfRegisteredActivities() {
		return INSTANCE;
	}

	public void clickAspectd(ProceedingJoinPoint jp) {
		TaskDispatcher.getInstance().dispatch(jp);
	}
}
