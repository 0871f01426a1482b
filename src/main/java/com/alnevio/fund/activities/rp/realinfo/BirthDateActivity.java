/*
 * Lists the years 1901 through 2015 and marks the chosen one. The choice starts from the
 * "birth_year" intent extra, is replaced by saved state after recreation, and is saved again in
 * onSaveInstanceState. The list scrolls to the chosen year, or to 1980 when none is set. Item
 * clicks go to a BirthDateItemClickListener built with this activity.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;

public class BirthDateActivity extends UserInfoActivity {

	/**
	 * 0 means no year is chosen; otherwise it holds a full year such as 1985.
	 */
	private int selectedYear = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birth_date_rp);
		setTitleText("选择出生年月");

		selectedYear = getIntent().getIntExtra("birth_year", 0);

		if (savedInstanceState != null) {
			// Saved state takes precedence over the intent extra when the activity is recreated.
			selectedYear = savedInstanceState.getInt("birth_year");
		}

		ListView lv = (ListView) findViewById(R.id.ListView_BirthDate);
		lv.setAdapter(new BirthDateAdapter());
		lv.setOnItemClickListener(new BirthDateItemClickListener(this));

		int index = 0;
		if (selectedYear != 0) {
			// This inverts year = position + 1901, e.g. 1985 - 1900 - 1 = 84, the row that shows
			// 1985.
			index = selectedYear - 1900 - 1;
		} else {
			// position of the year 1980
			index = 79;
		}

		lv.setSelection(index);
		lv.setSelected(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("birth_year", selectedYear);
	}

	final class BirthDateAdapter extends BaseAdapter {

		@Override
		public final int getCount() {
			// 115 rows cover 1901 at position 0 through 2015 at position 114.
			return 115;
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.list_item_birth_date_rp, null);
			}

			TextView tv = (TextView) convertView
					.findViewById(R.id.TextView_BirthDate);
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.ImageView_BirthDate);

			int year = position + 1901;
			tv.setText(String.valueOf(year));

			// Visibility is set on every bind because recycled rows may still carry an earlier
			// mark.
			int visibility = View.INVISIBLE;
			if (year == selectedYear) {
				visibility = View.VISIBLE;
			}
			iv.setVisibility(visibility);

			return convertView;
		}

	}

}
