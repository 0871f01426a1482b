/*
 * Lists the education levels in code order and marks the one the user chose. The chosen code comes
 * from the "edu_code" intent extra, is replaced by saved state after recreation, and is saved in
 * onSaveInstanceState. Item clicks go to an EducationItemClickListener built with this activity.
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

public class EducationActivity extends UserInfoActivity {

	/**
	 * -1 means nothing is chosen; no level has that code, so no row is marked.
	 */
	private int selectedCode = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_education_rp);
		setTitleText("选择学历");

		selectedCode = getIntent().getIntExtra("edu_code", -1);

		if (savedInstanceState != null) {
			selectedCode = savedInstanceState.getInt("edu_code");
		}

		ListView lv = (ListView) findViewById(R.id.ListView_Education);
		lv.setAdapter(new EducationAdapter());
		lv.setOnItemClickListener(new EducationItemClickListener(this));

		int index = 0;
		// Because codes equal list positions, a positive code is used as the scroll index
		// directly, while -1 and 0 both start at the top.
		if (selectedCode > 0) {
			index = selectedCode;
		}

		lv.setSelection(index);
		lv.setSelected(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("edu_code", selectedCode);
	}

	final class EducationAdapter extends BaseAdapter {

		@Override
		public final int getCount() {
			return Education.getCount();
		}

		@Override
		public final Object getItem(int position) {
			// The position is used as the code key, which works only because codes are contiguous
			// from 0.
			return Education.EDU_MAP.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				// Reuses the birth-date row layout and its view ids.
				convertView = getLayoutInflater().inflate(
						R.layout.list_item_birth_date_rp, null);
			}

			Education edu = (Education) getItem(position);
			if (edu != null) {
				TextView tv = (TextView) convertView
						.findViewById(R.id.TextView_BirthDate);
				ImageView iv = (ImageView) convertView
						.findViewById(R.id.ImageView_BirthDate);

				tv.setText(edu.getDesc());

				// The mark is reset on every bind because rows are recycled.
				int visibility = View.INVISIBLE;
				if (selectedCode == edu.getCode()) {
					visibility = View.VISIBLE;
				}
				iv.setVisibility(visibility);
			}

			return convertView;
		}

	}

}
