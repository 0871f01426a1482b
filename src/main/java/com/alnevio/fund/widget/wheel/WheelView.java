package com.alnevio.fund.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类说明:滚轮选择控件,当前项居中显示,上下拖动或惯性滑动后回正到最近的一项
 */
public class WheelView extends View {

	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
	private static final int SHADOW_COLOR = 0xCCFFFFFF;
	private static final int LINE_COLOR = 0xFFDDDDDD;

	WheelScroller scroller;
	boolean isScrollingPerformed;
	int scrollingOffset;

	private WheelAdapter viewAdapter;
	private int currentItem;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private int elementSizeDp;
	private int firstLabelOffset;
	private int labelOffset;
	private int shadowMode;
	private int itemGravity = Gravity.CENTER;
	private int textSize;
	private int itemHeight;
	private final LinearLayout itemsLayout;
	private final List<View> recycled = new ArrayList<View>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final WheelDataObserver dataObserver = new WheelDataObserver(this);
	private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
	private final List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new WheelScroller(context, new WheelScrollCallback(this));
		itemsLayout = new LinearLayout(context);
	}

	public void setViewAdapter(WheelAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateWheel(true);
	}

	public void setAdapter(WheelAdapter adapter) {
		setViewAdapter(adapter);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/**
	 * 0 draws no shade; any other mode fades the items above and below the current one and
	 * marks the current row with two lines.
	 */
	public void setShadowMode(int mode) {
		shadowMode = mode;
		invalidate();
	}

	/**
	 * Row height in dp; rows are never lower than their content.
	 */
	public void setElementSize(int sizeDp) {
		elementSizeDp = sizeDp;
		invalidateWheel(true);
	}

	/**
	 * Space left of every label, in pixels.
	 */
	public void setFirstLabelOffset(int offset) {
		firstLabelOffset = offset;
		invalidate();
	}

	/**
	 * Space right of every label, in pixels.
	 */
	public void setLabelOffset(int offset) {
		labelOffset = offset;
		invalidate();
	}

	/**
	 * Gravity of the text rows, e.g. Gravity.RIGHT to line them up on the right.
	 */
	public void setItemGravity(int gravity) {
		itemGravity = gravity;
		invalidate();
	}

	/**
	 * Text size in sp of text rows; 0 keeps the adapter's size.
	 */
	public void setTextSize(int sizeSp) {
		textSize = sizeSp;
		invalidateWheel(true);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getCount() == 0) {
			return;
		}
		int count = viewAdapter.getCount();
		if (index < 0) {
			index = 0;
		} else if (index >= count) {
			index = count - 1;
		}
		if (index != currentItem) {
			scrollingOffset = 0;
			currentItem = index;
			for (WheelChangeListener listener : changingListeners) {
				listener.onChanged(currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	void notifyScrollingStarted() {
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted();
		}
	}

	void notifyScrollingFinished() {
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished();
		}
	}

	/**
	 * reset true drops the cached rows and the scroll offset as well.
	 */
	void invalidateWheel(boolean reset) {
		if (reset) {
			recycled.clear();
			itemHeight = 0;
			scrollingOffset = 0;
			if (viewAdapter != null && currentItem >= viewAdapter.getCount()) {
				currentItem = Math.max(0, viewAdapter.getCount() - 1);
			}
			requestLayout();
		}
		invalidate();
	}

	/**
	 * Moves the wheel by delta pixels; whole rows passed change the current item, the rest stays
	 * in scrollingOffset.
	 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		int height = getItemHeight();
		int count = scrollingOffset / height;
		int pos = currentItem - count;
		int itemCount = viewAdapter == null ? 0 : viewAdapter.getCount();
		int fixPos = scrollingOffset % height;
		if (Math.abs(fixPos) <= height / 2) {
			fixPos = 0;
		}
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fixPos > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fixPos < 0) {
			pos++;
			count--;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * height;
	}

	private int getItemHeight() {
		if (itemHeight > 0) {
			return itemHeight;
		}
		int min = dp(elementSizeDp > 0 ? elementSizeDp : DEFAULT_ITEM_HEIGHT_DP);
		if (viewAdapter != null && viewAdapter.getCount() > 0) {
			View view = viewAdapter.getView(0, null, itemsLayout);
			styleRow(view);
			view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = Math.max(min, view.getMeasuredHeight());
			return itemHeight;
		}
		return min;
	}

	private void styleRow(View view) {
		if (view instanceof TextView) {
			((TextView) view).setGravity(itemGravity | Gravity.CENTER_VERTICAL);
			if (textSize > 0) {
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			}
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			height = getItemHeight() * Math.max(1, visibleItems);
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null || viewAdapter.getCount() == 0) {
			return;
		}
		int height = getItemHeight();
		int width = getWidth() - firstLabelOffset - labelOffset;
		int top = (getHeight() - height) / 2 + scrollingOffset;
		int range = getHeight() / height / 2 + 2;
		int used = 0;
		for (int i = -range; i <= range; i++) {
			int pos = currentItem + i;
			if (pos < 0 || pos >= viewAdapter.getCount()) {
				continue;
			}
			View convertView = used < recycled.size() ? recycled.get(used) : null;
			View view = viewAdapter.getView(pos, convertView, itemsLayout);
			if (used < recycled.size()) {
				recycled.set(used, view);
			} else {
				recycled.add(view);
			}
			used++;
			styleRow(view);
			view.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			view.layout(0, 0, Math.max(0, width), height);
			canvas.save();
			canvas.translate(firstLabelOffset, top + i * height);
			view.draw(canvas);
			canvas.restore();
		}
		if (shadowMode != 0) {
			int center = (getHeight() - height) / 2;
			paint.setShader(new LinearGradient(0, 0, 0, center, SHADOW_COLOR, 0x00FFFFFF, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, getWidth(), center, paint);
			paint.setShader(new LinearGradient(0, getHeight(), 0, center + height, SHADOW_COLOR, 0x00FFFFFF,
					Shader.TileMode.CLAMP));
			canvas.drawRect(0, center + height, getWidth(), getHeight(), paint);
			paint.setShader(null);
			paint.setColor(LINE_COLOR);
			canvas.drawLine(0, center, getWidth(), center, paint);
			canvas.drawLine(0, center + height, getWidth(), center + height, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}
}
