package com.alnevio.fund.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.b.a.a.b_2;
import com.alnevio.fund.R;
import com.alnevio.fund.app.AppServices;
import com.alnevio.fund.data.prefs.SessionStore;
import com.alnevio.fund.util.DialogUtils;
import com.alnevio.fund.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

/**
 * Base for screens that keep the session identifier and the network type in AppServices current
 * whenever the screen comes to the front.
 */
public class BaseActivity extends FragmentActivity {
    
    public Context context;
    
    public final void showNotice() {
        DialogUtils.showTipRes(this, true, R.string.more_version_notice);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume, so each pause closes what the matching resume opened.
        b_2.c();
        MobclickAgent.onPause(this);
        
        // Stamped on every pause, so the 30-minute gap measured on the next resume counts from
        // when the user last left a screen.
        SessionStore.saveLastActiveTime(this, System.currentTimeMillis());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        b_2.b();
        MobclickAgent.onResume(this);
        
        String uuid = SessionStore.getSessionUuid(this);
        long lastTime = SessionStore.getLastActiveTime(this);
        long currTime = System.currentTimeMillis();
        // 会话标识为空或超过 30 分钟未活动时重新生成
        if (StringUtils.isEmpty(uuid) || currTime - lastTime > 1800000L) {
            // The time is saved only when a new identifier is made; otherwise the last pause time
            // stays the reference.
            SessionStore.saveLastActiveTime(this, currTime);
            uuid = UUID.randomUUID().toString();
            SessionStore.saveSessionUuid(this, uuid);
        }
        
        // 设置全局数据
        AppServices services = AppServices.getInstance();
        services.setSessionUuid(uuid);
        
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // 0: 无网络, 1: 非 WiFi 网络, 2: WiFi
        int connectType = 0;
        // With no active network, getActiveNetworkInfo returns null, so this check must come
        // before getType.
        if (activeNetwork == null) {
            connectType = 0;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            connectType = 2;
        } else {
            connectType = 1;
        }
        services.setNetworkType(connectType);
    }
    
}
