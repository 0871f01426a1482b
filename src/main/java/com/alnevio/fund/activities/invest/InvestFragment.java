/*
 * Drives the investment home tab. It shows page one or page two depending on the state in the
 * cached home info (state 1 shows page two, state 2 shows page one), fills both pages from
 * InvestHomePageInfo and InvestProgressInfo, and reloads on pull-to-refresh, when the tab is shown
 * again, and after the purchase flow returns. onCreateView must run first: it binds views, reads
 * cached data, subscribes to the global event dispatcher and starts a fresh poll thread.
 * onDestroyView undoes the subscription and stops that thread. A single onClick dispatches by view
 * id to detail screens, the withdraw and recharge flows, and a progress dialog.
 */
package com.alnevio.fund.activities.invest;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cabe.lib.ui.rowview.VerticalRowView;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.push.PushDispatcher;
import com.alnevio.fund.activities.bank.pre.IdentityAuthActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.api.notice.NoticeTask;
import com.alnevio.fund.api.usecase.home.invest.AssetsStatePollUseCase;
import com.alnevio.fund.api.usecase.home.invest.InvestInfoUseCase;
import com.alnevio.fund.api.usecase.home.invest.WithdrawInfoUseCase;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.FundInfo;
import com.alnevio.fund.data.model.invest.InvestProgressInfo;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.ConfirmDialog;
import com.alnevio.fund.widget.InvestProgressAnimationView;
import com.alnevio.fund.widget.InvestSlideLineView;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.RoundLinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 投资管理
 */
@ValueAnnotation("R001")
public class InvestFragment extends BaseFragment implements View.OnClickListener, ViewSwitcher.ViewFactory {
	/**
	 * Cleared in onDestroyView together with interrupting pollThread, and set again just before a
	 * new thread starts in onCreateView.
	 */
	boolean running = true; // 是否在工作

	/**
	 * Read from ObjectCache in onCreateView and replaced in handleWithdrawInfo, where its remind
	 * flags carry over by key into the new response.
	 */
	FundInfo fundInfo;

	View pageOneView;
	View pageTwoView;

	private TextView feerpbText; // 人品宝收益率

	private TextSwitcher rpbEranSwitcher; // 人品宝收益消息滚动
	private NoticeResultInfo.NoticesEntity currentNotice; // 当前滚动消息
	/**
	 * Advanced before each use in showNextNotice and wrapped back to 0, so it is a valid index
	 * into the notice list whenever it is read there.
	 */
	private int noticeIndex = 0; // 滚动消息index

	// 标题栏右上角
	private View noticeTitleLayout;

	/**
	 * Set to false when the close icon is tapped, which makes showNextNotice do nothing;
	 * enableRpbEran turns it back on.
	 */
	boolean rpbEranEnabled = true; // 人品宝收益卡
	View rpbEranView; // 人品宝收益滚动view
	TextView earnYesterdayText;
	private TextView earnDay30Text;
	private TextView earnDayAllText;

	TextView fundAllText;
	private TextView feeRpbText;
	TextView fundRpbText;
	private TextView feePotText;
	TextView fundPotText;
	private TextView fundProgressText;
	private View fundProgressLayout;
	private InvestProgressAnimationView potRpbAnimView;

	EventDispatcher.EventListener eventListener;

	/* 7天专车 */
	TextView sevenDayExpectAmountText;
	/* 银行专车 */
	TextView bankExpectAmountText;
	private Button greenHandButton;
	TextView investAmountText;
	private ImageView fanBeiIcon;

	View rootView;

	NoticeResultInfo noticeResult; // 消息条数刷新
	private TextView redBubbleText;
	private Thread pollThread;

	/**
	 * Both are first loaded from UserDataCache in onCreateView, so the screen shows the last known
	 * values before any network answer arrives.
	 */
	InvestHomePageInfo homePageInfo;
	InvestProgressInfo progressInfo;

	PullToRefreshScrollView pullRefreshView; // 刷新

	/**
	 * Kept so a running poll can be stopped when the tab is hidden or when a new poll replaces it.
	 */
	private AssetsStatePollUseCase assetsPollUseCase;

