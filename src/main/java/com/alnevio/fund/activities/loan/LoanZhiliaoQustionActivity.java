/*
 * Shows a static layout titled with a fixed text; onCreate sets the content view and title, and
 * the class does nothing else.
 */
package com.alnevio.fund.activities.loan;

import android.os.Bundle;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;

public class LoanZhiliaoQustionActivity extends UserInfoActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_zhiliao_qustion);
        super.setTitleText("温馨提示");
    }
}
