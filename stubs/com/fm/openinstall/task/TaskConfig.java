// Stand-in for the OpenInstall SDK (com.fm.openinstall.task.TaskConfig): task configuration (no settings used here).
package com.fm.openinstall.task;

public class TaskConfig {
}
