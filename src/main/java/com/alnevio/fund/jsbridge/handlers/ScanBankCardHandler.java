/*
 * Handles the web page's "scanBankCard" call by starting a card scanner and later answering with
 * code 0 and the number as {"cardNo": ...}. This handler is the scanner's result listener, and
 * release unregisters the scanner from the default EventBus.
 */
package com.alnevio.fund.jsbridge.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.alnevio.fund.jsbridge.PluginHandlerBase;
import com.alnevio.scancard.ScanCardLauncher;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanBankCardHandler extends PluginHandlerBase implements ScanCardLauncher.ResultListener {

    private ScanCardLauncher scanner;

    @Override
    public final String getHandlerName() {
        return "scanBankCard";
    }

    @Override
    public final void handleCall(Context cxt, String handlerName, String callbackId, String data) {
        super.handleCall(cxt, handlerName, callbackId, data);

        // Each call replaces the previous scanner, so release reaches only the latest one.
        scanner = new ScanCardLauncher(getActivity());
        scanner.setResultListener(this);
        scanner.startScan();

    }

    @Override
    public final void release() {
        super.release();
        if (scanner != null)
            de.greenrobot.event.EventBus.getDefault().unregister(scanner);
    }

    @Override
    public final void onResult(String bankCardNo) {

        // A null or empty number sends no response, leaving the page's callback unanswered.
        if (!TextUtils.isEmpty(bankCardNo)) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("cardNo", bankCardNo);
                respond(0, !(jo instanceof JSONObject) ? jo.toString() : NBSJSONObjectInstrumentation.toString(jo));
            } catch (JSONException e) {
                // A JSON failure is only printed and sends no response.
                e.printStackTrace();
            }
        }
    }
}
