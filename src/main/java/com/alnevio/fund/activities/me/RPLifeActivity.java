/*
 * Static screen that shows the RP life layout under the title "人品分", on top of the base user-info
 * activity. It loads no data of its own.
 */
package com.alnevio.fund.activities.me;

import android.os.Bundle;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;

public class RPLifeActivity extends UserInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rp_life_rp);
        super.setTitleText("人品分");
    }
}
