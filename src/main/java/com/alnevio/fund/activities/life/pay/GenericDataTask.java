/*
 * Fetches a command payload of a requested class through LifeApi.getCmdData and, on success,
 * stores it in ObjectCache. Instances are only made by fetchData, which sets the listener and
 * class before execute so the background step can read the class. On completion, a missing
 * response, a non-"0" code or a null payload each show a toast. The listener's onSuccess then runs
 * in every one of these cases.
 */
package com.alnevio.fund.activities.life.pay;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

public final class GenericDataTask<T> extends AsyncTask {

    public static interface GenericDataListener {
        void onSuccess();
        void onFailure();
    }

    private Context context;
    private GenericDataListener listener;
    private Class<T> type;

    private GenericDataTask(final Context context) {
        super();
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }

    @Override
    protected final Object doInBackground(final Object[] arg0) {
        final CmdResponse data = LifeApi.getCmdData(this.type);
        return data;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);
        if (response == null) {
            UiHelper.showToast(this.context, true, R.string.rp_network_error);
        } else {
            final String code = response.getCode();
            if (!"0".equals(code)) {
                UiHelper.showToast(this.context, true, response.getMsg());
            } else {
                // Class.cast lets null through and throws ClassCastException when the payload is
                // not of the requested class.
                final T bean = this.type.cast(response.getData());
                if (bean != null) {
                    ObjectCache.put(this.context, bean);
                } else {
                    UiHelper.showToast(this.context, true, response.getMsg());
                }
            }
        }
        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }

    public static <T> void fetchData(final Context context,
                                     final Class<T> type, final GenericDataListener listener) {
        final GenericDataTask<T> task = new GenericDataTask<T>(context);
        task.listener = listener;
        task.type = type;
        // The empty argument array is not read; doInBackground takes everything it needs from the
        // fields.
        task.execute(new String[0]);
    }
}
