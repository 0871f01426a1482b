/*
 * One-shot layout callback for a TextRoundCornerProgressBar. On the first global layout it
 * unregisters itself and takes the measured height of progressLayout, falling back to defaults for
 * zero sizes. It stores layoutHeight and layoutWidth on the bar, resizes progressLayout to them,
 * and then draws the progress and the text.
 */
package com.alnevio.fund.widget;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 布局回调监听器
 */
final class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final TextRoundCornerProgressBar progressBar;
	
	ProgressLayoutListener(TextRoundCornerProgressBar progressBar) {
		this.progressBar = progressBar;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// removeOnGlobalLayoutListener exists only from API 16, so older devices use the
		// deprecated name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			progressBar.progressLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			progressBar.progressLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		
		int y;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The API 11 and later path uses the measured height instead of the laid-out height.
			y = progressBar.progressLayout.getMeasuredHeight();
		} 
		else {
			y = progressBar.progressLayout.getHeight();
		}
		
		// A zero height falls back to defaultHeight, and a zero width to defaultWidth minus the
		// same value.
		progressBar.layoutHeight = y == 0 ? 
				(int) progressBar.defaultHeight 
				: y;
		// Example: a bar of width 0 with defaultWidth 200 and defaultHeight 30 gets layoutWidth
		// 170.
		progressBar.layoutWidth = (int) (progressBar.getWidth() == 0 ? 
				(progressBar.defaultWidth - progressBar.defaultHeight) 
				: progressBar.getWidth());
		
		ViewGroup.LayoutParams params = progressBar.progressLayout.getLayoutParams();
		params.width = progressBar.layoutWidth;
		params.height = progressBar.layoutHeight;
		progressBar.progressLayout.setLayoutParams(params);
		
		// Drawing comes after the new size has been applied, so both passes use the stored layout
		// dimensions.
		progressBar.drawProgress();
		progressBar.drawText();
	}
}
