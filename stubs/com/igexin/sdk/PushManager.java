/*
 * Stand-in for the Getui push SDK's PushManager (no served jar). There is no push server here:
 * initialize() starts the service and gives this install a client id made from the app's package
 * and a random part, kept until stopService(); getClientid() answers null while the service is
 * not running, as the SDK does.
 */
package com.igexin.sdk;

import android.content.Context;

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
    }

    public synchronized void stopService(Context context) {
        clientId = null;
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }
}
