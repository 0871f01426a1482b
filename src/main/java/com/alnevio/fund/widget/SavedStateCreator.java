/*
 * Parcelable.Creator that rebuilds PagerSlidingTabStrip.SavedState from a Parcel and creates
 * arrays of that type.
 */
package com.alnevio.fund.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	
	@Override
	public Object createFromParcel(Parcel in) {
		return new PagerSlidingTabStrip.SavedState(in);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new PagerSlidingTabStrip.SavedState[size];
	}
}
