package com.alnevio.fund.activities.bank.add;

import android.app.Activity;
import android.app.Dialog;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the card bind of a pay channel (B000251) with the conditions {holder name, card number,
 * phone, province, city}; personal fields go RSA-encrypted, as in CardBindUseCase. The reply,
 * read as the channel's bind info type, goes to onBound unless the server refused the bind.
 */
abstract class ChannelBindTask extends AsyncTask {

    final Activity activity;
    final String[] conditions;
    private final Class<? extends CardBindResponse> type;
    private Dialog progressDialog;

    ChannelBindTask(Activity activity, String[] conditions, Class<? extends CardBindResponse> type) {
        this.activity = activity;
        this.conditions = conditions;
        this.type = type;
    }

    abstract void onBound(CardBindResponse bind);

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在提交数据，请稍后...");
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        JSONObject data = new JSONObject();
        try {
            data.put("realname", AppUtils.rsaEncrypt(conditions[0]));
            data.put("card_no", AppUtils.rsaEncrypt(conditions[1]));
            data.put("mobile", AppUtils.rsaEncrypt(conditions[2]));
            data.put("provice", conditions[3]);
            data.put("city", conditions[4]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000251", data, type);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        UiHelper.dismissDialog(progressDialog);
        CmdResponse response = (CmdResponse) result;
        CardBindResponse bind = response != null && "0".equals(response.getCode())
                ? (CardBindResponse) response.getData() : null;
        if (bind == null) {
            CallbackTask.showResultError(activity, response);
        } else if (bind.getBizCode() != 0 || bind.getRealnameCode() != 0 || bind.getBindCode() != 0) {
            UiHelper.showToast(activity, false, bind.getBizMsg());
        } else {
            onBound(bind);
        }
    }
}
