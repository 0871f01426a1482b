package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格：点按 1~9 编号(从左上到右下)，手指抬起时把经过的点按顺序拼成 "1,2,5,8" 交给监听器
 */
public class LockView extends View {

	public enum DisplayMode {
		Correct, Wrong
	}

	public interface OnLockListener {
		void onLockResult(String result);
	}

	public interface OnPatternListener {
		void onPatternComplete(List<Integer> selectors);
	}

	private static final int NORMAL_COLOR = 0xFFCCCCCC;
	private static final int SELECTED_COLOR = 0xFFFB6E3F;
	private static final int WRONG_COLOR = 0xFFE53935;
	private static final long WRONG_DISPLAY_TIME = 1000L;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<Integer> selected = new ArrayList<Integer>();
	private final float[] centersX = new float[9];
	private final float[] centersY = new float[9];
	private float radius;
	private float touchX;
	private float touchY;
	private boolean drawing;
	private boolean clearDisplay;
	private DisplayMode mode = DisplayMode.Correct;
	private OnLockListener lockListener;
	private OnPatternListener patternListener;
	private final Runnable clearTask = new Runnable() {
		@Override
		public void run() {
			selected.clear();
			mode = DisplayMode.Correct;
			invalidate();
		}
	};

	public LockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnLockListener(OnLockListener listener) {
		this.lockListener = listener;
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.patternListener = listener;
	}

	/**
	 * Wrong shows the drawn pattern in red for a second, then clears it.
	 */
	public void setMode(DisplayMode mode) {
		this.mode = mode;
		removeCallbacks(clearTask);
		if (mode == DisplayMode.Wrong) {
			postDelayed(clearTask, WRONG_DISPLAY_TIME);
		}
		invalidate();
	}

	/**
	 * While true the view draws no pattern, and the pattern drawn so far is dropped.
	 */
	public void setClearDisplay(boolean clear) {
		this.clearDisplay = clear;
		if (clear) {
			selected.clear();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
				: Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float cell = Math.min(w, h) / 3f;
		float left = (w - cell * 3) / 2;
		float top = (h - cell * 3) / 2;
		radius = cell / 6;
		for (int i = 0; i < 9; i++) {
			centersX[i] = left + cell * (i % 3) + cell / 2;
			centersY[i] = top + cell * (i / 3) + cell / 2;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int lineColor = mode == DisplayMode.Wrong ? WRONG_COLOR : SELECTED_COLOR;
		boolean showPattern = !clearDisplay;
		for (int i = 0; i < 9; i++) {
			boolean on = showPattern && selected.contains(i + 1);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(on ? lineColor : NORMAL_COLOR);
			canvas.drawCircle(centersX[i], centersY[i], radius, paint);
			if (on) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centersX[i], centersY[i], radius / 3, paint);
			}
		}
		if (!showPattern || selected.isEmpty()) {
			return;
		}
		paint.setColor(lineColor);
		for (int i = 1; i < selected.size(); i++) {
			int from = selected.get(i - 1) - 1;
			int to = selected.get(i) - 1;
			canvas.drawLine(centersX[from], centersY[from], centersX[to], centersY[to], paint);
		}
		if (drawing) {
			int last = selected.get(selected.size() - 1) - 1;
			canvas.drawLine(centersX[last], centersY[last], touchX, touchY, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(clearTask);
			mode = DisplayMode.Correct;
			selected.clear();
			drawing = true;
			hitPoint();
			break;
		case MotionEvent.ACTION_MOVE:
			hitPoint();
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			if (lockListener != null && !selected.isEmpty()) {
				StringBuilder result = new StringBuilder();
				for (Integer point : selected) {
					if (result.length() > 0) {
						result.append(",");
					}
					result.append(point);
				}
				lockListener.onLockResult(result.toString());
			}
			if (patternListener != null && !selected.isEmpty()) {
				patternListener.onPatternComplete(new ArrayList<Integer>(selected));
			}
			if (mode != DisplayMode.Wrong) {
				postDelayed(clearTask, 300L);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			selected.clear();
			break;
		}
		invalidate();
		return true;
	}

	private void hitPoint() {
		for (int i = 0; i < 9; i++) {
			float dx = touchX - centersX[i];
			float dy = touchY - centersY[i];
			if (dx * dx + dy * dy <= radius * radius * 2.25f && !selected.contains(i + 1)) {
				selected.add(i + 1);
				return;
			}
		}
	}
}
