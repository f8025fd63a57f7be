// Stand-in for AppUpdate by WVector (com.vector.update_app.listener.ExceptionHandler): hears errors of the check, download or install.
package com.vector.update_app.listener;

public interface ExceptionHandler {
	void onException(Exception e);
}
