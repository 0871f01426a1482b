/*
 * Builds state-list backgrounds from GradientDrawables. The single factory gives the pressed and
 * normal states the same solid red fill, with optional rounded corners.
 */
package com.alnevio.ui.widget.drawable;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

/** 常用根据状态控制的Drawable创建 */
public final class SelectorDrawables {

    /**
     * 按压状态与非按压状态均为红色背景
     *
     * @param backgroundRadius 背景圆角半径，仅在>=0时设置
     */
    public static StateListDrawable createPressedSelector(int backgroundRadius) {
        StateListDrawable normal = new StateListDrawable();
        GradientDrawable bg = new GradientDrawable();
        GradientDrawable pressed = new GradientDrawable();
        bg.setColor(0xFFFF0000);
        pressed.setColor(0xFFFF0000);
        // A negative radius skips the call, leaving square corners; a radius of 0 also gives
        // square corners.
        if (backgroundRadius >= 0) {
            bg.setCornerRadius(backgroundRadius);
            pressed.setCornerRadius(backgroundRadius);
        }
        normal.addState(new int[] { android.R.attr.state_pressed }, pressed);
        // StateListDrawable uses the first entry that matches. The wildcard matches every state,
        // so it is added after the pressed entry, which otherwise could never be chosen.
        normal.addState(StateSet.WILD_CARD, bg);
        return normal;
    }
}
