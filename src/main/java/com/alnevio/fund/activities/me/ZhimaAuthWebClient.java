/*
 * Watches the auth WebView for the score callback URL, over either http or https. When that page
 * starts loading, it hides the WebView and centres a loading layout in the content area. When it
 * finishes, it reads the result query parameter. A "T" injects script that sends the page's full
 * HTML to the bridge, which ZhimaAuthJsCallback receives. Any other value shows a failure toast
 * and closes the activity.
 */
package com.alnevio.fund.activities.me;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alnevio.fund.R;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.UiHelper;
import com.torrizo.banka.rp.activities.BankaActivity;

final class ZhimaAuthWebClient implements BankaActivity.OnWebViewClientListener
{
    final ZhimaAuthActivity activity;

    ZhimaAuthWebClient(ZhimaAuthActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        if (url.startsWith("https://www.app.example/rp/rpdservice/zmcallback.htm")
            || url.startsWith("http://www.app.example/rp/rpdservice/zmcallback.htm"))
        {
            activity.webView.setVisibility(View.INVISIBLE);
            LayoutInflater inflater = activity.getLayoutInflater();
            View progressBar = inflater.inflate(R.layout.layout_loading_zhima_info_rp, null);
            RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.RelativeLayout_Content);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The indicator is added on top of the content and never removed here; the flow ends
            // with the activity finishing.
            layout.addView(progressBar, lp);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        Logger.debug();
        if (url.startsWith("https://www.app.example/rp/rpdservice/zmcallback.htm")
            || url.startsWith("http://www.app.example/rp/rpdservice/zmcallback.htm"))
        {
            // A missing result parameter gives null, which fails the "T" check and takes the
            // failure branch.
            String result = Uri.parse(url).getQueryParameter("result");

            if ("T".equals(result))
            {
                // void(0) keeps the javascript: URL from replacing the current page with the value
                // of the expression.
                String jsCallback = "javascript:comjs.loadHtmlContent(document.documentElement.outerHTML);void(0);";
                BankaActivity.evaluateJs(activity.webView, jsCallback);
            }
            else
            {
                UiHelper.showToast(activity, true, "获取芝麻分失败");
                activity.finish();
            }
        }
    }
}
