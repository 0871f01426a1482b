/*
 * Investment home screen. Once bindViews has cached the views, initContent draws the gradient
 * background and wires the amount slider, pull-to-refresh and the hide-amounts checkbox. It then
 * starts progress polling, the home request and the auth-step query. onRefresh is the shared
 * reload path for the swipe gesture and for the bus events handled by the onEventMainThread
 * methods, and it needs the presenters made in initPresenters. showHomeData switches between a
 * guide view and an account summary filled from the home entity. Fields are package-visible so the
 * helper listener classes here can read homeEntity and the bound views directly.
 */
package com.u51.android.rpb.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cabe.lib.ui.rowview.VerticalRowView;
import com.alnevio.common.UrlUtil;
import com.alnevio.core.ApiSettings;
import com.alnevio.route.action.handler.ActionDispatcher;
import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestCompleteEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestProgressEntity;
import com.alnevio.rpapi.model.event.EventDao;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.account.InvestAuthStepQuery;
import com.alnevio.rpapi.invest.InvestHomeApi;
import com.alnevio.rpapi.invest.InvestProgressApi;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.fragment.TitleBarFragment;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.rptheme.util.ThemeUtils;
import com.alnevio.ui.animation.ExpandableView;
import com.alnevio.ui.widget.SlideLineView;
import com.alnevio.ui.widget.YellowTipView;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.activity.earn.YesterdayEarnActivity;
import com.u51.android.rpb.activity.fundflow.FundFlowActivity;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;
import com.u51.android.rpb.activity.invest.InvestIntroActivity;
import com.u51.android.rpb.activity.recharge.RechargeActivity;
import com.u51.android.rpb.activity.rpb.InvestRpbActivity;
import com.u51.android.rpb.cache.PreferenceKey;
import com.u51.android.rpb.event.alert.AlertEvent;
import com.u51.android.rpb.event.card.CardStatusEvent;
import com.u51.android.rpb.event.progress.ProgressEvent;
import com.u51.android.rpb.event.refresh.RefreshRequestEvent;
import com.u51.android.rpb.event.refresh.ReloadEvent;
import com.u51.android.rpb.event.refresh.SyncEvent;
import com.u51.android.rpb.message.MessageListPresenter;
import com.u51.android.rpb.withdraw.WithdrawConfirmPresenter;
import com.u51.android.rpb.ui.widget.InvestProgressAnimationView;

/**
 * 投资Fragment
 */
public class InvestFragment extends TitleBarFragment implements EventDao<ProgressEvent>
{
	static final String TAG = InvestFragment.class.getSimpleName();
	public View guideView;
	public TextView homeAmountText;
	public SlideLineView slideLine;
	public TextView earnFirstText;
	public TextView earnSecondText;
	public TextView rateValueText;
	public Button greenHandButton;
	public View newUserView;
	public SwipeRefreshLayout refreshLayout;
	public YellowTipView noticeTipView;
	public View noticeView;
	public TextView earnYesterdayText;
	public TextView earnDay30Text;
	public TextView earnTotalText;
	public TextView fundAllText;
	public TextView feeYesterdayText;
	public TextView fundRpbText;
	public TextView feePotText;
	public TextView fundPotText;
	public TextView feeRateText;
	public View progressCard;
	public InvestProgressAnimationView progressAnimView;
	public ImageView fanbeiCardIcon;
	public CheckBox secretCheckBox;
	public VerticalRowView rechargeRow;
	public View topBackground;
	public View bottomBackground;
	public VerticalRowView withdrawRow;
	/**
	 * Latest home payload, read by onClick and SlideListener. While it is null, the fund entry
	 * opens the intro screen, notice clicks are ignored, and the slider uses rate 6.6.
	 */
	InvestHomeEntity homeEntity;
	/**
	 * Progress payload behind the progress card. When it is null or finished, a click on the card
	 * does nothing.
	 */
	InvestProgressEntity progressEntity;
	/**
	 * Current progress subscription. startProgressPolling calls stop() on it before replacing it,
	 * so repeated refreshes don't leave old pollers running alongside the new one.
	 */
	InvestProgressApi progressPoller;
	/**
	 * Refreshed on every onRefresh, so it must be created in initPresenters before the first
	 * refresh.
	 */
	private MessageListPresenter balancePresenter;
	/**
	 * Given a WithdrawClickListener on each withdraw-row click, which replaces the listener set in
	 * initPresenters.
	 */
	private WithdrawConfirmPresenter withdrawPresenter;
	// Set nowhere, so the presenter starts with no confirm listener.
	private WithdrawConfirmPresenter.WithdrawConfirmListener loadingView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final int getLayoutId()
	{
		return R2.layout.fragment_invest;
	}

