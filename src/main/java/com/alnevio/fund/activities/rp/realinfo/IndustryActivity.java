/*
 * Shows every Industry as a list row and puts a visible image on the row whose code matches the
 * selected one. The selected code comes from the launching intent, or from saved state after
 * recreation, and onSaveInstanceState stores it again. Row taps are handled by
 * IndustryItemClickListener.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;

/**
 * 行业
 */
public class IndustryActivity extends UserInfoActivity {
    
    private int selectedCode = -1;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_industry_rp);
        super.setTitleText("选择行业");
        
        // The default of -1 marks no row. Saved state, when present, overrides the intent value,
        // and Bundle.getInt gives 0 if the key is absent.
        selectedCode = getIntent().getIntExtra("industry_code", -1);
        if (savedInstanceState != null) {
            selectedCode = savedInstanceState.getInt("industry_code");
        }
        ListView lv = (ListView) findViewById(R.id.ListView_Industry);
        lv.setAdapter(new IndustryAdapter());
        lv.setOnItemClickListener(new IndustryItemClickListener(this));
        // Scrolls to the row whose index equals the code, which works because codes equal row
        // positions. For example, code 7 scrolls to row 7, while -1 or 0 scrolls to row 0.
        lv.setSelection(selectedCode > 0 ? selectedCode : 0);
        lv.setSelected(true);
    }
    
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("industry_code", selectedCode);
    }
    
    final class IndustryAdapter extends BaseAdapter {

        public final int getCount() {
            return Industry.INDUSTRY_MAP.size();
        }

        public final Object getItem(int position) {
            // The position is used as a map key, which relies on codes 0 to 11 matching row
            // positions; a missing key gives a null item and a row left unfilled.
            return Industry.INDUSTRY_MAP.get(position);
        }

        public final long getItemId(int position) {
            return 0;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = getLayoutInflater();
                v = inflater.inflate(R.layout.list_item_birth_date_rp, null);
            }
            Industry industry = (Industry) getItem(position);
            if (industry != null) {
                TextView tv = (TextView) v.findViewById(R.id.TextView_BirthDate);
                ImageView iv = (ImageView) v.findViewById(R.id.ImageView_BirthDate);
                tv.setText(industry.getDesc());
                // Visibility is set on every bind so that a recycled row does not keep another
                // row's mark.
                iv.setVisibility(selectedCode == industry.getCode() ? View.VISIBLE : View.INVISIBLE);
            }
            return v;
        }
    }
}
