/*
 * Draws a round progress dial. whiteIcon fills the view as the background, and blueIcon is
 * revealed as a pie slice from the top, clockwise, sized by progress / maxProgress, with four
 * centered text lines over it. The view takes blueIcon's intrinsic size, and onSizeChanged builds
 * one center-fit matrix that both the BitmapShader painting the slice and arcRect use, so the
 * slice lines up with the scaled bitmap. While progress is below targetProgress, onDraw derives
 * progress and the shown amount from alphaAnimation's transformation; otherwise it shows
 * totalValue. The view redraws after every frame, and pressing dims it to 0.6 alpha.
 */
package com.alnevio.fund.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;

import com.alnevio.fund.R;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;

public class LoanHouseProgressView extends View {

	// 底图和遮罩
	private Drawable blueIcon, whiteIcon;
	/** 文字 */
	private Paint titlePaint, valuePaint, labelPaint, amountPaint;
	/** 底图和遮罩 */
	private Paint shaderPaint;
	/** 底图和遮罩 */
	private RectF arcRect;
	private RectF clipRect;

	private int pointCount;
	/** x控制 **/
	private float[] xCoords;
	/** y控制 **/
	private float[] yCoords;

	/** interpolator的transformation */
	private Transformation transformation;
	/** 淡出动画 */
	private AlphaAnimation alphaAnimation;

	/** 底部文案 */
	private String amountText;
	/**文案：可借余额*/
	private String labelText;
	/**文案：房屋抵押贷*/
	private String titleText;

	/** base **/
	private final int baseWidth;
	/** base **/
	private final int baseHeight;
	/** 进度格 */
	private int maxProgress = 100;
	/** 开始进度 */
	private float progress = 0;
	/** 目标进度 */
	private float targetProgress = 0;

	/** 动画展示金额 */
	private double currentValue;
	/** 动画总金额 */
	private double totalValue;

	private boolean animating = false;
	/** 文字之间间距 */
	private int smallGap;
	/** 底边距 */
	private int bottomMargin;

	private float lastAlpha = 0;

