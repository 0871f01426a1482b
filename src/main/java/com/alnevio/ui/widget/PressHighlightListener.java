/*
 * Touch listener that reports each event to NBSEventTrace, applies UiColors.pressed through
 * ViewUtils.setLayerPaint on press, and clears it on release or cancel.
 */
package com.alnevio.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.alnevio.ui.UiColors;
import com.alnevio.ui.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 按下时设置按压效果,放开时候去掉的类
 */
public final class PressHighlightListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NBSEventTrace.onTouchEvent(view, motionEvent);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下之后设置按压效果
                ViewUtils.setLayerPaint(view, UiColors.pressed);
                break;
            case MotionEvent.ACTION_UP:
                ViewUtils.setLayerPaint(view, null);
            case MotionEvent.ACTION_CANCEL:
                // 放开时候恢复
                ViewUtils.setLayerPaint(view, null);
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view, so the view's own touch handling still
        // runs.
        return false;
    }
}
