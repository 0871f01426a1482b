/*
 * General-purpose web page screen built on BankaActivity. onCreate settles the URL, title, share
 * flag, gesture flag and back mode in a set order. Values preset by a subclass come first, then
 * intent extras, then saved state when no URL was found, and finally a launch URI that has a "url"
 * parameter, which overrides them. After the base onCreate, it sets the title, may open the
 * gesture-password screen, and installs a page listener. That listener hands links with non-web
 * schemes to SchemeUtils and shows or hides the share button once a page has finished loading.
 * initWebView loads the URL and applies "u51" query flags. Back presses follow backFinishType.
 * Activity results go to the JS bridge's SSO handler and to QQ sharing.
 */
package com.alnevio.fund.activities.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.me.setting.GesturePwdActivity;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.share.ShareDialog;
import com.alnevio.fund.plugin.share.ShareCallbackListener;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.torrizo.banka.rp.activities.BankaActivity;
import com.torrizo.banka.rp.utils.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的webview页面
 */
public class CommH5Activity extends BankaActivity {

  // 是否需要手势密码验证
  protected boolean gestureEnabled = false;
  /**
   * 0 uses the default back behaviour, 1 closes at once, 2 steps back in web history when a page
   * has loaded. The intent default is 2, and any other value closes the screen.
   */
  protected int backFinishType;
  // webview地址
  protected String url;
  // 是否显示分享入口
  protected boolean shareEnabled;
  // 分享描述，可以为空
  protected String shareDesc;
  /**
   * Created again on each share tap; onActivityResult reads them to pass on the QQ share result.
   */
  ShareDialog shareDialog;
  // QQ 分享回调
  ShareCallbackListener shareHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Subclasses set url before calling this method, so extras are read only when no URL is
    // preset. initialUrl holds the page title here.
    if (TextUtils.isEmpty(url) == true) {
      url = getIntent().getStringExtra("key_url");
      super.initialUrl = getIntent().getStringExtra("title");
      shareDesc = getIntent().getStringExtra("des");
      gestureEnabled = getIntent().getBooleanExtra("gesture", false);
    }
    // Read from the intent in every case, so subclasses also receive these two extras.
    shareEnabled = getIntent().getBooleanExtra("flagShare", false);
    backFinishType = getIntent().getIntExtra("back_key_finish", 2);

    // Checks for null, not empty, so saved state is used only when neither a subclass nor the
    // extras gave a URL.
    if (url == null && savedInstanceState != null) {
      url = savedInstanceState.getString("key_url");
      super.initialUrl = savedInstanceState.getString("title");
      backFinishType = getIntent().getIntExtra("back_key_finish", 0);
      shareEnabled = savedInstanceState.getBoolean("flagShare",
          false);
      shareDesc = savedInstanceState.getString("des");
      gestureEnabled = savedInstanceState.getBoolean("gesture", false);
    }
    Uri uri = getLaunchUri();
    if (uri != null) {
      this.initialUrl = getUriParam(uri, "title");
      url = getUriParam(uri, "url");
      shareEnabled = getUriBooleanParam(uri, "share");
    }
    super.onCreate(savedInstanceState);

