/*
 * EditText that shows a clear icon in the right compound-drawable slot only while the field is
 * focused, enabled and non-empty, and empties the text when that icon is tapped. Focus changes and
 * text changes each recompute visibility through updateClearIcon, which swaps only the right
 * drawable and keeps the other three. The view registers itself as its own focus and text
 * listener, so the focused flag stays correct only while that registration is not replaced.
 */
package com.alnevio.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alnevio.rptheme.ThemeResources;

/**
 * 点击x可以删除所有的内容
 *
 */
public class EditTextWithClear extends EditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Set only by onFocusChange; onTextChanged ignores edits while this is false.
     */
    private boolean focused;
    private Drawable clearIcon;

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setBackgroundResource(0);
        setGravity(Gravity.CENTER_VERTICAL);

        // 取得EditText右侧的Drawable并设置文字边界
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), ThemeResources.Drawables.CLEAR_ICON);
        }
        if (clearIcon != null) {
            // setCompoundDrawables draws a drawable only within bounds it already has, so the
            // intrinsic size is applied once here.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }

        // 默认设置隐藏图标
        updateClearIcon(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] != null) {
            // The hit area is the strip between the text's right edge and the right padding: width
            // 600, paddingRight 20 and totalPaddingRight 80 accept x between 520 and 580.
            boolean touchable = event.getX() > (getWidth()
                    - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                // Clearing fires onTextChanged, which hides the icon again because the text is now
                // empty.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 焦点改变时的监听当有焦点，且有字可删的时候呢才显示删除图标
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = hasFocus;

        if (hasFocus) {
            updateClearIcon(getText().length() > 0);
        } else {
            updateClearIcon(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     *
     * @param visible 是否显示删除按钮
     */
    private void updateClearIcon(boolean visible) {
        try {
            Drawable right;
            if (visible && isEnabled()) {
                right = clearIcon;
            } else {
                right = null;
            }
            // 使用代码设置该控件porLeft, top, right, bottom对应的位置放置图片,null表示不设置
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            updateClearIcon(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
