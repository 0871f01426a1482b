/*
 * Shows a maintenance notice whose title and text come from the launching intent's extras, or from
 * saved state when the intent has none. Both values are saved again under the same keys when the
 * activity state is saved.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.util.StringUtils;

/**
 * 系统维护提示界面。
 */
public class InvestMaintainActivity extends UserInfoActivity {
	private String tips = "";
	private String title = "系统维护中";
	private TextView titleView;
	private TextView descView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// Intent extras take priority; saved state is used only when the intent has no extras and
		// there is saved state.
		if (extras != null || savedInstanceState == null) {
			extras = getIntent().getExtras();
		} else {
			extras = savedInstanceState;
		}
		if (extras != null) {
			// A missing key returns null and replaces the default, and StringUtils.nullToEmpty
			// converts it before display.
			tips = extras.getString("anounment_tips");
			title = extras.getString("anounment_title");
		}

		final String mTips = tips;
		final String mTitle = title;
		setContentView(R.layout.acitivity_invest_announcement);
		// 添加标题栏
		super.setTitleText("维护说明");

		titleView = (TextView) findViewById(R.id.TextView_Invest_Repair_Tips);
		descView = (TextView) findViewById(R.id.TextView_Invest_Repair_Des);
		titleView.setText(StringUtils.nullToEmpty(mTitle));
		descView.setText(StringUtils.nullToEmpty(mTips));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Uses the keys that onCreate reads, so a recreated activity shows the same text.
		outState.putString("anounment_tips", tips);
		outState.putString("anounment_title", title);

	}
}
