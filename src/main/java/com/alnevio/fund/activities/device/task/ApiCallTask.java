/*
 * Runs DeviceApi.activateDevice with the stored Context in doInBackground of the app's own
 * AsyncTask class. The pre- and post-execute hooks only call super, so the returned
 * BaseHttpResponse is not acted on here.
 */
package com.alnevio.fund.activities.device.task;

import android.content.Context;

import com.alnevio.fund.api.DeviceApi;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.global.AsyncTask;

public final class ApiCallTask extends AsyncTask<Void, Void, BaseHttpResponse> {
    private Context context;

    public ApiCallTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final BaseHttpResponse doInBackground(Void... params) {
        return DeviceApi.activateDevice(context);
    }

    @Override
    protected final void onPostExecute(BaseHttpResponse result) {
        super.onPostExecute(result);
    }
}
