/*
 * A single process-wide event logger, created by init after configuration is applied and device
 * info collected; startSession needs that instance to exist. Events go to a LogWriter that is
 * opened lazily on the first logEvent after creation or after a close. startSession and the
 * delayed FlushTask raise and lower a shared active count. When the count returns to zero, the
 * current log file is renamed and its directory is uploaded on a new thread.
 */
package com.u51.applog;

import android.content.Context;
import android.os.Handler;

import com.u51.applog.util.DeviceInfo;
import com.u51.applog.util.LogFiles;
import com.u51.applog.util.UserSession;
import com.u51.applog.writer.FileLogWriter;
import com.u51.applog.writer.LogWriter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 应用日志组件
 * </p>
 * 
 */
public final class AppLog {
	/**
	 * The first increment from zero syncs server time and refreshes the session; FlushTask uploads
	 * when its decrement brings the count back to zero.
	 */
	static AtomicInteger activeCount = new AtomicInteger(0);
	Context context;

	static AppLog instance = null;

	/**
	 * closeLog sets this back to true so the next event reopens the log file.
	 */
	private boolean needsOpen = true;

	public static void init(Context context, LogOptions options) {
		AppConfig.applyOptions(context, options);
		DeviceInfo.collect(context);
		instance = new AppLog(context);
	}

	public static AppLog getInstance() {
		return instance;
	}

	public static void startSession() {
		if (activeCount.get() == 0) {
			new SyncTimeThread().start();
			UserSession.refreshSession(instance.context);
		}
		activeCount.incrementAndGet();
		// A writer that was opened but whose file has vanished is closed, so the next logEvent
		// reopens and recreates the file.
		if (!instance.isWriterHealthy()) {
			try {
				instance.closeLog();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Handler() binds to the Looper of the thread that first initializes AppLog, so that thread
	 * needs one.
	 */
	private static Handler handler = new Handler();
	private static Runnable flushTask = new FlushTask();

	/**
	 * Each call posts one more delayed run of the same Runnable, so each call later undoes one
	 * startSession increment.
	 */
	public static void scheduleFlush() {
		// 5秒后执行一次flush
		handler.postDelayed(flushTask, 5000L);
	}

	private LogWriter writer;

	private String version;

	private long startTime;

	/**
	 * 处理用户传过来的Context
	 * 
	 * @param context
	 */
	private AppLog(Context context) {
		this.context = context;
		writer = new FileLogWriter(context.getApplicationContext());
		// 获得版本号
		this.version = AppConfig.appVersion;
		this.startTime = System.currentTimeMillis();
	}

	/**
	 * <p>
	 * 带位置信息的统计
	 * </p>
	 * 
	 * @param refer
	 *            源模块
	 * @param action
	 *            行为类型
	 * @param value
	 *            附带数据
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 */
	public final void logWithLocation(String refer, String action,
			String value, double latitude, double longitude) {
		AppConfig.latitude = latitude;
		AppConfig.longitude = longitude;
		logEvent(refer, action, value, System.currentTimeMillis(),
				AppConfig.latitude, AppConfig.longitude);
	}

	/**
	 * <p>
	 * 收集数据
	 * </p>
	 * 
	 * @param refer
	 *            源模块
	 * @param action
	 *            行为类型
	 * @param value
	 *            附带数据
	 * @param operateTime
	 *            操作时间
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 */
	public final synchronized void logEvent(String refer, String action,
			String value, long operateTime, double latitude,
			double longitude) {
		try {
			if (needsOpen) {
				try {
					openLog();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				needsOpen = false;
			}
			// The record's channel slot carries the app key, not the manifest channel.
			String channel = AppConfig.appKey;
			String appVersion = AppConfig.appVersion;
			writer.write(refer, channel, action, value, appVersion, operateTime,
					latitude, longitude);
			// After 1001 writes since the last open, an upload is attempted; if it goes ahead, it
			// closes the writer, which zeroes the count.
			if (writer.getWrittenCount() > 1000) {
				uploadLog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private synchronized void openLog() throws IOException {
		// 获得日志的文件，并且对应创建日志记录器
		writer.open();
	}

	private synchronized void closeLog() throws IOException {
		writer.close();
		needsOpen = true;
	}

	private synchronized boolean isWriterHealthy() {
		return writer.isHealthy();
	}

	/**
	 * Does nothing while offline. Otherwise the current non-empty file is renamed inside the log
	 * directory using its creation timestamp and the writer is closed. The directory upload starts
	 * even when nothing was renamed, so files left from earlier rounds are still sent.
	 */
	public final synchronized void uploadLog() {
		if (!AppConfig.isNetworkAvailable(context)) {
			return;
		}
		if (this.writer != null && this.writer instanceof FileLogWriter) {
			FileLogWriter fileHttpWriter = (FileLogWriter) this.writer;
			File file = fileHttpWriter.getLogFile();
			File parent = fileHttpWriter.getLogDirectory();
			if (file != null && file.exists() && file.length() > 0
					&& parent != null) {
				long timeStamp = fileHttpWriter.readTimestamp();
				String name = LogFiles.buildLogName(timeStamp + "");
				File folder = new File(parent, name);
				file.renameTo(folder);
				// 关闭当前的书写日志，日志文件已经重命名了
				try {
					closeLog();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			new Thread(new UploadTask(this, parent)).start();
		}
	}

}
