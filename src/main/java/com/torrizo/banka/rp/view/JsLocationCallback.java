/*
 * Location callback that forwards each LocationInfo result, as received, to the bridge's
 * setLocationCallback.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;

final class JsLocationCallback implements LocationManager.LocationCallback {

    /**
     * 所属类
     */
    final BankaJsBridge host;


    JsLocationCallback(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void onLocation(LocationInfo result) {
        // No null check is made here; a null result is passed on as is.
        host.setLocationCallback(result);
    }
}
