// Stand-in for the OpenInstall SDK (com.fm.openinstall.net.TaskResult): outcome, code, data and message of a task.
package com.fm.openinstall.net;

public class TaskResult {
	public final ResultCode resultCode;
	public final int code;
	private String data;
	private String message;

	public TaskResult(ResultCode resultCode, int code) {
		this.resultCode = resultCode;
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
