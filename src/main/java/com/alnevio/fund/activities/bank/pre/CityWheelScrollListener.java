/*
 * Rebuilds the city wheel when the user stops scrolling the province wheel. It marks the scroll on
 * the activity so that ProvinceChangeListener skips its own rebuild while the scroll is in
 * progress.
 */
package com.alnevio.fund.activities.bank.pre;

import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelScrollListener;
import com.alnevio.fund.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

final class CityWheelScrollListener implements WheelScrollListener
{
	final IdentityAuthActivity activity;
	final WheelView provinceWheel;
	final WheelView cityWheel;

	CityWheelScrollListener(IdentityAuthActivity activity, WheelView wheelview, WheelView dialogView)
	{
		this.activity = activity;
		provinceWheel = wheelview;
		cityWheel = dialogView;
	}

	@Override
	public final void onScrollingStarted()
	{
		// While pendingFlag is true, ProvinceChangeListener.onChanged does nothing, so the city
		// list is not rebuilt for every item passed during a scroll.
		activity.pendingFlag = true;
	}

	@Override
	public final void onScrollingFinished()
	{
		activity.pendingFlag = false;
		ArrayList<String> citylist = new ArrayList<String>();
		List<String> cities = new ArrayList<String>();
		// loadCityOptions fills the lists for the province at the wheel's current index; only
		// cities is read afterwards, and citylist is not used here.
		activity.loadCityOptions(citylist, cities, provinceWheel.getCurrentItem());
		cities.size();
		String[] strcity = cities.toArray(new String[0]);
		ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<String>(activity.context, strcity);
		wheelAdapter.setTextSize(15);
		cityWheel.setViewAdapter(wheelAdapter);
		// Starts the wheel on the middle city: 7 cities select index 3, 6 select 3, and an empty
		// list selects 0.
		cityWheel.setCurrentItem(cities.size() / 2);
	}
}
