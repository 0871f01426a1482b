package com.alnevio.fund.activities.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.me.setting.HelpActivity;
import com.alnevio.standin.AppUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** C14: the legacy Me screens nothing in the program opens, started by their intent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegacyMeScreensTest {

    private final Start start = new Start();

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void theCreditCardTasksAndHelpScreensShowTheUsersData() throws Exception {
        // a verified user with a card has the credit line (G000013); a new one has none
        AppUsers.ready(start.signedIn("13900013301"));
        start.show(new Intent(start.top(), RPCreditCardActivity.class));
        start.steps("wait:1500");
        assertTrue(start.shown().toString(), start.shown().containsAll(java.util.Arrays.asList("人品信用卡", "13900013301", "2,000.00")));
        start.top().onBackPressed();
        start.show(new Intent(start.top(), TaskActivity.class));
        start.steps("wait:1500");
        assertTrue(start.shown().toString(), start.shown().contains("与好友互动"));
        start.top().onBackPressed();
        start.show(new Intent(start.top(), HelpActivity.class));
        assertTrue(start.shown().contains("帮助中心"));
        // a question's row opens its answer page
        start.steps("tap:RelativeLayout_Auth");
        assertTrue(start.top() instanceof com.alnevio.fund.activities.h5.CommH5Activity);
        assertTrue(start.top().getIntent().getStringExtra("key_url").contains("/faq/shimingrenzheng.html"));
        start.top().onBackPressed();
        // the person info, fetched for the user: mobile, contacts and cards
        start.show(new Intent(start.top(), PersonInfoActivity.class));
        start.steps("wait:1500");
        assertEquals("139****3301", text(R.id.user_mobile));
        assertEquals("0", text(R.id.user_address));
        assertEquals("1", text(R.id.card_count));
    }

    private String text(int id) {
        return ((android.widget.TextView) start.top().findViewById(id)).getText().toString();
    }
}
