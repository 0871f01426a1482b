/*
 * Shows the signed-in user's fund detail entries as a list, loaded one page at a time. onCreate
 * binds the header views, sets an adapter whose observer shows the empty view whenever the list
 * has no rows, and registers the click and refresh listeners. It then builds an RpbListUseCase
 * from the session's user id and token and loads page 1. Each loadPage call shows a progress
 * dialog, installs a FundPageCallback that holds that dialog, and subscribes to the use case with
 * a page size of 10.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.rp.LevelDialog;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.home.invest.RpbListUseCase;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.firend.MyDetailInfo;
import com.alnevio.fund.data.model.invest.FundDetailInfo;
import com.alnevio.fund.data.model.invest.InvestRpbFundInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.adapter.BaseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

@ValueAnnotation(value = "R004")
public class InvestRpbActivity extends UserInfoActivity implements View.OnClickListener {
	
	public InvestRpbFundInfo rpbFundInfo;
	
	PullToRefreshListView listView;
	ImageView levelImage;
	FundDetailAdapter adapter;
	TextView fundRpbButton, maxUnitText, rpbText, rateText;
	
	PagedDataSource<CmdResponse<InvestRpbFundInfo>> useCase;
	
	View emptyView;
	/**
	 * Pages are 1-based, and onCreate requests page 1 first.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_rpb);
		TitleLayout title = super.getTitleLayout();
		title.setCenterText("人品宝");
		title.setRightIcon(R.drawable.rp_icon_rpb_fund_list);
		title.getRightLayout().setOnClickListener(new FundFlowClickListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.ListView_invest_rpb);
		
		emptyView = findViewById(R.id.ListView_Empty);
		
		rpbText = (TextView) findViewById(R.id.Textview_Invest_Rpb);
		maxUnitText = (TextView) findViewById(R.id.Textview_Invest_Max_Unit);
		fundRpbButton = (TextView) findViewById(R.id.Button_Invest_FundRpb);
		
		rateText = (TextView) findViewById(R.id.TextView_Invest_Rate);
		
		levelImage = (ImageView) findViewById(R.id.ImageView_Invest_Level);
		
		adapter = new FundDetailAdapter();
		listView.setAdapter(adapter);
		// Runs on every notifyDataSetChanged, so an empty first page or a list emptied later shows
		// the empty view, and any non-empty list hides it.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				if (adapter.getCount() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				}  else {
					emptyView.setVisibility(View.GONE);
				}
			}
		});
		// Pulling starts disabled, so the refresh listener registered next cannot fire until the
		// mode is changed.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnRefreshListener(new LoadMoreListener(this));
		
		// The arguments (false, true) pick only the end (pull-up) loading layout, so only the
		// load-more label is changed.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
		
		findViewById(R.id.LinearLayout_Invest_Rpb_Wenhao).setOnClickListener(this);
		findViewById(R.id.TextView_Invest_Improve_Rp).setOnClickListener(this);
		
		listView.setOnItemClickListener(new FundItemClickListener(this));
		
		findViewById(R.id.LinearLayout_Renpin_NameLevel).setOnClickListener(this);

		// With no session user, both values stay empty strings and the use case is still created
		// and queried.
		String userId = "";
		String token = "";
		final UserInfo user = UserSession.getInstance().getUserInfo();
		if (user != null) {
			userId = user.getUserId();
			token = user.getToken();
		}
		useCase = new RpbListUseCase(userId, token);
		this.loadPage(page);
	}

	void loadPage(int page) {
		// The dialog can be dismissed with the back key but not by touching outside it; that
		// cancel goes to FinishOnCancelListener.
		final Dialog progress = UiHelper.showProgressDialog(InvestRpbActivity.this, null, "正在获取数据，请稍后...");
		progress.setCancelable(true);
		progress.setCanceledOnTouchOutside(false);
		progress.setOnCancelListener(new FinishOnCancelListener(this));
		
		// A new callback is set before every request so that it holds the dialog created for that
		// request.
		useCase.setViewPresenter(new FundPageCallback(this, progress));
		// The subscription is handed to addSubscription rather than kept here; 10 is the page
		// size.
		addSubscription(useCase.loadData(page, 10));
	}

	@Override
	public void onClick(View v) {
		// Records the click with the tracing agent before the click is handled.
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.LinearLayout_Invest_Rpb_Wenhao:
			AppUtils.openH5Page(this, "", "https://www.lending-app.example/rp/h5/rpfaq/touzi.html#q8", 2, false);
			break;
		case R.id.LinearLayout_Renpin_NameLevel:
			final LevelDialog dialog = new LevelDialog(this);
			final UserDataCache cache = new UserDataCache(this);
			final MyDetailInfo detailInfo = cache.getMyDetail();
			// Without a cached detail, the level dialog is built but never shown, so this click
			// does nothing.
			if (detailInfo != null) {
				dialog.setDetailInfo(detailInfo);
				dialog.setProgressListener(new LevelProgressClickListener(this));
				dialog.setImproveListener(new LevelImproveClickListener(this));
				dialog.show();
			}
			break;
			case R.id.TextView_Invest_Improve_Rp:
				AppUtils.openImproveActivity(this);
				break;
		}
	}
	

	final class FundDetailAdapter extends BaseListAdapter<FundDetailInfo> {
		
		/**
		 * Inflates and tags a holder only when no recycled view is given. If the item is null, a
		 * recycled view keeps the text of its earlier row.
		 */
		public final View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.list_item_invest_rpb, parent, false);
				
				final ItemHolder itemHolder = new ItemHolder();
				itemHolder.nameText = (TextView) view.findViewById(R.id.TextView_FundDetailInfo_Name);
				itemHolder.timeText = (TextView) view.findViewById(R.id.TextView_FundDetailInfo_Time);
				itemHolder.amountText = (TextView) view.findViewById(R.id.TextView_FundDetailInfo_Amount);
				itemHolder.gapDayText = (TextView) view.findViewById(R.id.TextView_FundDetailInfo_GapDay);
				
				view.setTag(itemHolder);
			}
			
			final FundDetailInfo fundDetailInfo = (FundDetailInfo) this.getItem(position);
			
			if (fundDetailInfo != null) {
				final ItemHolder itemHolder = (ItemHolder) view.getTag();
				itemHolder.nameText.setText(fundDetailInfo.getName());
				itemHolder.timeText.setText(fundDetailInfo.getTime());
				itemHolder.amountText.setText(fundDetailInfo.getAmount());
				itemHolder.gapDayText.setText(fundDetailInfo.getGapDay());
			}
			
			return view;
		}
	}

	/**
	 * Caches the four row text views so that recycled rows skip findViewById.
	 */
	final class ItemHolder {
		TextView nameText, timeText, gapDayText, amountText;
	}
}
