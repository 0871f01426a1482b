/*
 * Rebuilds the city wheel for the newly selected province each time the province wheel's selection
 * changes, unless a scroll is in progress.
 */
package com.alnevio.fund.activities.bank.pre;

import android.content.Context;

import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelChangeListener;
import com.alnevio.fund.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

final class ProvinceChangeListener implements WheelChangeListener
{
	final IdentityAuthActivity activity;
	
	final WheelView cityWheel;

	ProvinceChangeListener(IdentityAuthActivity identityAuthactivity, WheelView wheelview)
	{
		activity = identityAuthactivity;
		cityWheel = wheelview;
	}

	@Override
	public final void onChanged(int i)
	{
		// CityWheelScrollListener sets pendingFlag during a scroll and rebuilds the wheel itself
		// when scrolling finishes, so changes seen mid-scroll are skipped here.
		if (!activity.pendingFlag)
		{
			ArrayList<String> citylist = new ArrayList<String>();
			List<String> cities = new ArrayList<String>();
			activity.loadCityOptions(citylist, cities, i);
			cities.size();
			String[] strcity = cities.toArray(new String[0]);
			ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<String>(activity.context, strcity);
			// Text size here is 20 dp converted to pixels, while the scroll-finished rebuild uses
			// a plain 15.
			wheelAdapter.setTextSize(AppUtils.dpToPx((Context) activity.context, 20));
			cityWheel.setViewAdapter(wheelAdapter);
			// Selects the middle city, for example index 2 of 5.
			cityWheel.setCurrentItem(cities.size() / 2);
		}
	}
}
