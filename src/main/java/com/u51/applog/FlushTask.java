/*
 * Runnable posted by AppLog.scheduleFlush; it ends one session and uploads once none remain
 * active.
 */
package com.u51.applog;

/**
 * <p>
 * 会话计数归零时上传日志
 * </p>
 * 
 */
final class FlushTask implements Runnable {

	@Override
	public final void run() {
		if (AppLog.activeCount.decrementAndGet() == 0) {
			if (AppLog.instance != null) {
				AppLog.instance.uploadLog();
			}
		}
	}

}
