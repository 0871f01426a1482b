/*
 * Stand-in for the Getui push SDK's PushManager (no served jar). There is no push server here:
 * initialize() starts the service and gives this install a client id made from the app's package
 * and a random part, kept until stopService(), and hands it to the app's receiver; getClientid()
 * answers null while the service is not running, as the SDK does.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = Integer.toHexString(context.getPackageName().hashCode())
                    + UUID.randomUUID().toString().replace("-", "");
        }
        // as the SDK does: the client id goes to the app's receiver of "com.igexin.sdk.action.<PUSH_APPID>"
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Intent intent = new Intent("com.igexin.sdk.action." + meta.getString("PUSH_APPID"));
            intent.setPackage(context.getPackageName());
            intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID);
            intent.putExtra("clientid", clientId);
            context.sendBroadcast(intent);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: nobody to tell
        }
    }

    public synchronized void stopService(Context context) {
        clientId = null;
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }
}
