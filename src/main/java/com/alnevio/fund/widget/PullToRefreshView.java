package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 下拉刷新容器：内含一个 RenpinListView，列表在顶部继续下拉时整体下移，露出上方的刷新头；
 * 拉过两倍头部高度后松手即刷新
 */
public class PullToRefreshView extends LinearLayout {

	/** 0 不可下拉，1 可下拉 */
	int pullState = 1;
	int headerHeight;
	private final HeaderView header;
	private final Scroller scroller;
	private RefreshListener refreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		scroller = new Scroller(context);
		header = new HeaderView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = -headerHeight;
		addView(header, 0, params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof RenpinListView) {
				((RenpinListView) getChildAt(i)).setPullListener(new PullListenerAdapter(this));
			}
		}
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public int getRefreshState() {
		return pullState;
	}

	/**
	 * state 1: pulling, not yet at the refresh point; 2: past it. angle 0..360 fills the
	 * header's ring.
	 */
	void updateHeader(int state, float angle) {
		header.state = state;
		header.angle = angle;
		header.invalidate();
	}

	/**
	 * Released: past the refresh point the listener is told, then the list slides back.
	 */
	void onPullReleased() {
		if (header.state == 2 && refreshListener != null) {
			refreshListener.onRefresh();
		}
		header.state = 0;
		scroller.startScroll(0, getScrollY(), 0, -getScrollY(), 300);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * The ring and the hint drawn above the list.
	 */
	static final class HeaderView extends View {
		int state;
		float angle;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final RectF ring = new RectF();

		HeaderView(Context context) {
			super(context);
			paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
			paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float size = getHeight() * 0.5f;
			float left = getWidth() / 2f - size * 2;
			ring.set(left, size / 2, left + size, size * 1.5f);
			paint.setColor(0xFFFFFFFF);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawArc(ring, -90, angle, false, paint);
			paint.setStyle(Paint.Style.FILL);
			String hint = state == 2 ? "释放刷新" : "下拉刷新";
			canvas.drawText(hint, ring.right + size / 2, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}
}
