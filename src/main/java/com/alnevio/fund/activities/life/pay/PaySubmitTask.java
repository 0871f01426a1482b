/*
 * Loads order detail for an order number and reports it to a PaySubmitListener. submit is the only
 * way to create the task: it reads the signed-in user and executes with userId, token and order
 * number. doInBackground passes those values in that order to LifeApi.getOrderDetail. The listener
 * hears onStart before the request and onSuccess after it, with null info when no response came
 * back.
 */
package com.alnevio.fund.activities.life.pay;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

public final class PaySubmitTask extends AsyncTask {

    public static interface PaySubmitListener {
        void onStart();

        void onSuccess(RpPaySubmitInfo result);
    }

    private Context context;
    private PaySubmitListener listener;

    private PaySubmitTask(final Context context) {
        super();
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        final String[] args = (String[]) params;
        final RestFulResponse data = LifeApi.getOrderDetail(args[0],
                args[1], args[2]);
        return data;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final RestFulResponse response = (RestFulResponse) result;
        super.onPostExecute(response);

        RpPaySubmitInfo info = null;
        if (response == null) {
            UiHelper.showToast(this.context, true, R.string.rp_network_error);
        } else {
            // A non-200 status still passes whatever data the response holds on to the listener,
            // after showing the HTTP message.
            if (response.getHttpStaus() != 200) {
                UiHelper.showToast(this.context, true, response.getHttpMessage());
            }
            info = (RpPaySubmitInfo) response.getData();
        }

        if (this.listener != null) {
            this.listener.onSuccess(info);
        }
    }

    public static void submit(final Context context,
                              final PaySubmitListener listener, final String orderNo) {
        final PaySubmitTask task = new PaySubmitTask(context);
        task.listener = listener;

        final UserInfo user = UserSession.getInstance().getUserInfo();
        // Without a signed-in user the task never executes, so neither onStart nor onSuccess is
        // called.
        if (user != null) {
            task.execute(new String[] { user.getUserId(), user.getToken(),
                    orderNo });
        }
    }
}
