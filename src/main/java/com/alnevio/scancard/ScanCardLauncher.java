/*
 * Starts the card scanning activity and hands its result back through the default EventBus: a
 * ScanEvent is posted, onEventMainThread receives it on the main thread and forwards type-1
 * results to the ResultListener. A lifecycle callback ties the launcher to its activity, and once
 * that activity is destroyed the launcher stops receiving events and starting scans.
 */
package com.alnevio.scancard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

public final class ScanCardLauncher {

    private Activity activity;
    private ResultListener resultListener;

    public ScanCardLauncher(Activity activity) {
        this.activity = activity;
        // Registers on the default bus for ScanEvent delivery on the main thread; it unregisters
        // when the activity is destroyed.
        EventBus.getDefault().register(this);
        if (activity != null) {
            // Application-level callbacks see every activity in the process, which is why
            // onActivityDestroyed compares against the launcher's own activity.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == ScanCardLauncher.this.activity) {
                        EventBus.getDefault().unregister(ScanCardLauncher.this);
                        // Removing the callback and clearing the reference let the destroyed
                        // activity be collected; startScan is then a no-op.
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                        ScanCardLauncher.this.activity = null;
                    }
                }
            });
        }
    }

    /**
     * Called by EventBus on the main thread for each posted ScanEvent; events of other types, or
     * arriving before setResultListener, are dropped.
     */
    public final void onEventMainThread(ScanEvent event) {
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

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public final void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Posted event carrying a type code, a result string and a message; only type and result are
     * read here.
     */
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
