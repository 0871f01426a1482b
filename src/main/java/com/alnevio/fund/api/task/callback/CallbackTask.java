/*
 * Runs caller-supplied work inside the task lifecycle: TaskCallback.loadResponse produces the
 * response in doInBackground, and onStart and onResult come before and after it. The task shows no
 * messages itself; showResultError is a separate static helper that callers can apply to the
 * response.
 */
package com.alnevio.fund.api.task.callback;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * 可回调的Task
 */
public final class CallbackTask extends AsyncTask {

    private Context context;
    private TaskCallback callback;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Without a callback the result is null.
        return callback != null ? callback.loadResponse() : null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);

        CmdResponse response = (CmdResponse) result;
        if (callback != null) {
            // The response is passed as is, null included.
            callback.onResult(response);
        }
    }

    private CallbackTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * The only way to create one, since the constructor is private.
     */
    public static void execute(Context context, TaskCallback callback) {
        CallbackTask callbackTask = new CallbackTask(context);
        callbackTask.callback = callback;
        callbackTask.execute(new String[0]);
    }

    /**
     * Null shows the network-error string, a non-"0" code shows the server message, and code "0"
     * shows nothing.
     */
    public static void showResultError(Context context, CmdResponse cmdResponse) {
        if (cmdResponse == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        } else {
            String code = cmdResponse.getCode();
            if (!"0".equals(code)) {
                UiHelper.showToast(context, true, cmdResponse.getMsg());
            }
        }
    }

    /**
     * All hooks have empty defaults, so subclasses override only what they need; one that skips
     * loadResponse gets onResult(null).
     */
    public static abstract class TaskCallback {

        public void onStart() {
        }

        public CmdResponse loadResponse() {
            return null;
        }

        public void onResult(CmdResponse cmdResponse) {
        }
    }
}
