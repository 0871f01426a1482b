package com.alnevio.fund.data.model.splash;

import java.io.Serializable;

/**
 * 闪屏广告
 */
public class SplashInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entryurl;

    public String getEntryurl() {
        return entryurl;
    }
}
