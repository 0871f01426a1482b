/*
 * Runs on the main thread after a successful save. With a known gallery path it broadcasts a media
 * scan for that file and shows a toast naming the path; an empty path does nothing.
 */
package com.alnevio.fund.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class ImageSavedNotifier implements Runnable{

	final ImageSaveTask task;
	final String path;

	ImageSavedNotifier(ImageSaveTask task, String path){
		this.task = task;
		this.path = path;
	}
	
	@Override
	public final void run() {
		if (!StringUtils.isEmpty(path) ) {
			task.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(new File(path))));
			UiHelper.showToast(task.context, false, "已保存到" + path + "目录下");
		}
	}
}
