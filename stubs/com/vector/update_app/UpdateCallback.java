// Stand-in for AppUpdate by WVector (com.vector.update_app.UpdateCallback): turns the check response into a bean and hears the outcome.
package com.vector.update_app;

public abstract class UpdateCallback {
	protected abstract UpdateAppBean parseJson(String json);

	protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

	/** Before the check request. */
	public abstract void onBefore();

	/** After the check response or error. */
	public abstract void onAfter();

	public abstract void noNewApp(String error);
}
