package com.alnevio.fund.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.SplashActivity;
import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.wxapi.WXEntryActivity;
import com.alnevio.standin.Accounts;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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

/**
 * Jobs B2-B7: log in by password, sign in with QQ / Weibo / WeChat, bind a mobile, reset the
 * password by SMS, log out, and the legacy reset and real-name screens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobsTest {

    private static final String TO_LOGIN = "wait:4000;tap:Button_Login_Step_One";

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @After
    public void leave() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void aWrongSmsCodeRegistersNoOne() throws Exception {
        Start start = new Start();
        start.started();
        start.steps("wait:4000;type:EditText_Mobile_Step_One=13900120300;tap:Button_Submit_Step_One;wait:1000;tap:确认;wait:1000"
                + ";type:EditTextWith_ValidCode_Step_Two=000000;type:EditText_Pwd_Step_Two=abc12345;tap:Button_Submit_Step_Two;wait:2000");
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class, start.top().getClass());
        assertTrue(start.standIn().accounts.all().stream().noneMatch(a -> "13900120300".equals(a.mobile)));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensTheMainScreen() throws Exception {
        Start start = new Start();
        start.started();
        start.standIn().accounts.create("13900120301", "abc12345");
        start.steps(TO_LOGIN + ";type:EditTextWithDeleteAll_Login_Account=13900120301"
                + ";type:EditTextWithDeleteAll_Login_Pwd=abc99999;tap:CircularProgressButton_login;wait:2000");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, start.top().getClass());

        start.steps("type:EditTextWithDeleteAll_Login_Pwd=abc12345;tap:CircularProgressButton_login;wait:3000");
        assertEquals(MainFragmentActivity.class, start.top().getClass());
        assertEquals("13900120301", UserSession.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void weiboAndWechatSignInsMakeAUserWhoIsAskedForAMobile() throws Exception {
        Start start = new Start();
        start.started();
        install("com.sina.weibo");
        install("com.tencent.mm");
        int before = start.standIn().accounts.all().size();
        java.util.Map<String, Integer> calls = start.standIn().wallet.callCounts;
        int links = calls.getOrDefault("G000004", 0);
        int passwords = calls.getOrDefault("G000005", 0);
        start.steps(TO_LOGIN + ";tap:ImageView_Login_Weibo;wait:3000");
        assertEquals(BindMobileActivity.class, start.top().getClass());
        assertTrue(start.standIn().accounts.all().stream().anyMatch(a -> a.links.containsKey("sina") && a.mobile == null));
        // the sign-in checks the user's links and password once each
        assertEquals(links + 1, (int) calls.get("G000004"));
        assertEquals(passwords + 1, (int) calls.get("G000005"));

        start.top().onBackPressed();
        start.steps("wait:500");
        assertEquals(LoginActivity.class, start.top().getClass());
        start.top().findViewById(R.id.ImageView_Login_Weixin).performClick();
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        // an answer to no request of this app, such as another app may send, is ignored
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.code = "wxcode0302";
        forged.state = "51zhandan_wx_login";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(forged);
        start.steps("wait:2000");
        assertEquals(LoginActivity.class, start.top().getClass());
        assertFalse(start.standIn().accounts.all().stream().anyMatch(a -> a.links.containsKey("weixin")));
        // WeChat answers the request with its code through the app's callback screen
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wxcode0301";
        answer.state = ShareHelper.pendingWeixinState;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        start.steps("wait:3000");
        assertEquals(BindMobileActivity.class, start.top().getClass());
        assertTrue(start.standIn().accounts.all().stream().anyMatch(a -> a.links.containsKey("weixin")));
        assertEquals(before + 2, start.standIn().accounts.all().size());
    }

    @Test
    public void aQqUserBindsAMobileWithItsSmsCode() throws Exception {
        Start start = new Start();
        start.started();
        install("com.tencent.mobileqq");
        start.steps(TO_LOGIN + ";tap:ImageView_Login_QQ;wait:3000;type:EditText_Mobile_Bind=13900120302"
                + ";tap:Button_Mobile_Bind_Hint;wait:1500;type:EditText_Mobile_Bind_Valid_Code=000000"
                + ";type:EditText_Mobile_Bind_Pwd=abc12345;tap:Button_Mobile_Bind_Submit_OK;wait:1500");
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertEquals(BindMobileActivity.class, start.top().getClass());

        start.steps("type:EditText_Mobile_Bind_Valid_Code={sms:13900120302};tap:Button_Mobile_Bind_Submit_OK;wait:3000");
        assertEquals(MainFragmentActivity.class, start.top().getClass());
        Accounts.Account account = start.standIn().accounts.all().stream()
                .filter(a -> "13900120302".equals(a.mobile)).findFirst().get();
        assertTrue(account.links.containsKey("qq"));
        assertEquals("abc12345", account.password);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndLogsIn() throws Exception {
        Start start = new Start();
        start.started();
        Accounts.Account account = start.standIn().accounts.create("13900120303", "abc12345");
        start.steps(TO_LOGIN + ";tap:TextView_Forget_Pwd;type:EditTextWithDeleteAll_Find_Pwd_Mobile=13900120303"
                + ";tap:CounterDownButton_Find_Pwd;wait:1500;type:EditTextWithDeleteAll_Find_Pwd_Valid_Code=000000"
                + ";type:EditTextWithDeleteAll_Find_Pwd_Pwd=new12345;tap:Button_Find_Pwd_Submit;wait:1500");
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", account.password);

        start.steps("type:EditTextWithDeleteAll_Find_Pwd_Valid_Code={sms:13900120303};tap:Button_Find_Pwd_Submit;wait:3000");
        assertEquals(MainFragmentActivity.class, start.top().getClass());
        assertEquals("new12345", account.password);
    }

    @Test
    public void logOutFromTheSettingsReturnsToTheRegisterScreenAndStopsPush() throws Exception {
        Start start = new Start();
        start.signedIn("13900120304");
        assertNotNull(PushManager.getInstance().getClientid(start.top()));
        new UserDataCache(start.top()).setMyNewChongziRecord(new NewRecord());
        start.steps("tap:我的;tap:frag_me_row_setting;wait:1000;tap:RelativeLayout_Setting_Logoff;tap:确定;wait:2000");
        assertEquals(SplashActivity.class, start.top().getClass());
        assertTrue(start.shown().contains("新用户注册"));
        assertNull(UserSession.getInstance().getUserInfo());
        // the next user on this device gets none of this one's records
        assertNull(new UserDataCache(start.top()).getMyNewChongziRecord());
        assertNull(PushManager.getInstance().getClientid(start.top()));
    }

    @Test
    public void theLegacyResetScreenChecksTheMobileThenResetsByCode() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900120305");
        RetrivePwdByMobileActivity screen = Robolectric.buildActivity(RetrivePwdByMobileActivity.class, new Intent()).setup().get();
        type(screen, R.id.EditTextWithDeleteAll_Find_Pwd_Mobile, "1390012030");
        screen.findViewById(R.id.CounterDownButton_Find_Pwd).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.EditTextWithDeleteAll_Find_Pwd_Mobile, "13900120305");
        screen.findViewById(R.id.CounterDownButton_Find_Pwd).performClick();
        await(() -> start.standIn().userCenter.sms.containsKey("13900120305"));
        type(screen, R.id.EditTextWithDeleteAll_Find_Pwd_Valid_Code, start.standIn().userCenter.sms.get("13900120305"));
        type(screen, R.id.EditTextWithDeleteAll_Find_Pwd_Pwd, "rst12345");
        screen.findViewById(R.id.Button_Find_Pwd_Submit).performClick();
        await(screen::isFinishing);
        assertEquals("rst12345", account.password);
        assertEquals(UploadContactsActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLegacyRealNameScreenWantsAChosenNameBeforeTheContacts() throws Exception {
        Start start = new Start();
        start.signedIn("13900120306");
        SetRealNameActivity screen = Robolectric.buildActivity(SetRealNameActivity.class,
                new Intent().putExtra("user_info", UserSession.getInstance().getUserInfo())).setup().get();
        screen.findViewById(R.id.RadioButton_RealName_HandInput).performClick();
        screen.findViewById(R.id.Button_RealName_NextStep).performClick();
        assertEquals("请选择或输入真实姓名", ShadowToast.getTextOfLatestToast());

        ((android.widget.RadioGroup) screen.findViewById(R.id.RadioGroup_RealName_Choices)).check(1);
        screen.findViewById(R.id.Button_RealName_NextStep).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(UploadContactsActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
