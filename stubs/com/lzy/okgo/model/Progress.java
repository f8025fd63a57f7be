// Stand-in for OkGo 3 (com.lzy.okgo.model): upload progress of a request body.
package com.lzy.okgo.model;

public class Progress {
	public long currentSize;
	public long totalSize;
	public float fraction;

	public Progress(long currentSize, long totalSize) {
		this.currentSize = currentSize;
		this.totalSize = totalSize;
		fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
	}
}
