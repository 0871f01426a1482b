/*
 * Handles touches on the amount EditText so the cursor can move without the system soft keyboard
 * appearing, then parks the cursor at the end of the text. It consumes every touch it receives.
 */
package com.alnevio.fund.activities.life;

import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class AmountTouchListener implements android.view.View.OnTouchListener {
    final LifeScanCodeForPayActivity activity;

    AmountTouchListener(LifeScanCodeForPayActivity lifescancodeforpayactivity) {
        activity = lifescancodeforpayactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        NBSEventTrace.onTouchEvent(view, motionevent);
        EditText edittext = (EditText)view;
        TransformationMethod transformationMethod = edittext.getTransformationMethod();
        int j = edittext.getInputType();
        // Suppress the system soft keyboard while still moving the cursor
        edittext.setInputType(0);
        edittext.onTouchEvent(motionevent);
        // Restores the saved input type once the touch is dispatched. The transformation method is
        // set again because changing the input type can replace it.
        edittext.setInputType(j);
        if (transformationMethod != null) {
            edittext.setTransformationMethod(transformationMethod);
        }
        // Forcing the cursor to the end makes later inserts and deletes from the custom keyboard
        // act at the tail.
        edittext.setSelection(edittext.getText().length());
        // Returning true marks the event as consumed, so no further touch handling runs for this
        // view.
        return true;
    }
}
