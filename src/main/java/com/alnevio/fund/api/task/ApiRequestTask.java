/*
 * Runs one command request through CmdRequest.postCommand and reports the outcome by toast, cache
 * and callback. A static execute overload builds the task, fills the fields that request needs and
 * starts it. doInBackground sends jsonParams as the body when set, else the string map.
 * onPostExecute toasts on a null or failed response, caches the typed data in ObjectCache on
 * success, and then passes the response to the callback, whose onStart runs from onPreExecute.
 */
package com.alnevio.fund.api.task;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * 通用请求
 */
public final class ApiRequestTask<T> extends AsyncTask {

    /**
     * Used both for toasts and for the ObjectCache write.
     */
    private Context context;
    private ResponseCallback callback;
    private String apiName;
    private Map<String, String> params;
    private String command;
    private Class<T> responseType;
    private JSONObject jsonParams;

    @Override
    protected final Object doInBackground(Object[] params) {
        // jsonParams wins when present; only the third execute overload sets it, so the other two
        // send this.params, which the first overload leaves null.
        return jsonParams != null ? CmdRequest.postCommand(command, apiName, jsonParams, responseType)
                : CmdRequest.postCommand(command, apiName, this.params, responseType);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);

        CmdResponse response = (CmdResponse) result;
        if (response == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        } else {
            String code = response.getCode();
            // Code "0" means success; any other code, null included, shows the server's message.
            if ("0".equals(code)) {
                if (response.getData() != null) {
                    // cast throws ClassCastException when the data is not an instance of
                    // responseType, so the type passed to execute must match what the command
                    // returns.
                    T t = responseType.cast(response.getData());
                    ObjectCache.put(context, t);
                } else {
                    UiHelper.showToast(context, true, response.getMsg());
                }
            } else {
                UiHelper.showToast(context, true, response.getMsg());
            }
        }

        // Runs for every outcome, so a callback must handle a null or error response itself.
        if (callback != null) {
            callback.onResult(response);
        }
    }

    /**
     * Private so that instances only come from the execute overloads.
     */
    private ApiRequestTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        if (callback != null) {
            callback.onStart();
        }
    }

    public static <T> void execute(Context context, Class<T> responseType, String command, String apiName,
                                   ResponseCallback callback) {
        ApiRequestTask<T> cmdRequestTask = new ApiRequestTask<T>(context);
        cmdRequestTask.callback = callback;
        cmdRequestTask.apiName = apiName;
        cmdRequestTask.command = command;
        cmdRequestTask.responseType = responseType;
        // The empty array is a placeholder; doInBackground reads only the fields set above.
        cmdRequestTask.execute(new String[0]);
    }

    public static <T> void execute(Context context, String command, String apiName,
                                   Map<String, String> params) {
        ApiRequestTask<T> cmdRequestTask = new ApiRequestTask<T>(context);
        cmdRequestTask.callback = null;
        cmdRequestTask.apiName = apiName;
        cmdRequestTask.params = params;
        cmdRequestTask.command = command;
        cmdRequestTask.responseType = null;
        cmdRequestTask.execute(new String[0]);
    }

    public static <T> void execute(Context context, String command, String apiName,
                                   JSONObject jsonParams, ResponseCallback callback) {
        ApiRequestTask<T> cmdRequestTask = new ApiRequestTask<T>(context);
        cmdRequestTask.callback = callback;
        cmdRequestTask.apiName = apiName;
        cmdRequestTask.jsonParams = jsonParams;
        cmdRequestTask.command = command;
        cmdRequestTask.responseType = null;
        cmdRequestTask.execute(new String[0]);
    }

    public interface ResponseCallback {

        void onStart();

        void onResult(CmdResponse response);
    }
}
