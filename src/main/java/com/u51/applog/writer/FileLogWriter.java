/*
 * Appends one formatted line per event to a log file in the app's external log folder, or in the
 * internal files directory when external storage is unavailable. getLogFile resolves the path
 * lazily and writes the current time into time.txt beside it. close forgets the path, so the next
 * open restarts that timestamp. Each record carries a sequence id and a clock delta taken from the
 * common_log preferences.
 */
package com.u51.applog.writer;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * <p>
 * 基于文件的日志书写实现类
 * </P>
 * 
 */
public final class FileLogWriter extends BaseLogWriter {

	/**
	 * 处理消息的Context
	 */
	private Context context;

	/**
	 * 日志文件，以及记录创建时间的文件
	 */
	private File logFile = null, timeFile = null;

	/**
	 * 文件书写输出器
	 */
	private PrintWriter writer = null;

	/**
	 * 以有内容数量
	 */

	private int writtenCount = 0;

	/**
	 * Copied into fileName when an instance is constructed, so changing it later leaves existing
	 * writers unaffected.
	 */
	public static String defaultFileName = "log.txt";

	private String fileName = defaultFileName;

	/**
	 * 默认的构造函数
	 */
	public FileLogWriter(Context context) {
		this.context = context;

	}

	/**
	 * <p>
	 * 打开日志书写通道,指定书写的文件目录，如果该文件不存在，则新建该文件。每次打开总是在日志文件的尾部追加
	 * </p>
	 * 
	 * @throws IOException
	 */
	@Override
	public final synchronized void open() throws IOException {
		// Resets the count and the opened flag before resolving the file; if no file can be
		// resolved, the writer stays closed and write drops events. Append mode keeps earlier
		// records when the same file is reopened.
		File dir = getLogFile();
		this.opened = false;
		if (dir != null) {
			this.writtenCount = 0;
			if (!dir.exists()) {
				if (!dir.createNewFile()) {
					String error = "Unable to create new log file ";
					error += fileName;
				}
			}
			FileOutputStream stream = new FileOutputStream(dir, true);
			this.writer = new PrintWriter(stream);
			this.opened = true;
		}
	}

	/**
	 * <p>
	 * 关闭日志书写通道
	 * </p>
	 * 
	 * @throws IOException
	 */
	@Override
	public final synchronized void close() throws IOException {
		if (writer != null) {
			writer.close();
		}
		// Dropping the path makes the next getLogFile rewrite time.txt, which stamps the creation
		// time of the next file.
		logFile = null;
		opened = false;
		writtenCount = 0;
	}

	@Override
	public final void write(String refer, String channel, String action,
			String value, String moplus, long operateTime, double latitude,
			double longitude) {
		// Events are dropped until open succeeds.
		if (!opened || this.writer == null) {
			return;
		}
		if (formatter == null) {
			return;
		}

		// The stored id starts at 0 and is written back as id + 1 after the line is flushed, so
		// ids run 0, 1, 2 across files and app restarts.
		long id = context.getSharedPreferences("common_log",
				Context.MODE_PRIVATE).getLong("key_log_id", 0);

		// Seconds stored by SyncTimeThread; 0 until a sync succeeds.
		long deltaTime = context.getSharedPreferences("common_log",
				Context.MODE_PRIVATE).getLong("key_delta_time", 0);
		String msg = formatter.build(id, refer, channel, action, value, moplus,
				operateTime, latitude, longitude, deltaTime);

		writer.println(msg);

		writer.flush();
		context.getSharedPreferences("common_log",
				Context.MODE_PRIVATE).edit()
				.putLong("key_log_id", id + 1).commit();
		this.writtenCount++;
	}

	/**
	 * <p>
	 * 获取已经被写的日志数量，注意，如果文件被重新写入，该数量归零计数
	 * </p>
	 * 
	 * @return 已经写入的日志数量
	 */
	@Override
	public final int getWrittenCount() {
		return this.writtenCount;
	}

	private File getTimeFile() {
		if (timeFile == null) {
			File parent = getLogDirectory();
			if (parent != null) {
				timeFile = new File(parent, "time.txt");
			}
			if (timeFile != null) {
				String msg = "create log file : ";
				msg += timeFile.getAbsolutePath();
			}
		}
		return timeFile;
	}

	/**
	 * <p>
	 * 获取log文件
	 * </p>
	 * 
	 * @return file
	 */
	public final File getLogFile() {
		// time.txt is overwritten only when a new path is resolved, which happens after
		// construction or close, not on every open.
		if (this.logFile == null) {
			File parent = getLogDirectory();
			if (parent != null) {
				this.logFile = new File(parent, fileName);
				long time = System.currentTimeMillis();
				String content = time + "";
				if (timeFile == null) {
					timeFile = getTimeFile();
				}
				try {
					FileOutputStream fos = new FileOutputStream(timeFile);
					fos.write(content.getBytes());
					fos.flush();
					fos.close();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (this.logFile != null) {
				String msg = "create log file : ";
				msg += logFile.getAbsolutePath();
			}
		}
		return logFile;
	}

	/**
	 * <p>
	 * 创建时间
	 * </p>
	 * 
	 * @return
	 */
	public final long readTimestamp() {
		// Falls back to the current time when time.txt is missing or its contents do not parse as
		// a long, for example an empty file.
		long timeStamp = System.currentTimeMillis();
		timeFile = getTimeFile();
		try {
			FileInputStream fis = new FileInputStream(timeFile);
			int length = fis.available();
			byte[] buffer = new byte[length];
			fis.read(buffer);
			fis.close();
			timeStamp = Long.parseLong(new String(buffer));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return timeStamp;
	}

	/**
	 * <p>
	 * 获取log文件的存储路径
	 * </p>
	 * 
	 * @return File log目录
	 */
	public final File getLogDirectory() {
		// Uses the external log folder when storage is mounted and the folder exists or can be
		// created; otherwise it uses the internal files directory.
		File parent = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			parent = context.getExternalFilesDir("log");
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				StringBuilder msg = new StringBuilder();
				msg.append("getExternalStorageDirectory(): mkdirs fiiled ");
				msg.append(parent);
				parent = null;
			}
		}
		if (parent == null) {
			parent = context.getFilesDir();
		}
		return parent;
	}

	@Override
	public final boolean isHealthy() {
		// A writer that has not been opened counts as healthy; an open one becomes unhealthy once
		// its file is gone, which prompts AppLog to close it.
		if (!this.opened) {
			return true;
		}
		return this.logFile != null && this.logFile.exists();
	}
}
