/*
 * Shows a fixed screen whose only action is a submit button that closes the activity. onCreate
 * sets the layout and title and registers the activity as the button's listener, and onClick
 * checks the view id.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class InvsetOpenMuliteWithDrawActivity extends UserInfoActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_open_mulite_card_withdraw);
        super.getTitleBar().setCenterText("开通多卡取现");
        findViewById(R.id.Button_Submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports every click to the tracing agent before the id check.
        NBSEventTrace.onClickEvent(v);
        if (v.getId()==R.id.Button_Submit){
            finish();
        }
    }
}
