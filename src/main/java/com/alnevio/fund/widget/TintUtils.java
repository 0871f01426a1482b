/*
 * Returns tinted drawables using DrawableCompat and a four-entry ColorStateList: pressed, checked
 * or selected states get pressedColor and everything else gets normalColor. The one-argument form
 * uses the fixed rp_gray and rp_white colours. The other form resolves colour resource ids and a
 * drawable id through the given Context.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.R;

/**
 * 图片工具类，用来为Drawable着色
 */
public final class TintUtils {
	
	/**
	 * 为图片着色
	 * @param drawable 图片
	 * @return 着色后的图片
	 */
	public static Drawable tintDrawable(Drawable drawable) {
		// This form has no context, so the colour resources are resolved through the application.
		int normalColor = MyApp.getInstance().getResources().getColor(R.color.rp_gray);
		int pressedColor = MyApp.getInstance().getResources().getColor(R.color.rp_white);
		
		// mutate() comes before wrapping so that the tint does not reach other drawables that
		// share this one's constant state.
		Drawable tintedDrawable = DrawableCompat.wrap(drawable.mutate());
		ColorStateList colorStateList = createTintColorStateList(normalColor, pressedColor);
		DrawableCompat.setTintList(tintedDrawable, colorStateList);
		return tintedDrawable;
	}
	
	/**
	 * 为图片着色
	 * @param drawableId 图片
	 * @param normalColor 常态颜色
	 * @param pressedColor 状态颜色
	 * @return 着色后的图片
	 */
	public static Drawable tintDrawable(Context context, int drawableId, 
			int normalColor, int pressedColor) {
		// Both colour parameters arrive as resource ids and are replaced here with the resolved
		// colour values.
		normalColor = context.getResources().getColor(normalColor);
		pressedColor = context.getResources().getColor(pressedColor);
		Drawable drawable = context.getResources().getDrawable(drawableId);
		Drawable tintedDrawable = DrawableCompat.wrap(drawable.mutate());
		ColorStateList colorStateList = createTintColorStateList(normalColor, pressedColor);
		DrawableCompat.setTintList(tintedDrawable, colorStateList);
		return tintedDrawable;
	}
	
	/**
	 * 根据当前的颜色状态从颜色值创建颜色状态列表
	 * @param normalColor 一般常态下的颜色
	 * @param pressedColor 当前颜色状态下的颜色
	 */
	private static ColorStateList createTintColorStateList(int normalColor, 
			int pressedColor) {
		// ColorStateList uses the first entry that matches. Negative ids mean the state must be
		// absent, so the first entry applies only when none of pressed, checked or selected is
		// set. Example: a pressed, checked view fails the first entry and matches the second,
		// getting pressedColor; a merely focused view gets normalColor.
		int[][] states = new int[4][];
		int[] colors = new int[4];
		int i = 0;
		
		states[i] = new int[]{
				-android.R.attr.state_pressed, 
				-android.R.attr.state_checked, 
				-android.R.attr.state_selected
			};
		colors[i] = normalColor;
		i++;
		
		states[i] = new int[]{android.R.attr.state_pressed};
		colors[i] = pressedColor;
		i++;
		
		states[i] = new int[]{android.R.attr.state_checked};
		colors[i] = pressedColor;
		i++;
		
		states[i] = new int[]{android.R.attr.state_selected};
		colors[i] = pressedColor;
		i++;
		
		return new ColorStateList(states, colors);
	}
}
