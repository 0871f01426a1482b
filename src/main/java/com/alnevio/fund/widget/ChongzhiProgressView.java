/*
 * Inflates a layout into this LinearLayout and fills two labels with rates from the cached
 * InvestHomePageInfo. The built-in values "7.10" and "4.30" stay in place when the cache has no
 * page info or no page-two info. All of this runs once in init, which every constructor calls.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.util.NumberFormatUtil;

public class ChongzhiProgressView extends LinearLayout {

	private TextView feepotText;
	private TextView feerpbText;

	public ChongzhiProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChongzhiProgressView(Context context) {
		super(context);
		init();
	}

	public ChongzhiProgressView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.layout_chongzhi_progress, this);

		feepotText = (TextView) findViewById(R.id.TextView_Feepot);
		feerpbText = (TextView) findViewById(R.id.TextView_Feerpb);

		UserDataCache users = new UserDataCache(getContext());
		String feepot = "7.10";
		String feerpb = "4.30";

		InvestHomePageInfo pageInfo = users.getInvestHomePageInfo();

		// Both null checks must pass before either default is replaced.
		if (pageInfo != null) {
			InvestHomePageInfo.PageTwoInfo pageTwoInfo = pageInfo.getPageTwoInfo();
			if (pageTwoInfo != null) {
				// feerpb text is used exactly as returned, while feepot is passed through grouping
				// number formatting.
				feerpb = pageTwoInfo.getFeerpbText();
				feepot = NumberFormatUtil.formatWithGrouping(pageTwoInfo
						.getFeepot());
			}
		}
		// Only the feepot label gets a "%" suffix; the feerpb value is shown after its prefix
		// as-is.
		feepotText.setText("七日年化" + feepot + "%");
		feerpbText.setText("年化" + feerpb);
	}

}
