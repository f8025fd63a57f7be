package com.pelvario.utillibrary.utils;

import org.aspectj.lang.ProceedingJoinPoint;

/** Click aspect entry point; the click guard is TaskDispatcher's. */
public class ClickAspect {
	private static final ClickAspect INSTANCE = new ClickAspect();

	public static ClickAspect aspectOf() {
		return INSTANCE;
	}

	public void aroundClick(ProceedingJoinPoint jp) {
		TaskDispatcher.getInstance().dispatch(jp);
	}
}