    // A null or empty title is replaced by "", so setTitle always receives a non-null string.
    if (!StringUtils.isEmpty(initialUrl)) {
      setTitle(initialUrl);
    } else {
      setTitle("");
    }
    // The gesture-password screen opens on top only when a gesture password is stored and this
    // page asked for the check.
    String pwd = AccountPrefs.getGesturePwd(this);
    if (!StringUtils.isEmpty(pwd) && gestureEnabled) {
      Intent intent = new Intent();
      intent.setClass(this, GesturePwdActivity.class);
      intent.putExtra("func_type", 3);
      startActivity(intent);
    }
    this.setPageListener(new OnWebViewClientListener() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug();
        boolean flag = false;
        // "https" passes because it starts with "http". A link such as "tel:123" goes to
        // SchemeUtils, and returning true stops the WebView from loading it.
        if (!Uri.parse(url).getScheme().startsWith("file")
            && !Uri.parse(url).getScheme().startsWith("http")
            && !"about:blank".equals(url)) {
          // 非 file/http 协议交给 scheme 跳转处理
          SchemeUtils.openUrl(CommH5Activity.this, url);
          flag = true;
        }
        return flag;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Runs after every page load, so the share button follows the current shareEnabled value,
        // which initWebView may have turned on.
        if (shareEnabled) {
          getTitleLayout().getRightLayout().setVisibility(View.VISIBLE);
          getTitleLayout().setRightIcon(R.drawable.rp_icon_title_share_notcie);
          getTitleLayout().getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NBSEventTrace.onClickEvent(v);
              shareHelper = new ShareCallbackListener(CommH5Activity.this);
              shareDialog = new ShareDialog(CommH5Activity.this);
              shareDialog.setTencent(com.tencent.tauth.Tencent.createInstance(
                  AppKeys.qqAppId,
                  CommH5Activity.this));
              shareDialog.setShareTitle(getTitleLayout().getCenterText().getText()
                  .toString());
              shareDialog.setShareDescription(shareDesc);
              // The shared link is the activity's starting URL, not the page currently shown.
              shareDialog.setShareUrl(CommH5Activity.this.url);
              shareDialog.setQqListener(shareHelper);
              shareDialog.show();
            }
          });
        } else {
          getTitleLayout().getRightLayout().setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved only when a URL exists, which matches the null check used when restoring.
    if (url != null) {
      outState.putString("key_url", url);
      outState.putString("title", initialUrl);
      outState.putBoolean("flagShare", shareEnabled);
      outState.putInt("back_key_finish", backFinishType);
      outState.putString("des", shareDesc);
      outState.putBoolean("gesture", gestureEnabled);
    }
  }

  @Override
  public void onBackPressed() {
    if (backFinishType == 0) {
      super.onBackPressed();
    } else if (backFinishType == 1) {
      finish();
    } else if (backFinishType == 2 && pageLoaded) {
      if (webView.canGoBack()) {
        webView.goBack();
        // Called after each web-history step back.
        handleBackPress();
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Passes the result on to the JS bridge's SSO login flow, if that flow has a handler.
    if (jsBridge != null) {
      if (jsBridge.getSsoHandler() != null) {
        jsBridge.getSsoHandler().authorizeCallBack(requestCode,
            resultCode, data);
      }
    }

    if (shareHelper != null) {
      // The result is passed to Tencent only when the last share went through QQ. shareHelper is
      // cleared in either case, so a later unrelated result is not passed on.
      if (shareDialog != null && shareDialog.isQqShare())
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data,
            shareHelper);
      shareHelper = null;
    }
  }

  @Override
  public final void initWebView(WebView webView) {
    Logger.trace();
    // The page starts loading before the flags are read; the flags only affect the title bar and
    // the share setting.
    webView.loadUrl(this.url);
    /*
     * 约定规则：参数 u51Nohead=1 表示不显示标题栏，u51Share=1 表示显示分享按钮
     */
    Map<String, String> m = new HashMap<String, String>();
    // Collects only parameters whose names start with "u51". For "…?u51Nohead=1&u51Share=1&x=2",
    // the title bar is hidden and sharing is turned on.
    if (!StringUtils.isEmpty(this.url)) {
      Uri uri = Uri.parse(this.url);
      for (String name : uri.getQueryParameterNames()) {
        if (name.startsWith("u51")) {
          m.put(name, uri.getQueryParameter(name));
        }
      }
    }

    boolean isShowTitle = false;
    // getParam returns "" for a missing key, so equals cannot hit null, and the title bar shows
    // unless the value is exactly "1".
    if (!this.getParam(m, "u51Nohead").equals("1")) {
      isShowTitle = true;
    }
    this.getTitleLayout().setVisibility(
        isShowTitle == true ? View.VISIBLE : View.GONE);

    boolean isShowShare = false;
    if (this.getParam(m, "u51Share").equals("1")) {
      isShowShare = true;
    }
    // Combined with OR, so sharing enabled by an extra or the launch URI is never turned off here.
    this.shareEnabled = isShowShare || this.shareEnabled;
  }

  @Override
  protected final void setTitle(String title) {
    // 标题含“人品标签”时显示分享按钮
    super.setTitle(title);
    // Titles containing "人品标签" get a black share icon and a share listener right away, whatever
    // shareEnabled says.
    if (title.contains("人品标签")) {
      getTitleLayout().setRightIcon(R.drawable.rp_icon_title_share_black);
      getTitleLayout().getRightLayout().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSEventTrace.onClickEvent(v);
          shareHelper = new ShareCallbackListener(CommH5Activity.this);
          shareDialog = new ShareDialog(CommH5Activity.this);
          shareDialog.setTencent(com.tencent.tauth.Tencent.createInstance(
              AppKeys.qqAppId,
              CommH5Activity.this));
          shareDialog.setShareTitle(getTitleLayout().getCenterText().getText().toString());
          shareDialog.setShareDescription(shareDesc);
          shareDialog.setShareUrl(url);
          shareDialog.setQqListener(shareHelper);
          shareDialog.show();
        }
      });
    }
  }

  /**
   * 由 rp://app.example/h5?url=..&title=..&share=1 打开时的链接，否则为 null
   */
  private Uri getLaunchUri() {
    Uri uri = getIntent().getData();
    // Opaque URIs such as "mailto:x" have no query, and Uri.getQueryParameter throws on them, so
    // isOpaque must be checked first.
    if (uri == null || uri.isOpaque() || StringUtils.isEmpty(uri.getQueryParameter("url"))) {
      return null;
    }
    return uri;
  }

  private static String getUriParam(Uri uri, String name) {
    String value = uri.getQueryParameter(name);
    // A missing parameter becomes "", so callers never receive null.
    return value == null ? "" : value;
  }

  private static boolean getUriBooleanParam(Uri uri, String name) {
    String value = getUriParam(uri, name);
    // Accepts "1" or "true" in any letter case; every other value, including "", counts as false.
    return "1".equals(value) || "true".equalsIgnoreCase(value);
  }

  private static String getParam(Map<String, String> paramsMap, String key) {
    String value = "";
    if (paramsMap.containsKey(key)) {
      value = paramsMap.get(key);
    }
    // A key mapped to null is also returned as "".
    return value == null ? "" : value;
  }
}
