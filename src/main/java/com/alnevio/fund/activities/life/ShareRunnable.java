/*
 * UI-thread step of the tag share: it shares the tag's link, title and description as a web page
 * from the owning activity, with the logo that ShareLogoThread loaded.
 */
package com.alnevio.fund.activities.life;

import android.graphics.Bitmap;

import com.alnevio.fund.share.ShareHelper;

final class ShareRunnable implements Runnable{
	final ShareLogoThread task;
	final Bitmap logo;
	ShareRunnable(ShareLogoThread task, Bitmap bitmap){
		this.task = task;
		logo = bitmap;
	}
	
	@Override
	public final void run() {
		ShareHelper.shareWebpageToWeixin(task.parentTask.listener.activity, task.tagInfo.getShareLink(),
				task.tagInfo.getShareTitle(), task.tagInfo.getShareDesc(), logo, false);
	}
}
