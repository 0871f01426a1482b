/*
 * AuthNavigator subclass that only adds a reference to the owning bridge and passes the activity
 * to its superclass.
 */
package com.torrizo.banka.rp.view;

import android.app.Activity;

import com.u51.android.rpb.identity.AuthNavigator;

final class RpbDialog extends AuthNavigator {

    /**
     * 所属的类
     */
    final BankaJsBridge host;


    RpbDialog(BankaJsBridge host, Activity activity) {
        super(activity);
        this.host = host;
    }
}
