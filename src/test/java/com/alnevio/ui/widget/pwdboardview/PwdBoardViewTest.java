package com.alnevio.ui.widget.pwdboardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PwdBoardViewTest {

    private final List<String> events = new ArrayList<>();
    private PwdBoardView board;
    private KeyboardActionHandler keys;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        board = new PwdBoardView(activity);
        activity.setContentView(board);
        ShadowLooper.idleMainLooper();
        board.setCallback(new PwdBoardView.PwdBoardCallback() {
            @Override
            public void onPasswordComplete(String password) {
                events.add("complete " + password);
            }

            @Override
            public void onConfirm() {
                events.add("confirm");
            }
        });
        keys = new KeyboardActionHandler(board);
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            keys.onKey(c, null);
        }
    }

    @Test
    public void sixDigitsCompleteThePasswordAndShowVerifying() {
        type("14725");
        keys.onKey(-5, null);
        type("58");

        assertEquals("[complete 147258]", events.toString());
        assertEquals("校验中...", message());
        assertEquals(View.INVISIBLE, board.findViewById(ThemeResources.IdRes.keyboard_view).getVisibility());
    }

    @Test
    public void theConfirmKeyInsertsNothing() {
        type("1");
        keys.onKey(4876, null);

        assertEquals("[confirm]", events.toString());
        assertEquals("1", board.passwordView.getPassWord());
    }

    @Test
    public void anErrorClearsTheBoardAfterItsPause() {
        type("123456");
        board.showError("支付密码错误");
        assertEquals("支付密码错误", message());

        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("", board.passwordView.getPassWord());
        assertTrue(board.findViewById(ThemeResources.IdRes.keyboard_view).getVisibility() == View.VISIBLE);
    }

    private String message() {
        return ((TextView) board.findViewById(ThemeResources.IdRes.message_text)).getText().toString();
    }
}
