package com.alnevio.fund.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * ScrollView that, when one of its input fields gains focus (and the keyboard comes up), scrolls
 * so the given bottom view (the step's submit button) stays in sight.
 */
public class NotHideButtonScrollView extends ScrollView {

	final Handler handler = new Handler();
	final SparseArray<View.OnFocusChangeListener> focusListeners = new SparseArray<View.OnFocusChangeListener>();
	View bottomView;

	public NotHideButtonScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getViewTreeObserver().addOnGlobalLayoutListener(new ScrollViewLayoutListener(this));
	}

	/**
	 * The view to keep visible above the keyboard; it is scrolled into sight at once.
	 */
	public void scrollToView(View view) {
		bottomView = view;
		if (view != null) {
			handler.post(new ScrollToFocusRunnable(new ScrollFocusListener(this), view));
		}
	}

	/**
	 * Puts the focus listener on every EditText below view; a listener the field already had is
	 * kept and still called.
	 */
	void attachFocusListeners(View view) {
		if (view instanceof EditText) {
			View.OnFocusChangeListener old = view.getOnFocusChangeListener();
			if (old != null && view.getId() != View.NO_ID) {
				focusListeners.put(view.getId(), old);
			}
			view.setOnFocusChangeListener(new ScrollFocusListener(this));
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				attachFocusListeners(group.getChildAt(i));
			}
		}
	}

	/**
	 * The top of view within the scrolled content.
	 */
	int computeScrollY(View view) {
		int y = 0;
		View v = view;
		while (v != null && v != this) {
			y += v.getTop();
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		}
		return y;
	}
}
