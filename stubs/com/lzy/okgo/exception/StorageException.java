// Stand-in for OkGo 3 (com.lzy.okgo.exception): error for missing or unwritable storage.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
	public StorageException(String message) {
		super(message);
	}
}
