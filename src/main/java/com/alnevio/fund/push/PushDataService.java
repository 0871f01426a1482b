package com.alnevio.fund.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alnevio.fund.activities.push.PushDispatcher;

/**
 * 点击推送通知后启动：把通知携带的推送信息（push_data）交给 PushDispatcher 处理
 */
public class PushDataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            PushDispatcher.dispatchPushSafe(this, intent.getStringExtra("push_data"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
