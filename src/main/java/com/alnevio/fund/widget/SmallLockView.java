package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的小预览：九个小圆点，已画过的点(编号 1~9)填充显示
 */
public class SmallLockView extends View {

	private static final int NORMAL_COLOR = 0xFFCCCCCC;
	private static final int SELECTED_COLOR = 0xFFFB6E3F;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<Integer> pattern = new ArrayList<Integer>();

	public SmallLockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
	}

	public void showPattern(List<Integer> selectors) {
		pattern.clear();
		if (selectors != null) {
			pattern.addAll(selectors);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = Math.min(getWidth(), getHeight()) / 3f;
		float left = (getWidth() - cell * 3) / 2;
		float top = (getHeight() - cell * 3) / 2;
		for (int i = 0; i < 9; i++) {
			boolean on = pattern.contains(i + 1);
			paint.setColor(on ? SELECTED_COLOR : NORMAL_COLOR);
			paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + cell * (i % 3) + cell / 2, top + cell * (i / 3) + cell / 2, cell / 4, paint);
		}
	}
}
