/*
 * Converts the slider offset into the rate text and two 7-day earning estimates, using the home
 * entity's rate when it is present.
 */
package com.u51.android.rpb.fragment;

import com.alnevio.common.UrlUtil;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.widget.SlideLineView;

final class SlideListener implements SlideLineView.SlideListener
{
	final InvestFragment fragment;

	SlideListener(InvestFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onOffsetChanged(float offset)
	{
		// The rate used until the fragment has a homeEntity.
		float ava = 6.6f;
		if (fragment.homeEntity != null)
		{
			ava = UrlUtil.parseFloat(fragment.homeEntity.getFeeRpbOne());
		}
		// 7 天收益：年化利率按天折算后乘以金额
		float earn_first = 7 * ava / 365 * offset / 100;
		// Same formula with the fixed 3.5 in place of ava. Example: offset 10000 with ava 6.6
		// gives earn_first 7*6.6/365*10000/100 ≈ 12.66 and earn_second ≈ 6.71.
		float earn_second = 7 * 3.5f / 365 * offset / 100;

		fragment.rateValueText.setText(FormatUtils.formatAmount(offset));
		fragment.earnFirstText.setText(FormatUtils.formatAmount(earn_first));
		fragment.earnSecondText.setText(FormatUtils.formatAmount(earn_second));
	}
}
