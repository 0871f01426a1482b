package com.alnevio.fund.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.invest.InvestWrMaintainInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.alnevio.standin.UserCenter;
import com.alnevio.standin.WalletUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs A3 (main tab shell, back twice to exit), A4 (urgent notice), A5 (maintenance notice),
 * A6 (newbie guide) and N1 (update prompt), each after a password login.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainShellJobsTest {

    private final UserCenter center = StandIn.server().userCenter;

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @After
    public void quiet() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
        center.urgentTitle = null;
        center.releaseVersion = null;
    }

    @Test
    public void backOnceWarnsAndBackTwiceLeavesTheMainScreen() throws Exception {
        Start start = new Start();
        start.signedIn("13900120101");
        start.steps("tap:生活");
        start.top().onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(start.top().isFinishing());
        start.top().onBackPressed();
        assertTrue(start.top() instanceof MainFragmentActivity);
        assertTrue(start.top().isFinishing());
    }

    @Test
    public void anExpiredTokenLogsOutOnTheNextResume() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900120102");
        account.token = "replaced";
        MainFragmentActivity main = (MainFragmentActivity) start.top();
        // the user comes back to the main screen
        main.onResume();
        start.steps("wait:2000");
        assertNull(UserSession.getInstance().getUserInfo());
    }

    @Test
    public void theUrgentNoticeShowsOnTheMainScreenUntilDismissed() throws Exception {
        center.urgentTitle = "系统升级公告";
        center.urgentContent = "今晚22点至24点系统升级";
        Start start = new Start();
        start.signedIn("13900120103");
        assertTrue(start.shown().contains("系统升级公告"));
        assertTrue(start.shown().contains("今晚22点至24点系统升级"));
        Dialog notice = ShadowDialog.getLatestDialog();
        start.steps("tap:知道了");
        assertFalse(notice.isShowing());
    }

    @Test
    public void aMaintainedBankShowsTheMaintenanceNoticeInsteadOfTheRecharge() throws Exception {
        Start start = new Start();
        start.started();
        Accounts.Account account = start.standIn().accounts.create("13900120104", "abc12345");
        account.verified = true;
        account.tradePassword = WalletUsers.PAY_PASSWORD;
        WalletUsers.card(account, "6222020200005678").maintain = true;
        start.steps("wait:4000;tap:Button_Login_Step_One;type:EditTextWithDeleteAll_Login_Account=13900120104"
                + ";type:EditTextWithDeleteAll_Login_Pwd=abc12345;tap:CircularProgressButton_login;wait:3000");
        // the main screen's MaintainInfoTask has kept the notice for the recharge and withdraw screens
        InvestWrMaintainInfo kept = ObjectCache.get(start.top(), InvestWrMaintainInfo.class);
        assertEquals(1, kept.getRecharge().getMaintain());
        assertEquals("充值维护中", kept.getRecharge().getTitle());

        start.steps("tap:单笔最低充值1元;wait:1000");
        assertEquals("com.u51.android.rpb.activity.card.CardMaintainActivity", start.top().getClass().getName());
        assertTrue(start.shown().contains("您绑定的银行卡所属银行系统维护中，暂时无法充值，请稍后再试"));
    }

    @Test
    public void theNewbieGuideShowsOnMeForANewUser() throws Exception {
        Start start = new Start();
        start.signedIn("13900120105");
        start.steps("tap:我的");
        assertTrue(start.shown().contains("新手专享：充值即可开始赚取收益"));
    }

    @Test
    public void aNewerReleaseIsOfferedAndOpensItsDownload() throws Exception {
        center.releaseVersion = "99.1.0";
        center.releaseContents = "修复了已知问题";
        center.releaseUrl = StandIn.server().url() + "/download/fund.apk";
        Start start = new Start();
        start.signedIn("13900120106");
        start.steps("wait:1000");
        assertEquals(UpdateActivity.class, start.top().getClass());
        assertTrue(start.top().findViewById(R.id.update_title).isShown());
        start.top().findViewById(R.id.update_ok).performClick();
        Intent download = Shadows.shadowOf(start.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(center.releaseUrl, download.getDataString());
        assertTrue(start.top().isFinishing());
    }

    @Test
    public void aReleaseNoNewerThanThisOneIsNotOffered() throws Exception {
        center.releaseVersion = "1.0.0";
        Start start = new Start();
        start.signedIn("13900120107");
        start.steps("wait:1000");
        assertEquals(MainFragmentActivity.class, start.top().getClass());
    }

    @Test
    public void theMainScreenOpenedWithNoUserSignedInClosesCleanly() throws Exception {
        Robolectric.buildActivity(MainFragmentActivity.class).setup().destroy();
        assertNull(UserSession.getInstance().getUserInfo());
    }
}
