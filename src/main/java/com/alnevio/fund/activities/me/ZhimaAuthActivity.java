/*
 * H5 screen built on CommH5Activity. After the base setup, it attaches a ZhimaAuthJsCallback as
 * the JS bridge's HTML-source listener and a ZhimaAuthWebClient as the page listener.
 */
package com.alnevio.fund.activities.me;

import android.os.Bundle;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.torrizo.banka.rp.view.BankaJsBridge;

/**
 * 芝麻认证
 */
public class ZhimaAuthActivity extends CommH5Activity {


    private BankaJsBridge.HtmlSourceListener htmlSourceListener = new ZhimaAuthJsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsBridge.setOnShowHtmlSourceListener(htmlSourceListener);
        setPageListener(new ZhimaAuthWebClient(this));
    }



}
