// Stand-in for UpdateAppUtils (obfuscated com.vector.update_app.a.a, the exception handler): a(Exception) hears errors.
package com.vector.update_app.a;

import com.vector.update_app.listener.ExceptionHandler;

public interface a extends ExceptionHandler {
	void a(Exception e);

	@Override
	default void onException(Exception e) {
		a(e);
	}
}
