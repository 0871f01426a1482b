/*
 * Runnable that AppLog.uploadLog runs on a new thread; it passes the whole log directory to
 * LogFiles.uploadLogFiles and prints any exception.
 */
package com.u51.applog;

import com.u51.applog.util.LogFiles;

import java.io.File;

final class UploadTask implements Runnable {
	final AppLog owner;

	final File file;

	UploadTask(AppLog parent, File f) {
		this.owner = parent;
		this.file = f;
	}

	@Override
	public final void run() {
		try {
			LogFiles.uploadLogFiles(owner.context, file,
					"tmp.gzip", "0");
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
