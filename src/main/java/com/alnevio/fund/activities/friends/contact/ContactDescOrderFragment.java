/*
 * Shows a pull-to-refresh list of contact friends and opens a friend profile screen when an item
 * is tapped. The list is filled first from contacts kept in local storage, in one of two orders
 * chosen by tabType. onCreateView builds the list, adapter and image helpers and registers a
 * session listener with the connection manager; onDestroyView removes that listener and cancels
 * any pending load task. Package-private fields and the static helpers resetPageIndex and
 * markLoaded expose pageIndex and loaded to code outside the instance.
 */
package com.alnevio.fund.activities.friends.contact;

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
import com.alnevio.fund.data.model.friend.FriendRankItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.umeng.analytics.MobclickAgent;

public class ContactDescOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    PullToRefreshListView listView;
    ContactListAdapter adapter;
    ImageManager appCache;
    ImageTagFactory imageLoader;
    ContactLoadTask taskHandle;
    int pageIndex = 1;
    private Handler handler = new Handler();
    boolean loaded = false;
    int tabType = 1;
    boolean refreshing = false;
    private EventListener sessionListener = new ContactSessionListener(this);
    private OnRefreshListener pullListener = new ContactRefreshListener(this);

    // 重置为第一页
    static int resetPageIndex(ContactDescOrderFragment fragment) {
        fragment.pageIndex = 1;
        return 1;
    }

    static boolean markLoaded(ContactDescOrderFragment fragment) {
        fragment.loaded = true;
        return true;
    }

    public final void setTabType(int tabType) {
        // Calls made before onCreateView, or with the current value, are ignored, so a type set
        // before the view exists stays at the field default of 1. When the value changes, the
        // adapter is emptied and refilled from local storage: first order for 1, second order for
        // any other value. ContactTabRunnable is then posted to the handler.
        if (this.tabType != tabType && rootView != null) {
            this.tabType = tabType;

            if (adapter != null) {
                adapter.clearData();
                LocalDataStore localStore = new LocalDataStore(this.getActivity());
                if (this.tabType == 1) {
                    adapter.setData(localStore.getContactsForFirstOrder());
                } else {
                    adapter.setData(localStore.getContactsForSecondOrder());
                }
            }
            handler.post(new ContactTabRunnable(ContactDescOrderFragment.this));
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
        appCache = ImageManager.getInstance(getActivity().getApplicationContext());
        imageLoader = ImageTagFactory.newInstance(getActivity().getApplicationContext(), R.drawable.splash_default);

        rootView = inflater.inflate(R.layout.friend_pull_refresh_listview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(pullListener);

        adapter = new ContactListAdapter(this, this.getActivity());
        listView.setAdapter(adapter);
        LocalDataStore localStore = new LocalDataStore(this.getActivity());

        if (tabType == 1) {
            adapter.setData(localStore.getContactsForFirstOrder());
        } else {
            adapter.setData(localStore.getContactsForSecondOrder());
        }

        // Each new view starts paging from 1 again, even when the fragment instance is reused.
        pageIndex = 1;
        AppServices.getInstance().getConnectionManager().addListener(sessionListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppServices.getInstance().getConnectionManager().removeListener(sessionListener);
        // Clearing the handle means a second onDestroyView skips the cancel.
        if (taskHandle != null) {
            taskHandle.cancelTask();
            taskHandle = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendRankItem friend = (FriendRankItem) parent.getItemAtPosition(position);
        if (friend != null) {
            // Logs an analytics event for the tap before the profile screen opens.
            MobclickAgent.onEvent(this.getActivity(), "朋友RP_通讯录_列表点击");
            String key = friend.getKey();
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), FriendsInfoActivity.class);
            // A key starting with "U" marks an app user: every "U" is removed to form
            // target_user_id, so "U1024" becomes "1024", and friend_type 2 is sent. Any other key
            // is treated as a phone contact, sending friend_type 0 with the mobile number and the
            // key as mobile_id.
            if (key.startsWith("U")) {
                intent.putExtra("friend_type", 2);
                intent.putExtra("target_user_id", key.replace("U", ""));
            } else {
                intent.putExtra("friend_type", 0);
                intent.putExtra("mobile", friend.getMobile());
                intent.putExtra("mobile_id", friend.getKey());
            }
            startActivity(intent);
        }
    }
}
