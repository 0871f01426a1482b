/*
 * Fills a ranking list with a fixed set of nine entries built in code, and opens the friend
 * profile screen when any row is tapped. onCreateView inflates the pull-to-refresh list layout,
 * attaches a new FriendRankAdapter and loads the entries at most once per tab type. The
 * loadedFirst and loadedSecond flags track which tab types have been loaded.
 */
package com.alnevio.fund.activities.friends.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.friends.FriendsInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DailyIncreaseFragment extends BaseFragment implements AdapterView.OnItemClickListener { 
    private PullToRefreshListView listView;
    private FriendRankAdapter adapter;
    private View rootView;
    private boolean visible = false;
    /**
     * Set once the list for tab type 0 or 1 has been loaded, so another onCreateView on the same
     * instance does not load it again.
     */
    private boolean loadedFirst = false;
    private boolean loadedSecond = false;
    
    private int tabType = 0;


    /**
     * Builds nine RankItem objects, each bound to this fragment. Each gets the name, description,
     * type and value given and has build() called on it before it is added. The whole list then
     * goes to the adapter in insertion order. Some entries leave description or type unset, so
     * those keep whatever value RankItem starts with.
     */
    private void loadSampleData() {
        List<RankItem> list = new ArrayList<RankItem>();
        
        RankItem r1 = new RankItem(this);
        r1.setName("李老师");
        r1.setDescription("做饭能手");
        r1.setType(0);
        r1.setValue(1002);
        r1.build();
        list.add(r1);
        
        RankItem r11 = new RankItem(this);
        r11.setName("王老师");
        r11.setDescription("");
        r11.setValue(699);
        r11.build();
        list.add(r11);
        
        RankItem r2 = new RankItem(this);
        r2.setName("李老师");
        r2.setDescription("白富美");
        r2.setType(1);
        r2.setValue(398);
        r2.build();
        list.add(r2);
        
        RankItem r3 = new RankItem(this);
        r3.setName("张三");
        r3.setDescription("");
        r3.setType(0);
        r3.setValue(1002);
        r3.build();
        list.add(r3);
        
        RankItem r4 = new RankItem(this);
        r4.setName("李四");
        r4.setDescription("运动健将");
        r4.setType(1);
        r4.setValue(888);
        r4.build();
        list.add(r4);
        
        RankItem r5 = new RankItem(this);
        r5.setName("王五");
        r5.setDescription("憨厚老实");
        r5.setType(2);
        r5.setValue(123);
        r5.build();
        list.add(r5);
        
        RankItem r6 = new RankItem(this);
        r6.setName("李老师");
        r6.setType(0);
        r6.setValue(1002);
        r6.build();
        list.add(r6);
        
        RankItem r7 = new RankItem(this);
        r7.setName("李老师");
        r7.setType(0);
        r7.setValue(1002);
        r7.build();
        list.add(r7);
        
        RankItem r8 = new RankItem(this);
        r8.setName("李老师");
        r8.setType(0);
        r8.setValue(1002);
        r8.build();
        list.add(r8);
        
        
        
        adapter.setData(list);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.friend_pull_refresh_listview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        adapter = new FriendRankAdapter(this, this.getActivity());
        listView.setAdapter(adapter);
        
        visible = true;
        tabType = tabType;
        // With tabType at its starting value of 0, the first branch runs and loadedFirst is set
        // before loading. A tabType other than 0 or 1 would load nothing.
        if (visible) {
            if (tabType == 0) {
                if (!loadedFirst) {
                    loadedFirst = true;
                    loadSampleData();
                }
            } else if (tabType == 1) {
                if (!loadedSecond) {
                    loadedSecond = true;
                    loadSampleData();
                }
            }
        }
        
        return rootView;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the contact and Weibo lists, no extras are put on the intent and the tapped row
        // is not read.
        Intent intent = new Intent();
        intent.setClass(this.getActivity(), FriendsInfoActivity.class);
        startActivity(intent);
    }
}
