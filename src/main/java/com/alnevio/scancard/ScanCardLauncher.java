package com.alnevio.scancard;

import android.app.Activity;
import android.content.Intent;

import de.greenrobot.event.EventBus;

public final class ScanCardLauncher {

    private Activity activity;
    private ResultListener resultListener;

    public ScanCardLauncher(Activity activity) {
        this.activity = activity;
        // Registers on the default bus for ScanEvent delivery on the main thread; nothing here
        // unregisters, so the bus keeps this launcher and its activity.
        EventBus.getDefault().register(this);
    }

    public final void onEventMainThread(ScanEvent event) {
        // Only type 1 events deliver a result; others, and events before a listener is set, are
        // dropped.
        if (resultListener != null && event.getType() == 1) {
            resultListener.onResult(event.getResult());
        }
    }

    public final void startScan() {
        if (activity != null) {
            Intent intent = new Intent(activity, ScanCardActivity.class);
            activity.startActivity(intent);
        }
    }

    public final void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public static final class ScanEvent {
        private int type;
        private String result;
        private String message;

        public final String getResult() {
            return result;
        }

        public final void setResult(String result) {
            this.result = result;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final int getType() {
            return type;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    public interface ResultListener {
        void onResult(String filePath);
    }
}
