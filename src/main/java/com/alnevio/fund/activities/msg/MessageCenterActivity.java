/*
 * Lists the user's notices in a pull-to-refresh list. onCreate first shows the NoticeResultInfo
 * cached in ObjectCache, then calls loadNotices with direction "1" and the current time; results
 * reach NoticeLoadCallback, which stores them in noticeResult and hands them to
 * NoticeAdapter.updateNotices. The adapter keeps its own copy of the list, sorted by ascending
 * time. NoticeDataObserver toggles the empty view, and PullRefreshListener requests more rows
 * using the time of the first or last row. onDestroy zeroes the new-count, writes the result back
 * to the cache, unregisters its callback and broadcasts the result to the remaining listeners.
 */
package com.alnevio.fund.activities.msg;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.api.notice.NoticeTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TimeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@ValueAnnotation(value = "R018")
public class MessageCenterActivity extends UserInfoActivity {

	/**
	 * 消息列表
	 */
	PullToRefreshListView listView;

	/**
	 * 空页面
	 */
	View emptyView;

	/**
	 * 消息适配
	 */
	NoticeAdapter adapter;

	/**
	 * 消息查询结果
	 */
	NoticeResultInfo noticeResult;

	/**
	 * 图片加载器
	 */
	private ImageManager imageLoader;

	/**
	 * 图片加载实际设置
	 */
	private ImageTagFactory imageDisplayer;

	/**
	 * 消息列表加载完成时的回调
	 */
	private NoticeTask.NoticeListener loadCallback = new NoticeLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		final Context context = this.context;

		// May be null when nothing is cached; updateNotices and onDestroy both accept null.
		noticeResult = ObjectCache.get(context, NoticeResultInfo.class);

		// 初始化imageloader
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		imageLoader = ImageManager.getInstance(getApplicationContext());
		// rp_msg_default is the default image for every tag this factory builds in getView.
		imageDisplayer = ImageTagFactory.newInstance(getApplicationContext(), R.drawable.rp_msg_default);

		// 加载视图
		this.setContentView(R.layout.activity_message_center);
		super.setTitle("消息中心");

		this.listView = (PullToRefreshListView) this.findViewById(R.id.ListView);
		this.emptyView = this.findViewById(R.id.RelativeLayout_Empty_MSG);

		// 创建adapter
		adapter = new NoticeAdapter(this);

		listView.setAdapter(adapter);

		// The observer is registered before notifyDataSetChanged, so the empty view is set at once
		// for the still-empty adapter.
		adapter.registerDataSetObserver(new NoticeDataObserver(this));
		adapter.notifyDataSetChanged();

		// 为下拉刷新的list设置Listener
		listView.setOnRefreshListener(new PullRefreshListener(this));

		// Only pulling from the end works at first; NoticeLoadCallback switches the list to BOTH
		// when the first result arrives.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		// 设置item的事件
		listView.setOnItemClickListener(new NoticeItemClickListener(this));

		if (adapter == null) {
			adapter = new NoticeAdapter(this);
			if (listView != null) {
				listView.setAdapter(adapter);
			}
		}

		// 设置缓存中的消息列表
		adapter.updateNotices(noticeResult);

		// 拉取消息列表数据
		loadNotices("1", System.currentTimeMillis());
		return;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 退出之前
		if (noticeResult != null) {

			// 新消息数量置零
			noticeResult.setNewCount(0);
			ObjectCache.put(context, noticeResult);
		}

