package com.alnevio.fund.widget.avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import com.alnevio.fund.widget.avatar.color.AvatarColorPicker;

/**
 * 文字头像：彩色圆形底上居中画一个字
 */
public class AvatarDrawableFactory extends ShapeDrawable {

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String text;

	private AvatarDrawableFactory(String text, int color) {
		super(new OvalShape());
		this.text = text;
		getPaint().setColor(color);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);
	}

	public static AvatarDrawableBuilder builder() {
		return new AvatarDrawableBuilder();
	}

	/**
	 * Shows the first character of name on the colour that name picks.
	 */
	public static void setAvatar(ImageView view, String name) {
		String key = name == null || name.length() == 0 ? " " : name;
		view.setImageDrawable(builder().create().build(key.substring(0, 1), AvatarColorPicker.DEFAULT.getColor(key)));
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		Rect r = getBounds();
		textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
		float baseline = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(text, r.centerX(), baseline, textPaint);
	}

	public static final class AvatarDrawableBuilder {

		AvatarDrawableBuilder() {
		}

		public AvatarDrawableBuilder create() {
			return this;
		}

		public AvatarDrawableFactory build(String text, int color) {
			return new AvatarDrawableFactory(text, color);
		}
	}
}
