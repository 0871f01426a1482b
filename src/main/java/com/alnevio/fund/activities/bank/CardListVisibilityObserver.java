/*
 * Shows or hides the footer's add-card row each time the card adapter reports a change. It uses
 * the RpConfig read from ObjectCache, not the activity's rpConfig field.
 */
package com.alnevio.fund.activities.bank;

import android.database.DataSetObserver;
import android.view.View;

import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RpConfig;

final class CardListVisibilityObserver extends DataSetObserver {
    final MultiBankCardActivity activity;

    CardListVisibilityObserver(MultiBankCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();

        RpConfig config = ObjectCache.get(activity.context, RpConfig.class);
        // Runs after every updateCards and removeCardById, since both call notifyDataSetChanged.
        if (RpConfig.isMultiCard(config)) {
            activity.loadingView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.GONE);
        }
    }

}
