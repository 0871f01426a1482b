/*
 * Shows one friend's detail page: avatar, cover, up to three tags and several counters. friendType
 * selects which identifier is used: 0 uses mobile and mobileId, 1 uses weiboUid, and 2 uses
 * targetUserId. These identifiers come from intent extras, are replaced by saved state when
 * present, and are saved again on save. requestDetail starts a FriendDetailTask. showFriendDetail
 * and showRetryDialog are package-private so other classes in this package can report a result or
 * a failure. The tag buttons open a web page for result 1000; on return the detail is requested
 * again and shouldRefresh is set, so onDestroy broadcasts event 3 with the first tag.
 */
package com.alnevio.fund.activities.rp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.json.JsonUtil;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.friend.FriendDetail;
import com.alnevio.fund.data.model.firend.TagComparator;
import com.alnevio.fund.data.model.firend.TagInfo;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.CommonDialog;
import com.umeng.analytics.MobclickAgent;
import com.torrizo.banka.rp.model.BankaPrefs;

import java.util.Collections;
import java.util.List;

public class FriendDetailActivity extends UserInfoActivity implements
		View.OnClickListener {
	CircleAvatarView avatarView;
	TextView nameView;
	ImageView coverView;
	private TextView mobileView;
	private TextView tagAddView;
	/**
	 * Exactly three slots, filled in onCreate and indexed 0 to 2 in showFriendDetail.
	 */
	TextView[] tagViews;
	TextView amountView;
	TextView calcView;
	TextView visitCountView;
	TextView shareCountView;
	TextView clickCountView;
	TextView rankView;
	TextView scoreView;
	TextView levelView;
	TextView rewardView;

	/**
	 * Only 0, 1 and 2 are handled; for any other value requestDetail sends nothing and no
	 * identifier is shown.
	 */
	private int friendType;
	private String weiboUid;
	private String mobile;
	private String mobileId;
	private String targetUserId;
	FriendDetail friend;
	/**
	 * URL of the avatar last handed to the loader, compared against the next one so the same image
	 * is not loaded twice.
	 */
	String avatarUrl;

	/**
	 * Set when a tag page returns; it is the condition for the broadcast in onDestroy.
	 */
	private boolean shouldRefresh = false;

	final void showFriendDetail(FriendDetail detail) {
		friend = detail;
		// On the first call avatarUrl is null, so any URL, even an empty one, triggers a load.
		if (!StringUtils.nullToEmpty(detail.getAvatarUrl()).equals(avatarUrl)) {
			com.novoda.imageloader.core.ImageManager imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
			com.novoda.imageloader.core.model.ImageTagFactory imageOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getApplicationContext(),
					R.drawable.default_avatar);
			String url = StringUtils.nullToEmpty(detail.getAvatarUrl());
			// The Novoda loader reads the tag built from the URL, with default_avatar as
			// placeholder, when it loads into the view.
			avatarView.setTag(imageOptions.build(url, getApplicationContext()));
			imageLoader.getLoader().load(avatarView);
			avatarUrl = detail.getAvatarUrl();
		}
		nameView.setText(detail.getName());
		// An empty cover URL skips loading, so the view keeps whatever it showed before.
		if (!StringUtils.isEmpty(detail.getCoverUrl())) {
			com.novoda.imageloader.core.ImageManager imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
			com.novoda.imageloader.core.model.ImageTagFactory imageOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getApplicationContext(),
					R.drawable.default_cover);
			coverView.setTag(imageOptions.build(detail.getCoverUrl(), getApplicationContext()));
			imageLoader.getLoader().load(coverView);
		}
		// All slots are hidden first, so a detail with fewer tags than the last one leaves no
		// stale tag visible.
		tagViews[0].setVisibility(View.GONE);
		tagViews[1].setVisibility(View.GONE);
		tagViews[2].setVisibility(View.GONE);
		List<TagInfo> tags = detail.getTags();
		if (tags != null && !tags.isEmpty()) {
			// Sorts the friend's own list in place, so tags.get(0) in onClick and onDestroy sees
			// the first tag in TagComparator order.
			Collections.sort(tags, new TagComparator());
			// Stops at three: with 5 tags only slots 0 to 2 fill, and with 1 tag only slot 0
			// becomes visible.
			for (int index = 0; index < tags.size() && index < 3; index++) {
				TagInfo tag = tags.get(index);
				tagViews[index].setText(tag.getName());
				tagViews[index].setVisibility(View.VISIBLE);
			}
		}
		amountView.setText(NumberFormatUtil.formatAmount(detail.getAmount()) + "元");
		// The int cast drops any fractional part before display, as it does for the share, click
		// and rank counts.
		visitCountView.setText("" + (int) detail.getVisitCount());
		// Zero or negative results show placeholder text instead of a number.
		if (detail.getCalcResult() <= 0) {
			calcView.setText("计算中");
		} else {
			calcView.setText("" + detail.getCalcResult());
		}
		shareCountView.setText("" + (int) detail.getShareCount());
		scoreView.setText("" + detail.getScore());
		clickCountView.setText("" + (int) detail.getClickCount());
		levelView.setText("" + detail.getLevel());
		rankView.setText("" + (int) detail.getRank());
		rewardView.setText("" + detail.getReward());
	}

	final void showRetryDialog(String message) {
		// No dialog is built once the activity is finishing.
		if (!isFinishing()) {
			CommonDialog dialog = new CommonDialog(this);
			dialog.setMessage(message);
			dialog.setLeftButtonText("取消");
			dialog.setRightButtonText("重试");
			dialog.setOnButtonClickListener(new RetryClickListener(this));
			dialog.show();
		}
	}

	final void requestDetail() {
		AccountInfo tUserInfo = AppServices.getInstance().getAccountInfo();
		// With no account nothing is requested. Type 0 sends four values (account id, token,
		// mobile, mobileId), and types 1 and 2 send three.
		if (tUserInfo != null) {
			if (friendType == 0) {
				FriendDetailTask tTask = new FriendDetailTask(this, friendType);
				tTask.startTask(new String[] { tUserInfo.getUserId(), tUserInfo.getToken(), mobile,
						mobileId });
			} else if (friendType == 1) {
				FriendDetailTask tTask = new FriendDetailTask(this, friendType);
				tTask.startTask(new String[] { tUserInfo.getUserId(), tUserInfo.getToken(), weiboUid });
			} else if (friendType == 2) {
				FriendDetailTask tTask = new FriendDetailTask(this, friendType);
				tTask.startTask(new String[] { tUserInfo.getUserId(), tUserInfo.getToken(),
						targetUserId });
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1000 is the request code used when opening the tag page; the result code and data are
		// ignored.
		if (requestCode == 1000) {
			shouldRefresh = true;
			requestDetail();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.friend_detail_title_back) {
			finish();
		} else if (v.getId() == R.id.friend_detail_bottom_raise_limit) {
			// Analytics event through MobclickAgent, one name per friend type.
			if (friendType == 0) {
				MobclickAgent.onEvent(this, "朋友RP_通讯录详情_提升额度");
			} else if (friendType == 1) {
				MobclickAgent.onEvent(this, "朋友RP_微博详情_提升额度");
			} else if (friendType == 2) {
				MobclickAgent.onEvent(this, "朋友RP_51用户详情_提升额度");
			}
			AppUtils.openImproveActivity(this);
		} else if (v.getId() == R.id.friend_detail_bottom_tag
				|| v.getId() == R.id.friend_detail_tagAdd) {
			AccountInfo tUserInfo = AppServices.getInstance().getAccountInfo();
			// Stores the current account as JSON under "CurrentUserInfo" before opening the web
			// page.
			BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(tUserInfo));
			Intent intent = new Intent();
			intent.setClass(this, CommH5Activity.class);
			String url;
			// Each type builds a different query; the tagAdd button also appends page=page_add to
			// open the add view.
			if (friendType == 1) {
				url = "https://www.tagpage.example/rp/tag/index.htm?uid=" + weiboUid;

				if (v.getId() == R.id.friend_detail_tagAdd) {
					url += "&page=page_add";
					MobclickAgent.onEvent(this, "朋友RP_微博详情_标签+号");
				} else {
					MobclickAgent.onEvent(this, "朋友RP_微博详情_标签");
				}
				intent.putExtra("key_url", url);
			} else if (friendType == 0) {
				// The mobile number goes in masked by maskPhone, followed by the viewer's own
				// account id.
				url = "https://www.tagpage.example/rp/tag/index.htm?mobile_id="
						+ mobileId + "&mobile=" + StringUtils.maskPhone(mobile);

				url += "&mobile_user_id=" + tUserInfo.getUserId();

				if (v.getId() == R.id.friend_detail_tagAdd) {
					url += "&page=page_add";
					MobclickAgent.onEvent(this, "朋友RP_通讯录详情_标签+号");
				} else {
					MobclickAgent.onEvent(this, "朋友RP_通讯录详情_标签");
				}
				intent.putExtra("key_url", url);
			} else if (friendType == 2) {
				url = "https://www.tagpage.example/rp/tag/index.htm?user_id="
						+ targetUserId;

				if (v.getId() == R.id.friend_detail_tagAdd) {
					url += "&page=page_add";
					MobclickAgent.onEvent(this, "朋友RP_51用户详情_标签+号");
				} else {
					MobclickAgent.onEvent(this, "朋友RP_51用户详情_标签");
				}
				intent.putExtra("key_url", url);
			}
			intent.putExtra("back_key_finish", 2);

			// The share text prefers the remark name and falls back to the plain name, while the
			// page title always uses the plain name.
			String name;
			if (friend != null) {
				name = friend.getRemarkName();
				if (StringUtils.isEmpty(name)) {
					name = friend.getName();
				}
			} else {
				name = "";
			}
			intent.putExtra("title", (friend != null ? friend.getName() : "") + "的人品标签");
			String shareTitle;
			if (friend != null) {
				List<TagInfo> tags = friend.getTags();
				// Quotes the first tag after sorting; a friend with no tags, or no detail at all,
				// gets one of two fixed texts.
				if (tags != null && !tags.isEmpty()) {
					shareTitle = name + "在小伙伴眼里竟然是\""
							+ tags.get(0).getName() + "\"，你也来帮他打标签&点攒吧";
				} else {
					shareTitle = name + "还什么都不是，身为小伙伴，快来给他打标签&点攒吧";
				}
			} else {
				shareTitle = "来帮他打标签&点攒吧";
			}
			intent.putExtra("share_title", shareTitle);
			intent.putExtra("share_icon_url", friend != null ? friend.getAvatarUrl()
					: null);
			// Started for result so the return path in onActivityResult refreshes the detail.
			startActivityForResult(intent, 1000);
		} else if (v.getId() == R.id.friend_detail_invite) {
			// Inviting needs a loaded detail, since the dialog is given the friend object.
			if (friend == null) {
				UiHelper.showToast(this, true, "没有获取到好友详情信息");
			} else {
				if (friendType == 0) {
					MobclickAgent.onEvent(this, "朋友RP_通讯录详情_邀请");
				} else if (friendType == 1) {
					MobclickAgent.onEvent(this, "朋友RP_微博详情_邀请");
				} else if (friendType == 2) {
					MobclickAgent.onEvent(this, "朋友RP_51用户详情_邀请");
				}
				// Static ShareHelper fields are set before the dialog is built, so they act as
				// global state for any code that reads them.
				ShareHelper.shareScene = 4;
				ShareHelper.shareType = 3;
				ShareHelper.shareTitle = AppServices.getInstance().getAccountInfo().getUserId();
				InviteShareDialog shareDialog = new InviteShareDialog(this);
				shareDialog.setFriendDetail(friend);
				shareDialog.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_detail_layout);

		Intent intent = getIntent();
		// Type defaults to 0 when the intent carries no value.
		friendType = intent.getIntExtra("friend_type", 0);
		weiboUid = intent.getStringExtra("weibo_uid");
		mobile = intent.getStringExtra("mobile");
		mobileId = intent.getStringExtra("mobile_id");
		targetUserId = intent.getStringExtra("target_user_id");
		// Saved values replace the intent values, including nulls for keys that were saved as
		// null.
		if (savedInstanceState != null) {
			friendType = savedInstanceState.getInt("friend_type");
			weiboUid = savedInstanceState.getString("weibo_uid");
			mobile = savedInstanceState.getString("mobile");
			mobileId = savedInstanceState.getString("mobile_id");
			targetUserId = savedInstanceState.getString("target_user_id");
		}

		findViewById(R.id.friend_detail_title_back).setOnClickListener(this);
		avatarView = (CircleAvatarView) findViewById(R.id.friend_detail_avatar);
		nameView = (TextView) findViewById(R.id.friend_detail_name);
		coverView = (ImageView) findViewById(R.id.friend_detail_cover);
		mobileView = (TextView) findViewById(R.id.friend_detail_phoneNumber);
		tagViews = new TextView[3];
		tagViews[0] = (TextView) findViewById(R.id.friend_detail_tag_1);
		tagViews[1] = (TextView) findViewById(R.id.friend_detail_tag_2);
		tagViews[2] = (TextView) findViewById(R.id.friend_detail_tag_3);
		tagAddView = (TextView) findViewById(R.id.friend_detail_tagAdd);
		amountView = (TextView) findViewById(R.id.friend_detail_amount);
		calcView = (TextView) findViewById(R.id.friend_detail_calc);
		visitCountView = (TextView) findViewById(R.id.friend_detail_baiduCard);
		shareCountView = (TextView) findViewById(R.id.friend_detail_share);
		clickCountView = (TextView) findViewById(R.id.friend_detail_visit);
		rankView = (TextView) findViewById(R.id.friend_detail_rank);
		scoreView = (TextView) findViewById(R.id.friend_detail_score);
		levelView = (TextView) findViewById(R.id.friend_detail_collect);
		rewardView = (TextView) findViewById(R.id.friend_detail_recommend);

		findViewById(R.id.friend_detail_bottom_tag).setOnClickListener(this);
		tagAddView.setOnClickListener(this);
		findViewById(R.id.friend_detail_bottom_raise_limit).setOnClickListener(this);
		findViewById(R.id.friend_detail_invite).setOnClickListener(this);

		requestDetail();

		// Only type 0 shows the masked mobile; the other types clear the text.
		if (friendType == 0) {
			mobileView.setVisibility(View.VISIBLE);
			mobileView.setText(StringUtils.maskPhone(mobile));
		} else {
			mobileView.setText("");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Broadcasts only if a tag page returned during this visit and a detail was loaded.
		if (shouldRefresh && friend != null) {
			EventDispatcher service = AppServices.getInstance()
					.getNotifier();
			Bundle bundle = new Bundle();
			bundle.putInt("friendType", friendType);
			// Type 2 adds no identifier, so its bundle holds only friendType.
			if (friendType == 0) {
				bundle.putString("mobileId", mobileId);
			} else if (friendType == 1) {
				bundle.putString("weiboUid", weiboUid);
			}
			List<TagInfo> tags = friend.getTags();
			// The first tag after sorting, or null when the list is null or empty.
			TagInfo tag = tags != null && tags.size() > 0 ? tags.get(0) : null;
			service.dispatchEvent(3,
					bundle, tag);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Keys match the intent extra names, so onCreate reads both sources the same way.
		outState.putInt("friend_type", friendType);
		outState.putString("weibo_uid", weiboUid);
		outState.putString("mobile", mobile);
		outState.putString("mobile_id", mobileId);
		outState.putString("target_user_id", targetUserId);
	}
}
