// Stand-in for UpdateAppUtils (obfuscated com.vector.update_app.i, the update callback): a(String) parses, a(bean, d) has a new app, b(String) no new app.
package com.vector.update_app;

public abstract class i extends UpdateCallback {
	protected abstract UpdateAppBean a(String json);

	protected abstract void a(UpdateAppBean updateApp, d updateAppManager);

	public abstract void b(String error);

	@Override
	protected UpdateAppBean parseJson(String json) {
		return a(json);
	}

	@Override
	protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
		a(updateApp, (d) updateAppManager);
	}

	@Override
	public void noNewApp(String error) {
		b(error);
	}
}
