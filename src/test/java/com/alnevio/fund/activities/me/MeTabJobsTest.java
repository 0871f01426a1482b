package com.alnevio.fund.activities.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.me.setting.AboutUsActivity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletCards;
import com.alnevio.standin.WalletUsers;
import com.dtr.zxing.activity.CaptureActivity;
import com.u51.android.rpb.activity.card.CardManageActivity;
import com.u51.android.rpb.activity.message.MessageCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** C1-C6: the Me tab and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MeTabJobsTest {

    private final Start start = new Start();

    @Before
    public void loggedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void theMeTabShowsTheUserAndCountsACardAddedSinceOnItsNextShowing() throws Exception {
        Accounts.Account account = start.signedIn("13900013201");
        start.steps("tap:我的");
        await(() -> start.shown().contains("0张"));
        assertTrue(start.shown().containsAll(java.util.Arrays.asList("139****3201", "ID:" + account.userId, "新手专享：充值即可开始赚取收益")));

        account.realName = "张三";
        account.verified = true;
        WalletUsers.card(account, "6222020200005678");
        start.steps("tap:投资;tap:我的");
        await(() -> start.shown().contains("1张"));
        assertTrue(start.shown().contains("张三"));
    }

    @Test
    public void theMeRowsOpenHelpWelfareCardsAndMessages() throws Exception {
        Accounts.Account account = start.signedIn("13900013202");
        account.realName = "张三";
        account.idNumber = "110101199003071234";
        account.verified = true;
        account.tradePassword = WalletUsers.PAY_PASSWORD;
        WalletCards.Card card = WalletUsers.card(account, "6222020200004321");
        card.isDefault = true;
        card.main = true;
        start.steps("tap:我的");
        await(() -> start.shown().contains("1张"));

        start.steps("tap:frag_me_row_help");
        assertTrue(start.top() instanceof CommH5Activity);
        assertTrue(start.top().getIntent().getStringExtra("key_url").startsWith("https://h5.company.example/help"));
        back();
        start.steps("tap:frag_me_row_welfare");
        assertTrue(start.top() instanceof CommH5Activity);
        assertTrue(start.top().getIntent().getStringExtra("key_url").startsWith(start.standIn().url() + "/51rp/h5/welfare/index.html?"));
        back();
        start.steps("tap:frag_me_row_bank");
        assertTrue(start.top() instanceof CardManageActivity);
        await(() -> start.shown().toString().contains("4321"));
        back();
        // the envelope in the Me tab's own title (other tabs' titles have a right button too)
        View me = (View) start.top().findViewById(R.id.ScrollView_Me).getParent();
        me.findViewById(R.id.LinearLayout_Title_Right).performClick();
        start.steps("wait:300");
        assertTrue(start.top() instanceof MessageCenterActivity);
    }

    @Test
    public void aScannedCodeOpensItsPage() throws Exception {
        start.signedIn("13900013203");
        CaptureActivity.setNextResult("https://h5.company.example/scanned");
        start.steps("tap:我的;tap:frag_me_row_setting_test_h5");
        // the scanner answered at once; its answer goes back to the Me tab that asked for it
        Activity main = start.top();
        Shadows.shadowOf(main).receiveResult(new Intent(main, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("result", "https://h5.company.example/scanned"));
        start.steps("wait:300");
        assertTrue(start.top() instanceof CommH5Activity);
        assertTrue(start.top().getIntent().getStringExtra("key_url").startsWith("https://h5.company.example/scanned?"));
    }

    @Test
    public void aboutUsChecksForAnUpdateAndCopiesTheQqNumber() throws Exception {
        start.signedIn("13900013204");
        start.steps("tap:我的;tap:frag_me_row_about");
        assertTrue(start.top() instanceof AboutUsActivity);
        start.steps("tap:RelativeLayout_About_Check_Update");
        await(() -> start.top().findViewById(R.id.TextView_About_Check_Update_Version).getVisibility() == View.VISIBLE);
        start.steps("tap:RelativeLayout_About_QQ");
        assertTrue(start.shown().contains("QQ号已复制到剪切版!"));
        ClipboardManager clipboard = (ClipboardManager) start.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    private void back() throws Exception {
        start.top().onBackPressed();
        start.steps("wait:300");
    }

    private void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + start.top().getClass().getSimpleName() + " " + start.shown() + " " + ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            start.steps("wait:200");
        }
    }
}
