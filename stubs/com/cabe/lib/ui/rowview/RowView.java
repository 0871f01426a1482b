/*
 * Stand-in for the row-view library com.cabe.lib.ui.rowview (no jar served): the part its two
 * rows share, a line with an icon, a title, a hint, a red dot and a "›" option mark, made in code;
 * the title a layout gives is its android:text.
 */
package com.cabe.lib.ui.rowview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class RowView extends LinearLayout {

    final ImageView iconView;
    final TextView titleView;
    final TextView hintView;
    final TextView optionView;
    final View pointView;

    RowView(Context context, AttributeSet attrs, int textOrientation) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        iconView.setPadding(0, 0, pad, 0);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(textOrientation);
        titleView = new TextView(context);
        titleView.setTextColor(0xff333333);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();
        hintView = new TextView(context);
        hintView.setTextColor(0xff999999);
        if (textOrientation == HORIZONTAL) {
            hintView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            hintView.setGravity(Gravity.END);
        }
        texts.addView(titleView);
        texts.addView(hintView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pointView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xffe53935);
        pointView.setBackground(dot);
        pointView.setVisibility(GONE);
        int dotSize = pad * 8 / 10;
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.leftMargin = pad / 2;
        addView(pointView, dotParams);
        optionView = new TextView(context);
        optionView.setText("›");
        optionView.setPadding(pad, 0, 0, 0);
        addView(optionView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleSize(int unit, float size) {
        titleView.setTextSize(unit, size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
    }

    public TextView getHintView() {
        return hintView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconPadding(int padding) {
        iconView.setPadding(0, 0, padding, 0);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void showHint(boolean show) {
        hintView.setVisibility(show ? VISIBLE : GONE);
    }

    /** The small red dot before the option mark, for something new. */
    public void showPoint(boolean show) {
        pointView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showOption(boolean show) {
        optionView.setVisibility(show ? VISIBLE : GONE);
    }
}