	/**
	 * These fields are package-visible so the generated ViewBinder can assign and clear them; they
	 * are null after onDestroyView.
	 */
	@Bind(R.id.frag_invest_page_two_head_secret) CheckBox headBtnSecret;
	@Bind(R.id.Round_LineraLayout_Red_Bubble) RoundLinearLayout mViewRoundedRedBubble;
	@Bind(R.id.fragment_invest_page_two_row_recharge) VerticalRowView rowViewRecharge;
	@Bind(R.id.fragment_invest_page_two_row_withdraw) VerticalRowView rowViewWithDraw;
	@Bind(R.id.TextView_Invest_ZuoRi_Shouyi) View labelHeadYesterday;
	private ImageView noticeTitleIcon;

	public InvestFragment() {
		super();
		pollThread = new InvestGraphRefreshThread(this);
		// The listener is created once per fragment, but it is added and removed once per view, in
		// onCreateView and onDestroyView.
		eventListener = new InvestEventListener(this);
	}

	/**
	 * Re-enables the rolling notice card that the close icon switched off, and always returns
	 * true.
	 */
	static boolean enableRpbEran(InvestFragment fragment) {
		fragment.rpbEranEnabled = true;
		return true;
	}

	// 按设置显示或隐藏资产金额
	static void applyAssetSecret(InvestFragment fragment) {
		// The preference is read on each call, and one transformation carrying it is shared by all
		// four amount views, so they hide or show together.
		boolean shown = AccountPrefs.isInvestAssetShown(fragment.context);
		AmountMaskTransformation transformation = new AmountMaskTransformation(fragment, shown);
		fragment.earnYesterdayText.setTransformationMethod(transformation);
		fragment.fundAllText.setTransformationMethod(transformation);
		fragment.fundPotText.setTransformationMethod(transformation);
		fragment.fundRpbText.setTransformationMethod(transformation);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		darkStatusBar = false;

		// The cached notice count lets refreshRedBubble draw the badge before a fresh fetch
		// arrives.
		noticeResult = ObjectCache.get(context, NoticeResultInfo.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_invest_rp, container, false);
		// Must come before findViews, which uses the bound fields headBtnSecret,
		// labelHeadYesterday and both row views.
		ButterKnife.bind(this, rootView);

		fundInfo = ObjectCache.get(context, FundInfo.class);

		super.setTitleLayout((TitleLayout) rootView.findViewById(R.id.TitleLayout_Invest));
		// findViews must run before initTitleBar, which uses the notice icon and notice layout
		// looked up there.
		findViews();
		initTitleBar();

		UserDataCache dataCache = new UserDataCache(getActivity());
		homePageInfo = dataCache.getInvestHomePageInfo();
		progressInfo = dataCache.getInvestProgressInfo();

		// Visibility is set again here because findViews hid page two. For example, a cached state
		// of 1 shows page two at once, while any other state, or no cache, shows page one.
		pageOneView.setVisibility(View.VISIBLE);
		pageTwoView.setVisibility(View.GONE);
		if (null != homePageInfo && homePageInfo.getState() == 1) {
			pageOneView.setVisibility(View.GONE);
			pageTwoView.setVisibility(View.VISIBLE);
		}
		// updateHomeViews runs before refreshProgressInfo, so when the progress info has a
		// property block, its amounts overwrite those taken from the home info.
		updateHomeViews();
		refreshProgressInfo();

		// Cached content is drawn first; this request then refreshes it from the network.
		loadInvestInfo();

		showNextNotice();

		// 订阅全局监听
		UserSession.getInstance().getEventDispatcher().addListener(eventListener);

		// A fresh poll thread is created for each view, since a thread can be started only once
		// and the previous one was stopped in onDestroyView.
		running = true;
		pollThread = new InvestGraphRefreshThread(this);
		pollThread.start();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1000 is the request code used when the green-hand button opens IdentityAuthActivity; the
		// other screens use 1001 and trigger no reload.
		if (requestCode == 1000) {
			loadInvestInfo();
		}
	}

