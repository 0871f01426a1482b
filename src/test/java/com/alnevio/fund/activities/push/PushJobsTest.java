package com.alnevio.fund.activities.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.SplashActivity;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.push.PushDataService;
import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;
import com.torrizo.banka.rp.model.BankaPrefs;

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

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Jobs M1 (a push becomes a notification; its tap opens the target) and M2 (the push types' targets). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobsTest {

    @Before
    public void signedOutWithNoMainScreen() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @After
    public void leave() throws Exception {
        signedOutWithNoMainScreen();
    }

    @Test
    public void aPushBecomesANotificationWhoseTapOpensItsScreen() throws Exception {
        Start start = new Start();
        start.signedIn("13900120401");
        Context app = RuntimeEnvironment.getApplication();
        // the app's receiver has the client id that Getui gave at its start, for the device info
        assertEquals(PushManager.getInstance().getClientid(app), BankaPrefs.loadBankaValue(app, "gexin_client_id"));
        // a Getui pass-through message
        Intent message = new Intent("com.igexin.sdk.action.YOUR_GETUI_APP_ID").setPackage(app.getPackageName());
        message.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
        message.putExtra("payload", "16|0|0|人品排行更新|看看好友的排名".getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(message);
        start.steps("wait:500");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = Shadows.shadowOf(manager).getAllNotifications();
        Notification notification = all.get(all.size() - 1);
        assertEquals("人品排行更新", Shadows.shadowOf(notification).getContentTitle());
        assertEquals("看看好友的排名", Shadows.shadowOf(notification).getContentText());
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushDataService.class.getName(), tap.getComponent().getClassName());

        Robolectric.buildService(PushDataService.class, tap).create().startCommand(0, 1);
        assertEquals("com.alnevio.fund.activities.life.LifeRankListActivity", next());
    }

    @Test
    public void eachPushTypeOpensItsScreenOnTheMainScreen() throws Exception {
        Start start = new Start();
        start.signedIn("13900120402");
        String url = start.standIn().url() + "/51rp/notice.htm";
        String[][] routes = {
                {"1|" + url, "com.alnevio.fund.activities.h5.CommH5Activity"},
                {"2|" + url, "com.alnevio.fund.activities.h5.CommH5Activity"},
                {"3|1001|RP1001", "com.alnevio.fund.activities.loan.LoanOrderDetailActivity"},
                {"5|abc", "com.alnevio.fund.activities.life.LifePayActivity"},
                {"15", "com.alnevio.fund.activities.life.LifeRecordListActivity"},
                {"16", "com.alnevio.fund.activities.life.LifeRankListActivity"},
                {"17", "com.alnevio.fund.activities.life.ImproveRPActivity"},
                {"18", "com.alnevio.fund.activities.renpinpay.ScanRenpinPayActivity"},
                {"19", "com.alnevio.fund.activities.life.LifePayActivity"},
        };
        for (String[] route : routes) {
            PushDispatcher.dispatchPushSafe(start.top(), route[0]);
            assertEquals(route[0], route[1], next());
        }
        // any other type is an action: its deep link opens the wallet screen that answers it
        PushDispatcher.dispatchPushSafe(start.top(), "6|1");
        Intent link = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rpb://app.example/fund_flow?fundType=1", link.getDataString());
        assertEquals("com.u51.android.rpb.activity.fundflow.FundFlowActivity",
                start.top().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // a failed payment with the main screen open is only told
        PushDispatcher.dispatchPush(start.top(), "5|0|0|支付结果|支付失败");
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPushWhileSignedOutIsKeptAndOpenedAfterTheLogin() throws Exception {
        Start start = new Start();
        start.started();
        start.steps("wait:4000");
        Context app = RuntimeEnvironment.getApplication();
        PushDispatcher.dispatchPushSafe(app, "17|0");
        assertEquals(SplashActivity.class.getName(), next());
        assertEquals("17|0", AccountPrefs.getPushData(app));

        start.standIn().accounts.create("13900120403", "abc12345");
        start.steps("tap:Button_Login_Step_One;type:EditTextWithDeleteAll_Login_Account=13900120403"
                + ";type:EditTextWithDeleteAll_Login_Pwd=abc12345;tap:CircularProgressButton_login;wait:3000");
        assertEquals("com.alnevio.fund.activities.life.ImproveRPActivity", start.top().getClass().getName());
        assertEquals("", AccountPrefs.getPushData(app));
    }

    private static String next() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
