/*
 * Supplies a ranking page that only inflates the shared pull-to-refresh list layout and returns
 * it, with no adapter, listeners or data attached.
 */
package com.alnevio.fund.activities.friends.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;

public class WeeklyIncreaseFragment extends BaseFragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.friend_pull_refresh_listview, null);
        return rootView;
    }
}
