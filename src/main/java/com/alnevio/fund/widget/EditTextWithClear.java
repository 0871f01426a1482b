/*
 * An EditText with a clear icon in the right compound drawable slot. The icon appears while the
 * field has focus and contains text, and a touch released over it empties the field. The view is
 * its own focus listener and text watcher. Both paths go through setClearIconVisible, which swaps
 * only the right slot and keeps the other three drawables.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.R;

public class EditTextWithClear extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	private Drawable clearDrawable;
	private boolean focused;
	private String placeholder = "";

	public EditTextWithClear(Context context) {
		this(context, null);
	}

	public EditTextWithClear(Context context,
			AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public EditTextWithClear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Slot 2 is the right drawable, so an icon set in XML is used and the default resource is
		// only a fallback. Bounds must be set here because setCompoundDrawables uses the
		// drawable's existing bounds.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			Resources res = getResources();
			clearDrawable = res.getDrawable(R.drawable.rp_icon_edittext_delete);
		}
		Drawable drawable = clearDrawable; 
		drawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight()); 

		setClearIconVisible(false);

		setOnFocusChangeListener(this);

		addTextChangedListener(this);
	}

	public boolean onTouchEvent(MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_UP)
				&& (getCompoundDrawables()[2] != null)) {
			// The touch counts as a tap on the icon when its x lies between the start of the right
			// drawable area (width minus total right padding) and the inner edge of the plain
			// right padding.
			boolean bool = event.getX() > getWidth() - getTotalPaddingRight()
					&& event.getX() < getWidth() - getPaddingRight();
			if (bool) {
				setText("");
			}
		}
		// The event is still passed to EditText, so cursor placement and focus behave normally
		// after clearing.
		return super.onTouchEvent(event);
	}

	public void onFocusChange(View view, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus)
			setClearIconVisible(getText().length() > 0);
		else
			setClearIconVisible(false);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable icon;
		if (visible)
			icon = clearDrawable;
		else
			icon = null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], icon,
				getCompoundDrawables()[3]);
	}

	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		if (focused)
			if (text.length() > 0)
				setClearIconVisible(true);
		else
			setClearIconVisible(false);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
	}

}