		// 进行广播
		NoticeTask.removeListener(loadCallback);
		// The callback is removed first, so this activity does not get its own broadcast; other
		// listeners receive the result, which may be null.
		NoticeTask.notifyListeners(noticeResult);
		return;
	}

	/**
	 * 拉取消息列表
	 * @param directionFlag 拉取方向，"0"时时间戳减一，否则加一
	 * @param timestamp 参考时间戳
	 */
	void loadNotices(final String directionFlag, long timestamp) {

		// directionFlag must not be null. Example: flag "0" with timestamp 1000 sends "999"; any
		// other flag sends "1001".
		if (directionFlag.equals("0")) {
			timestamp = timestamp - 1;
		} else {
			timestamp = timestamp + 1;
		}
		// The timestamp goes out as a decimal string, and the result comes back through
		// loadCallback.
		NoticeTask.fetch(context, directionFlag, String.valueOf(timestamp), loadCallback);
	}

	/**
	 * 消息列表
	 */
	final class NoticeAdapter extends BaseAdapter {

		Context context;
		/**
		 * Starts empty, and updateNotices replaces it as a whole each time.
		 */
		private NoticeResultInfo notices = new NoticeResultInfo();

		public NoticeAdapter(Context context) {
			this.context = context;
		}

		@Override
		public final int getCount() {
			// A result without a list counts as zero rows.
			if (notices != null && notices.getNotices() != null) {
				return notices.getNotices().size();
			}
			return 0;
		}

		@Override
		public final Object getItem(int position) {
			// Returns null when the adapter is empty or the position is past the end of the list.
			if (getCount() > 0 && position < notices.getNotices().size()) {
				return (NoticeResultInfo.NoticesEntity) notices.getNotices().get(position);
			}
			return null;
		}

		@Override
		public final long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		final class ViewHolder {
			TextView titleView;
			TextView descView;
			TextView timeView;
			ImageView picView;
			ImageView arrowView;
			View descLayout;
		}

		@Override
		public final View getView(int position, View layout, ViewGroup viewGroup) {

			// 第一次条目内容加载初始化
			if (layout == null) {
				// Inflates and fills a holder only when no recycled row is given; recycled rows
				// reuse the holder in their tag.
				layout = getLayoutInflater().inflate(R.layout.list_item_msg_center_rp, viewGroup, false);
				ViewHolder holder = new ViewHolder();
				holder.titleView = (TextView) layout.findViewById(R.id.TextView_Msg_Title);
				holder.picView = (ImageView) layout.findViewById(R.id.ImageView_Msg_Center_Des);
				holder.descView = (TextView) layout.findViewById(R.id.TextView_Msg_Center_Des);
				holder.timeView = (TextView) layout.findViewById(R.id.TextView_Msg_Center_Time);
				holder.descLayout = layout.findViewById(R.id.LinearLayout_Msg_Center_Des);
				holder.arrowView = (ImageView) layout.findViewById(R.id.ImageView_Arr);
				layout.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) layout.getTag();

			NoticeResultInfo.NoticesEntity notice = (NoticeResultInfo.NoticesEntity) getItem(position);
			// For a null item the recycled row keeps whatever it showed before.
			if (notice != null) {

				// 设置标题，不加粗
				holder.titleView.getPaint().setFakeBoldText(false);
				// Style is set on every bind because rows are recycled.
				holder.titleView.setTextColor(0xFF333333);

				holder.titleView.setText(StringUtils.nullToEmpty(notice.getTitle()));

				// 设置描述内容
				holder.descView.setText(StringUtils.isEmpty(notice.getContent()) ? "点击查看详情" : StringUtils.nullToEmpty(notice.getContent()));

				// 设置时间戳
				holder.timeView.setText(StringUtils.nullToEmpty(TimeUtils.formatTime(notice.getTime())));

				// A row without a picture URL hides both the picture block and the arrow.
				if (StringUtils.isEmpty(notice.getPicurl())) {

					holder.descLayout.setVisibility(View.GONE);
					holder.arrowView.setVisibility(View.GONE);

				} else {

					holder.descLayout.setVisibility(View.VISIBLE);

					// 设置描述的图标链接地址
					String url = StringUtils.nullToEmpty(notice.getPicurl());

					if (StringUtils.isEmpty(url)) {
						holder.picView.setVisibility(View.GONE);
						holder.descLayout.setVisibility(View.GONE);
					} else {
						holder.picView.setVisibility(View.VISIBLE);
						// The tag built from the URL is what load() reads from the view to decide
						// what to fetch.
						holder.picView.setTag(imageDisplayer.build(url, context.getApplicationContext()));
						imageLoader.getLoader().load(holder.picView);
					}

					holder.arrowView.setVisibility(View.VISIBLE);
				}
			}

			return layout;
		}

		/**
		 * 按消息时间排序
		 */
		final class NoticeTimeComparator implements Comparator {

			/**
			 * 升序排列
			 */
			@Override
			public final int compare(Object o1, Object o2) {
				NoticeResultInfo.NoticesEntity notice1 = (NoticeResultInfo.NoticesEntity) o1;
				NoticeResultInfo.NoticesEntity notice2 = (NoticeResultInfo.NoticesEntity) o2;

				double time1 = notice1.getTime();
				double time2 = notice2.getTime();

				double result = time1 - time2;
				// Only the sign of the difference is returned. Example: times 2000 and 1500 give
				// 500, so the result is 1 and the earlier notice sorts first.
				return (result > 0.0) ? 1 : (result < 0.0) ? -1 : 0;
			}

		}

		/**
		 * 更新消息列表
		 * @param data 消息查询结果
		 */
		public final void updateNotices(NoticeResultInfo data) {

			// A new object on each call; the entries are copied into a new ArrayList, so later
			// changes to the caller's list do not touch the adapter.
			notices = new NoticeResultInfo();

			if (data != null) {

				List<NoticeResultInfo.NoticesEntity> list = data.getNotices();

				if (list != null) {
					notices.setNotices(new ArrayList<NoticeResultInfo.NoticesEntity>(list));
				}
			}

			// Sorted oldest first, so row 0 holds the earliest notice and the last row the latest.
			if (getCount() > 0) {
				Collections.sort(notices.getNotices(), new NoticeTimeComparator());
			}
			// Also triggers NoticeDataObserver, which updates the empty view.
			this.notifyDataSetChanged();
		}
	}

}
