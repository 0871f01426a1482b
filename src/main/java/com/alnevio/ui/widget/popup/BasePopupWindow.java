/*
 * Base popup window that defaults to wrap-content size, dialog animation, focus and dismissal on
 * outside touch. setBackgroundDrawable stores the drawable and reapplies it through
 * setOutsideTouchable, which installs it only while outside touch is on. setContentView measures
 * the view and hooks BackKeyListener so back dismisses. Subclasses supply initViews and onShown,
 * and onShown is posted only after the four-argument showAsDropDown.
 */
package com.alnevio.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow相关.<br>
 * <1>{@link PopupWindow}的大小默认为WRAP_CONTENT<br>
 * <2>outsideTouchable默认为true，能实现点击外部消失
 *
 */
public abstract class BasePopupWindow extends PopupWindow {
    /** 透明度 */
    private float alpha = 1.0f;

    /** Context */
    private Context context;

    /** 背影 */
    private Drawable backgroundDrawable;

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        // A background is installed whenever outside touch is on; a transparent ColorDrawable is
        // created if none was stored.
        if (touchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            // Turning outside touch off clears the window background, but the stored drawable is
            // kept and returns when outside touch is turned back on.
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The drawable is stored first so setOutsideTouchable decides whether to apply it. With
        // outside touch off, it stays unapplied until outside touch is enabled.
        backgroundDrawable = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView == null) {
            return;
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size through
        // getMeasuredWidth and getMeasuredHeight before it is shown.
        contentView.measure(0, 0);
        super.setContentView(contentView);
        // popupwindow back按键拦截
        if (contentView != null) {
            // Focus in touch mode lets the content view receive key events, which BackKeyListener
            // depends on.
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BackKeyListener(this));
        }
    }

    /** 根据布局资源设置内容视图 */
    public final void setContentViewRes(int layoutResID) {
        // The view is inflated with a null parent, so layout params on the resource's root are not
        // applied. context must be set, which the constructor does.
        setContentView(LayoutInflater.from(context).inflate(layoutResID, null));
    }

    public BasePopupWindow(Context context) {
        this.context = context;
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs the overridden setOutsideTouchable while backgroundDrawable is still null, so a
        // transparent background is installed at construction.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public final Context getContext() {
        return context;
    }

    /** 初始化视图 */
    protected abstract void initViews();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // onShown is posted to the content view's message queue, so it runs after this call
        // returns and the popup is attached.
        getContentView().post(new ShowCallbackRunnable(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void dismissPopup() {
        // Calls PopupWindow.dismiss directly, so any subclass override of dismiss is bypassed.
        super.dismiss();
    }

    protected abstract void onShown();

}
