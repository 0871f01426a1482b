package com.alnevio.fund.activities.bank;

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
 * Binds the card (B000251, sent as the session's user; params: user id, session id, holder name, holder's bank no, card
 * number, phone, bank code). Personal fields go RSA-encrypted, as in CardBindUseCase. A bind the
 * server accepts closes the screen with RESULT_OK.
 */
final class AddBankCardTask extends AsyncTask {

    final AddBankCardActivity activity;

    private Dialog progressDialog;

    AddBankCardTask(AddBankCardActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String... params) {
        execute((Object[]) params);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在提交数据，请稍后...");
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        JSONObject data = new JSONObject();
        try {
            data.put("realname", AppUtils.rsaEncrypt((String) params[2]));
            data.put("bank_no", params[3]);
            data.put("card_no", AppUtils.rsaEncrypt((String) params[4]));
            data.put("mobile", AppUtils.rsaEncrypt((String) params[5]));
            data.put("bank_code", params[6]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000251", data, CardBindResponse.class);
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
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
