/*
 * Shows the product introduction screen, which offers a recharge shortcut and a title-bar action.
 * onCreate sets the intro layout and starts an InvestHomeApi subscription whose result goes to
 * IntroPageTwoCallback. bindViews looks up three text views. A tap on the recharge button opens
 * RechargeActivity. The title bar shows a title and a right icon whose actions go to
 * FundFlowClickListener.
 */
package com.u51.android.rpb.activity.invest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rpapi.invest.InvestHomeApi;
import com.u51.android.rpb.R;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

/**
 * @title 产品介绍
 */
public class InvestIntroActivity extends TitleBarActivity {
    TextView titleView;

    TextView subtitleView;

    TextView actionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_intro);
        // The subscription starts as soon as the layout is set, and the callback gets this
        // activity as its only argument.
        new InvestHomeApi().subscribePrimary(new IntroPageTwoCallback(this));
    }

    /**
     * 绑定控件
     */
    @Override
    public final void bindViews() {
        super.bindViews();
        titleView = (TextView) findViewById(R.id.tv_intro_title);
        subtitleView = (TextView) findViewById(R.id.tv_intro_subtitle);
        actionView = (TextView) findViewById(R.id.tv_intro_action);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void handleIntentData(Uri data) {

    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        // Only the recharge button is registered here, so it is the only id the check in onClick
        // has to match.
        setOnClickById(R.id.btn_recharge);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The superclass runs first for every id; only the recharge id adds a screen change.
        if (viewId == R.id.btn_recharge) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        }
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.invest_intro_title);
        titleToolbar.setRightIcon(R.drawable.ic_fund_flow);
        // The same activity is passed as both constructor arguments.
        titleToolbar.setToolbarActions(new FundFlowClickListener(this, this));
    }

    @Override
    public final void initContent() {

    }
}
