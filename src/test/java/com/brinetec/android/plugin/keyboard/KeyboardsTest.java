package com.brinetec.android.plugin.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brinetec.android.plugin.util.PrefsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View parent = activity.getWindow().getDecorView();
    private String entered;
    private PasswordKeyboard passwordKeyboard;
    private ShuffleKeyboard shuffleKeyboard;

    @After
    public void dismiss() {
        if (passwordKeyboard != null) {
            passwordKeyboard.dismiss();
        }
        if (shuffleKeyboard != null) {
            shuffleKeyboard.dismiss();
        }
    }

    private View key(android.widget.PopupWindow keyboard, String id) {
        return PrefsStore.resolveView(keyboard.getContentView(), activity, id);
    }

    private PasswordKeyboard showPasswordKeyboard(int minLength, boolean groupBySpace) {
        passwordKeyboard = PasswordKeyboard.show(activity, parent, "hint", minLength, 8, null, true, groupBySpace,
                new PasswordCallback() {
                    @Override
                    public void onPasswordEntered(String digits) {
                        entered = digits;
                    }
                });
        return passwordKeyboard;
    }

    /** Presses the key of the shuffled keyboard that shows this digit. */
    private void pressShuffled(char digit) {
        for (int i = 0; i < 10; i++) {
            Button button = (Button) key(shuffleKeyboard, "brinetec_digit_" + i);
            if (button.getText().toString().equals(String.valueOf(digit))) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + digit);
    }

    @Test
    public void pinKeyboardEntersDeletesAndConfirms() {
        showPasswordKeyboard(4, false);
        EditText field = (EditText) key(passwordKeyboard, "brinetec_keyboard_password_hx");
        assertTrue(passwordKeyboard.isShowing());

        for (String digit : new String[] {"1", "2", "3", "4", "5"}) {
            key(passwordKeyboard, "brinetec_digit_" + digit + "_hx").performClick();
        }
        assertEquals("12345", field.getText().toString());
        key(passwordKeyboard, "keyboard_back").performClick();
        assertEquals("1234", field.getText().toString());
        // The X key is disabled.
        assertFalse(key(passwordKeyboard, "brinetec_digit_x_hx").isEnabled());

        key(passwordKeyboard, "brinetec_digit_ok_hx").performClick();
        assertEquals("1234", entered);
        assertFalse(passwordKeyboard.isShowing());
    }

    @Test
    public void cardKeyboardGroupsByFourAndLimitsDigits() {
        showPasswordKeyboard(6, true);
        EditText field = (EditText) key(passwordKeyboard, "brinetec_keyboard_password_hx");
        for (int i = 0; i < 9; i++) {
            key(passwordKeyboard, "brinetec_digit_" + (i % 10) + "_hx").performClick();
        }
        // maxLength 8 counts digits, not the spaces.
        assertEquals("0123 4567", field.getText().toString());
        key(passwordKeyboard, "keyboard_back").performClick();
        key(passwordKeyboard, "keyboard_back").performClick();
        key(passwordKeyboard, "keyboard_back").performClick();
        // The last digit of a group goes with its space.
        key(passwordKeyboard, "keyboard_back").performClick();
        assertEquals("0123", field.getText().toString());

        // Too few digits: no callback, the keyboard stays with the red background.
        key(passwordKeyboard, "brinetec_digit_ok_hx").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(entered);
        assertTrue(passwordKeyboard.isShowing());
        assertEquals(PrefsStore.getResourceId(activity, "brinetec_keyboard_red_bg", "drawable"),
                Shadows.shadowOf(field.getBackground()).getCreatedFromResId());
    }

    @Test
    public void shuffledKeyboardEntersDeletesAndConfirms() {
        shuffleKeyboard = ShuffleKeyboard.show(activity, parent, 6, 6, new ShuffleCallback() {
            @Override
            public void onPasswordEntered(String value) {
                entered = value;
            }
        });
        Button display = (Button) key(shuffleKeyboard, "brinetec_keyboard_password");

        // The ten keys show each digit once.
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            labels.add(((Button) key(shuffleKeyboard, "brinetec_digit_" + i)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")), labels);

        for (char digit : "1357".toCharArray()) {
            pressShuffled(digit);
        }
        assertEquals("1357", display.getText().toString());
        key(shuffleKeyboard, "brinetec_digit_clear").performClick();
        assertEquals("135", display.getText().toString());

        // Fewer than six digits are refused.
        key(shuffleKeyboard, "brinetec_confirm_keyboard").performClick();
        assertNull(entered);

        for (char digit : "2468".toCharArray()) {
            pressShuffled(digit);
        }
        // Input stops at six.
        assertEquals("135246", display.getText().toString());
        key(shuffleKeyboard, "brinetec_confirm_keyboard").performClick();
        assertEquals("135246", entered);
        assertFalse(shuffleKeyboard.isShowing());
    }

    @Test
    public void keyboardsLeftShowingByAFinishedScreenMakeWayForTheNextScreens() {
        PasswordKeyboard leftCard = showPasswordKeyboard(4, false);
        ShuffleKeyboard leftPin = ShuffleKeyboard.show(activity, parent, 6, 6, value -> entered = value);
        // the screen is left with Back while its keyboards are up, so they are never dismissed
        activity.finish();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        View nextParent = next.getWindow().getDecorView();
        passwordKeyboard = PasswordKeyboard.show(next, nextParent, "hint", 4, 8, null, true, false, digits -> entered = digits);
        shuffleKeyboard = ShuffleKeyboard.show(next, nextParent, 6, 6, value -> entered = value);
        assertNotSame(leftCard, passwordKeyboard);
        assertNotSame(leftPin, shuffleKeyboard);
        assertTrue(passwordKeyboard.isShowing() && shuffleKeyboard.isShowing());
        leftCard.dismiss();
        leftPin.dismiss();
    }
}
