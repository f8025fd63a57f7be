// Stand-in for the OpenInstall SDK (com.fm.openinstall.net.ResultCode): outcome of a task.
package com.fm.openinstall.net;

public enum ResultCode {
	SUCCESS, ERROR, FAIL
}
