/*
 * Shows a profile-completion checklist and lets the user continue to LoanOnlineActivity only when
 * every privilege in the first cached LoanPreInfo item is finished. refreshApplyButton reads
 * LoanPreInfo from ObjectCache into preInfo, sets the apply button's state, then has
 * PrivilegeAdapter rebuild its rows from that preInfo. loadPreInfo requests fresh data through
 * PageLoadTask, and onResume repeats it when needsRefresh is set. On creation PersonInfoTask loads
 * the user's bank-card person info and closes the screen on failure; results with request code 100
 * start a background SubmitRequestRunnable, and other results go to the helpers.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;
import com.alnevio.fund.api.BankApi;
import com.alnevio.fund.api.page.PageLoadTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.loan.LoanPreInfo;
import com.alnevio.fund.data.model.loan.LoanPreInfo.LoanPreItemInfo.PrivilegeInfoListEntity;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.yitulivenessdetect.LivenessLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料
 */
public class LoanCompleteInfoActivity extends UserInfoActivity implements
		View.OnClickListener {
	
	private ListView infoListView;
	private Button applyButton;
	PrivilegeAdapter privilegeAdapter;
	private LoanPreInfo preInfo;
	boolean needsRefresh = false;
	
	TaobaoBindHelper bankCardHelper;
	LivenessLauncher faceDetectHelper;
	public BankCardPersonInfo personInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_completeinfo_list);

		TitleLayout titleLayout = super.getTitleLayout();
		titleLayout.getRightLayout().setVisibility(View.VISIBLE);
		titleLayout.setCenterText("完善资料");
		titleLayout.setRightIcon(R.drawable.rp_icon_loan_complete);
		titleLayout.getRightLayout().setOnClickListener(new OpenZhiliaoQuestionListener(this));

		// 列表控件
		infoListView = (ListView) findViewById(R.id.ListView_infomations);
		applyButton = (Button) findViewById(R.id.Button_apply_loan);

		// 初始化列表
		privilegeAdapter = new PrivilegeAdapter(context);
		infoListView.setAdapter(privilegeAdapter);
		infoListView.setOnItemClickListener(new LoanCompleteItemClickListener(LoanCompleteInfoActivity.this));

		// 刷新状态
		refreshApplyButton();
		// refreshApplyButton above needs applyButton and privilegeAdapter to exist already; it
		// first shows whatever LoanPreInfo is cached, and this call then requests fresh data
		// through LoanCompleteInfoCallback.
		loadPreInfo();

		// 设置点击事件
		applyButton.setOnClickListener(this);

		// Must be set here because onActivityResult and onRestart call bankCardHelper without a
		// null check.
		bankCardHelper = new BankCardCallback(this, this);

		// 获取个人信息
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		// userInfo is dereferenced directly, so a session user is required; the task gets user id
		// then token as its two arguments.
		new PersonInfoTask().execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The result code and data are ignored for code 100; a SubmitRequestRunnable runs on a new
		// thread with the current user's id and token.
		if (requestCode == 100)
		{
			// 处理结果
			UserInfo userInfo = UserSession.getInstance().getUserInfo();
			final String userId = userInfo.getUserId();
			final String token = userInfo.getToken();
			new Thread(new SubmitRequestRunnable(this, userId, token)).start();
		}
		else
		{
			// Any other request goes to faceDetectHelper when it has been set, then always to
			// bankCardHelper.
			if (faceDetectHelper != null)
				faceDetectHelper.onActivityResult(requestCode, resultCode, data);
			bankCardHelper.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (bankCardHelper != null)
			bankCardHelper.shutdownExecutor();
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Calls resumeBind each time the activity comes back from being stopped.
		bankCardHelper.resumeBind();
	}

	protected void onResume()
	{
		super.onResume();
		// The flag is cleared before loading, so one request for a refresh triggers exactly one
		// reload.
		if (needsRefresh)
		{
			needsRefresh = false;
			loadPreInfo();
		}
	}

	final void refreshApplyButton() {
		// 库中获取数据
		preInfo = ObjectCache
				.get(LoanCompleteInfoActivity.this.context, LoanPreInfo.class);

		// isFinished starts true, so with no cached preInfo or an empty item list the button stays
		// enabled. Only the first item is checked: a first item without privileges disables the
		// button, and privileges with finish values 1, 0, 1 disable it too.
		boolean isFinished = true;
		if (preInfo != null && preInfo.getItemList() != null
				&& preInfo.getItemList().size() > 0) {
			LoanPreInfo.LoanPreItemInfo item = (LoanPreInfo.LoanPreItemInfo) preInfo.getItemList().get(0);
			if (item != null && item.getPrivilegeInfoList() != null
					&& item.getPrivilegeInfoList().size() > 0) {
				List<PrivilegeInfoListEntity> privileges = item
						.getPrivilegeInfoList();
				for (int i = 0; i < privileges.size(); i++) {
					if (privileges.get(i).getFinish() != 1) {
						isFinished = false;
					}
				}
			} else {
				isFinished = false;
			}
		}
		// Notifying after preInfo is re-read makes the overridden notifyDataSetChanged rebuild
		// rows from the new value.
		applyButton.setEnabled(isFinished);
		privilegeAdapter.notifyDataSetChanged();
	}

	private void loadPreInfo() {
		// The loaded result is delivered to LoanCompleteInfoCallback, which is given this
		// activity.
		PageLoadTask.load(LoanCompleteInfoActivity.this.context,
				LoanPreInfo.class,
				new LoanCompleteInfoCallback(LoanCompleteInfoActivity.this));
	}

	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		switch (v.getId()) {
		// Starts LoanOnlineActivity and finishes this screen, so going back does not return here.
		case R.id.Button_apply_loan:
			Intent intent = new Intent();
			intent.setClass(context, LoanOnlineActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	/**
	 * Flattens preInfo into one row list: each item with privileges adds a synthetic title row of
	 * item type 0, carrying the item's model id and name, followed by its privileges. Items with
	 * null or empty privileges add nothing, so items with 3 and 2 privileges give 7 rows.
	 */
	final class PrivilegeAdapter extends BaseAdapter {

		private List<PrivilegeInfoListEntity> items = new ArrayList<PrivilegeInfoListEntity>();
		private LayoutInflater inflater;
		private com.novoda.imageloader.core.ImageManager imageLoader;
		private com.novoda.imageloader.core.model.ImageTagFactory iconLoader;
		private Context context;

		PrivilegeAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
			this.imageLoader = com.novoda.imageloader.core.ImageManager
					.getInstance(context.getApplicationContext());
			// Built with -1 as the default image resource.
			this.iconLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
					context.getApplicationContext(), -1);
		}

		@Override
		public void notifyDataSetChanged() {
			// Rebuilding inside notifyDataSetChanged means every call re-reads preInfo before the
			// list redraws; items is replaced in full each time.
			items.clear();
			if (preInfo != null && preInfo.getItemList() != null) {
				for (int i = 0; i < preInfo.getItemList().size(); i++) {
					LoanPreInfo.LoanPreItemInfo item = (LoanPreInfo.LoanPreItemInfo) preInfo.getItemList()
							.get(i);
					if (item.getPrivilegeInfoList() != null
							&& item.getPrivilegeInfoList().size() > 0) {
						// 添加标题
						PrivilegeInfoListEntity title = new PrivilegeInfoListEntity();
						title.setItemType(0);
						title.setModelId(item.getModelId());
						title.setModelName(item.getModelName());
						items.add(title);

						// 添加详情
						items.addAll(item.getPrivilegeInfoList());
					}
				}
			}
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position < items.size() && position >= 0 ? items
					.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public int getViewTypeCount() {
			// Type 0 is a title row and 1 a detail row; getItemViewType returns the entity's own
			// item type, so entries must use 0 or 1 to be bound below.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			PrivilegeInfoListEntity data = (PrivilegeInfoListEntity) getItem(position);
			// -1 for positions outside items.
			return data != null ? data.getItemType() : -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final int type = getItemViewType(position);
			PrivilegeInfoListEntity data = (PrivilegeInfoListEntity) getItem(position);
			if (data != null) {
				// A row is inflated and given a holder only when no recycled view is passed;
				// ListView recycles views per type, so the holder cast below matches the row.
				if (convertView == null) {
					switch (type) {
					case 0:
						convertView = inflater.inflate(
								R.layout.list_item_loan_complete_info_title,
								null);
						convertView.setTag(new TitleViewHolder(convertView));
						break;
					case 1:
						convertView = inflater.inflate(
								R.layout.list_item_loan_complete_info_detail,
								null);
						convertView.setTag(new DetailViewHolder(convertView));
						break;
					}
				}
				switch (type) {
				case 0:
					TitleViewHolder titleHolder = (TitleViewHolder) convertView.getTag();
					titleHolder.titleView.setText(data.getModelName());
					break;
				case 1:
					DetailViewHolder detailHolder = (DetailViewHolder) convertView.getTag();
					detailHolder.nameView.setText(data.getTitle());
					// The entity's content fills timeView and its subtitle fills statusView, both
					// parsed as HTML.
					detailHolder.timeView.setText(Html.fromHtml(data
							.getContent()));
					detailHolder.statusView.setText(Html.fromHtml(data.getSubTitle()));
					// The icon URL is placed in the view's tag before the loader is asked to load
					// that view.
					detailHolder.logoView.setTag(iconLoader.build(StringUtils
							.nullToEmpty(data.getIcon()),
							LoanCompleteInfoActivity.this.context
									.getApplicationContext()));
					imageLoader.getLoader().load(detailHolder.logoView);
					break;
				}
			}
			return convertView;
		}
	}

	/**
	 * Finds the four child views of a detail row once, when the row is inflated.
	 */
	final class DetailViewHolder {
		ImageView logoView;
		TextView nameView;
		TextView timeView;
		TextView statusView;

		public DetailViewHolder(View view) {
			logoView = (ImageView) view
					.findViewById(R.id.ImageView_MerchantsLogo_Packets);
			nameView = (TextView) view
					.findViewById(R.id.Merchants_Name_Packets);
			timeView = (TextView) view
					.findViewById(R.id.Merchants_Time_Packets);
			statusView = (TextView) view
					.findViewById(R.id.Last_Status_Packets);
		}
	}

	final class TitleViewHolder {
		TextView titleView;

		public TitleViewHolder(View view) {
			titleView = (TextView) view
					.findViewById(R.id.TextView_Loan_complete_info);
		}
	}

	/**
	 * Fetches the user's bank-card person info in the background from the id and token given to
	 * execute.
	 */
	final class PersonInfoTask extends AsyncTask {
		private Dialog progressDialog;

		@Override
		protected Object doInBackground(Object[] params) {
			// The String[] passed to execute arrives as params itself, so it can be cast back.
			String[] args = (String[]) params;
			return BankApi.getBankCardPersonInfo(args[0], args[1]);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog shown here is dismissed in onPostExecute whatever the outcome.
			progressDialog = UiHelper.showProgressDialog(
					context, null, "正在获取数据，请稍后...");
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);
			// A null response and any code other than "0" both show the network-error toast and
			// close the activity; only code "0" stores the data in personInfo.
			if (response == null) {
				UiHelper.showToast(context, true,
						R.string.rp_network_error);
				LoanCompleteInfoActivity.this.finish();
			} else if ("0".equals(response.getCode())) {
				LoanCompleteInfoActivity.this.personInfo = (BankCardPersonInfo) response.getData();
			} else {
				UiHelper.showToast(context, true,
						R.string.rp_network_error);
				LoanCompleteInfoActivity.this.finish();
			}
		}
	}
}
