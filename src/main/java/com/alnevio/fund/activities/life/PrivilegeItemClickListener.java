/*
 * Opens the page behind a privilege tile in the score fragment's list. The adapter position is
 * fixed when the listener is built, and the item is read from the adapter at click time. Its key
 * selects the ranking list, a special H5 page, the improve page or a generic H5 page; unknown keys
 * do nothing. Ranking and improve taps record a tracking event before the page opens.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 特权列表项的单击态响应实现。
 */
final class PrivilegeItemClickListener implements View.OnClickListener {
    final RPScoreFragment.PrivilegesAdapter host;
    final int position;

    PrivilegeItemClickListener(RPScoreFragment.PrivilegesAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The click is traced before any check, including when the item turns out to be null.
        NBSEventTrace.onClickEvent(v);
        LifePrivilegesInfo info = (LifePrivilegesInfo) host.getItem(position);
        if (info != null) {
            // equals is called on the key itself, so each item has to carry a non-null key.
            if (info.getKey().equals("rpranking")) {
                // 人品排名
                host.fragment.trackEvent("RP059");
                Intent intent = new Intent(host.fragment.activity, LifeRankListActivity.class);
                host.fragment.startActivity(intent);
            } else if (info.getKey().equals("special")) {
                // 特殊特权
                if (StringUtils.isEmpty(info.getTargetUrl())) {
                    // A special item with no URL only shows a placeholder toast.
                    UiHelper.showToast("敬请期待");
                } else {
                    Intent specialIntent = new Intent();
                    // This branch and the h5url branch build their intents from getActivity(),
                    // while the ranking and improve branches use the fragment's activity field.
                    specialIntent.setClass(host.fragment.getActivity(), CommH5Activity.class);
                    specialIntent.putExtra("key_url", HttpHelper.buildUrl(info.getTargetUrl(), null));
                    specialIntent.putExtra("back_key_finish", 1);
                    host.fragment.startActivity(specialIntent);
                }
            } else if (info.getKey().equals("levelup")) {
                // 提升人品
                host.fragment.trackEvent("RP058");
                Intent intent = new Intent(host.fragment.activity, ImproveRPActivity.class);
                host.fragment.startActivity(intent);
            } else if (info.getKey().equals("h5url")) {
                // html
                Intent intent = new Intent();
                intent.setClass(host.fragment.getActivity(), CommH5Activity.class);
                // Unlike the special branch, h5url passes its URL on to buildUrl without an
                // emptiness check.
                intent.putExtra("key_url", HttpHelper.buildUrl(info.getTargetUrl(), null));
                intent.putExtra("back_key_finish", 1);
                host.fragment.startActivity(intent);
            }
        }
    }
}
