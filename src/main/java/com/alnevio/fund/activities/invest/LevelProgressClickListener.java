/*
 * Handles the level dialog's progress action by opening a fixed growth-system page in the in-app
 * web screen, with a fixed title and the extra "back_key_finish" set to 1.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.rp.LevelDialog.ProgressClickListener;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;

final class LevelProgressClickListener implements ProgressClickListener {

    final InvestRpbActivity activity;

    LevelProgressClickListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        // The URL is built with an empty parameter list; if the builder returns an empty string,
        // nothing opens.
        String reqUrl = HttpHelper.buildUrl("https://www.fund-portal.example/rp/gsystem/gsystem.html", new ArrayList<>());
        if (!StringUtils.isEmpty(reqUrl)) {
            Intent intent = new Intent();
            intent.setClass(activity, CommH5Activity.class);
            intent.putExtra("key_url", reqUrl);
            intent.putExtra("title", "卡成长体系");
            intent.putExtra("back_key_finish", 1);
            activity.startActivity(intent);
        }
    }
}
