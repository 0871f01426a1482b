package com.alnevio.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * 界面通用的颜色效果
 */
public final class UiColors {

    /**
     * 按压效果：把View的颜色整体调暗到80%，透明度不变
     */
    public static final ColorMatrixColorFilter pressed = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
            0.8f, 0, 0, 0, 0,
            0, 0.8f, 0, 0, 0,
            0, 0, 0.8f, 0, 0,
            0, 0, 0, 1f, 0}));

}
