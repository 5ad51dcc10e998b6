/*
 * Callbacks for a download: success passes the local file path, and failure passes the exception.
 */
package com.seldevio.storage;

public interface DownloadListener {
	
	void downloadSuccessful(String localFilePath);
	void downloadfail(Exception exception);
}
