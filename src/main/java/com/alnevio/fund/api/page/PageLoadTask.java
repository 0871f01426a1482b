/*
 * Fetches loan pre-info in the background. When the response has code "0" and data, the data is
 * cast to the requested class and stored in ObjectCache. Otherwise a toast shows either the
 * network error or the server message. load is the only way to create a task, and it sets
 * responseClass and callback before execute, which onPostExecute relies on. The callback runs
 * after every outcome.
 */
package com.alnevio.fund.api.page;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LoanApi;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

public final class PageLoadTask<T> extends AsyncTask {

    private Context context;
    private Class<T> responseClass;
    private Callback callback;

    public interface Callback {
        public void onFinished();
    }


    private PageLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return LoanApi.getLoanPreInfo();
    }

    @SuppressWarnings("cast")
    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);

        // A null response means the request produced nothing at all.
        if (response == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);

        } else if ("0".equals(response.getCode())) {

            if (response.getData() != null) {
                // Throws ClassCastException if the data is not an instance of responseClass.
                // Nothing here catches it.
                T t = responseClass.cast(response.getData());
                ObjectCache.put(context, t);

            } else {
                UiHelper.showToast(context, true, response.getMsg());
            }

        } else {
            UiHelper.showToast(context, true, response.getMsg());
        }

        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Both fields must be assigned before execute because onPostExecute reads them.
     */
    public static <T> void load(Context context, Class<T> responseClass, Callback callback) {
        PageLoadTask<T> task = new PageLoadTask<T>(context);
        task.callback = callback;
        task.responseClass = responseClass;
        task.execute(new String[0]);
    }
}
