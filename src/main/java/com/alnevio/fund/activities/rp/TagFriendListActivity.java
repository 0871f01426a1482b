/*
 * Shows the friends linked to one TagInfo in a pull-to-refresh list, starting a TagFriendsLoadTask
 * for page 1 when created. A tapped row opens FriendDetailActivity for whichever identifier that
 * friend has. The TagInfo comes from the launching intent or from saved state, which
 * onSaveInstanceState writes so the screen can be rebuilt.
 */
package com.alnevio.fund.activities.rp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

public class TagFriendListActivity extends UserInfoActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Must be present, since onCreate reads its name for the title.
     */
    com.alnevio.fund.data.model.firend.TagInfo tagInfo;

    TagFriendAdapter tagFriendAdapter;

    com.novoda.imageloader.core.ImageManager imageLoader;

    com.novoda.imageloader.core.model.ImageTagFactory displayOptions;

    PullToRefreshListView listView;

    /**
     * Page number passed to the load task; it starts at 1.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903104);
        // The intent extra is read first, but a saved bundle overrides it, so a recreated screen
        // keeps the tag it showed.
        tagInfo = (com.alnevio.fund.data.model.firend.TagInfo) getIntent().getSerializableExtra("tag_info");
        if (savedInstanceState != null) {
            tagInfo = (com.alnevio.fund.data.model.firend.TagInfo) savedInstanceState.getSerializable("tag_info");
        }

        TitleLayout titleLayout = (TitleLayout) this
                .findViewById(R.id.title_bar);
        titleLayout.setCenterText(tagInfo.getName());
        titleLayout.setLeftIcon(2130837673);
        titleLayout.getLeftLayout().setOnClickListener(new TagBackClickListener(this));

        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
        displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
                getApplicationContext(), 2130837569);

        listView = (PullToRefreshListView) this.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);

        tagFriendAdapter = new TagFriendAdapter(this);
        listView.setAdapter(tagFriendAdapter);
        // Pull gestures start disabled, so only the first load runs at creation even though a
        // refresh listener is attached below.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        com.alnevio.fund.data.model.account.AccountInfo account = AppServices.getInstance()
                .getAccountInfo();

        TagFriendsLoadTask task = new TagFriendsLoadTask(this, currentPage);
        task.executeTask(new String[] {
                account.getUserId(), account.getToken()
        });

        listView.setOnRefreshListener(new TagRefreshListener(this));
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        MobclickAgent.onEvent(this, "发现_标签_头像点击");

        // The row may be null, and then nothing happens.
        com.alnevio.fund.data.model.friend.FriendItem friendItem = (com.alnevio.fund.data.model.friend.FriendItem) parent
                .getItemAtPosition(position);
        if (friendItem != null) {
            Intent intent = new Intent();
            intent.setClass(this, FriendDetailActivity.class);
            String weiBoUid = friendItem.getWeiboUid();
            String targetUserId = friendItem.getTargetUserId();
            String mobileId = friendItem.getMobileId();
            String mobile = friendItem.getMobile();

            // Identifiers are tried in order of priority: target user id, then Weibo uid, then
            // mobile id with mobile. "0" counts as missing, so a target id of "0" with a Weibo uid
            // of "123" opens the Weibo form with friend_type 1. If none match, no activity starts.
            if (!StringUtils.isEmpty(targetUserId) && !"0".equals(targetUserId)) {
                intent.putExtra("friend_type", 2);
                intent.putExtra("target_user_id", targetUserId);
                startActivity(intent);
            } else if (!StringUtils.isEmpty(weiBoUid) && !"0".equals(weiBoUid)) {
                intent.putExtra("friend_type", 1);
                intent.putExtra("weibo_uid", weiBoUid);
                startActivity(intent);
            } else if (!StringUtils.isEmpty(mobileId) && !StringUtils.isEmpty(mobile)) {
                intent.putExtra("friend_type", 0);
                intent.putExtra("mobile_id", mobileId);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same key that onCreate restores from.
        outState.putSerializable("tag_info", tagInfo);
    }

}
