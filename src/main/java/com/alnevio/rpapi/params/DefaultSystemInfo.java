/*
 * Supplies device values from android.os.Build and the current connectivity state. It reads the
 * context through the CommonParams it was built with, so the network code reflects whatever
 * context provider is set at call time.
 */
package com.alnevio.rpapi.params;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alnevio.rpapi.context.DeviceInfoProvider;

final class DefaultSystemInfo implements DeviceInfoProvider {

    DefaultSystemInfo(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    final CommonParams commonParams;

    @Override
    public final String getClientVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public final String getBrand() {
        return Build.BRAND;
    }

    @Override
    public final String getOsRelease() {
        // Returns Build.MODEL, the same value as getModel.
        return Build.MODEL;
    }

    @Override
    public final String getModel() {
        return Build.MODEL;
    }

    // 0 without a context, 2 on Wi-Fi, 1 on any other or no network
    @Override
    public final int getScreenType() {
        int i = 0;
        Context context = commonParams.getContext();
        if (context != null) {
            // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            final NetworkInfo networkInfo = connectivityManager == null ? null
                    : connectivityManager.getActiveNetworkInfo();
            // -1 stands for no active network and, like any non-Wi-Fi type, falls to 1 below. For
            // example, a mobile connection (TYPE_MOBILE, 0) gives 1, and Wi-Fi (TYPE_WIFI, 1)
            // gives 2.
            i = ((networkInfo == null) ? -1 : networkInfo.getType());

            if (i == ConnectivityManager.TYPE_WIFI)
                i = 2;
            else
                i = 1;
        }
        return i;
    }
}
