/*
 * Password entry panel with its own keypad: the grid password view collects characters from the
 * built-in keyboard, and a finished entry triggers the callback and a verifying state. The caller
 * then reports the outcome with showSuccess or showError. Each shows a message and moves the
 * circular button's progress. After 1.5 seconds the board resets, ending in onFinished for success
 * or an idle button for error. Fields used by the helper runnables and listeners are
 * package-private so those classes can reach them.
 */
package com.alnevio.ui.widget.pwdboardview;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.fund.widget.circularprogressbutton.CircularProgressButton;
import com.alnevio.fund.widget.girdpassword.GridPasswordView;
import com.alnevio.fund.widget.girdpassword.imebugfixer.ImeDelBugFixedEditText;

public class PwdBoardView extends LinearLayout {

    CircularProgressButton submitButton;
    GridPasswordView passwordView;
    private TextView messageView;
    /**
     * Null until setCallback is called; each use in this package checks for null first.
     */
    PwdBoardCallback callback;
    private KeyboardView keyboardView;
    private Keyboard keyboard;
    ImeDelBugFixedEditText editText;
    private View progressView;

    private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardActionHandler(this);

    public PwdBoardView(Context context) {
        super(context);
        init(context);
    }

    public PwdBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PwdBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent and then added with MATCH_PARENT params, so these
        // params are the ones it gets.
        View boardView = layoutInflater.inflate(ThemeResources.LayoutRes.pwd_board_view, null);
        addView(boardView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        passwordView = (GridPasswordView) boardView.findViewById(ThemeResources.IdRes.grid_password_view);
        keyboardView = (KeyboardView) boardView.findViewById(ThemeResources.IdRes.keyboard_view);
        progressView = boardView.findViewById(ThemeResources.IdRes.progress_view);
        submitButton = (
                CircularProgressButton) boardView.findViewById(ThemeResources.IdRes.progress_button);
        messageView = (TextView) boardView.findViewById(ThemeResources.IdRes.message_text);
        // The keyboard handler reads this field's cursor position and inserts typed characters
        // into it.
        editText = (ImeDelBugFixedEditText) passwordView.findViewById(ThemeResources.IdRes.input_view);

        keyboard = new Keyboard(context, ThemeResources.Xml.pwd_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyboardListener);

        // Touches on the text views inside the grid are consumed, so tapping the grid does not act
        // on them; characters come from the board's keyboard.
        blockTextTouch(passwordView);

        passwordView.setOnPasswordChangedListener(new PasswordCompleteListener(this));

        submitButton.setIndeterminateProgressMode(true);

        // Queues the first reset on the view's message queue, so it runs after construction
        // finishes rather than during it.
        post(new ResetRunnable(this));
    }

    /**
     * Shared by the initial post and both delayed runnables. It clears the entered characters and
     * shows the keypad in place of the progress view.
     */
    public final void reset() {
        passwordView.clearPassword();

        keyboardView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the keyboard's space in the layout while the progress view is
     * shown.
     */
    public final void showVerifying() {
        keyboardView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);

        submitButton.setProgress(60);
        messageView.setText("校验中...");
    }

    public final void showSuccess(String msg) {
        messageView.setText(msg);
        submitButton.setProgress(100);

        // The board stays on the success message for 1500 ms before FinishRunnable resets it and
        // calls onFinished.
        postDelayed(new FinishRunnable(this), 1500);
    }

    public final void showError(String msg) {
        messageView.setText(msg);
        submitButton.setProgress(-1);

        // The error message stays with the button at -1 for 1500 ms. Then ErrorResetRunnable
        // resets the board and sets the button back to 0.
        postDelayed(new ErrorResetRunnable(this), 1500);
    }

    public final void setCallback(PwdBoardCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback base with empty methods, so a subclass overrides only the events it needs.
     * onPasswordComplete fires when the grid reports a finished entry, onConfirm on key code 4876,
     * and onFinished after success.
     */
    public static class PwdBoardCallback {
        public void onPasswordComplete(String password) {
        }

        public void onConfirm() {
        }

        public void onFinished() {
        }
    }

    /**
     * Walks the view tree depth first. Child groups are searched, and each leaf TextView,
     * including subclasses, gets its own TouchBlockListener.
     */
    private void blockTextTouch(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                blockTextTouch((ViewGroup) child);
            } else if (child instanceof TextView) {
                child.setOnTouchListener(new TouchBlockListener(this));
            }
        }
    }
}
