package com.alnevio.fund.widget.convenientbanner;

/**
 * 轮播页的 holder 工厂：每一页调用一次
 */
public interface HolderCreator {

	/**
	 * Returns a new {@link com.alnevio.fund.widget.convenientbanner.holder.BannerHolderCreator}.
	 */
	Object createHolder();
}
