/*
 * Shows one friend's profile for three friend types, chosen by friend_type: 0 identified by mobile
 * and mobileId, 1 by weiboUid, 2 by targetUserId. The ids come from intent extras, or from saved
 * state after recreation. loadFriendInfo starts FriendInfoTask with the ids for the type, and
 * showFriendInfo fills the views from a FriendInfo. Six icons open the improve screen, a share
 * dialog, an invite dialog or the tag web page. The tag page starts with request 1000; its return
 * reloads the data and sets shouldRefresh, so onDestroy then dispatches a tag-change event with
 * the first tag.
 */
package com.alnevio.fund.activities.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.tag.TagStyles;
import com.alnevio.json.JsonUtil;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.friend.FriendInfo;
import com.alnevio.fund.data.model.firend.TagComparator;
import com.alnevio.fund.data.model.firend.TagInfo;
import com.alnevio.fund.share.InviteDialog;
import com.alnevio.fund.share.ShareDialog;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.TitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.umeng.analytics.MobclickAgent;
import com.torrizo.banka.rp.model.BankaPrefs;

import java.util.Collections;
import java.util.List;

public class FriendsInfoActivity extends UserInfoActivity implements View.OnClickListener {

    PullToRefreshScrollView scrollView;
    /**
     * 0, 1 or 2 select which id is sent and which analytics events fire; any other value requests
     * nothing and logs nothing.
     */
    private int friendType;

    private String weiboUid;

    private String mobile;
    private String mobileId;

    private String targetUserId;

    /**
     * Null until showFriendInfo runs, so the share handler and the tag-page title code check it
     * first.
     */
    FriendInfo friendInfo;

    /**
     * URL of the avatar last loaded, kept so a refresh with the same URL does not load the image
     * again.
     */
    String lastAvatarUrl;
    private Handler handler = new Handler();
    /**
     * False until 200 ms after onCreate, then true via the handler.
     */
    boolean dataLoaded = false;

