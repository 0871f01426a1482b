/*
 * Wraps the Baidu LocationClient as one instance for the process and hands locations to registered
 * callbacks. requestLocation registers a callback, starts the client, can replay the ObjectCache
 * location at once, and posts a 3000 ms timeout message whose what is the callback's hashCode.
 * onReceiveLocation stops the client. A valid fix cancels the timeouts of all held callbacks, is
 * cached with the push client id and goes out as message 0 to every callback. Without a valid fix,
 * each timeout delivers the location that was cached when the request was made.
 */
package com.alnevio.fund.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alnevio.fund.MyApp;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.igexin.sdk.PushManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocationManager implements BDLocationListener {

    private Context appContext;

    // 用于清除没有结果的回调action id
    private Handler handler;

    /** 百度定位客户端 */
    private LocationClient locationClient = null;

    /**
     * Callbacks stay here until removeListener or release and are not removed after delivery, so a
     * later fix reaches them again.
     */
    private List<LocationCallback> listeners;

    /**
     * Double-checked locking; only the first call's context is used.
     */
    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager(context);
                }
            }
        }
        return instance;
    }
    
    private static volatile LocationManager instance;
    private LocationManager(Context context) {
        if (context == null) {
            appContext = MyApp.getInstance().getApplicationContext();
        } else {
            appContext = context.getApplicationContext();
        }
        // The handler runs on the main looper, so every delivery made through it happens on the
        // main thread.
        handler = new LocationHandler(Looper.getMainLooper(), this);
        locationClient = new LocationClient(appContext);
        // 设置定位条件
        LocationClientOption opt = new LocationClientOption();
        opt.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        opt.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
        opt.setScanSpan(1500); // 设置发起定位请求的间隔时间为1500ms
        opt.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        opt.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
        opt.setTimeOut(3000); // timeout
        locationClient.setLocOption(opt);
    }

    /**
     * 释放定位资源，回调资源
     */
    public final void release() {
        // Stops the client, cancels the pending timeout of each held callback, then empties the
        // list.
        if (locationClient != null) {
            stopClient();
        }
        if (listeners != null) {
            for (LocationCallback callback : listeners) {
                handler.removeMessages(callback.hashCode());
            }
        }
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * 移除定位回调接口
     * 
     * @param callback LocationCallback
     */
    public final void removeListener(LocationCallback callback) {
        if (listeners == null) {
            listeners = new ArrayList<LocationCallback>();
        }
        // Only this callback's pending timeout is cancelled; removing a callback that was never
        // added changes nothing.
        for (LocationCallback tempCallback : listeners) {
            if (callback == tempCallback) {
                handler.removeMessages(tempCallback.hashCode());
            }
        }
        listeners.remove(callback);
    }

    /**
     * 请求定位，若有缓存的位置则先立即回调缓存
     * @param callback 当请求到位置值，或者超时，定位请求会回调这个接口
     */
    public final void requestLocationWithCache(LocationCallback callback) {
        // Passing true means a cached location is delivered at once, before the fresh request
        // returns.
        requestLocation(true, callback);
    }

    /**
     * 请求定位
     * @param forceRequest 为true时，若有之前请求到的缓存，先直接回调缓存；无论如何都会发送定位请求，
     *            再请求到新的位置之后，会从回调通知更新后的结果
     * @param callback 当请求到位置值，或者超时，定位请求会回调这个接口
     */
    public final void requestLocation(boolean forceRequest, LocationCallback callback) {
        if (listeners == null) {
            listeners = new ArrayList<LocationCallback>();
        }
        // The contains check stops duplicate entries, so a callback gets one delivery for each
        // message 0.
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }

        if (locationClient != null) {
            // The client is registered, started and asked for a new fix on every call.
            locationClient.registerLocationListener(this);
            locationClient.start();
            locationClient.requestLocation();
        }

        // Read before the timeout is scheduled, so the timeout carries this snapshot and not a
        // later fix.
        LocationInfo location = ObjectCache.get(appContext, LocationInfo.class);
        // This early delivery runs on the calling thread, unlike deliveries that go through the
        // handler.
        if (forceRequest && location != null && callback != null) {
            callback.onLocation(location);
        }
        if (callback != null) {
            // Any older timeout for this callback is replaced, so repeated requests leave one
            // pending timeout per callback.
            handler.removeMessages(callback.hashCode());
            Message msg = handler.obtainMessage(callback.hashCode(), location);
            handler.sendMessageDelayed(msg, 3000);
        }
    }

    /**
     * 停止定位
     */
    private void stopClient() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    // 定位这个接口无论如何都是异步回调的
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Timeouts are cancelled only for a valid fix; after an invalid one they stay pending and
        // later deliver the cached location.
        boolean validFix = isValidFix(location);
        if (validFix && listeners != null) {
            for (LocationCallback callback : listeners) {
                handler.removeMessages(callback.hashCode());
            }
        }
        // The client is stopped after every report, valid or not, so a new reading needs another
        // requestLocation call.
        stopClient();

        LocationInfo locationTemp = null;
        if (validFix) {
            locationTemp = new LocationInfo();
            locationTemp.setLocType(location.getLocType());
            locationTemp.setAddr(location.getAddrStr());
            locationTemp.setCity(location.getCity());
            // Coordinates are stored as strings built by concatenation; for example, 39.9 becomes
            // "39.9".
            locationTemp.setLatitude(location.getLatitude() + "");
            locationTemp.setLongitude(location.getLongitude() + "");
            locationTemp.setProvince(location.getProvince());

            // 附带推送的 clientid 并缓存定位信息
            PushManager pushManager = PushManager.getInstance();
            locationTemp.setDeviceToken(pushManager.getClientid(appContext));
            // Only a valid result is cached; otherwise code 0 carries null and the handler skips
            // delivery, leaving the pending timeouts to deliver the cached location.
            ObjectCache.put(appContext, locationTemp);
        }
        Message message = handler.obtainMessage(0, locationTemp);
        message.sendToTarget();
    }

    /**
     * A fix counts as valid only for the GPS, network, offline and cache result types; null and
     * any other type code are rejected.
     */
    private static boolean isValidFix(BDLocation location) {
        if (location == null) {
            return false;
        }
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation;
    }

    /** 定位回调接口 */
    public interface LocationCallback {
        void onLocation(LocationInfo location);
    }

    /**
     * Message 0 carries a fresh fix to every callback. Any other code is a timeout for the one
     * callback whose hashCode matches it. The manager is held weakly.
     */
    final class LocationHandler extends Handler {
        private final WeakReference<LocationManager> managerRef;

        /**
         * 处理方式是，超时可以保证回调者得到回调，但有可能在回调完之后，马上又得到新的值，因此，强制刷新补充调一次 另外有可能在超时之前，新的值已经得到，因此所有的回调都返回最新的值
         * 
         * @param looper
         * @param manager
         */
        public LocationHandler(Looper looper, LocationManager manager) {
            super(looper);
            managerRef = new WeakReference<LocationManager>(manager);
        }

        @Override
        public final void handleMessage(Message msg) {
            LocationManager manager = managerRef.get();
            if (manager != null) {
                List<LocationCallback> listeners = manager.listeners;
                // 回调定位接口
                LocationInfo locationInfo = (LocationInfo) msg.obj;
                switch (msg.what) {
                    case 0:
                        // A null fix, sent after an invalid reading, is dropped here.
                        if (listeners != null && locationInfo != null) {
                            for (LocationCallback callback : listeners) {
                                callback.onLocation(locationInfo);
                            }
                        }
                        break;
                    default:
                        if (listeners != null) {
                            for (LocationCallback callback : listeners) {
                                // A timeout delivers msg.obj even when it is null, so a callback
                                // gets null if nothing was cached at request time.
                                if (msg.what == callback.hashCode()) {
                                    callback.onLocation(locationInfo);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

}
