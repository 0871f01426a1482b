/*
 * Shows a pull-to-refresh list of friends. In onCreateView it first shows the friend list cached
 * by LocalDataStore, or an empty list, with the cache's update time as the last-updated label. It
 * then starts DiscoverTask for the current page with the account's user id and token to fetch
 * fresh data. Pulls from the top go to DiscoverRefreshListener, which receives this fragment. The
 * loaded flag turns true 200 ms after the view is created.
 */
package com.alnevio.fund.activities.discover;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;

public class DiscoverFragment extends BaseFragment {

    private View rootView;
    PullToRefreshListView pullToRefreshList;
    DiscoverAdapter adapter;

    ImageManager imageLoader;
    ImageTagFactory imageOptions;

    DiscoverTask dataTask;

    com.alnevio.fund.data.model.friend.FriendList userInfo;
    /**
     * Starts at 1 and is passed to DiscoverTask when the view is built.
     */
    int page = 1;

    private Handler handler = new Handler();
    /**
     * False until 200 ms after onCreateView, then true via the handler below.
     */
    boolean loaded = false;

    /**
     * Built when the fragment is constructed, so the same listener instance is attached each time
     * the view is recreated.
     */
    private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener refreshListener = new DiscoverRefreshListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        imageLoader = ImageManager.getInstance(getActivity().getApplicationContext());
        // Avatars that are loading or missing show head_item_head as the placeholder.
        imageOptions = ImageTagFactory.newInstance(getActivity().getApplicationContext(),
                R.drawable.head_item_head);

        rootView = inflater.inflate(R.layout.fragment_friends, null);

        TitleLayout titleLayout = (TitleLayout) rootView.findViewById(R.id.titlebar_main_friends_id);
        titleLayout.setCenterText(R.string.app_name_friend);
        titleLayout.setRightIcon(R.drawable.friends_add_btn_selector);

        // 添加点击事件监听器
        titleLayout.getRightLayout().setOnClickListener(new AddFriendClickListener(this));

        pullToRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.pulltorefresh_activity_main_friends_list_id);
        adapter = new DiscoverAdapter(this, getActivity());

        pullToRefreshList.setAdapter(adapter);

        // Only pulling from the top refreshes; there is no pull-up paging from the end.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshList.setOnRefreshListener(refreshListener);

        LocalDataStore store = new LocalDataStore(getActivity());
        userInfo = store.loadFriendList();
        // An empty FriendList stands in when nothing is cached, so the label and adapter setup
        // below still have an object to read.
        if (userInfo == null) {
            userInfo = new com.alnevio.fund.data.model.friend.FriendList();
        }

        // A null update time becomes an empty label instead of being passed through.
        pullToRefreshList.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(StringUtils.nullToEmpty(userInfo.getUpdateTime()));
        adapter.setData(userInfo.getFriends());

        // Requires a logged-in account, since its user id and token are read without a null check.
        AccountInfo user = AppServices.getInstance().getAccountInfo();

        dataTask = new DiscoverTask(this, page);
        dataTask.runTask(new String[]{user.getUserId(), user.getToken()});

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        }, 200);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
