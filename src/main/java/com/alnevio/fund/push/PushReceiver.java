package com.alnevio.fund.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.activities.push.PushDispatcher;
import com.igexin.sdk.PushConsts;
import com.torrizo.banka.rp.model.BankaPrefs;

import java.nio.charset.StandardCharsets;

/**
 * 个推的广播：透传消息交给 PushDispatcher；clientid 存为设备信息的 gexin_client_id
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra(PushConsts.CMD_ACTION, 0)) {
        case PushConsts.GET_MSG_DATA:
            byte[] payload = intent.getByteArrayExtra("payload");
            if (payload != null) {
                PushDispatcher.dispatchPush(context, new String(payload, StandardCharsets.UTF_8));
            }
            break;
        case PushConsts.GET_CLIENTID:
            BankaPrefs.saveBankaValue(context, "gexin_client_id", intent.getStringExtra("clientid"));
            break;
        default:
            break;
        }
    }
}
