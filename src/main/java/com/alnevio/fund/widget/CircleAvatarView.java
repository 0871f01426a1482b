/*
 * Shows its image cropped into a circle. Every image setter turns the drawable into a Bitmap, and
 * updateShader builds a BitmapShader whose matrix centre-crops that bitmap to the view bounds.
 * onDraw then paints a circle in the border colour and the shaded circle at the same radius over
 * it. Setters called during the ImageView constructor run before initView, so they only set
 * pendingSetup, and initView builds the shader afterwards. Only the CENTER_CROP scale type is
 * accepted.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleAvatarView extends ImageView {
	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
	private Bitmap bitmap;
	private final Paint bitmapPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private int bitmapHeight;
	private int bitmapWidth;
	private boolean pendingSetup;
	private float radius;
	private boolean ready;
	private BitmapShader shader;
	private final Matrix shaderMatrix = new Matrix();
	private final RectF viewRect = new RectF();

	public CircleAvatarView(Context context) {
		super(context);
		initView();
	}

	public CircleAvatarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleAvatarView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * A BitmapDrawable yields its own bitmap. A ColorDrawable is rendered into a 1x1 bitmap, which
	 * the clamped shader stretches to a flat colour. Any other drawable is rendered at its
	 * intrinsic size. The result is null for a null drawable or when allocation runs out of
	 * memory.
	 */
	private static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable != null) {
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			} else {
				try {
					Bitmap created;
					if (drawable instanceof ColorDrawable)
						created = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
					else
						created = Bitmap.createBitmap(
								drawable.getIntrinsicWidth(),
								drawable.getIntrinsicHeight(), BITMAP_CONFIG);
					Canvas canvas = new Canvas(created);
					drawable.setBounds(0, 0, canvas.getWidth(),
							canvas.getHeight());
					drawable.draw(canvas);
					bitmap = created;
				} catch (OutOfMemoryError error) {
					// out of memory: no bitmap is returned
				}
			}
		}
		return bitmap;
	}

	private void initView() {
		super.setScaleType(SCALE_TYPE);
		this.ready = true;
		this.borderPaint.setColor(1191182335);
		this.borderPaint.setAntiAlias(true);
		// pendingSetup is true only if a setter ran before ready was set, as happens during the
		// superclass constructor.
		if (this.pendingSetup) {
			updateShader();
			this.pendingSetup = false;
		}

	}

	private void updateShader() {
		float dy = 0.0F;
		if (!this.ready) {
			// not initialized yet; setup runs once initView is done
			this.pendingSetup = true;
		} else if (this.bitmap != null) {
			this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			this.bitmapPaint.setAntiAlias(true);
			this.bitmapPaint.setShader(this.shader);
			this.bitmapHeight = this.bitmap.getHeight();
			this.bitmapWidth = this.bitmap.getWidth();
			// This uses the current view size. Before layout the size is 0, which is why
			// onSizeChanged runs the setup again.
			this.viewRect.set(0.0F, 0.0F, getWidth(), getHeight());
			this.radius = Math.min(this.viewRect.height() / 2.0F,
					this.viewRect.width() / 2.0F);
			this.shaderMatrix.set(null);
			float scale;
			float dx;
			// Aspect ratios are compared by cross-multiplying. A bitmap relatively wider than the
			// view is scaled to the view height and centred horizontally; otherwise it is scaled
			// to the width and centred vertically. Example: a 200x100 bitmap in a 100x100 view
			// gives 200*100 > 100*100, so scale = 1 and dx = (100 - 200) * 0.5 = -50.
			if (this.bitmapWidth * this.viewRect.height() > this.viewRect
					.width() * this.bitmapHeight) {
				scale = this.viewRect.height() / this.bitmapHeight;
				dx = (this.viewRect.width() - this.bitmapWidth * scale) * 0.5F;
			} else {
				scale = this.viewRect.width() / this.bitmapWidth;
				dy = (this.viewRect.height() - this.bitmapHeight * scale) * 0.5F;
				dx = 0.0F;
			}
			this.shaderMatrix.setScale(scale, scale);
			// Offsets are rounded to whole pixels before translating.
			this.shaderMatrix.postTranslate((int) (dx + 0.5F),
					(int) (dy + 0.5F));
			this.shader.setLocalMatrix(this.shaderMatrix);
			invalidate();
		}
	}

	public ImageView.ScaleType getScaleType() {
		return SCALE_TYPE;
	}

	protected void onDraw(Canvas canvas) {
		// Nothing is drawn without a drawable. The border circle is drawn first, so the bitmap
		// circle of equal radius covers it except where the bitmap is transparent.
		if (getDrawable() != null) {
			canvas.drawCircle(getWidth() / 2, getHeight() / 2,
					this.radius, this.borderPaint);
			canvas.drawCircle(getWidth() / 2, getHeight() / 2,
					this.radius, this.bitmapPaint);
		}
	}

	protected void onSizeChanged(int w, int h, int oldw,
			int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateShader();
	}

	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		this.bitmap = bitmap;
		updateShader();
	}

	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		this.bitmap = drawableToBitmap(drawable);
		updateShader();
	}

	public void setImageResource(int resId) {
		super.setImageResource(resId);
		this.bitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		this.bitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	/**
	 * Any other scale type throws. Passing CENTER_CROP is accepted but changes nothing.
	 */
	public void setScaleType(ImageView.ScaleType scaleType) {
		if (scaleType != SCALE_TYPE)
			throw new IllegalArgumentException(String.format(
					"ScaleType %s not supported.", scaleType));
	}
}
