/*
 * Requests the user's pay code through LifeApi.getPayCode on the app's fixed thread pool. It uses
 * the signed-in user's id and token, or empty strings when nobody is signed in. start is the only
 * entry point; it passes no arguments, which doInBackground does not read. A null response
 * produces a network-error toast.
 */
package com.alnevio.fund.activities.life.pay;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

public final class UserRedPacketTask extends AsyncTask {

    public static interface ResultListener {

    }

    private Context context;
    private ResultListener listener;

    private UserRedPacketTask(final Context context) {
        super();
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(final Object[] arg0) {
        final UserInfo user = UserSession.getInstance().getUserInfo();
        String userId = "";
        String token = "";
        if (user != null) {
            userId = user.getUserId();
            token = user.getToken();
        }

        final RestFulResponse data = LifeApi.getPayCode(userId, token);
        return data;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final RestFulResponse response = (RestFulResponse) result;
        super.onPostExecute(response);
        if (response == null) {
            UiHelper.showToast(this.context, true, R.string.rp_network_error);
        }
    }

    public static void start(final Context context) {
        final UserRedPacketTask task = new UserRedPacketTask(context);
        task.listener = null;
        // executeOnExecutor with AsyncTask.fixedThreadPool runs the request on that shared pool
        // rather than through plain execute, which the other tasks here use.
        task.executeOnExecutor(AsyncTask.fixedThreadPool, (Object[]) null);
    }
}