	/**
	 * Caches every view used by this fragment and its helper listeners. Each cast requires the
	 * layout id to hold that widget type, and all later setup reads these fields, so this must run
	 * first.
	 */
	@Override
	public final void bindViews()
	{
		super.bindViews();
		guideView = findView(R2.id.guide_view);
		homeAmountText = (TextView) findView(R2.id.home_amount_text);
		slideLine = (SlideLineView) findView(R2.id.slide_line);
		earnFirstText = (TextView) findView(R2.id.earn_first_text);
		earnSecondText = (TextView) findView(R2.id.earn_second_text);
		rateValueText = (TextView) findView(R2.id.rate_value_text);
		greenHandButton = (Button) findView(R2.id.green_hand_button);
		newUserView = findView(R2.id.new_user_view);
		refreshLayout = (SwipeRefreshLayout) findView(R2.id.refresh_layout);
		noticeTipView = (YellowTipView) findView(R2.id.notice_tip_view);
		noticeView = findView(R2.id.notice_view);
		earnYesterdayText = (TextView) findView(R2.id.earn_yesterday_text);
		earnDay30Text = (TextView) findView(R2.id.earn_day30_text);
		earnTotalText = (TextView) findView(R2.id.earn_total_text);
		fundAllText = (TextView) findView(R2.id.fund_all_text);
		feeYesterdayText = (TextView) findView(R2.id.fee_yesterday_text);
		fundRpbText = (TextView) findView(R2.id.fund_rpb_text);
		feePotText = (TextView) findView(R2.id.fee_pot_text);
		fundPotText = (TextView) findView(R2.id.fund_pot_text);
		feeRateText = (TextView) findView(R2.id.fee_rate_text);
		progressCard = findView(R2.id.progress_card);
		progressAnimView = (InvestProgressAnimationView) findView(R2.id.progress_anim_view);
		fanbeiCardIcon = (ImageView) findView(R2.id.fanbei_card_icon);
		secretCheckBox = (CheckBox) findView(R2.id.secret_check_box);
		rechargeRow = (VerticalRowView) findView(R2.id.recharge_row);
		topBackground = findView(R2.id.top_background);
		bottomBackground = findView(R2.id.bottom_background);
		withdrawRow = (VerticalRowView) findView(R2.id.withdraw_row);
	}