	/**
	 * Shows the next notice title in the switcher. With three notices the index runs 1, 2, then
	 * wraps to 0; with one notice it always wraps to 0. A missing or empty list hides the card
	 * instead.
	 */
	final void showNextNotice() {
		if (rpbEranEnabled) {
			noticeIndex++;
			if (null != homePageInfo && null != homePageInfo.getPageTwoInfo() && null != homePageInfo.getPageTwoInfo().getNoticeList()
					&& homePageInfo.getPageTwoInfo().getNoticeList().size() > 0) {
				if (noticeIndex >= homePageInfo.getPageTwoInfo().getNoticeList().size()) {
					noticeIndex = 0;
				} else if (noticeIndex < 0) {
					noticeIndex = 0;
				}
				setRpbEranVisible(true);
				currentNotice = homePageInfo.getPageTwoInfo().getNoticeList().get(noticeIndex);

				// The title is set only when the context, the switcher and a non-empty title all
				// exist; otherwise the previous text stays.
				if (null != context && null != rpbEranSwitcher && null != currentNotice && !StringUtils.isEmpty(currentNotice.getTitle())) {
					rpbEranSwitcher.setText(currentNotice.getTitle());
				}
			} else {
				setRpbEranVisible(false);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Unbinding nulls the bound view fields, so nothing after this point may touch them.
		ButterKnife.unbind(this);

		running = false;

		// The cleared flag and the interrupt together ask the poll thread to stop; the next
		// onCreateView starts a new one.
		pollThread.interrupt();
		UserSession.getInstance().getEventDispatcher().removeListener(eventListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The notice listener is a fragment field, so it is removed only when the fragment itself
		// is destroyed, not when its view is.
		NoticeTask.removeListener(pollListener);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding the tab stops the assets poll; showing it again reloads the home info rather than
		// resuming the old poll.
		if (hidden) {
			if (null != assetsPollUseCase) {
				assetsPollUseCase.stopPoll();
			}
		} else {
			loadInvestInfo();
		}
	}

	/**
	 * 资产状态轮询
	 */
	public final void startAssetsPoll() {
		// Delegates to pollAssetsState, which does nothing unless page two is active.
		pollAssetsState();
	}

	/**
	 * 消息通知回调
	 */
	private NoticeTask.NoticeListener pollListener = new NoticeCallback(this);

	/**
	 * 请求投资首页信息
	 */
	final void loadInvestInfo() {
		// Without a logged-in user, only the notice fetch below runs.
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		if (null != userInfo) {
			InvestInfoUseCase infoUseCase = new InvestInfoUseCase(userInfo.getUserId(), userInfo.getToken());
			executeUseCase(infoUseCase, new InvestHomeSubscriber(this));
		}

		// The current time in milliseconds is passed as a string.
		NoticeTask.fetch(context, "0", System.currentTimeMillis() + "", pollListener);
	}

	/** 人品宝状态轮询 */
	final void pollAssetsState() {
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		// Polling happens only on page two (state 1); on page one, or before any home info is
		// loaded, nothing starts.
		boolean isPageTwo = null != homePageInfo && homePageInfo.getState() == 1;

		if (getActivity() != null && userInfo != null && isPageTwo) {
			if (assetsPollUseCase != null) {
				// The previous poll is stopped first, so at most one poll use case from this
				// fragment runs at a time.
				assetsPollUseCase.stopPoll();
			}
			assetsPollUseCase = new AssetsStatePollUseCase(userInfo.getUserId(), userInfo.getToken());
			executeUseCase(assetsPollUseCase, new InvestProgressSubscriber(InvestFragment.this));
		}
	}

	@Override
	public final void updateHomeViews() {
		// This fixed text is shown until page-one info for state 2 replaces it.
		feerpbText.setText("7.1");
		if (null != homePageInfo) {
			if (homePageInfo.getState() == 1) {

				// If page one is showing, it is animated out: it slides left by its own width
				// while fading out, both over 1000 ms, and InvestFragmentAnimListener receives the
				// animation's events.
				if (pageOneView.getVisibility() == View.VISIBLE) {

					AnimationSet set = new AnimationSet(true);
					AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
					TranslateAnimation translateAnimation = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, -1,
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 0
					);
					translateAnimation.setDuration(1000);
					alphaAnimation.setDuration(1000);
					set.addAnimation(alphaAnimation);
					set.addAnimation(translateAnimation);
					set.setAnimationListener(new InvestFragmentAnimListener(this));
					pageOneView.startAnimation(set);
				} else {
					pageOneView.setVisibility(View.GONE);
					pageTwoView.setVisibility(View.VISIBLE);
				}

				InvestHomePageInfo.PageTwoInfo pageTwoInfo = homePageInfo.getPageTwoInfo();
				if (null != pageTwoInfo) {
					// Most amounts arrive as strings and are parsed with Double.parseDouble. A
					// null or malformed value throws, gets logged, and leaves every view not yet
					// updated in this block with its old text.
					try {
						rowViewRecharge.setHint(pageTwoInfo.getRechargeTip());
						rowViewWithDraw.setHint(pageTwoInfo.getWithdrawTip());

						// 资产
						String emStr1 = null;
						String emStr2 = null;
						// A nonzero experimental fund replaces the 30-day and total earnings lines
						// with the experimental fund and its earnings.
						if (pageTwoInfo.getExperimentalFund() != 0) {
							emStr1 = "理财金：" + NumberFormatUtil.formatWithGrouping(pageTwoInfo.getExperimentalFund()) + "元";
							emStr2 = "收益：" + NumberFormatUtil.formatWithGrouping(pageTwoInfo.getExperimentalEarn()) + "元";
						} else {
							emStr1 = "近30天收益：" + NumberFormatUtil.formatWithGrouping(Double.parseDouble(pageTwoInfo.getEarnday30())) + "元";
							emStr2 = "总收益：" + NumberFormatUtil.formatWithGrouping(Double.parseDouble(pageTwoInfo.getEarntotal())) + "元";
						}
						earnDay30Text.setText(emStr1);
						earnDayAllText.setText(emStr2);
						// 昨日收益
						earnYesterdayText.setText(NumberFormatUtil.formatWithGrouping(Double.parseDouble(pageTwoInfo.getEarnyestoday())));

						// 总资产
						fundAllText.setText(NumberFormatUtil.formatWithGrouping(Double.parseDouble(pageTwoInfo.getFundall())));

						//手续费
						// 人品宝 feeOne
						String feerpb = "人品宝 (" + pageTwoInfo.getFeerpbyestoday() + ")";
						// The pot fee is formatted with grouping and shown as a percent, while the
						// rpb fee is inserted exactly as received.
						String feePot = "存钱罐 (" + NumberFormatUtil.formatWithGrouping(pageTwoInfo.getFeepot()) + "%)";
						feeRpbText.setText(feerpb);
						fundRpbText.setText(NumberFormatUtil.formatWithGrouping(Double.parseDouble(pageTwoInfo.getFundrpb())));
						// 存钱罐 feeTwo
						feePotText.setText(feePot);
						fundPotText.setText(NumberFormatUtil.formatWithGrouping(Double.parseDouble(pageTwoInfo.getFundpot())));

						// The badge is shown only when benefits exist and the flag equals 1; in
						// every other case it is hidden.
						if(null != pageTwoInfo.getBenefits() && pageTwoInfo.getBenefits().getFanbeika() == 1) {
							fanBeiIcon.setVisibility(View.VISIBLE);
						} else {
							fanBeiIcon.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						Logger.logException(this, e);
					}
				}
			} else if (homePageInfo.getState() == 2) {

				// State 2 switches to page one directly, without animation.
				pageOneView.setVisibility(View.VISIBLE);
				pageTwoView.setVisibility(View.GONE);

				InvestHomePageInfo.PageOneInfo pageOneInfo = homePageInfo.getPageOneInfo();

				if (null != pageOneInfo) {
					try {
						String amount = "" + pageOneInfo.getFeerpb();
						feerpbText.setText(amount);
					} catch (Exception e) {
						Logger.logException(this, e);
					}
					// When the server text is empty, the button keeps the text from its layout.
					if (!StringUtils.isEmpty(pageOneInfo.getGreenhandtext()))
						greenHandButton.setText(pageOneInfo.getGreenhandtext());
				}
			}
		}

		// Runs for every state, including when no home info is loaded.
		refreshRedBubble();
	}

	@Override
	public final void findViews() {
		pullRefreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.PullToRefreshView_Invest_Main);

		pageOneView = rootView.findViewById(R.id.RelativeLayout_Invest_PageOne);
		pageTwoView = rootView.findViewById(R.id.RelativeLayout_Invest_PageTwo_ref);

		feerpbText = (TextView) rootView.findViewById(R.id.TextView_Invest_Feerpb);

		rpbEranView = rootView.findViewById(R.id.LinearLayout_Rpb_Eran);
		rpbEranSwitcher = (TextSwitcher) rootView.findViewById(R.id.Textview_Rpb_Eran);
		// The factory must be set before any setText call, because TextSwitcher builds its two
		// child views through makeView.
		rpbEranSwitcher.setFactory(this);

		rpbEranView.setOnClickListener(this);

		View fl = rootView.findViewById(R.id.RelativeLayout_YesToday_Fund);
		// 昨日收益
		earnYesterdayText = (TextView) rootView.findViewById(R.id.TextView_Invest_Earn_Yestoday);
		earnDay30Text = (TextView) rootView.findViewById(R.id.TextView_Invest_Earn_Day30);
		earnDayAllText = (TextView) rootView.findViewById(R.id.TextView_Invest_Earn_DayAll);

		// 累计资产
		fundAllText = (TextView) rootView.findViewById(R.id.TextView_Invest_Fund_All);
		View fundAllView = rootView.findViewById(R.id.LinearLayout_Invest_Fund_All);
		// 人品宝 feeOne
		feeRpbText = (TextView) rootView.findViewById(R.id.TextView_Invest_Fee_Rpb);
		fundRpbText = (TextView) rootView.findViewById(R.id.TextView_Invest_Fund_Rpb);
		// 存钱罐 feeTwo
		feePotText = (TextView) rootView.findViewById(R.id.TextView_Invest_Fee_Pot);
		fundPotText = (TextView) rootView.findViewById(R.id.TextView_Invest_Fund_Pot);

		potRpbAnimView = (InvestProgressAnimationView) rootView.findViewById(R.id.ImageView_Invest_Pot_Rpb_Anim);
		fundProgressText = (TextView) rootView.findViewById(R.id.TextView_Invest_Fund_Progress);
		fundProgressLayout = rootView.findViewById(R.id.LinearLayout_Invest_Fund_Progress);
		labelHeadYesterday.setOnClickListener(this);

		View tuoView = rootView.findViewById(R.id.RelativeLayout_Invest_Tuo);
		tuoView.setOnClickListener(this);
		View tuoTextView = rootView.findViewById(R.id.TextView_Invest_Tuo);
		tuoTextView.setOnClickListener(this);

		InvestSlideLineView investSlideLineView = (InvestSlideLineView) rootView.findViewById(R.id.Invest_SlideLineView);

		// 7天专车
		sevenDayExpectAmountText = (TextView) rootView.findViewById(R.id.TextView_SevenDay_Expcet_Amount);
		bankExpectAmountText = (TextView) rootView.findViewById(R.id.TextView_Bank_Expcet_Amount);
		greenHandButton = (Button) rootView.findViewById(R.id.RoundCornerBorderButton_Invest);
		investAmountText = (TextView) rootView.findViewById(R.id.TextView_Invest_Amount);
		fanBeiIcon = (ImageView) rootView.findViewById(R.id.ImageView_FanBei);
		// 消息
		redBubbleText = (TextView) rootView.findViewById(R.id.TextView_Red_Bubble);

		investSlideLineView.setValueListener(new SlideLineListener(this));
		investSlideLineView.recenter();

		pageTwoView.setVisibility(View.GONE);

		fl.setOnClickListener(this);
		fundAllView.setOnClickListener(this);
		rowViewRecharge.setOnClickListener(this);
		rowViewWithDraw.setOnClickListener(this);

		rootView.findViewById(R.id.RelativeLayout_Invest_Rpb).setOnClickListener(this);
		rootView.findViewById(R.id.RelativeLayout_Invest_Pot).setOnClickListener(this);
		rootView.findViewById(R.id.RoundCornerBorderButton_Invest).setOnClickListener(this);
		// Pulling down reloads both the home info and the notices through loadInvestInfo.
		pullRefreshView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
			@Override
			public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadInvestInfo();
			}
		});
		pullRefreshView.setExpendHeight(100);
		rootView.findViewById(R.id.ImageView_Rpb_Eran_Close).setOnClickListener(this);
		fundProgressLayout.setOnClickListener(this);

