/*
 * Shows a numeric password keypad as a popup. At most one keypad exists at a time. show() builds
 * and displays it, or returns the one already showing. Its package-visible fields (digits,
 * inputField, errorShown, the length limits and groupBySpace) are shared state that the digit,
 * backspace, confirm and hide listeners read and change. dismiss() clears the single instance, so
 * the next show() builds a fresh keypad.
 */
package com.brinetec.android.plugin.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brinetec.android.plugin.util.PrefsStore;

@SuppressLint("ViewConstructor")
public final class PasswordKeyboard extends PopupWindow {
    /**
     * Holds the keypad currently shown. It is cleared by dismiss() and also when its screen is
     * finishing or destroyed.
     */
    private static PasswordKeyboard instance;
    boolean groupBySpace;
    PasswordCallback callback;
    /**
     * Holds the text exactly as shown, with any grouping spaces. It is never null; it starts as
     * the empty string.
     */
    String digits = "";
    boolean errorShown;
    EditText inputField;
    Context context;
    int minLength;
    int maxLength;
    private View rootView;
    private String initialValue;
    private String hint;
    /**
     * When true, the X key is disabled and drawn with a different background.
     */
    private boolean xDisabled;

    private PasswordKeyboard(View contentView, Context context,String hint, int minLength, int maxLength, String initialValue, boolean disableX, boolean groupBySpace) {
        // Width and height are both -1, and the popup is created not focusable.
        super(contentView, -1, -1, false);
        this.context = context;
        this.rootView = contentView;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.initialValue = initialValue;
        this.xDisabled = disableX;
        this.groupBySpace = groupBySpace;
        this.hint = hint;

        setupViews();
    }

    private View findView(String id) {
        return PrefsStore.resolveView(this.rootView, this.context, id);
    }

    /**
     * While a keypad is showing, later calls return it and ignore their own arguments and
     * callback. An instance that is hidden, or whose Activity is finishing or destroyed, is
     * dropped so a new one is shown. The destroyed check runs only on API level 17 and above.
     */
    public static PasswordKeyboard show(Context context, View parent, String hint, int minLength, int maxLength, String initialValue, boolean disableX, boolean groupBySpace,
                                         PasswordCallback callback) {
        // The layout is inflated on every call, even when the existing instance is returned and
        // this view goes unused.
        View contentView = PrefsStore.getLayoutView(context, "brinetec_plugin_hxkeyboard");
        if (instance != null && (!instance.isShowing()
                || (instance.context instanceof Activity && (((Activity) instance.context).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && ((Activity) instance.context).isDestroyed()))))) {
            instance = null;
        }
        if (instance == null) {
            instance = new PasswordKeyboard(contentView, context, hint, minLength, maxLength, initialValue, disableX, groupBySpace);
            instance.setBackgroundDrawable(new BitmapDrawable());
            instance.update();
            instance.showAtLocation(parent, 80, 0, 0);
            // The callback is set after the popup is shown. That works because listeners read it
            // only when a key is clicked.
            instance.callback = callback;
        }
        return instance;
    }

    private void setupViews() {
        this.inputField = ((EditText) findView("brinetec_keyboard_password_hx"));
        this.inputField.setHint(hint);
        this.inputField.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The initial value becomes the shared digit string as it is, so backspace and confirm act
        // on it. Grouping spaces are not added to it.
        if (this.initialValue != null) {
            this.inputField.setText(initialValue);
            this.inputField.setSelection(initialValue.length());
            digits = initialValue;
        }

        // One listener instance serves all digit keys and the X key, because it reads each pressed
        // key's label.
        DigitClickListener digitClick = new DigitClickListener(this);
        // Expects ten buttons with ids brinetec_digit_0_hx through brinetec_digit_9_hx in the layout.
        for (int i = 0; i < 10; i++) {
            ((Button) findView("brinetec_digit_" + i + "_hx")).setOnClickListener(digitClick);
        }

        Button xDigitBtn = (Button) findView("brinetec_digit_x_hx");
        xDigitBtn.setOnClickListener(digitClick);
        if(this.xDisabled){
        	xDigitBtn.setEnabled(false);
        	xDigitBtn.setBackgroundResource(PrefsStore.getResourceId(context, "brinetec_btnenable", "drawable"));
        }
        ((Button) findView("keyboard_back")).setOnClickListener(new BackspaceListener(this));
        ((Button) findView("brinetec_digit_ok_hx")).setOnClickListener(new ConfirmListener(this));
        ((Button) findView("keyboard_invisable")).setOnClickListener(new DismissListener(this));
    }

    @Override
    public final void dismiss() {
        // Clearing the static instance lets the next show() create a new keypad.
        super.dismiss();
        instance = null;
    }
}
