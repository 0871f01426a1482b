package com.alnevio.fund.activities.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alnevio.fund.Start;
import com.alnevio.fund.data.model.life.ImproveInfo;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torrizo.banka.rp.activities.BankaActivity;
import com.torrizo.banka.rp.view.BankaJsBridge;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** L1-L3: an in-app web page, the JS bridge its script calls ("comjs") and sharing from it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommH5ActivityTest {

    /** The app keeps its session in memory: each test logs in afresh, as after a logout. */
    @Before
    public void loggedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void theHelpPageOpensFromMeWithTheSessionAndBackClosesIt() throws Exception {
        Start start = new Start();
        Accounts.Account account = start.signedIn("13900015001");
        start.steps("tap:我的;wait:2000;tap:frag_me_row_help;wait:1000");

        CommH5Activity page = (CommH5Activity) start.top();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.company.example/help/"));
        assertTrue(url, url.contains("userid=" + account.userId) && url.contains("token=" + account.token));
        loaded(page, "帮助中心");
        assertTrue(start.shown().contains("帮助中心"));
        assertEquals(View.GONE, page.getTitleLayout().getRightLayout().getVisibility());

        page.onBackPressed();   // the back key
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLinkAndTheUrlParamsSetTitleHeaderAndShare() throws Exception {
        Start start = new Start();
        start.signedIn("13900015002");

        // rp://app.example/h5?url=..&title=..&share=1: the title stays, a share button after the load
        CommH5Activity page = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("rp://app.example/h5?title=%E6%B4%BB%E5%8A%A8&share=1&url=https%3A%2F%2Fh5.example%2Fa.html")));
        assertEquals("https://h5.example/a.html", shadowOf(page.webView).getLastLoadedUrl());
        loaded(page, "别的标题");
        assertEquals("活动", page.getTitleLayout().getCenterText().getText().toString());
        assertEquals(View.VISIBLE, page.getTitleLayout().getRightLayout().getVisibility());
        page.getTitleLayout().getRightLayout().performClick();
        ListView targets = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        targets.performItemClick(null, 5, 5);   // 短信
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("活动  https://h5.example/a.html", sms.getStringExtra("sms_body"));
        page.finish();

        // u51Nohead=1 hides the title bar, u51Share=1 asks for the share button
        page = open(new Intent().putExtra("key_url", "https://h5.example/b.html?u51Nohead=1&u51Share=1").putExtra("title", "B"));
        assertEquals(View.GONE, page.getTitleLayout().getVisibility());
        loaded(page, "B");
        assertEquals(View.VISIBLE, page.getTitleLayout().getRightLayout().getVisibility());

        // a link of another scheme goes to the system: tel: to the dialer
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:95188"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95188", dial.getDataString());
        assertFalse(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://h5.example/c.html"));
        page.finish();
    }

    @Test
    public void thePagesScriptCallsAnswerThroughPgCallback() throws Exception {
        Start start = new Start();
        start.signedIn("13900015003");
        start.steps("tap:我的;wait:2000;tap:frag_me_row_help;wait:1000");
        CommH5Activity page = (CommH5Activity) start.top();
        loaded(page, "帮助中心");
        BankaJsBridge comjs = comjs(page);

        comjs.exec("setKeyValue", "", "{\"key\":\"draft\",\"value\":\"张三\"}");
        comjs.exec("getKeyValue", "k1", "{\"key\":\"draft\"}");
        JSONObject value = answer(page, "k1");
        assertEquals(0, value.getInt("code"));
        assertEquals("张三", value.getString("value"));
        comjs.exec("getKeyValue", "k2", "{\"key\":\"none\"}");
        assertEquals("", answer(page, "k2").getString("value"));

        // the place the device's location service gives (the start sets it)
        comjs.exec("getLocation", "loc", null);
        StandIn.awaitMain(() -> shadowOf(page.webView).getLastEvaluatedJavascript().contains("\"loc\""));
        JSONObject location = answer(page, "loc").getJSONObject("location");
        assertEquals("杭州市", location.getString("city"));

        // a confirm with the page's own button texts: the second one answers index 2
        comjs.exec("confirm", "c1", "{\"title\":\"提示\",\"msg\":\"确认提交？\",\"btn1\":\"提交\",\"btn2\":\"再看看\"}");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("再看看", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, answer(page, "c1").getInt("index"));

        comjs.exec("toast", "", "{\"msg\":\"已保存\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        comjs.exec("noSuchAction", "x", "{}");
        comjs.exec("close", "", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(page.webView).getLastEvaluatedJavascript().contains("\"x\""));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageSharesToQqBySmsAndByLinkButNotWithoutATarget() throws Exception {
        Start start = new Start();
        start.signedIn("13900015004");
        start.steps("tap:我的;wait:2000;tap:frag_me_row_help;wait:1000");
        CommH5Activity page = (CommH5Activity) start.top();
        loaded(page, "帮助中心");
        BankaJsBridge comjs = comjs(page);
        String share = "{\"title\":\"来赚钱\",\"desc\":\"年化7%\",\"url\":\"https://h5.example/invite\",\"to\":\"13800000001\"";

        comjs.exec("shareToQQChat", "q", share + "}");
        StandIn.awaitMain(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        comjs.exec("shareToMessage", "m", share + "}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13800000001", sms.getDataString());
        assertEquals("来赚钱 年化7% https://h5.example/invite", sms.getStringExtra("sms_body"));

        comjs.exec("shareWithType", "c", share + ",\"type\":5}");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example/invite", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // to WeChat: its open SDK is handed the web page with its title, text and the icon as thumb
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        comjs.exec("shareToWechatSession", "w", share + "}");
        StandIn.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SendMessageToWX.Req sent = new SendMessageToWX.Req(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals("https://h5.example/invite", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals("来赚钱", sent.message.title);
        assertEquals("年化7%", sent.message.description);
        assertTrue(sent.message.thumbData.length > 0);

        // the page forgot the type: nothing is shared
        page.finish();
        page = open(new Intent().putExtra("key_url", "https://h5.example/d.html"));
        comjs(page).exec("shareWithType", "n", share + "}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        page.finish();
    }

    public static CommH5Activity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), CommH5Activity.class);
        return Robolectric.buildActivity(CommH5Activity.class, intent).setup().get();
    }

    /** The WebView's own calls once the page has loaded. */
    public static void loaded(BankaActivity page, String title) {
        WebView webView = page.webView;
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "comjs" object the activity hands its pages. */
    public static BankaJsBridge comjs(BankaActivity page) {
        return (BankaJsBridge) shadowOf(page.webView).getJavascriptInterface("comjs");
    }

    /** The data the page's PGCallback(callbackId, data) got last. */
    public static JSONObject answer(BankaActivity page, String callbackId) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        String head = "javascript:PGCallback(\"" + callbackId + "\",\"";
        assertNotNull(js);
        assertTrue(js, js.startsWith(head));
        return new JSONObject(URLDecoder.decode(js.substring(head.length(), js.length() - 2), "UTF-8"));
    }

    /** On the "improve RP" screen (生活 > 提升人品), taps the row with this title. */
    public static void tapImproveItem(Start start, String title) throws Exception {
        ListView list = (ListView) start.top().findViewById(com.alnevio.fund.R.id.ListView);
        for (int tries = 0; tries < 20; tries++, start.steps("wait:500")) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity
                        && title.equals(((ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity) item).getTitle())) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    start.steps("wait:1000");
                    return;
                }
            }
        }
        throw new AssertionError("no row " + title);
    }
}
