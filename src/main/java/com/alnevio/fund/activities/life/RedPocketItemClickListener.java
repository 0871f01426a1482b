/*
 * Row click handler that looks up the pocket at its stored position in the outer activity's
 * allAdapter. It then opens the records screen with that pocket's merchants id under
 * "red_packet_id".
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.data.model.life.LifeRedPocketInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RedPocketItemClickListener implements android.view.View.OnClickListener {
    /**
     * Position captured when the row was bound; if the adapter's data changes later, it can point
     * at a different item.
     */
    final int position;
    final LifeRedPocketAcitivity.PocketAdapter adapter;

    RedPocketItemClickListener(LifeRedPocketAcitivity.PocketAdapter pocketadapter, int i) {
        adapter = pocketadapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        LifeRedPocketInfo liferedpocketinfo = (LifeRedPocketInfo)adapter.outer.allAdapter.getItem(position);
        // A null item means no screen opens.
        if (liferedpocketinfo != null) {
            Intent intent = new Intent(adapter.context, LifeRedPacketsRecordAcitivity.class);
            intent.putExtra("red_packet_id", liferedpocketinfo.getMerchantsId());
            adapter.outer.startActivity(intent);
        }
    }
}
