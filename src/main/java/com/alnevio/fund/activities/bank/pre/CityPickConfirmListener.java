/*
 * Handles the confirm button of the province and city picker. It closes the picker dialog and
 * reads the selected index of both wheels. It then looks the pair up in the activity's province
 * list, stores the two names on the activity and shows them in cityText.
 */
package com.alnevio.fund.activities.bank.pre;

import android.view.View;

import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.data.model.invest.ProvinceInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CityPickConfirmListener implements View.OnClickListener
{
	final IdentityAuthActivity activity;
	final MonthFeeDialog loadingDialog;
	final WheelView provinceWheel;
	final WheelView cityWheel;
	
	CityPickConfirmListener(IdentityAuthActivity activity, MonthFeeDialog monthFeeDialog, WheelView provinceView, WheelView cityView)
	{
		this.activity = activity;
		loadingDialog = monthFeeDialog;
		provinceWheel = provinceView;
		cityWheel = cityView;
	}

	@Override
	public final void onClick(View view)
	{
		NBSEventTrace.onClickEvent(view);
		UiHelper.dismissDialog(loadingDialog);
		int i = provinceWheel.getCurrentItem();
		int j = cityWheel.getCurrentItem();
		ProvinceInfo provinceinfo = null;
		// Any failure in this lookup, such as an index beyond the list or a null list, is
		// swallowed and leaves provinceinfo null.
		try
		{
			provinceinfo = activity.provinces.get(i);
		}
		catch (Exception exception1)
		{

		}
		CityInfo pickedCity = null;
		if (provinceinfo != null)
			try
			{
				pickedCity = provinceinfo.getCityList().get(j);
			}
			catch (Exception exception)
			{
			}
		
		// Both names are cleared unless both lookups succeed; for example, city index 5 in a
		// province with two cities clears both, and cityText then shows a single space.
		if (provinceinfo == null || pickedCity == null)
		{
			activity.provinceName = "";
			activity.cityName = "";
		}
		else
		{
			activity.provinceName = provinceinfo.getProvicneInfo();
			activity.cityName = pickedCity.getCityInfo();
		}
		
		activity.cityText.setTextColor(-13553359);
		// Each name goes through StringUtils.nullToEmpty and the two are joined with one space,
		// province first.
		activity.cityText.setText((new StringBuilder())
				.append(StringUtils.nullToEmpty(activity.provinceName)).append(" ")
				.append(StringUtils.nullToEmpty(activity.cityName)).toString());
	}
}
