/*
 * Receives the page HTML from the JS bridge and hands it to a ZhimaScoreRunnable on the activity's
 * UI thread, because that runnable touches views and starts activities.
 */
package com.alnevio.fund.activities.me;

import com.alnevio.fund.util.Logger;
import com.torrizo.banka.rp.view.BankaJsBridge;

final class ZhimaAuthJsCallback implements BankaJsBridge.HtmlSourceListener
{
    final ZhimaAuthActivity activity;

    ZhimaAuthJsCallback(ZhimaAuthActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onHtmlSource(String html)
    {
        Logger.debug();
        activity.runOnUiThread(new ZhimaScoreRunnable(this, html));
    }
}
