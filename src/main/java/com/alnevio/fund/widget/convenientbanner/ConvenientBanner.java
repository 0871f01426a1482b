package com.alnevio.fund.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnevio.fund.widget.convenientbanner.effect.DefaultPageEffect;
import com.alnevio.fund.widget.convenientbanner.holder.BannerHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件：ViewPager 加页码指示点，startTurning 后按间隔自动翻到下一页，最后一页之后回到第一页
 */
public class ConvenientBanner<T> extends FrameLayout implements ViewPager.OnPageChangeListener {

	public enum PageIndicatorAlign {
		ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
	}

	private final ViewPager viewPager;
	private final LinearLayout indicatorLayout;
	private final List<ImageView> indicators = new ArrayList<ImageView>();
	private List<T> data = new ArrayList<T>();
	private HolderCreator holderCreator;
	private int[] indicatorIds;
	private DefaultPageEffect pageEffect;
	private long turningTime;
	private boolean turning;
	private final Runnable turningTask = new Runnable() {
		@Override
		public void run() {
			if (turning && data.size() > 1) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
				postDelayed(this, turningTime);
			}
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorLayout = new LinearLayout(context);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		params.setMargins(margin, margin, margin, margin);
		addView(indicatorLayout, params);
	}

	public ConvenientBanner<T> setPages(HolderCreator creator, List<T> pages) {
		this.holderCreator = creator;
		this.data = pages;
		viewPager.setAdapter(new BannerPagerAdapter());
		if (indicatorIds != null) {
			setPageIndicator(indicatorIds);
		}
		return this;
	}

	/**
	 * ids[0] is the dot of the other pages, ids[1] the dot of the shown page.
	 */
	public ConvenientBanner<T> setPageIndicator(int[] ids) {
		indicatorIds = ids;
		indicatorLayout.removeAllViews();
		indicators.clear();
		int gap = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < data.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(gap, 0, gap, 0);
			dot.setImageResource(i == viewPager.getCurrentItem() ? ids[1] : ids[0]);
			indicators.add(dot);
			indicatorLayout.addView(dot);
		}
		return this;
	}

	public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
		LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
		if (align == PageIndicatorAlign.ALIGN_PARENT_LEFT) {
			params.gravity = Gravity.BOTTOM | Gravity.LEFT;
		} else if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		} else {
			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		indicatorLayout.setLayoutParams(params);
		return this;
	}

	public ConvenientBanner<T> setPageEffect(DefaultPageEffect effect) {
		this.pageEffect = effect;
		return this;
	}

	public ConvenientBanner<T> startTurning(long time) {
		if (turning) {
			stopTurning();
		}
		turning = true;
		turningTime = time;
		postDelayed(turningTask, time);
		return this;
	}

	public void stopTurning() {
		turning = false;
		removeCallbacks(turningTask);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageEffect == null) {
			return;
		}
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			View page = viewPager.getChildAt(i);
			float pagePosition = (float) (page.getLeft() - viewPager.getScrollX()) / Math.max(1, viewPager.getWidth());
			pageEffect.transformPage(page, pagePosition);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (indicatorIds == null) {
			return;
		}
		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private final class BannerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			BannerHolderCreator holder = (BannerHolderCreator) holderCreator.createHolder();
			View view = holder.createView();
			holder.updateView(getContext(), data.get(position));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
