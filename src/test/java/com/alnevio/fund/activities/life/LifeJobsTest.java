package com.alnevio.fund.activities.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.wxapi.WXEntryActivity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.AppUsers;
import com.alnevio.standin.RenPinPay;
import com.dtr.zxing.activity.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

/** The life tab's jobs (F1-F10): its tiles, RP and ranking, the pay code and scan pay, records and red pockets. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LifeJobsTest {

    /** The pay code screen polls its state in the background; the poll must not outlive the test. */
    @After
    public void quiet() {
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
        RenPinPay.RED_PACKETS.clear();
    }


    private final Start start = new Start();

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    private Accounts.Account payer(String mobile) throws Exception {
        Accounts.Account account = start.signedIn(mobile);
        AppUsers.ready(account);
        start.steps("tap:生活;wait:1500");
        return account;
    }

    private RenPinPay.Order lastOrder(Accounts.Account account) {
        return account.credit.payOrders.get(account.credit.payOrders.size() - 1);
    }

    @Test
    public void theLifeTabShowsTheScoreAndItsTilesOpenTheirScreens() throws Exception {
        payer("13900014201");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("人品排行榜", "付款码", "扫码付款", "消费记录")));
        start.steps("tap:消费记录;wait:1500");
        assertEquals(LifeRecordListActivity.class, start.top().getClass());
    }

    @Test
    public void aMerchantChargesThePayCodeAndTheSmsCodeConfirmsThePayment() throws Exception {
        Accounts.Account account = payer("13900014202");
        start.steps("tap:付款码;wait:1500");
        assertEquals(LifePayActivity.class, start.top().getClass());
        String code = start.shown().stream().filter(t -> t.replace(" ", "").matches("28\\d{16}")).findFirst().get().replace(" ", "");
        // the merchant gives a red packet for each paid order
        RenPinPay.RED_PACKETS.put("RPM10001", new BigDecimal("5"));
        RenPinPay.charge(start.standIn(), code, "RPM10001", new BigDecimal("38.50"));
        start.steps("wait:5000");
        assertEquals(LifePayVerifyActivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().contains("￥38.50 元"));
        start.steps("type:EditText_Valid_Code=" + account.lastSms + ";tap:Button_Submit;wait:2000");
        assertEquals(LifePaySuccessActivity.class, start.top().getClass());
        assertEquals(RenPinPay.PAID, lastOrder(account).state);
        assertTrue(start.shown().toString(), start.shown().contains("5.0元"));
    }

    @Test
    public void aScannedMerchantIsPaidTheAmountTyped() throws Exception {
        Accounts.Account account = payer("13900014203");
        start.steps("tap:扫码付款;wait:1000");
        // the camera finds the merchant's code, as the scanner hands it back
        Activity scan = start.top();
        Shadows.shadowOf(scan).receiveResult(new Intent(scan, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("result", "RPM10002"));
        start.steps("wait:1500");
        assertEquals(LifeScanCodeForPayActivity.class, start.top().getClass());
        assertTrue(start.shown().contains("人品咖啡馆"));
        start.steps("type:EditText_Amount=0;tap:Button_Confirm;wait:500");
        assertEquals("请输入金额大于零", ShadowToast.getTextOfLatestToast());
        start.steps("type:EditText_Amount=25.80;tap:Button_Confirm;wait:2000");
        assertEquals(LifePayVerifyActivity.class, start.top().getClass());
        assertEquals(0, new BigDecimal("25.80").compareTo(lastOrder(account).amount));
        assertEquals("人品咖啡馆", lastOrder(account).merchant[1]);
    }

    @Test
    public void aWrongSmsCodeLeavesTheOrderUnpaidAndAnAmountOverTheLimitMakesNoOrder() throws Exception {
        Accounts.Account account = payer("13900014204");
        start.steps("tap:付款码;wait:1500");
        String code = start.shown().stream().filter(t -> t.replace(" ", "").matches("28\\d{16}")).findFirst().get().replace(" ", "");
        try {
            RenPinPay.charge(start.standIn(), code, "RPM10001", new BigDecimal("2500"));
            throw new AssertionError("charged over the limit");
        } catch (com.alnevio.standin.WalletService.Error e) {
            assertEquals("人品付可用额度不足", e.getMessage());
        }
        RenPinPay.charge(start.standIn(), code, "RPM10001", new BigDecimal("12"));
        start.steps("wait:5000");
        String wrong = "000000".equals(account.lastSms) ? "111111" : "000000";
        start.steps("type:EditText_Valid_Code=" + wrong + ";tap:Button_Submit;wait:1500");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LifePayVerifyActivity.class, start.top().getClass());
        assertEquals(RenPinPay.NEW, lastOrder(account).state);
    }

    @Test
    public void theRecordsListThePaidOrdersAndRepayThemFromTheBalance() throws Exception {
        Accounts.Account account = payer("13900014205");
        // a bill 33 days old is 3 days past its 30 free days; today's has them all left
        AppUsers.paid(account, "30").created -= 33 * 86400000L;
        AppUsers.paid(account, "20");
        start.steps("tap:消费记录;wait:2000");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("￥50.00", "消费金额：¥20.00", "剩余免息期: 30天")));
        ListView records = ((com.handmark.pulltorefresh.library.PullToRefreshListView) start.top().findViewById(R.id.ListView)).getRefreshableView();
        records.setSelection(records.getCount() - 1);
        start.steps("wait:500");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("消费金额：¥30.00", "逾期: 3天")));
        start.steps("tap:Button_Repay;wait:500;tap:Button_payment;wait:1500");
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        account.balance = new BigDecimal("100");
        start.steps("tap:Button_Repay;wait:500;tap:Button_payment;wait:1500");
        assertEquals(0, new BigDecimal("50").compareTo(account.balance));
        assertEquals(RenPinPay.REPAID, lastOrder(account).state);
    }

    @Test
    public void theRankingListsFriendsByRpAndInvitesAContactWhoIsNoUserBySms() throws Exception {
        Accounts.Account account = payer("13900014206");
        start.standIn().accounts.create("13900014299", "abc12345");
        account.credit.contacts.put("1", Arrays.asList("李四", "13900014299"));
        account.credit.contacts.put("2", Arrays.asList("孙八", "13900014298"));
        start.steps("tap:人品排行榜;wait:2000");
        assertEquals(LifeRankListActivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("我", "李四", "您共有通讯录好友 3名")));
        // the contact who is no user is the last row: scrolled to, as a finger would
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                start.top().findViewById(R.id.ListView)).getRefreshableView();
        list.setSelection(list.getCount() - 1);
        start.steps("wait:500");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("孙八", "邀请")));
        // the invite opens the phone's SMS app, which is no screen of the program
        invite(start.top().getWindow().getDecorView());
        Intent sms = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13900014298", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("inviter=" + account.userId));
    }

    private static boolean invite(android.view.View view) {
        if (view.getId() == R.id.Button_Invite_Friends && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (invite(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theRpScorePageShowsTheScoreAndItsPrivileges() throws Exception {
        payer("13900014210");
        // the page has no host screen in the program: it is put on the main screen as a fragment
        ((FragmentActivity) start.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RPScoreFragment()).commit();
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("人品排名", "提升人品")));
    }

    @Test
    public void theImproveRpTasksShowWhatIsDoneAndBindWeChat() throws Exception {
        Accounts.Account account = payer("13900014207");
        start.steps("tap:fragment_renpin_lief_head_btn;wait:2000");
        assertEquals(ImproveRPActivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("实名认证", "已完成", "真实信息", "去完成", "绑定银行卡")));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ListView tasks = (ListView) start.top().findViewById(R.id.ListView);
        tasks.setSelection(tasks.getCount() - 1);
        start.steps("wait:500");
        start.tapItem("绑定微信");
        start.steps("wait:2000");
        // WeChat answers the request with its code through the app's callback screen
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wxcode4207";
        answer.state = ShareHelper.pendingWeixinState;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        start.steps("wait:2000");
        assertTrue(account.links.containsKey("unionid"));
    }

    @Test
    public void theSocialBombPageShowsWhatIsDue() throws Exception {
        Accounts.Account account = payer("13900014208");
        AppUsers.paid(account, "66");
        start.show(new Intent(start.top(), SocialBombActivity.class));
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().contains("待还人品付账单￥66.00"));
    }

    @Test
    public void theRedPocketsOfPaidOrdersAddUpPerMerchantAndListTheirRecords() throws Exception {
        Accounts.Account account = payer("13900014209");
        AppUsers.paid(account, "20").redPacket = new BigDecimal("5");
        AppUsers.paid(account, "30").redPacket = new BigDecimal("3");
        start.steps("tap:人品付;wait:2000");
        StickyGridHeadersGridView sections = (StickyGridHeadersGridView) start.top().findViewById(R.id.frag_rp_pay_grid);
        sections.performHeaderClick(sections, 0);
        start.steps("wait:2000");
        assertEquals(LifeRedPocketAcitivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("人品便利店", "8.00")));
        start.steps("tap:人品便利店;wait:2000");
        assertEquals(LifeRedPacketsRecordAcitivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("+ ¥ 3.00", "剩余红包： ¥ 8.00", "+ ¥ 5.00", "剩余红包： ¥ 5.00")));

        // the session ends on the server while the lists are open: a refresh only says so
        account.token = "replaced";
        for (Class<?> screen : Arrays.asList(LifeRedPacketsRecordAcitivity.class, LifeRedPocketAcitivity.class)) {
            assertEquals(screen, start.top().getClass());
            ShadowToast.reset();
            ((PullToRefreshListView) start.top().findViewById(R.id.ListView)).setRefreshing(true);
            start.steps("wait:2000");
            assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
            start.steps("back");
        }
    }
}
