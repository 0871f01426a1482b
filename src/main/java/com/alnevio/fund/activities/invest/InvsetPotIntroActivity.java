/*
 * Intro screen for the pot investment. On creation it reads the cached home page info and sets up
 * the title bar with a clickable right area. It fills the two fee labels and the intro text when
 * page-two info is available. The submit button starts a recharge.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.RechargeLauncher;

/**
 * 人品投资--存钱罐介绍
 */
public class InvsetPotIntroActivity extends UserInfoActivity implements
		View.OnClickListener {

	@Bind(R.id.TextView_Pot_SevenDay_Yeer_Fees)
	TextView mTvFeePot;

	@Bind(R.id.TextView_Rpb_SevenDay_Yeer_Fees)
	TextView mTvFeeRpb;

	@Bind(R.id.TextView_Rpb_Intro_Text)
	TextView mTvIntroRpb;

	private InvestHomePageInfo homePageInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// homePageInfo may be null here; the check below then leaves the labels as the layout
		// defines them.
		UserDataCache dataCache = new UserDataCache(context);
		homePageInfo = dataCache.getInvestHomePageInfo();

		setContentView(R.layout.activity_invest_pot_intro);
		TitleLayout titleLayout = getTitleLayout();
		titleLayout.setCenterText("人品投资");

		titleLayout.setRightIcon(R.drawable.rp_icon_pot_fund);
		// The whole right area of the title bar takes the click, not only the icon.
		titleLayout.getRightLayout().setOnClickListener(
				new FundFlowClickListener(this));

		// Labels are filled only when the info exists, its state equals 1 and page-two info is
		// present.
		if (homePageInfo != null && homePageInfo.getState() == 1) {
			InvestHomePageInfo.PageTwoInfo pageTwoInfo = homePageInfo
					.getPageTwoInfo();
			if (pageTwoInfo != null) {
				mTvFeePot.setText(NumberFormatUtil.formatWithGrouping(pageTwoInfo
						.getFeepot()));

				// The same fee text fills both this label and the %s slot of the intro paragraph.
				mTvFeeRpb.setText(pageTwoInfo.getFeerpbText());

				mTvIntroRpb
						.setText(String
								.format("示例钱包推出的金融理财产品。当存钱罐资金竞购成功后，用户当天即享年化%s左右的理财收益。账户资金由新浪支付托管中信银行监管。投资资金小额分散，多方位保障用户资金安全。",
										pageTwoInfo.getFeerpbText()));
			}
		}
		findViewById(R.id.Button_Submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Only the submit button is handled; any other id reaches default and does nothing.
		switch (v.getId()) {
		case R.id.Button_Submit:
			RechargeLauncher.startRecharge(this, "", "", "", 1);
			break;
		default:
			break;
		}
	}
}
