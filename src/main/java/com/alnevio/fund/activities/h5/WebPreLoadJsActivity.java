package com.alnevio.fund.activities.h5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.torrizo.banka.rp.activities.BankaActivity;
import com.torrizo.banka.rp.utils.SchemeUtils;

/**
 * 打开页面（如银联授权页），每页加载完后注入 jsurl 指向的脚本；
 * 脚本调用 preloadjs.callback(result) 交回结果，页面关闭并带回 call_back_id、call_back_result
 */
public class WebPreLoadJsActivity extends BankaActivity {

  private String url;
  private String jsUrl;
  private String callbackId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
    if (bundle != null) {
      url = bundle.getString("url");
      jsUrl = bundle.getString("jsurl");
      callbackId = bundle.getString("call_back_id");
    }
    super.onCreate(savedInstanceState);
    setTitle("");

    this.setPageListener(new OnWebViewClientListener() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null && !scheme.startsWith("file") && !scheme.startsWith("http")
            && !"about:blank".equals(url)) {
          SchemeUtils.openUrl(WebPreLoadJsActivity.this, url);
          return true;
        }
        return false;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        injectScript(view);
      }
    });
  }

  @Override
  public final void initWebView(WebView webView) {
    Logger.trace();
    webView.addJavascriptInterface(new PreLoadJsInterface(), "preloadjs");
    retryUrl = url;
    if (!StringUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
  }

  final void injectScript(WebView view) {
    if (StringUtils.isEmpty(jsUrl) || view == null) {
      return;
    }
    String src = jsUrl.replace("\\", "\\\\").replace("'", "\\'");
    evaluateJs(view, "javascript:(function(){var s=document.createElement('script');s.src='" + src
        + "';document.body.appendChild(s);})()");
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("url", url);
    outState.putString("jsurl", jsUrl);
    outState.putString("call_back_id", callbackId);
  }

  final void finishWithResult(String result) {
    Intent data = new Intent();
    data.putExtra("call_back_id", callbackId);
    data.putExtra("call_back_result", result);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  /**
   * 注入的脚本交回结果
   */
  final class PreLoadJsInterface {

    @JavascriptInterface
    public void callback(final String result) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          finishWithResult(result);
        }
      });
    }
  }
}
