/*
 * Saves the hide-amounts choice and masks or unmasks the fragment's four amount texts each time
 * the checkbox changes.
 */
package com.u51.android.rpb.fragment;

import android.widget.CompoundButton;

import com.alnevio.core.ApiSettings;
import com.alnevio.rptheme.ui.widget.MaskTransformationMethod;
import com.u51.android.rpb.cache.PreferenceKey;

final class SecretCheckListener implements CompoundButton.OnCheckedChangeListener
{

	final InvestFragment fragment;
	final ApiSettings presenter;

	SecretCheckListener(InvestFragment fragment, ApiSettings presenter)
	{
		this.fragment = fragment;
		this.presenter = presenter;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Without settings the choice is not saved, but the masking below still applies.
		if (presenter != null)
		{
			presenter.putBoolean(PreferenceKey.HAND_INVEST_SECRET.name(), isChecked);
		}
		// One method instance is shared by all four views. The fragment must have bound them in
		// bindViews before this runs.
		MaskTransformationMethod method = new MaskTransformationMethod(isChecked);
		fragment.earnYesterdayText.setTransformationMethod(method);
		fragment.fundAllText.setTransformationMethod(method);
		fragment.fundPotText.setTransformationMethod(method);
		fragment.fundRpbText.setTransformationMethod(method);
	}
}
