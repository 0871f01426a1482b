package com.torrizo.banka.rp.activities;

import static com.alnevio.fund.activities.h5.CommH5ActivityTest.answer;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.comjs;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.loaded;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.tapImproveItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.h5.ImportEbankActivity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** Bank import: the online-bank page opens the site's login page, whose cookie logs the import in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebActivityTest {

    /** The app keeps its session in memory: each test logs in afresh, as after a logout. */
    @Before
    public void loggedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    private static final String LOGIN = "{\"title\":\"支付宝登录\",\"url\":\"https://auth.alipay.example/login.htm\",\"regex\":\"/login/done\",\"backtxt\":\"取消\"}";

    @Test
    public void theImportPageLogsInWithTheSitesCookieAndGetsTheBankToken() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015011");
        start.steps("tap:生活;wait:2000;tap:fragment_renpin_lief_head_btn;wait:2000");
        tapImproveItem(start, "绑定银行卡");
        ImportEbankActivity page = (ImportEbankActivity) start.top();
        loaded(page, "网银导入");

        WebActivity login = openLogin(page, "ali");
        assertEquals("https://auth.alipay.example/login.htm", shadowOf(login.webView).getLastLoadedUrl());
        CookieManager.getInstance().setCookie("https://auth.alipay.example/login/done", "ALIPAYJSESSIONID=s1");
        JSONObject answer = loggedIn(page, login, "ali");

        assertEquals(0, answer.getInt("code"));
        String bankToken = answer.getJSONObject("alipay_account").getString("bank_token");
        assertEquals("1120", answer.getJSONObject("alipay_account").getString("cmd_id"));
        assertEquals(bankToken, account.bankImports.get(0).bankToken);
        assertEquals(1, account.bankImports.get(0).state);   // logged in, import under way
    }

    @Test
    public void anEmptyCookieFailsTheLoginAndTheNextTryWithTheCookieGetsIn() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015012");
        start.steps("tap:生活;wait:2000;tap:fragment_renpin_lief_head_btn;wait:2000");
        tapImproveItem(start, "绑定银行卡");
        ImportEbankActivity page = (ImportEbankActivity) start.top();
        loaded(page, "网银导入");

        // the site set no cookie: the import service refuses the login
        CookieManager.getInstance().removeAllCookies(null);
        JSONObject refused = loggedIn(page, openLogin(page, "a1"), "a1");
        assertEquals(2, refused.getInt("code"));
        assertEquals(3, account.bankImports.get(0).state);

        CookieManager.getInstance().setCookie("https://auth.alipay.example/login/done", "ALIPAYJSESSIONID=s2");
        assertEquals(0, loggedIn(page, openLogin(page, "a2"), "a2").getInt("code"));
        assertEquals(1, account.bankImports.get(1).state);
    }

    /** The page's script asks for the site's login page; it opens for result 6400. */
    private static WebActivity openLogin(ImportEbankActivity page, String callbackId) throws Exception {
        comjs(page).exec("openWebPage", callbackId, LOGIN);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(6400, started.requestCode);
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, started.intent).setup().get();
    }

    /** The site goes to its logged-in address; the login page's result goes back to the page. */
    private static JSONObject loggedIn(ImportEbankActivity page, WebActivity login, String callbackId) throws Exception {
        assertTrue(shadowOf(login.webView).getWebViewClient().shouldOverrideUrlLoading(login.webView, "https://auth.alipay.example/login/done?s=1"));
        assertTrue(StandIn.awaitMain(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent data = shadowOf(login).getResultIntent();
        shadowOf(page).receiveResult(new Intent(page, WebActivity.class), shadowOf(login).getResultCode(), data);
        return answer(page, callbackId);
    }
}