	@SuppressLint("NewApi")
	public LoanHouseProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);

		baseWidth = 200;
		baseHeight = 100;
		pointCount = 20301;

		xCoords = new float[pointCount * 2]; // x与y坐标均有，数据需要X2
		yCoords = new float[pointCount * 2];

		Resources res = context.getResources();
		// 底图和遮罩
		blueIcon = res.getDrawable(R.drawable.rp_icon_loan_house_progrss_blue);
		whiteIcon = res.getDrawable(R.drawable.rp_icon_loan_house_progrss_white);
		shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// 文字
		final int fontSizeSmall1 = getResources().getDimensionPixelSize(R.dimen.Loan_Progress_TextSize1);
		final int fontSizeSmall2 = getResources().getDimensionPixelSize(R.dimen.Loan_Progress_TextSize2);
		final int fontSizeSmall3 = getResources().getDimensionPixelSize(R.dimen.Loan_Progress_TextSize3);
		final int fontSizeSmall4 = getResources().getDimensionPixelSize(R.dimen.Loan_Progress_TextSize4);

		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(0xff565656);
		titlePaint.setTextSize(fontSizeSmall1);

		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		valuePaint.setColor(0xff0297c2);
		valuePaint.setTextSize(fontSizeSmall2);

		labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setColor(0xff0297c2);
		labelPaint.setTextSize(fontSizeSmall3);

		amountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		amountPaint.setColor(0xffffffff);
		amountPaint.setTextSize(fontSizeSmall4);

		smallGap = AppUtils.dpToPx(getContext(), 6);
		bottomMargin = AppUtils.dpToPx(getContext(), 28);

		arcRect = new RectF();
		clipRect = new RectF();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measurement ignores the specs and uses blueIcon's intrinsic size.
		setMeasuredDimension(blueIcon.getIntrinsicWidth(), blueIcon.getIntrinsicHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Matrix matrixShader = new Matrix();
		RectF intrinsic = new RectF(0, 0, blueIcon.getIntrinsicWidth(), blueIcon.getIntrinsicHeight());
		RectF user = new RectF(0, 0, w, h);
		// 模板和目标尺寸
		matrixShader.setRectToRect(intrinsic, user, Matrix.ScaleToFit.CENTER);
	
		// The cast requires blueIcon to be a BitmapDrawable.
		Shader shader = new BitmapShader(((BitmapDrawable) blueIcon).getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrixShader);
		shaderPaint.setShader(shader);

		matrixShader.mapRect(arcRect, intrinsic);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// 底部背景遮罩
		whiteIcon.setBounds(0, 0, w, h);
		// 进度slider
		blueIcon.setBounds(0, 0, w, h);
		// 显示底部遮罩
		whiteIcon.draw(canvas);

		// 显示蓝色进度遮罩
		canvas.save();
		// The sweep starts at -90, the top, and runs clockwise; progress 25 of 100 gives 90
		// degrees. useCenter true makes the slice a wedge filled from the shader.
		canvas.drawArc(arcRect, -90, (progress + 0) / maxProgress * 360F, true, shaderPaint);
		canvas.restore();

		// 动画跑数字 动画展示 百分比
		if (progress < targetProgress) {
			animating = true;
			long time = getDrawingTime();
			alphaAnimation.getTransformation(time, transformation);
			// 1 - alpha serves as the completed fraction of the animation.
			float alpha = transformation.getAlpha();
			// 稍微等金额 放慢变化
			if ((1 - alpha) - lastAlpha > 0.05) {
				lastAlpha = (1 - alpha);
				currentValue = totalValue * (1 - alpha);
			}
			currentValue = (currentValue >= totalValue) ? totalValue : currentValue;
			progress = (1 - alpha) * targetProgress;
			progress = (progress >= targetProgress) ? targetProgress : progress;
			postInvalidate();
		} else {
			// 刚加载的时候刷一下
			lastAlpha = 0;
			animating = false;
			currentValue = totalValue;
		}
		// 状态显示标识 无数据时　直接取实际值
		if (targetProgress == 0) {
			currentValue = totalValue;
		}
		canvas.save();
		// 展示文字
		// 房屋抵押贷
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titleText = "房屋抵押贷";
		Rect lableRect = new Rect();
		titlePaint.getTextBounds(titleText, 0, titleText.length(), lableRect);
		int titleX;
		int titleY;
		titleX = getWidth();
		titleY = getHeight();
		// The title baseline sits at 40 percent of the height.
		canvas.drawText(titleText, titleX / 2, titleY * 0.4F,titlePaint);

		// 可借金额
		valuePaint.setTextAlign(Paint.Align.CENTER);
		String string = NumberFormatUtil.formatAmount(currentValue) ;
		Rect amountRect = new Rect();
		valuePaint.getTextBounds(string, 0, string.length(), amountRect);
		int amountX;
		int amountY;
		amountX = getWidth();
		amountY = getHeight();
		// The baseline is three quarters of the height, in integer math, minus the amount's text
		// height. This places it above the label drawn at exactly three quarters: height 400 with
		// 40 px text gives 260 against 300.
		canvas.drawText(string, amountX / 2, amountY * 3 / 4 - amountRect.height(),valuePaint);

		// 可借余额（元）
		valuePaint.setTextAlign(Paint.Align.CENTER);
		string = NumberFormatUtil.formatAmount(currentValue);
		amountRect = new Rect();
		valuePaint.getTextBounds(string, 0, string.length(), amountRect);

		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelText = "可借余额（元）";
		int labelX;
		int labelY;
		labelX = getWidth();
		labelY = getHeight();
		canvas.drawText(labelText, labelX / 2, labelY * 3 / 4, labelPaint);

		amountPaint.setTextAlign(Paint.Align.CENTER);
		String string3 = "";
		if (amountText != null) {
			string3 = amountText;
		}

		int moneySymbolX;
		int moneySymbolY;
		moneySymbolX = getWidth();
		moneySymbolY = getHeight();
		amountRect = new Rect();
		amountPaint.getTextBounds(string3, 0, string3.length(), amountRect);
		// A null amountText draws as an empty string; the baseline sits bottomMargin plus half the
		// text height above the bottom.
		canvas.drawText(string3, moneySymbolX / 2, moneySymbolY - amountRect.height() / 2 - bottomMargin, amountPaint);

		// Invalidating at the end of every draw keeps the view redrawing each frame.
		invalidate();
	}


	@Override
	protected void dispatchSetPressed(boolean pressed) {
		if (pressed) {
			setViewAlpha(this, 0.6f);
		} else {
			setViewAlpha(this, 1f);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void setViewAlpha(View v, float alpha) {
		// View.setAlpha arrives in Honeycomb. Before that, a 100 ms AlphaAnimation from and to the
		// same alpha, with fillAfter, holds that alpha.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			AlphaAnimation alphaUp = new AlphaAnimation(alpha, alpha);
			alphaUp.setDuration(100);
			alphaUp.setFillAfter(true);
			v.startAnimation(alphaUp);
		} else {
			v.setAlpha(alpha);
		}
	}
}