    /**
     * Set only when the tag page (request 1000) returns; onDestroy then announces the tag change.
     */
    private boolean shouldRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_info);

        Intent intent = this.getIntent();
        friendType = intent.getIntExtra("friend_type", 0);
        weiboUid = intent.getStringExtra("weibo_uid");
        mobile = intent.getStringExtra("mobile");
        mobileId = intent.getStringExtra("mobile_id");
        targetUserId = intent.getStringExtra("target_user_id");

        // Saved state overrides the intent extras; its keys are the same ones onSaveInstanceState
        // writes.
        if (savedInstanceState != null) {
            friendType = savedInstanceState.getInt("friend_type");
            weiboUid = savedInstanceState.getString("weibo_uid");
            mobile = savedInstanceState.getString("mobile");
            mobileId = savedInstanceState.getString("mobile_id");
            targetUserId = savedInstanceState.getString("target_user_id");
        }

        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.titlebar_id);
        titleLayout.setCenterText(R.string.friends_title);
        titleLayout.setLeftIcon(2130837672);
        titleLayout.getLeftLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scrollView = (PullToRefreshScrollView) findViewById(R.id.activity_friends_info_pull_refresh_scrollview_id);
        scrollView.setOnRefreshListener(new FriendsRefreshListener(this));

        // 姓名
        nameView = (TextView) findViewById(R.id.friends_info_name_id);
        // 头像
        avatarView = (CircleAvatarView) findViewById(R.id.friends_info_header_id);
        // 副标题
        subtitleView = (TextView) findViewById(R.id.friends_info_subtitle_id);
        // 背景
        backgroundView = (ImageView) findViewById(R.id.friends_info_background_id);
        // 收集到的标签
        tagViews = new TextView[3];
        // Only three tag slots exist; showFriendInfo fills at most three of them.
        tagViews[0] = (TextView) findViewById(R.id.activity_friends_info_tag_id_1);
        tagViews[1] = (TextView) findViewById(R.id.activity_friends_info_tag_id_2);
        tagViews[2] = (TextView) findViewById(R.id.activity_friends_info_tag_id_3);

        // 存钱罐总额
        amountView = (TextView) findViewById(R.id.activity_friends_info_saving_money_count_id);
        // 排名
        friendCountView = (TextView) findViewById(R.id.activity_friends_info_friend_count_id);
        // 成就分
        scoreView = (TextView) findViewById(R.id.activity_friends_info_achieve_score_id);
        // 粉丝数
        fansCountView = (TextView) findViewById(R.id.activity_friends_info_fans_count_id);
        // 动态数
        postCountView = (TextView) findViewById(R.id.activity_friends_info_friends_status_count_id);
        // 51标签
        tagCountView = (TextView) findViewById(R.id.activity_friends_info_tag_count_id);
        friendView = (TextView) findViewById(R.id.friends_info_friend_id);
        followView = (TextView) findViewById(R.id.friends_info_follow_id);

        // 账号数
        accountCountView = (TextView) findViewById(R.id.aggregate_info_account_id);

        // 添加6个图标的点击事件监听
        findViewById(R.id.activity_friends_info_img_1).setOnClickListener(this);
        findViewById(R.id.activity_friends_info_img_2).setOnClickListener(this);
        findViewById(R.id.activity_friends_info_img_3).setOnClickListener(this);
        findViewById(R.id.activity_friends_info_img_4).setOnClickListener(this);
        findViewById(R.id.activity_friends_info_img_5).setOnClickListener(this);
        findViewById(R.id.activity_friends_info_img_6).setOnClickListener(this);

        // Data is requested first, then any refresh the pull-to-refresh view still shows is ended.
        loadFriendInfo();
        scrollView.onRefreshComplete();

        // Sets dataLoaded 200 ms after onCreate, whatever the state of the request started above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataLoaded = true;
            }
        }, 200);

        // Only contact friends (type 0) show the number line, and the number is masked before it
        // is shown.
        if (friendType == 0){
            ((TextView)findViewById(R.id.activity_friends_info_mobile)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.activity_friends_info_mobile)).setText(StringUtils.maskPhone(mobile));
        }

    }

    /**
     * 把好友详情填到页面上
     */
    void showFriendInfo(FriendInfo info) {
        // Keeping info lets the share, invite and tag-page actions use the latest loaded details.
        friendInfo = info;
        // The avatar reloads only when the URL differs from lastAvatarUrl; lastAvatarUrl starts
        // null, so the first call always loads.
        if (!StringUtils.nullToEmpty(info.getAvatarUrl()).equals(lastAvatarUrl)) {
            ImageManager loader = ImageManager.getInstance(getApplicationContext());
            ImageTagFactory downloader = ImageTagFactory.newInstance(getApplicationContext(),
                    R.drawable.head_item_head);
            String avatarUrl = StringUtils.nullToEmpty(info.getAvatarUrl());
            avatarView.setTag(downloader.build(avatarUrl, getApplicationContext()));
            loader.getLoader().load(avatarView);
            lastAvatarUrl = info.getAvatarUrl();
        }
        nameView.setText(info.getName());
        subtitleView.setText(info.getSubtitle());
        try {
            // The colour is stored without the leading hash, so "FF6600" becomes "#FF6600". Any
            // parse failure is caught and printed, and the subtitle keeps its current colour.
            int parseColor = Color.parseColor("#" + info.getSubtitleColor());
            subtitleView.setTextColor(parseColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With an empty background URL nothing is loaded, so the view keeps whatever image it had
        // before.
        if (!StringUtils.isEmpty(info.getBackgroundUrl())) {
            ImageManager loader = ImageManager.getInstance(getApplicationContext());
            ImageTagFactory downloader = ImageTagFactory.newInstance(getApplicationContext(), 2130837963);
            backgroundView.setTag(downloader.build(info.getBackgroundUrl(), getApplicationContext()));
            loader.getLoader().load(backgroundView);
        }
        // All three slots are hidden first, so with fewer than three tags the unused slots stay
        // hidden even after a refresh.
        tagViews[0].setVisibility(View.GONE);
        tagViews[1].setVisibility(View.GONE);
        tagViews[2].setVisibility(View.GONE);
        List<TagInfo> tags = info.getTags();
        if (tags != null && !tags.isEmpty()) {
            // The tags are sorted with TagComparator and the first three after sorting are shown,
            // each styled by its level; with five tags, slots 0 to 2 get sorted tags 0 to 2. With
            // any tags, img_4 shows and img_6 hides; with none, the reverse.
            Collections.sort(tags, new TagComparator());
            for (int i = 0; i < tags.size() && i < 3; i++) {
                TagInfo tag = tags.get(i);
                tagViews[i].setText(tag.getName());
                int level = tag.getLevel();
                TagStyles.apply(getApplicationContext(), tagViews[i], level);
                tagViews[i].setVisibility(View.VISIBLE);
            }
            findViewById(R.id.activity_friends_info_img_4).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_friends_info_img_6).setVisibility(View.GONE);
        } else {
            findViewById(R.id.activity_friends_info_img_4).setVisibility(View.GONE);
            findViewById(R.id.activity_friends_info_img_6).setVisibility(View.VISIBLE);
        }
        amountView.setText(NumberFormatUtil.formatAmount(info.getSavingAmount()) + "元");
        // The cast to int drops any fraction, so a score of 87.9 shows as 87.
        scoreView.setText("" + (int) info.getScore());
        // A rank of zero or less shows a "calculating" placeholder; a rank of 5 shows as "5名".
        if (info.getRank() <= 0) {
            friendCountView.setText("计算中");
        } else {
            friendCountView.setText(info.getRank() + "名");
        }
        fansCountView.setText("" + (int) info.getFansCount());
        friendView.setText("好友 " + info.getFriendCount());
        postCountView.setText("" + (int) info.getPostCount());
        followView.setText("关注 " + info.getFollowCount());
        tagCountView.setText("" + (int) info.getTagCount());
        accountCountView.setText("账户数 " + info.getAccountCount());
    }

    /**
     * Argument arrays by type: 0 sends user id, token, mobile and mobileId; 1 sends user id, token
     * and weiboUid; 2 sends user id, token and targetUserId. With no account, or another type,
     * nothing is requested.
     */
    final void loadFriendInfo() {
        AccountInfo userInfo = AppServices.getInstance().getAccountInfo();
        if (userInfo != null) {
            if (friendType == 0) {
                FriendInfoTask task = new FriendInfoTask(this, friendType);
                task.runTask(new String[]{userInfo.getUserId(), userInfo.getToken(), mobile, mobileId});
            } else if (friendType == 1) {
                FriendInfoTask task = new FriendInfoTask(this, friendType);
                task.runTask(new String[]{userInfo.getUserId(), userInfo.getToken(), weiboUid});
            } else if (friendType == 2) {
                FriendInfoTask task = new FriendInfoTask(this, friendType);
                task.runTask(new String[]{userInfo.getUserId(), userInfo.getToken(), targetUserId});
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code of the tag page started in onClick. Any result code triggers
        // the refresh spinner, a reload and the flag for onDestroy.
        if (requestCode == 1000) {
            scrollView.setRefreshing();
            shouldRefresh = true;
            loadFriendInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Each action logs an analytics event named for the friend type before it runs.
        if (v.getId() == R.id.activity_friends_info_img_1) { // 提升额度
            if (friendType == 0) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_通讯录详情_提升额度");
            } else if (friendType == 1) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_微博详情_提升额度");
            } else if (friendType == 2) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_51用户详情_提升额度");
            }

            AppUtils.openImproveActivity(FriendsInfoActivity.this);
        } else if (v.getId() == R.id.activity_friends_info_img_2) { // 分享
            // Sharing needs loaded details for the dialog's title, content, link and icon, so
            // without them it shows a toast and stops.
            if (friendInfo == null) {
                UiHelper.showToast(FriendsInfoActivity.this, true, "没有获取到好友详情信息");
                return;
            }

            if (friendType == 0) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_通讯录详情_分享");
            } else if (friendType == 1) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_微博详情_分享");
            } else if (friendType == 2) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_51用户详情_分享");
            }

            // The static ShareHelper fields are set only for types 0 and 1. Type 2 leaves whatever values
            // were there before.
            if (friendType == 0) {
                ShareHelper.shareType = 3;
                ShareHelper.shareScene = 1;
                ShareHelper.shareTitle = mobileId;
            } else if (friendType == 1) {
                ShareHelper.shareType = 3;
                ShareHelper.shareScene = 2;
                ShareHelper.shareTitle = weiboUid;
            }

            ShareDialog customizeDialog = new ShareDialog(FriendsInfoActivity.this);
            customizeDialog.setTitle(friendInfo.getShareTitle());
            customizeDialog.setContent(friendInfo.getShareContent());
            customizeDialog.setLinkUrl(friendInfo.getShareUrl());
            customizeDialog.setIconUrl(friendInfo.getAvatarUrl());
            customizeDialog.show();
        } else if (v.getId() == R.id.activity_friends_info_img_3) { // 邀请
            if (friendType == 0) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_通讯录详情_邀请");
            } else if (friendType == 1) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_微博详情_邀请");
            } else if (friendType == 2) {
                MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_51用户详情_邀请");
            }

            // Unlike share, invite sets the static share fields for every type, using the current
            // user's id, and it does not check friendInfo before passing it to the dialog.
            ShareHelper.shareType = 4;
            ShareHelper.shareScene = 3;
            ShareHelper.shareTitle = AppServices.getInstance().getAccountInfo().getUserId();

            InviteDialog customizeDialog = new InviteDialog(FriendsInfoActivity.this);
            customizeDialog.setFriendInfo(friendInfo);
            customizeDialog.show();
        } else if (v.getId() == R.id.activity_friends_info_img_4
                || v.getId() == R.id.activity_friends_info_img_5 || v.getId() == R.id.activity_friends_info_img_6) {

            // The current account is saved as JSON under "CurrentUserInfo" before the web page
            // opens; sp also supplies the mobile_user_id for type 0.
            AccountInfo sp = AppServices.getInstance().getAccountInfo();
            BankaPrefs.saveBankaValue(FriendsInfoActivity.this, "CurrentUserInfo", JsonUtil.toJson(sp));

            String nativeSegmentUrl = "";
            Intent intent = new Intent();

            intent.setClass(FriendsInfoActivity.this, CommH5Activity.class);

            // The tag-page URL depends on the type. img_5 and img_6 add page=page_add, while img_4
            // opens the plain tag page. For a type outside 0 to 2, no key_url extra is set.
            if (friendType == 1) {
                nativeSegmentUrl = "https://www.rp-app.example/51rp/tag/index.htm?uid=" + weiboUid;
                if (v.getId() == R.id.activity_friends_info_img_5 || v.getId() == R.id.activity_friends_info_img_6) {
                    nativeSegmentUrl += "&page=page_add";
                    MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_微博详情_标签+号");
                } else {
                    MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_微博详情_标签");
                }

                intent.putExtra("key_url", nativeSegmentUrl);
            } else if (friendType == 0) {

                // The phone number is masked here as well as on screen, so the page only receives
                // the masked form.
                nativeSegmentUrl = "https://www.rp-app.example/51rp/tag/index.htm?mobile_id=" + mobileId
                        + "&mobile=" + StringUtils.maskPhone(mobile);

                nativeSegmentUrl += "&mobile_user_id=" + sp.getUserId();

                if (v.getId() == R.id.activity_friends_info_img_5 || v.getId() == R.id.activity_friends_info_img_6) {
                    nativeSegmentUrl += "&page=page_add";
                    MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_通讯录详情_标签+号");
                } else {
                    MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_通讯录详情_标签");
                }

                intent.putExtra("key_url", nativeSegmentUrl);
            } else if (friendType == 2) {

                nativeSegmentUrl = "https://www.rp-app.example/51rp/tag/index.htm?user_id=" + targetUserId;

                if (v.getId() == R.id.activity_friends_info_img_5 || v.getId() == R.id.activity_friends_info_img_6) {
                    nativeSegmentUrl += "&page=page_add";
                    MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_51用户详情_标签+号");
                } else {
                    MobclickAgent.onEvent(FriendsInfoActivity.this, "朋友RP_51用户详情_标签");
                }

                intent.putExtra("key_url", nativeSegmentUrl);
            }

            intent.putExtra("back_key_finish", 2);
            // The nickname falls back to the name when empty; it is used only in the share title,
            // while the page title uses the name.
            String nickName = "";
            if (friendInfo != null) {
                nickName = friendInfo.getNickName();
                if (StringUtils.isEmpty(nickName)) {
                    nickName = friendInfo.getName();
                }
            }

            intent.putExtra("title", (friendInfo != null ? friendInfo.getName() : "") + "的人品标签");
            String shareTitle = "";

            // With tags, the share title quotes the first tag in sorted order; with none, it uses
            // a no-tags wording; without loaded details, a generic line.
            if (friendInfo != null) {
                List<TagInfo> tags = friendInfo.getTags();
                if (tags != null && !tags.isEmpty()) {
                    shareTitle = nickName + "在小伙伴眼里竟然是\"" + tags.get(0).getName() + "\"，你也来帮他打标签&点攒吧";
                } else {
                    shareTitle = nickName + "还什么都不是，身为小伙伴，快来给他打标签&点攒吧";
                }

            } else {
                shareTitle = "来帮他打标签&点攒吧";
            }
            intent.putExtra("share_title", shareTitle);

            intent.putExtra("share_icon_url", friendInfo != null ? friendInfo.getAvatarUrl() : null);
            // Request code 1000 links this launch to the reload in onActivityResult.
            startActivityForResult(intent, 1000);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Fires only after a tag page has returned and details exist. The bundle always holds
        // friendType, plus mobileId for type 0 or weiboUid for type 1; the tag argument is the
        // first tag, or null when there are none.
        if (shouldRefresh && friendInfo != null) {
            EventDispatcher notify = AppServices.getInstance().getNotifier();
            Bundle extra = new Bundle();
            extra.putInt("friendType", friendType);
            if (friendType == 0) {
                extra.putString("mobileId", this.mobileId);
            } else if (friendType == 1) {
                extra.putString("weiboUid", weiboUid);
            }

            List<TagInfo> tags = friendInfo.getTags();
            TagInfo tag = null;
            if (tags != null && tags.size() > 0) {
                tag = tags.get(0);
            }

            // 通知标签变化
            notify.dispatchEvent(3, extra, tag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate, or a recreated activity would lose
        // the friend's ids.
        super.onSaveInstanceState(outState);
        outState.putInt("friend_type", friendType);
        outState.putString("weibo_uid", weiboUid);
        outState.putString("mobile", mobile);
        outState.putString("mobile_id", mobileId);
        outState.putString("target_user_id", targetUserId);
    }

    TextView nameView;
    CircleAvatarView avatarView;
    TextView subtitleView;
    ImageView backgroundView;
    /**
     * Three slots, filled in onCreate and shown or hidden by showFriendInfo.
     */
    TextView[] tagViews;

    TextView amountView; // 存钱罐总额
    TextView friendCountView; // 排名
    TextView scoreView; // 成就分
    TextView fansCountView; // 粉丝数
    TextView postCountView; // 动态数
    TextView tagCountView; // 51标签

    TextView friendView; // 好友数
    TextView followView; // 关注度

    TextView accountCountView; // 账号条数
}