	/**
	 * One-time screen setup. It builds the background, slider, refresh layout and secret checkbox,
	 * then fires the first progress, home and auth-step requests.
	 */
	@Override
	public final void initContent()
	{
		/* 首页背景 */
		ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), ThemeResources.style.app_theme);
		int defaultColor = ThemeResources.ThemeDefaults.color_primary_dark;
		// On API 21 and up, the platform colorPrimaryDark attribute is read. Older versions read
		// the theme's own attribute. Both fall back to color_primary_dark.
		int colorA = Build.VERSION.SDK_INT >= 21 ? ThemeUtils.resolveColor(ctx, android.R.attr.colorPrimaryDark, defaultColor) : ThemeUtils
				.resolveColor(ctx, ThemeResources.attr.color_primary_dark, defaultColor);
		int colorB = getThemeColor();
		int[] colors = new int[] { colorA, colorB };
		// A single drawable fades from the dark primary at the top to the theme color at the
		// bottom. It is shared by both background views.
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		topBackground.setBackgroundDrawable(drawable);
		bottomBackground.setBackgroundDrawable(drawable);
		// Start in the guide state. showHomeData moves to newUserView once the data reports
		// isOldUser.
		guideView.setVisibility(View.VISIBLE);
		newUserView.setVisibility(View.GONE);

		// The listener is set before scrolling to the default, so any offset reported by that
		// scroll reaches SlideListener.
		slideLine.setListener(new SlideListener(this));
		slideLine.scrollToDefaultValue();
		// The call is queued on the handler instead of run inline. It turns on the spinner for the
		// initial load.
		handler.post(new RefreshRunnable(this));
		refreshLayout.setColorSchemeColors(getProgressColors());
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		ApiSettings settings = CommonParams.getInstance().getApiSettings();
		// getDimension returns pixels as a float, and the casts below truncate them to whole
		// pixels for the padding.
		float dp_4 = getResources().getDimension(R2.dimen.padding_small);
		float dp_8 = getResources().getDimension(R2.dimen.padding_medium);
		float dp_16 = getResources().getDimension(R2.dimen.padding_medium);
		secretCheckBox.setPadding(0, (int) dp_4, (int) dp_8, (int) dp_16);
		// The listener is attached before the saved value is restored. A saved true changes the
		// box, so the listener fires, re-saves the value and masks the amounts. A saved false
		// leaves the box unchanged and the listener silent.
		secretCheckBox.setOnCheckedChangeListener(new SecretCheckListener(this, settings));
		// With no ApiSettings, the box keeps its default, and the preference is neither read nor
		// written.
		if (settings != null)
		{
			boolean isCheck = settings.getBoolean(PreferenceKey.HAND_INVEST_SECRET.name());
			secretCheckBox.setChecked(isCheck);
		}
		noticeTipView.setTipTextColor(getThemeColor());
		startProgressPolling();
		InvestHomeApi api = new InvestHomeApi(this);
		// The first home request uses subscribeSecondary with InvestHomeCallback, while later
		// reloads through loadHomeData use subscribePrimary with InvestHomeLoadCallback.
		api.subscribeSecondary(new InvestHomeCallback(this));
		loadRecommendations();
	}

	/**
	 * Both presenters must exist before onRefresh or a withdraw-row click, since those call them
	 * without null checks.
	 */
	@Override
	public final void initPresenters()
	{
		super.initPresenters();
		balancePresenter = new MessageListPresenter(getActivity());
		withdrawPresenter = new WithdrawConfirmPresenter(getActivity());
		withdrawPresenter.setConfirmListener(loadingView);
	}

	@Override
	public final boolean isTitleBarEnabled()
	{
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Common reload for the swipe gesture, RefreshListener and every event handler below. It shows
	 * the spinner, reloads home data and balance, and restarts progress polling.
	 */
	@Override
	public final void onRefresh()
	{
		refreshLayout.setRefreshing(true);
		loadHomeData();
		balancePresenter.refresh();
		startProgressPolling();
	}

	/**
	 * 轮询进度
	 */
	private void startProgressPolling()
	{
		// Any exception from stopping the old poller is swallowed, so a new poller is still
		// created.
		try
		{
			if (progressPoller != null)
			{
				progressPoller.stop();
			}
		}
		catch (Exception e)
		{
		}
		progressPoller = new InvestProgressApi(this);
		// Results of the new subscription go to InvestProgressCallback.
		progressPoller.subscribePrimary(new InvestProgressCallback(this));
	}

	/** 取数据 */
	public final void loadHomeData()
	{
		InvestHomeApi api = new InvestHomeApi(this);
		api.subscribePrimary(new InvestHomeLoadCallback(this));
	}

	/**
	 * 展示数据
	 * @param homeEntity 数据
	 */
	public final void showHomeData(InvestHomeEntity homeEntity)
	{
		// The text is reset to 6.6 first. Only the pageone branch below overwrites it with real
		// data.
		homeAmountText.setText("6.6");
		// A null entity clears the notice items and collapses the strip. A present entity expands
		// or collapses the strip by isExistNotice and loads its notice list.
		if (homeEntity != null)
		{
			if (homeEntity.isExistNotice())
			{
				ExpandableView expandableView = new ExpandableView(noticeView);
				expandableView.expand();
			}
			else
			{
				ExpandableView expandableView = new ExpandableView(noticeView);
				expandableView.collapse();
			}
			noticeTipView.setItems(homeEntity.getNoticeList());
		}
		else
		{
			noticeTipView.clearItems();
			ExpandableView expandableView = new ExpandableView(noticeView);
			expandableView.collapse();
		}
		// isOldUser chooses between the summary filled from pagetwo and the guide filled from
		// pageone.
		if (homeEntity != null)
		{
			if (homeEntity.isOldUser())
			{
				// While the guide is visible, it slides right by its own width and fades out over
				// 2000 ms, with InvestHideAnimationListener as the animation listener. Otherwise
				// the switch happens at once.
				if (guideView.getVisibility() == View.VISIBLE)
				{
					newUserView.setVisibility(View.VISIBLE);
					guideView.animate().translationX(guideView.getWidth()).alpha(0f).setDuration(2000l)
							.setListener(new InvestHideAnimationListener(this));
				}
				else
				{
					showNewUserView();
				}
				InvestHomeEntity.PageTwoEntity entity = homeEntity.getPagetwo();
				if (entity != null)
				{
					rechargeRow.setHint(entity.getRechargeTip());
					withdrawRow.setHint(entity.getWithdrawTip());

					String total = "";
					String earnTotal = "";

					// Fixed labels followed by the value in parentheses. The pot value also gets a
					// percent sign.
					String fee_rpb = "\u4eba\u54c1\u5b9d (" + entity.getFeerpbyestoday() + ")";
					String fee_pot = "\u5b58\u94b1\u7f50 (" + entity.getFeepot() + "%)";
					double experimentalFund = UrlUtil.parseDouble(entity.getExperimentalFund());
					// A non-zero experimental fund switches both summary lines to the experimental
					// formats. Example: a parsed value of 0.0 falls to the else branch, so the
					// lines show the earn_day30 and earn_total formats.
					if (experimentalFund != 0.0)
					{
						total = getString(R2.ErrorMessages.experimental_fund_format, entity.getExperimentalFund());
						earnTotal = getString(R2.ErrorMessages.experimental_earn_format, entity.getExperimentalEarn());
					}
					else
					{
						total = getString(R2.ErrorMessages.earn_day30_format, entity.getEarnday30());
						earnTotal = getString(R2.ErrorMessages.earn_total_format, entity.getEarntotal());
					}
					earnDay30Text.setText(total);
					earnTotalText.setText(earnTotal);
					// Amounts go through formatAmountText. These four texts are the ones
					// SecretCheckListener masks.
					earnYesterdayText.setText(FormatUtils.formatAmountText(entity.getEarnyestoday()));
					fundAllText.setText(FormatUtils.formatAmountText(entity.getFundall()));
					feeYesterdayText.setText(fee_rpb);
					fundRpbText.setText(FormatUtils.formatAmountText(entity.getFundrpb()));
					feePotText.setText(fee_pot);
					fundPotText.setText(FormatUtils.formatAmountText(entity.getFundpot()));
					if (this.homeEntity.isExistFanbeiKa())
					{
						fanbeiCardIcon.setVisibility(View.VISIBLE);
					}
					else
					{
						fanbeiCardIcon.setVisibility(View.GONE);
					}
				}
			}
			else
			{
				// Not an old user: force the guide state, and fill its amount and button text from
				// pageone when it is present.
				guideView.setVisibility(View.VISIBLE);
				newUserView.setVisibility(View.GONE);
				InvestHomeEntity.PageOneEntity entity = homeEntity.getPageone();
				if (entity != null)
				{
					homeAmountText.setText(entity.getFeerpb());
					greenHandButton.setText(entity.getGreenhandtext());
				}
			}
		}
	}

	/**
	 * Hides the guide and shows newUserView without animation.
	 */
	final void showNewUserView()
	{
		guideView.setVisibility(View.GONE);
		newUserView.setVisibility(View.VISIBLE);
	}

	/**
	 * The title has no nav icon and does have a right icon, with InvestTitleBarListener handling
	 * the toolbar actions. The ProgressEvent handler later makes the right item visible with a
	 * badge.
	 */
	@Override
	public final void initTitleBar()
	{
		super.initTitleBar();
		titleToolbar.setTitle(getString(R2.ErrorMessages.invest_title));
		titleToolbar.setNavIconVisible(false);
		titleToolbar.setRightIcon(R2.drawable.title_right_icon);
		titleToolbar.setToolbarActions(new InvestTitleBarListener(this));
	}

	/**
	 * Registers the view ids that onClick below dispatches on.
	 */
	@Override
	public final void registerClicks()
	{
		super.registerClicks();
		addClickView(R2.id.withdraw_row);
		addClickView(R2.id.recharge_row);
		addClickView(R2.id.rpb_fund_entry);
		addClickView((R2.id.invest_rpb_entry));
		addClickView(R2.id.notice_close);
		addClickView(R2.id.notice_view);
		addClickView(R2.id.green_hand_button);
		addClickView(R2.id.secret_toggle);
		addClickView(R2.id.bottom_background);
		addClickView(R2.id.fund_flow_entry);
		addClickView(R2.id.guarantee_protocol);
		addClickView(R2.id.guarantee_protocol_link);
		addClickView(R2.id.progress_card);
	}

	/**
	 * Each id is tested against every branch in turn. The progress_card branch returns early when
	 * nothing is in progress.
	 */
	@Override
	public void onClick(int id)
	{
		super.onClick(id);
		if (id == R2.id.withdraw_row)
		{
			// The listener is set just before the load, so a confirm from the presenter opens
			// WithDrawActivity.
			withdrawPresenter.setConfirmListener(new WithdrawClickListener(this));
			withdrawPresenter.loadWithdrawConfirm();
		}
		if (id == R2.id.recharge_row)
		{
			Intent rechargeIntent = new Intent(getActivity(), RechargeActivity.class);
			startActivity(rechargeIntent);
		}
		if (id == R2.id.rpb_fund_entry)
		{
			// Users with data who are not isNoRecharge see fund flow with fundType 1. Missing data
			// or isNoRecharge opens the intro screen instead.
			if (homeEntity != null && !homeEntity.isNoRecharge())
			{
				Intent fundIntent = new Intent();
				fundIntent.setClass(getActivity(), FundFlowActivity.class);
				fundIntent.putExtra("fundType", 1);
				startActivity(fundIntent);
			}
			else
			{
				Intent rpbIntent = new Intent();
				rpbIntent.setClass(getActivity(), InvestIntroActivity.class);
				startActivity(rpbIntent);
			}
		}
		if (id == (R2.id.invest_rpb_entry))
		{
			Intent rpbIntent = new Intent();
			rpbIntent.setClass(getActivity(), InvestRpbActivity.class);
			startActivity(rpbIntent);
		}
		if (id == R2.id.notice_close)
		{
			ExpandableView expandableView = new ExpandableView(noticeView);
			expandableView.collapse();
		}
		if (id == R2.id.notice_view && homeEntity != null)
		{
			// The notice at the tip view's current index supplies the URL. An empty URL does
			// nothing.
			int index = noticeTipView.getCurrentIndex();
			String url = homeEntity.getNoticeUrl(index);
			if (!TextUtils.isEmpty(url))
			{
				ActionDispatcher dispatcher = new ActionDispatcher(getActivity(), url);
				// Action id 2 opens dispatcher.getParam() through Links.openWebPage. Every other
				// id is run by the dispatcher itself.
				if (dispatcher.getActionId() == 2)
				{
					Links.openWebPage(getActivity(), dispatcher.getParam(), "", true, true);
				}
				else
				{
					dispatcher.execute();
				}
			}
		}
		if (id == R2.id.green_hand_button)
		{
			Intent identityIntent = new Intent(getActivity(), IdentityAuthActivity.class);
			startActivity(identityIntent);
		}
		if (id == R2.id.secret_toggle)
		{
			// setChecked always flips the state here, so SecretCheckListener runs to save the
			// choice and mask the amounts.
			boolean checked = secretCheckBox.isChecked();
			secretCheckBox.setChecked(!checked);
		}
		if (id == R2.id.bottom_background)
		{
			Intent intent = new Intent(getActivity(), YesterdayEarnActivity.class);
			startActivity(intent);
		}
		if (id == R2.id.fund_flow_entry)
		{
			Intent fundIntent = new Intent(getActivity(), FundFlowActivity.class);
			startActivity(fundIntent);
		}
		if (id == R2.id.guarantee_protocol || id == R2.id.guarantee_protocol_link)
		{
			String url = H5Constants.GUARANTEE_PROTOCOL.getUrl();
			Links.openUrl(getActivity(), url);
		}
		if (id == R2.id.progress_card)
		{
			if (progressEntity == null || progressEntity.isFinished())
			{
				return;
			}
			String title = "";
			String message = "";
			InvestCompleteEntity withdraw = progressEntity.getWithdraw();
			InvestCompleteEntity tender = progressEntity.getTender();
			// Tender is checked first and withdraw second, so when both are incomplete the
			// withdraw text wins. If neither is incomplete, the dialog shows an empty title and
			// message.
			if (tender != null && !tender.isComplete())
			{
				title = getString(R2.ErrorMessages.tender_progress_title);
				String percent = FormatUtils.formatPercent(tender.getPercent());
				message = getString(R2.ErrorMessages.tender_progress_message, FormatUtils.formatAmount(tender.getAmount()), percent);
			}
			if (withdraw != null && !withdraw.isComplete())
			{
				title = getString(R2.ErrorMessages.withdraw_progress_title);
				String percent = FormatUtils.formatPercent(withdraw.getPercent());
				message = getString(R2.ErrorMessages.withdraw_progress_message, FormatUtils.formatAmount(withdraw.getAmount()), percent);
			}
			MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getActivity());
			// Single confirm button, with the left button hidden.
			builder.setTitleText(title).setMessageText(message).setRightButtonText(R2.ErrorMessages.confirm).hideLeftButton().show();
		}
	}

	/** 进度值更新 */
	@Override
	public void onEventMainThread(ProgressEvent event)
	{
		// The event value becomes the badge count on the toolbar's right item, which is made
		// visible first.
		titleToolbar.setRightVisible(true);
		titleToolbar.setBadgeCount(event.getValue());
	}

	/**
	 * Sync and refresh-request events only refresh. Reload, alert and card-status events also
	 * rerun the auth-step query.
	 */
	public void onEventMainThread(SyncEvent event)
	{
		onRefresh();
	}

	public void onEventMainThread(RefreshRequestEvent event)
	{
		onRefresh();
	}

	public void onEventMainThread(ReloadEvent event)
	{
		onRefresh();
		loadRecommendations();
	}

	public void onEventMainThread(AlertEvent event)
	{
		onRefresh();
		loadRecommendations();
	}

	public void onEventMainThread(CardStatusEvent event)
	{
		onRefresh();
		loadRecommendations();
	}

	/**
	 * Fires InvestAuthStepQuery with a plain CmdSubscriber, so no callback of this fragment
	 * receives the result.
	 */
	private void loadRecommendations()
	{
		InvestAuthStepQuery query = new InvestAuthStepQuery(this);
		query.subscribePrimary(new CmdSubscriber());
	}
}
