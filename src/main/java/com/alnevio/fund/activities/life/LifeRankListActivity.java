/*
 * Shows a paged ranking of the user's contact friends in a pull-to-refresh list. onCreate sets up
 * the adapter, lets the list be pulled from both ends, and hands this activity to a refresh
 * listener and to a runnable posted on the list. loadRankList starts a RankTask with the session's
 * user id and token, and that task fetches the page held in the shared page field. On success,
 * page 1 replaces the adapter's rows and later pages are appended. The total friend count goes to
 * a header row, and page moves on by one.
 */
package com.alnevio.fund.activities.life;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.firend.ContactData;
import com.alnevio.fund.data.model.firend.ContactFriendInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.adapter.BaseListAdapter;
import com.alnevio.fund.widget.avatar.AvatarDrawableFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;
import java.util.Locale;

public class LifeRankListActivity extends UserInfoActivity implements
		View.OnClickListener {
	@Bind(R.id.ListView)
	PullToRefreshListView mListView;

	private RankAdapter adapter;
	RankTask task;
	/**
	 * The next page to request. It starts at 1 and rises only after a successful response.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_life_my_red_pocket);

		super.setTitleText("人品排行榜");

		adapter = new RankAdapter(context);
		mListView.setAdapter(adapter);
		// BOTH lets the user pull from the top and from the bottom of the list.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(new LifeRankRefreshListener(this));
		// Posting defers the runnable until the list's message queue runs, after the view is
		// attached.
		mListView.post(new LifeRankRefreshRunnable(this));
	}

	// 当前没有正在运行的任务时加载排行榜
	void loadRankList() {
		// While a task is running, further calls are ignored, so repeated pulls can't send
		// overlapping requests for the same page.
		if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
			UserInfo info = UserSession.getInstance().getUserInfo();
			task = new RankTask(context);
			// The order matters: doInBackground reads the user id as params[0] and the token as
			// params[1].
			task.execute(info.getUserId(), info.getToken());
		}
	}

	/**
	 * Row 0 is a header with the total friend count, and every other position maps to data index
	 * position - 1.
	 */
	final class RankAdapter extends BaseListAdapter<ContactFriendInfo> {
		Context context;
		private com.novoda.imageloader.core.ImageManager imageLoader;
		private com.novoda.imageloader.core.model.ImageTagFactory placeholder;

		public RankAdapter(final Context context) {
			this.context = context;

			imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
			
			int defaultImageResId = R.drawable.rp_transparent_drawable;
			placeholder = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(), defaultImageResId);
		}

		@Override
		public final int getCount() {
			// One extra row for the header; with 3 friends the list has 4 rows.
			return super.getCount() + 1;
		}

		@Override
		public final Object getItem(final int position) {
			// The header has no item; position 2 returns data item 1.
			return position == 0 ? null : super.getItem(position - 1);
		}

		@Override
		public final int getViewTypeCount() {
			// Two view types make the ListView recycle header and friend rows apart, so the holder
			// branch never gets a header view as convertView.
			return 2;
		}

		@Override
		public final int getItemViewType(final int position) {
			return position == 0 ? 0 : 1;
		}

		@Override
		public final View getView(final int position, View convertView,
				final ViewGroup parent) {
			if (getItemViewType(position) == 0) {
				if (convertView == null) {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(
							R.layout.list_item_renpin_friends_count_rp, parent,
							false);
				}
				TextView countTextView = (TextView) convertView
						.findViewById(R.id.TextView_Renpin_Friends_Count);
				// friendCount stays 0 until a positive total arrives through setFriendCount.
				countTextView.setText(String.format(Locale.getDefault(),
						"您共有通讯录好友 %d名", friendCount));
			} else {
				ViewHolder holder;
				if (convertView == null) {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(
							R.layout.list_item_life_rank, parent, false);
					holder = new ViewHolder();
					holder.avatar = (ImageView) convertView
							.findViewById(R.id.ImageView_Friends_Rp_Avatar);
					holder.name = (TextView) convertView
							.findViewById(R.id.TextView_Friends_Rp_Name);
					holder.value = (TextView) convertView
							.findViewById(R.id.TextView_Friends_Rp_Value);
					holder.rank = (TextView) convertView
							.findViewById(R.id.TextView_Friends_Rp_No);
					holder.defaultLogo = (ImageView) convertView
							.findViewById(R.id.ImageView_DefaultLogo);
					holder.creditLimit = (TextView) convertView
							.findViewById(R.id.TextView_Credit_Limit);
					holder.inviteButton = (TextView) convertView
							.findViewById(R.id.Button_Invite_Friends);
					// Storing the holder in the tag lets recycled rows skip the findViewById
					// lookups.
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				ContactFriendInfo friend = (ContactFriendInfo) getItem(position);
				holder.name.setText(friend.getName());
				holder.rank.setText(String.valueOf(friend.getOrder()));
				String quotaText = "人品额度: "
						+ NumberFormatUtil.formatWithGrouping(friend
								.getCreditLimit()) + "元";
				holder.creditLimit.setText(String.valueOf(quotaText));
				// The credit limit text is filled in but the row keeps it hidden.
				holder.creditLimit.setVisibility(View.GONE);
				SpannableStringBuilder builder = new SpannableStringBuilder();
				// The int cast drops any fractional part before the value is shown.
				String rpText = ((int) friend.getRp()) + "";
				SpannableString unitRpString = new SpannableString(rpText);
				// The number is drawn at 30dp and the "RP" suffix at 15dp, so a value of 120 shows
				// as a large "120" followed by a small "RP".
				unitRpString.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(
						context, 30)), 0, unitRpString.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(unitRpString);
				String tempRPString1 = "RP";
				SpannableString unitString1 = new SpannableString(tempRPString1);
				unitString1.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(
						context, 15)), 0, unitString1.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(unitString1);
				holder.value.setText(builder);

				AvatarDrawableFactory.setAvatar(holder.defaultLogo,
						friend.getName());

				// 加载头像
				String headPic = StringUtils.nullToEmpty(friend.getHeadPic());
				// The loader takes the image request from the view's tag, so the tag has to be set
				// before load is called. An empty URL comes from a null headPic.
				holder.avatar.setTag(placeholder.build(headPic, context
								.getApplicationContext()));
				imageLoader.getLoader()
						.load(holder.avatar);

				// A friend with zero RP gets an invite button in place of the value. A new
				// listener is made on each bind so the button acts on this row's friend, even when
				// the view is recycled.
				if (friend.getRp() == 0) {
					holder.inviteButton.setVisibility(View.VISIBLE);
					holder.value.setVisibility(View.GONE);
					holder.inviteButton
							.setOnClickListener(new InviteShareClickListener(
									this, friend));
				} else {
					// Both visibilities are reset here because a recycled view may last have shown
					// an invite row.
					holder.inviteButton.setVisibility(View.GONE);
					holder.value.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}

		private int friendCount = 0;

		/**
		 * Zero or negative totals are ignored, and the previous count is kept.
		 */
		public void setFriendCount(int count) {
			if (count > 0)
				friendCount = count;
		}

	}

	static final class ViewHolder {
		ImageView avatar;
		TextView name;
		TextView value;
		TextView rank;
		TextView creditLimit;
		TextView inviteButton;
		ImageView defaultLogo;
	}

	final class RankTask extends
			AsyncTask<String, Void, CmdResponse<ContactData>> {
		private Context context;

		public RankTask(final Context context) {
			super();
			this.context = context;
		}

		@Override
		protected final CmdResponse<ContactData> doInBackground(
				final String... params) {
			// Runs off the main thread and reads page as it is when the task runs.
			return LifeApi.getContactFriendList(params[0], params[1], page);
		}

		@Override
		protected final void onPostExecute(CmdResponse<ContactData> result) {
			super.onPostExecute(result);
			// Once the activity is destroyed, no views or adapter are touched.
			if (isDestroyed()) {
				return;
			}

			// Ends the refresh indicator on every outcome, error included.
			mListView.onRefreshComplete();
			mListView.setMode(PullToRefreshBase.Mode.BOTH);
			if (result == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else {
				if ("0".equals(result.getCode())) {
					ContactData data = result.getData();
					List<ContactFriendInfo> list = data.getList();
					// An empty or missing page turns off pulling from the bottom, which leaves
					// only a pull from the top.
					if (list == null || list.isEmpty()) {
						mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						mListView.setMode(PullToRefreshBase.Mode.BOTH);
					}

					// Page 1 replaces the rows and later pages append to them; for example, the
					// second successful load appends page 2.
					if (page == 1) {
						adapter.setData(list);
					} else {
						adapter.appendData(list);
					}
					adapter.setFriendCount(data.getTotalCount());

					// Only a code of "0" moves page forward, so a failed response leaves it
					// unchanged and the same page is requested next time.
					page++;
				} else {
					UiHelper.showToast(context, true, result.getMsg());
				}
			}

		}
	}

	@Override
	public void onClick(View view) {
		// Passes the click to the NBS event trace and nothing else.
		NBSEventTrace.onClickEvent(view);

	}
}
