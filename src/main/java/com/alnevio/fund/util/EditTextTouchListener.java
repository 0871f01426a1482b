/*
 * Handles touches on the password field. The `EditText` processes each touch while its input type
 * is `TYPE_NULL`, which keeps the soft input from being requested. Afterwards the saved input type
 * and transformation are restored, and the cursor is pinned to the end of the text.
 */
package com.alnevio.fund.util;

import android.text.InputType;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class EditTextTouchListener implements View.OnTouchListener {
    final PasswordKeyboard keyboard;

    EditTextTouchListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NBSEventTrace.onTouchEvent(v, event);
        EditText edittext = (EditText) v;
        int inType = edittext.getInputType();// 保存默认的输入模式
        TransformationMethod method = edittext.getTransformationMethod();
        edittext.setInputType(InputType.TYPE_NULL);
        edittext.onTouchEvent(event);
        edittext.setInputType(inType); // 还原所保存的输入模式
        if (method != null) {
            // Setting the input type again can replace the transformation method, such as password
            // masking, so the saved one is put back.
            edittext.setTransformationMethod(method);
        }
        // Wherever the tap lands, the cursor returns to the end, where `KeyboardActionListener`
        // inserts new digits.
        edittext.setSelection(edittext.getText().length());
        return true;
    }
}
