package com.u51.android.rpb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.u51.android.rpb.ui.dialog.SmsCodeDialog;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;
import com.u51.android.rpb.ui.widget.WheelLocationPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A user's steps on the wallet screens: start what the app just asked to start, wait, type.
 */
public final class Screens {

    /** An activity of the host app, from which it opens the wallet's links and screens. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the screen from the intent the app's link or launcher has just sent. */
    public static <T extends Activity> T launch(Class<T> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (a minute at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !held; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types the pay password into the password dialog on screen. */
    public static void payPassword(String password) throws InterruptedException {
        until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(ThemeResources.IdRes.input_view) != null);
        ((EditText) dialog().findViewById(ThemeResources.IdRes.input_view)).setText(password);
    }

    /** The first view of this type in the tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the code the account's phone got into the SMS code dialog once it shows, and confirms. */
    public static void smsCode(Accounts.Account account) throws InterruptedException {
        until(() -> dialog() instanceof SmsCodeDialog && dialog().isShowing());
        ((EditText) dialog().findViewById(R2.id.et_code)).setText(account.lastSms);
        dialog().findViewById(R2.id.btn_confirm).performClick();
    }

    /** In the place dialog on screen, turns to the province this many rows down, and confirms. */
    public static void choosePlace(int provinceRows) throws InterruptedException {
        LocationDialog dialog = (LocationDialog) dialog();
        ViewGroup picker = find(dialog.getWindow().getDecorView(), WheelLocationPicker.class);
        float row = DensityUtil.dpToPx(dialog.getContext(), 25);
        drag(picker.getChildAt(1), 0, row);
        drag(picker.getChildAt(0), provinceRows, row);
        dialog.rightButton.performClick();
    }

    /** Drags a wheel up by this many rows (0: a touch) and waits until it settles. */
    public static void drag(View wheel, float rows, float rowHeight) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float y = 200;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 50, y - rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 50, y - rows * rowHeight, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
