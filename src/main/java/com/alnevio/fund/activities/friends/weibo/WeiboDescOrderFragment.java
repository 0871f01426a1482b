/*
 * Shows a pull-to-refresh list of Weibo friends and opens a friend profile screen when an item is
 * tapped. onCreateView fills the adapter from locally cached Weibo friends, then starts
 * WeiboFriendsTask for page 1 with the current account's user id and token. It also posts
 * WeiboLoadRunnable to run 200 ms later and registers a session listener with the connection
 * manager. onDestroyView removes the listener and cancels the task.
 */
package com.alnevio.fund.activities.friends.weibo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.friends.FriendsInfoActivity;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.friend.WeiboFriendItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.umeng.analytics.MobclickAgent;

public class WeiboDescOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    PullToRefreshListView listView;
    WeiboListAdapter adapter;
    ImageManager appCache;
    ImageTagFactory imageLoader;
    WeiboFriendsTask taskHandle;
    int pageIndex = 1;
    private Handler handler = new Handler();
    boolean loaded = false;
    int tabType = 1;
    boolean refreshing = false;
    private EventListener sessionListener = new WeiboSessionListener(this);
    private OnRefreshListener pullListener = new WeiboRefreshListener(this);

    // 重置为第一页
    static int resetPageIndex(WeiboDescOrderFragment fragment) {
        fragment.pageIndex = 1;
        return 1;
    }

    static boolean markLoaded(WeiboDescOrderFragment fragment) {
        fragment.loaded = true;
        return true;
    }

    /**
     * Ignored before the view exists or when the value is unchanged. Otherwise only the field is
     * updated and WeiboTabRunnable is posted; unlike the contact fragment, the adapter is not
     * refilled here.
     */
    public final void setTabType(int tabType) {
        if (this.tabType != tabType && rootView != null) {
            this.tabType = tabType;
            handler.post(new WeiboTabRunnable(WeiboDescOrderFragment.this));
        }
    }

    public final int getTabType() {
        return this.tabType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.friend_pull_refresh_listview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        appCache = ImageManager.getInstance(getActivity().getApplicationContext());
        imageLoader = ImageTagFactory.newInstance(getActivity().getApplicationContext(), R.drawable.splash_default);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(pullListener);

        adapter = new WeiboListAdapter(this, this.getActivity());
        listView.setAdapter(adapter);
        LocalDataStore localStore = new LocalDataStore(this.getActivity());

        // The cached list is shown before the task is started, so rows appear without waiting for
        // its result.
        adapter.setData(localStore.getCachedWeiboFriends());

        pageIndex = 1;
        AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
        taskHandle = new WeiboFriendsTask(this, pageIndex);
        // The arguments go as user id, then token. The task is kept in taskHandle so onDestroyView
        // can cancel it.
        taskHandle.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });

        // The delay is 200 milliseconds from this call, on the handler created along with the
        // fragment.
        handler.postDelayed(new WeiboLoadRunnable(this), 200);

        AppServices.getInstance().getConnectionManager().addListener(sessionListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener matches the addListener call in onCreateView, so each view
        // registers and unregisters once.
        AppServices.getInstance().getConnectionManager().removeListener(sessionListener);
        if (taskHandle != null) {
            taskHandle.cancelTask();
            taskHandle = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeiboFriendItem friend = (WeiboFriendItem) parent.getItemAtPosition(position);
        if (friend != null) {
            MobclickAgent.onEvent(this.getActivity(), "朋友RP_微博_列表点击");
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), FriendsInfoActivity.class);
            // friend_type 1 marks a Weibo friend, alongside the 0 and 2 used by the contact list,
            // and the friend's Weibo uid is the only other extra.
            intent.putExtra("friend_type", 1);
            intent.putExtra("weibo_uid", friend.getWeiboUid());
            startActivity(intent);
        }
    }
}
