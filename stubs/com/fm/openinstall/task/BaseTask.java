// Stand-in for the OpenInstall SDK (com.fm.openinstall.task.BaseTask): a task with its executor, config and timeout.
package com.fm.openinstall.task;

import com.fm.openinstall.net.TaskResult;

import java.util.concurrent.ExecutorService;

public abstract class BaseTask {
	final ExecutorService es;
	final TaskConfig config;
	final long timeout;

	protected BaseTask(ExecutorService es, TaskConfig config, long timeout) {
		this.es = es;
		this.config = config;
		this.timeout = timeout;
	}

	public abstract TaskResult execute(long beginAt);
}
