package com.alnevio.fund.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播的一页：先建 View，再用该页的数据刷新
 */
public interface BannerHolderCreator {

	View createView();

	void updateView(Context context, Object data);
}
