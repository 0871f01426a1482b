package com.alnevio.fund.activities.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.alnevio.fund.util.AppUtils;

/**
 * 标签样式: a tag is drawn as a rounded chip whose colour follows its level; levels below 1 use the
 * first colour and levels past the last use the last one.
 */
public final class TagStyles {

    private static final int[] LEVEL_COLORS = { 0xFF90A4AE, 0xFF42A5F5, 0xFF66BB6A, 0xFFFFA726, 0xFFEF5350 };

    private TagStyles() {
    }

    public static void apply(Context context, TextView tagView, int level) {
        int index = Math.max(0, Math.min(level - 1, LEVEL_COLORS.length - 1));
        GradientDrawable chip = new GradientDrawable();
        chip.setColor(LEVEL_COLORS[index]);
        chip.setCornerRadius(AppUtils.dpToPx(context, 12));
        tagView.setBackgroundDrawable(chip);
        tagView.setTextColor(0xFFFFFFFF);
    }
}
