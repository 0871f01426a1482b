package com.alnevio.fund.activities.h5;

import static com.alnevio.fund.activities.h5.CommH5ActivityTest.comjs;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.loaded;
import static com.alnevio.fund.activities.h5.CommH5ActivityTest.tapImproveItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alnevio.fund.Start;
import com.alnevio.fund.activities.me.ZhimaAuthActivity;
import com.alnevio.fund.activities.me.ZhimaFengActivity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** L4: the carrier, e-commerce and Zhima credit authorisation pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AuthPagesTest {

    @Before
    public void loggedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void theCarrierPageFromImproveRpHandsBackItsResult() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015031");
        start.steps("tap:生活;wait:2000;tap:fragment_renpin_lief_head_btn;wait:2000");
        tapImproveItem(start, "运营商认证");
        YunyingshangAuthActivity page = (YunyingshangAuthActivity) start.top();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("user_id=" + account.userId) && url.contains("token=" + account.token));
        loaded(page, "运营商");
        assertTrue(start.shown().contains("运营商认证"));

        comjs(page).exec("postResult", "", "{\"name\":\"other\",\"data\":\"x\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        comjs(page).exec("postResult", "", "{\"name\":\"RenZheng\",\"data\":\"{\\\"mobile\\\":\\\"13900015031\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("{\"mobile\":\"13900015031\"}", shadowOf(page).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void theECommercePageSendsItsResultAndAWrongIdNumberIsRefused() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015032");
        // opened by the e-commerce row of the Me tab's old "improve RP" screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DianshangAuthActivity.class).putExtra("back_key_finish", 2);

        DianshangAuthActivity page = Robolectric.buildActivity(DianshangAuthActivity.class, intent).setup().get();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://www.fundapp.example/rp/renzheng/index.html?"));
        loaded(page, "电商");
        comjs(page).exec("postResult", "", "{\"name\":\"RenZheng\",\"data\":\"{\\\"people_id\\\":\\\"3301\\\",\\\"mobile\\\":\\\"13900015032\\\"}\"}");
        assertTrue(StandIn.awaitMain(page::isFinishing));
        assertEquals("电商认证不成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        page = Robolectric.buildActivity(DianshangAuthActivity.class, intent).setup().get();
        loaded(page, "电商");
        comjs(page).exec("postResult", "", "{\"name\":\"RenZheng\",\"data\":\"{\\\"people_id\\\":\\\"330106199001011234\\\",\\\"mobile\\\":\\\"13900015032\\\"}\"}");
        assertTrue(StandIn.awaitMain(page::isFinishing));
        assertEquals("电商认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(account.lastSms != null);
        // the id and card numbers go in the form body, not in the address
        assertEquals("POST", StandIn.server().wallet.lastCalls.get("D000150").method);
    }

    @Test
    public void theZhimaPageReadsTheScoreFromTheCallbackPageOrSaysItFailed() throws Exception {
        Start start = new Start();
        start.signedIn("13900015033");
        // as the Zhima screen's title button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhimaAuthActivity.class)
                .putExtra("key_url", "https://xy.alipay.com/auth/whatszhima.htm?view=mobile").putExtra("title", "芝麻信用").putExtra("back_key_finish", 2);

        ZhimaAuthActivity page = Robolectric.buildActivity(ZhimaAuthActivity.class, intent).setup().get();
        callback(page, "https://www.app.example/rp/rpdservice/zmcallback.htm?result=T");
        assertTrue(shadowOf(page.webView).getLastEvaluatedJavascript().contains("comjs.loadHtmlContent"));
        comjs(page).loadHtmlContent("<html><body><pre>{\"result\":{\"score\":720}}</pre></body></html>");
        shadowOf(Looper.getMainLooper()).idle();
        Intent score = shadowOf(page).getNextStartedActivity();
        assertEquals(ZhimaFengActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(720, score.getIntExtra("score", 0));
        assertTrue(page.isFinishing());

        page = Robolectric.buildActivity(ZhimaAuthActivity.class, intent).setup().get();
        callback(page, "https://www.app.example/rp/rpdservice/zmcallback.htm?result=F");
        assertEquals("获取芝麻分失败", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /** The WebView reaches Zhima's callback address. */
    private static void callback(ZhimaAuthActivity page, String url) {
        WebView webView = page.webView;
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
