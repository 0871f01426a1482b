package com.alnevio.fund.widget.convenientbanner.effect;

import android.view.View;

/**
 * 默认翻页效果：页面平移，不做缩放和渐隐
 */
public class DefaultPageEffect {

	/**
	 * position is the page's place relative to the shown one: 0 shown, -1 one page left, 1 one
	 * page right.
	 */
	public void transformPage(View page, float position) {
		page.setAlpha(1.0f);
		page.setScaleX(1.0f);
		page.setScaleY(1.0f);
	}
}
