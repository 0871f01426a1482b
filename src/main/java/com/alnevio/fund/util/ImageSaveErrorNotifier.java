/*
 * Runnable that ImageSaveTask posts to the main thread when a save fails; it shows an error toast
 * using the task's context.
 */
package com.alnevio.fund.util;

final class ImageSaveErrorNotifier implements Runnable{
	
	final ImageSaveTask task;

	ImageSaveErrorNotifier(ImageSaveTask task){
		this.task = task;
	}
	
	@Override
	public final void run() {
		UiHelper.showToast(task.context, false, "保存出错,请稍后在试");
	}
}
