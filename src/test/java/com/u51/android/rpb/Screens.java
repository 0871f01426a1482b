package com.u51.android.rpb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;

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

    /** Runs the main looper, its clock moving on, until the condition holds (ten seconds at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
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

    public static void type(TextView view, String text) {
        view.setText(text);
    }
}
