/*
 * Stand-in for the Baidu location client (no served jar, and no location device here). Like the
 * SDK it answers on the main thread: once for each requestLocation() while started, and again
 * every scan span (1000 ms or more) until stop(). The answer is the SDK's "no fix" result, unless
 * the start or a test has handed one over with setLocation().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation handedLocation;

    /** Hands over the location the clients report from now on; null goes back to "no fix". */
    public static void setLocation(BDLocation location) {
        handedLocation = location;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (!started) {
            started = true;
            if (option.scanSpan >= 1000) {
                handler.postDelayed(scan, option.scanSpan);
            }
        }
    }

    public int requestLocation() {
        if (!started) {
            return 6;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = handedLocation != null ? handedLocation : new BDLocation();
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
