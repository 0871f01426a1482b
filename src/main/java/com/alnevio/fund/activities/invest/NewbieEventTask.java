/*
 * Background task that fetches newbie events and caches them. doInBackground calls the invest API
 * with two strings, and onPostExecute stores the event list in the user session and preloads each
 * event's picture. A null response shows a network error toast, and a code other than "0" stores
 * nothing. In every case event 19 is dispatched at the end. The image loader and tag factory are
 * created once in the constructor.
 */
package com.alnevio.fund.activities.invest;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

public final class NewbieEventTask extends AsyncTask {

    private Context context;
    private Listener listener;

    public static interface Listener {
    }

    private com.novoda.imageloader.core.ImageManager imageLoader;
    private com.novoda.imageloader.core.model.ImageTagFactory displayOptions;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Callers pass a String array of at least two values; the first two go to the API in
        // order.
        String[] param = (String[])params;
        return InvestApi.getNewbieEvents(param[0], param[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse)result;
        super.onPostExecute(response);
        if (response == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        }
        else if ("0".equals(response.getCode())) {
            List<NewbieEventInfo> infos = (List<NewbieEventInfo>)response.getData();
            // The list is stored in the session even when null, before the null check below.
            UserSession.getInstance().setNewbieEvents(context, infos);
            if (infos != null) {
                for (NewbieEventInfo info : infos) {
                    // Only non-empty picture URLs are preloaded, each tagged with the transparent
                    // drawable as its default image.
                    if (!StringUtils.isEmpty(info.getPicUrl())) {
                        imageLoader.getLoader().preload(
                                displayOptions.build(info.getPicUrl(), context));
                    }
                }
            }
        }
        UserSession.getInstance().getEventDispatcher()
                .dispatchEvent(19, null, null);
    }

    public NewbieEventTask(Context context) {
        this.context = context;
        // Both helpers take the application context, not the context passed in.
        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
        displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
                context.getApplicationContext(), R.drawable.rp_transparent_drawable);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    public final void clearListener() {
        listener = null;
    }
}