		noticeTitleIcon = (ImageView) rootView.findViewById(R.id.ImageView_Title_Right_Notice);
		noticeTitleLayout = rootView.findViewById(R.id.LinearLayout_Title_Right_Notice);
		// 切换显示、隐藏资产
		headBtnSecret.setOnCheckedChangeListener(new InvestSwitchListener(this));
		headBtnSecret.setChecked(AccountPrefs.isInvestAssetShown(getContext()));
	}

	final void refreshRedBubble() {
		// A null result, or a count of zero or less, hides the bubble; a count of 3, for example,
		// shows the text 3.
		if(null != noticeResult && noticeResult.getNewCount() > 0) {
			String count = noticeResult.getNewCount() + "";

			redBubbleText.setText(count);
			mViewRoundedRedBubble.setVisibility(View.VISIBLE);

		} else {
			mViewRoundedRedBubble.setVisibility(View.GONE);
		}
	}

	final void initTitleBar() {
		getTitleLayout().setCenterText("人品投资");

		noticeTitleIcon.setImageResource(R.drawable.rp_icon_invest_newbie_event);
		noticeTitleLayout.setOnClickListener(new InvestTrackClickListener(this));
	}

	@Override
	public void onClick(View view) {
		// Every click is reported to the tracing agent before being dispatched by view id.
		NBSEventTrace.onClickEvent(view);
		int id = view.getId();
		if (id == R.id.RoundCornerBorderButton_Invest) {
			// 埋点
			trackEvent("RP007");
			Intent buyIntent = new Intent();
			buyIntent.setClass(context, IdentityAuthActivity.class);
			buyIntent.putExtra("which_step", 1);
			startActivityForResult(buyIntent, 1000);

		} else if (id == R.id.TextView_Invest_ZuoRi_Shouyi) {
			// Tapping the label toggles the same checkbox as tapping the checkbox itself.
			headBtnSecret.setChecked(!headBtnSecret.isChecked());

		} else if (id == R.id.RelativeLayout_YesToday_Fund) {
			trackEvent("RP009");

			Intent intent = new Intent();
			intent.setClass(getActivity(), InvsetEarnActivity.class);
			startActivityForResult(intent, 1001);

		} else if (id == R.id.LinearLayout_Invest_Fund_All) {
			trackEvent("RP010");

			Intent intent = new Intent();
			intent.setClass(getActivity(), InvestFundFlowActivity.class);
			startActivityForResult(intent, 1001);

		} else if (id == R.id.fragment_invest_page_two_row_withdraw) {
			// 取现
			trackEvent("RP015");
			// When confirmation is required, the withdraw info is fetched first, while a progress
			// dialog is shown and passed to FundInfoSubscriber; otherwise the withdraw screen
			// opens directly.
			if (FundInfo.isQuXianConfirm(fundInfo)) {
				Dialog dialog = UiHelper.showProgressDialog(getActivity(), false, null, "正在获取数据");
				UserInfo userInfo = UserSession.getInstance().getUserInfo();
				if (null != userInfo) {
					WithdrawInfoUseCase withdrawInfoUseCase = new WithdrawInfoUseCase(userInfo.getUserId(), userInfo.getToken());
					executeUseCase(withdrawInfoUseCase, new FundInfoSubscriber(this, dialog));
				}
			} else {
				Intent intent = new Intent();
				intent.setClass(getActivity(), InvestQuxianActivity.class);
				startActivityForResult(intent, 1001);
			}

		} else if (id == R.id.fragment_invest_page_two_row_recharge) {
			// 充值
			trackEvent("RP014");

			ChongzhiLauncher launcher = new ChongzhiLauncher(InvestFragment.this);
			AppUtils.requestWithUserInfo(getActivity(), launcher);

		} else if (id == R.id.RelativeLayout_Invest_Pot) {
			// 存钱罐
			trackEvent("RP012");

			InvestHomePageInfo.PageTwoInfo pageTwoInfo = null;
			if (null != homePageInfo) {
				pageTwoInfo = homePageInfo.getPageTwoInfo();
			}

			// Users with at least one recharge go to the fund flow screen with fundType 1;
			// everyone else, including when no page-two info exists, sees the intro screen.
			if (null != pageTwoInfo && pageTwoInfo.getRechargeCount() > 0) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), InvestFundFlowActivity.class);
				intent.putExtra("fundType", 1);
				startActivityForResult(intent, 1001);
			} else {
				Intent intent = new Intent();
				intent.setClass(getActivity(), InvsetPotIntroActivity.class);
				startActivity(intent);
			}

		} else if (id == R.id.RelativeLayout_Invest_Rpb) {
			trackEvent("RP013");

			Intent intent = new Intent();
			intent.setClass(getActivity(), InvestRpbActivity.class);
			startActivityForResult(intent, 1001);
		} else if (id == R.id.ImageView_Rpb_Eran_Close) {
			// 人品宝收益滚动消息
			rpbEranEnabled = false;
			// The flag is cleared before the card is hidden, so showNextNotice cannot bring it
			// back.
			setRpbEranVisible(false);

		} else if (id == R.id.LinearLayout_Rpb_Eran) {
			// 人品宝收益滚动消息
			trackEvent("RP008");

			if (null != currentNotice) {
				PushDispatcher.dispatchPushSafe(context, currentNotice.getNoticeurl());
			}
		} else if (id == R.id.RelativeLayout_Invest_Tuo || id == R.id.TextView_Invest_Tuo) {
			trackEvent("RP011");

			// The H5 screen opens only if building the URL returns a non-empty string.
			String url = HttpHelper.buildUrl("https://www.invest.example/rp/h5/rpsafe/index.html", new ArrayList<>());
			if (!StringUtils.isEmpty(url)) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), CommH5Activity.class);
				intent.putExtra("key_url", url);
				intent.putExtra("title", "保证方式");
				intent.putExtra("back_key_finish", 1);
				startActivity(intent);
			}
		} else if (id == R.id.LinearLayout_Invest_Fund_Progress) {
			String title = "";
			String content = "";
			// Withdraw progress is checked after tender progress, so when both are below 100
			// percent the transfer title and text win. For example, 30 complete of a total of 120
			// gives 0.25, formatted by formatPercent; a total of 0 gives 0, which also counts as
			// in progress.
			if (null != progressInfo) {
				InvestProgressInfo.ProgressInfo withdrawProgress = progressInfo.getWithDrawInfo();
				InvestProgressInfo.ProgressInfo tenderProgress = progressInfo.getTenderInfo();
				if (null != tenderProgress) {
					float completeness = 0;
					if (tenderProgress.getTotal() != 0) {
						completeness = (float) tenderProgress.getComplete() * 1.0f / (float) tenderProgress.getTotal();
					}
					if (completeness < 1.0f && completeness >= 0) {
						title = "人品宝竞购中";
						content = "人品宝" + tenderProgress.getAmount() + "元自动竞购中，目前进度" + AppUtils.formatPercent(completeness) + "。无需抢购，时时刻刻理财投资。";
					}
				}

				if (null != withdrawProgress) {
					float completeness = 0;
					if (withdrawProgress.getTotal() != 0) {
						completeness = (float) withdrawProgress.getComplete() * 1.0f / (float) withdrawProgress.getTotal();
					}
					if (completeness < 1.0f && completeness >= 0) {
						title = "人品宝转让中";
						content = "人品宝" + withdrawProgress.getAmount() + "元转让中，目前进度" + AppUtils.formatPercent(completeness) + "。实时取现，极速到账。";
					}
				}

				// No dialog appears when neither progress is below 100 percent or when no context
				// is attached.
				if (!StringUtils.isEmpty(title) && null != context) {
					InvestProgressDialog dialog = new InvestProgressDialog(context);
					dialog.setTitle(title);
					dialog.setMessage(content);
					dialog.show();
				}
			}

		}
	}

	private void setRpbEranVisible(boolean visible) {
		if (visible) {
			// Only a change of visibility starts an animation, so repeated calls do not restart
			// it.
			if (rpbEranView.getVisibility() != View.VISIBLE) {
				LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) rpbEranView.getLayoutParams();
				// 设置上边距
				linearLayoutParams.topMargin = AppUtils.dpToPx(getActivity(), -22);
				rpbEranView.setLayoutParams(linearLayoutParams);
				rpbEranView.setVisibility(View.VISIBLE);

				ValueAnimator anim = ObjectAnimator.ofInt(-22, 0);
				anim.setDuration(400);
				anim.addUpdateListener(new TopMarginAnimator(this));
				anim.start();
			}
		} else {
			if (rpbEranView.getVisibility() != View.GONE) {
				// Hiding runs the reverse range, 0 to -22, through TopMarginHideAnimator.
				ValueAnimator anim = ObjectAnimator.ofInt(0, -22);
				anim.setDuration(400);
				anim.addUpdateListener(new TopMarginHideAnimator(this));
				anim.start();
			}// else do nothing
		}
	}

	final void refreshProgressInfo() {
		if (null != getActivity()) {
			// Hidden first, so the layout reappears only if a tender or transfer is still below
			// 100 percent.
			fundProgressLayout.setVisibility(View.INVISIBLE);

			if (null != progressInfo) {
				InvestProgressInfo.ProgressInfo withdrawProgress = progressInfo.getWithDrawInfo();
				InvestProgressInfo.ProgressInfo tenderProgress = progressInfo.getTenderInfo();
				if (null != tenderProgress) {
					float completeness = 0;
					if (tenderProgress.getTotal() != 0) {
						completeness = (float) tenderProgress.getComplete() * 1.0f / (float) tenderProgress.getTotal();
					}
					if (completeness < 1.0f && completeness >= 0) {
						String emStr = "竞购中...\n" + AppUtils.formatPercent(completeness);
						fundProgressText.setText(emStr);
						// Rotation 0 marks tender and 180 marks transfer on the same animation
						// view; as in onClick, transfer is checked last and wins when both apply.
						potRpbAnimView.setRotation(0);
						fundProgressLayout.setVisibility(View.VISIBLE);
					}
				}

				if (null != withdrawProgress) {
					float completeness = 0;
					if (withdrawProgress.getTotal() != 0) {
						completeness = (float) withdrawProgress.getComplete() * 1.0f / (float) withdrawProgress.getTotal();
					}
					if (completeness < 1.0f && completeness >= 0) {
						String emStr = "转让中...\n" + AppUtils.formatPercent(completeness);
						fundProgressText.setText(emStr);
						potRpbAnimView.setRotation(180);
						fundProgressLayout.setVisibility(View.VISIBLE);
					}
				}

				InvestProgressInfo.PropertyInfo propertyInfo = progressInfo.getPropertyInfo();
				if (null != propertyInfo) {
					// These property amounts are numbers rather than the strings parsed in
					// updateHomeViews, and they replace the page-two totals.
					fundAllText.setText(NumberFormatUtil.formatWithGrouping(propertyInfo.getFundall()));
					fundRpbText.setText(NumberFormatUtil.formatWithGrouping(propertyInfo.getFundrpb()));
					fundPotText.setText(NumberFormatUtil.formatWithGrouping(propertyInfo.getFundpot()));
				}

			}
		}
	}

	// 人品宝收益滚动
	@Override
	public View makeView() {
		// Called by the TextSwitcher for each of its two children, so both get the same
		// single-line style.
		TextView t = new TextView(context);
		t.setTextSize(15);
		t.setTextColor(0xFFEF7824);
		t.setSingleLine();
		return t;
	}

	// 取现信息返回后，按优先级弹出需确认的提示，否则直接取现
	static void handleWithdrawInfo(InvestFragment fragment, FundInfo info) {
		// Each entry's remind flag is copied from the previous FundInfo entry with the same key,
		// and entries still marked to remind are collected. For example, if old key A has remind
		// set to false, the new A becomes false and is skipped.
		if (info != null) {
			List<FundInfo.ListEntity> list = new ArrayList<>();
			for (FundInfo.ListEntity entity : info.getList()) {
				if (fragment.fundInfo != null && fragment.fundInfo.getList() != null) {
					for (FundInfo.ListEntity oldEntity : fragment.fundInfo.getList()) {
						if (entity.getKey().equals(oldEntity.getKey())) {
							entity.setRemind(oldEntity.isRemind());
						}
					}
				}
				if (entity.isRemind()) {
					list.add(entity);
				}
			}
			// The new info replaces both the field and the cache before any dialog opens, so the
			// next withdraw click checks isQuXianConfirm against it.
			fragment.fundInfo = info;
			ObjectCache.put(fragment.context, info);
			// Sorted highest priority first; only the top entry is shown as a dialog.
			Collections.sort(list, fragment.new ProgressPriorityComparator());
			if (list.size() > 0) {
				FundInfo.ListEntity entity = list.get(0);
				ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
				dialog.setTitleText("取现确认");
				dialog.getMessageView().setText(Html.fromHtml(entity.getContent()));
				dialog.showLeftOkButton();
				dialog.showRightCancelButton();
				dialog.getAgreeCheckBox().setChecked(false);
				dialog.setOnButtonClickListener(new RemindDialogClickListener(fragment, dialog, entity, info));
				// Not cancelable, so the back key and outside taps do nothing; the buttons are
				// handled by RemindDialogClickListener.
				dialog.setCancelable(false);
				dialog.show();
			} else {
				InvestOpenQuxianCallback launcher = new InvestOpenQuxianCallback(fragment);
				AppUtils.requestWithUserInfo(fragment.getActivity(), launcher);
			}
		} else {
			// A null response skips the dialog and goes through InvestOpenQuxianAltCallback via
			// requestWithUserInfo.
			InvestOpenQuxianAltCallback launcher = new InvestOpenQuxianAltCallback(fragment);
			AppUtils.requestWithUserInfo(fragment.getActivity(), launcher);
		}
	}

	/**
	 * Orders entries by descending priority using the sign of the difference. For example,
	 * priorities 5 and 2 give 3 > 0, so -1 puts 5 first, and equal priorities give 0. It is an
	 * inner class, so it is created as fragment.new.
	 */
	final class ProgressPriorityComparator implements Comparator {
		@Override
		public final int compare(Object arg0, Object arg1) {
			double priority = ((FundInfo.ListEntity) arg0).getPriority() - ((FundInfo.ListEntity) arg1).getPriority();
			return priority > 0 ? -1 : priority < 0 ? 1 : 0;
		}
	}
}
