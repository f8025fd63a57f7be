// Stand-in for AppUpdate by WVector (com.vector.update_app.UpdateAppBean): the parsed update check result.
package com.vector.update_app;

public class UpdateAppBean {
	boolean update, constraint;
	String newVersion, apkFileUrl, updateLog, targetSize, fileKey;

	public UpdateAppBean setUpdate(boolean update) {
		this.update = update;
		return this;
	}

	public UpdateAppBean setNewVersion(String newVersion) {
		this.newVersion = newVersion;
		return this;
	}

	public UpdateAppBean setApkFileUrl(String apkFileUrl) {
		this.apkFileUrl = apkFileUrl;
		return this;
	}

	public UpdateAppBean setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
		return this;
	}

	public UpdateAppBean setTargetSize(String targetSize) {
		this.targetSize = targetSize;
		return this;
	}

	public UpdateAppBean setFileKey(String fileKey) {
		this.fileKey = fileKey;
		return this;
	}

	/** A forced update: the prompt cannot be dismissed. */
	public UpdateAppBean setConstraint(boolean constraint) {
		this.constraint = constraint;
		return this;
	}
}
