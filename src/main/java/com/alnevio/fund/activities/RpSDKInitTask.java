package com.alnevio.fund.activities;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;

/**
 * SDK 入口：把传入的账户交给 AppServices，然后进入首页的投资 tab
 */
final class RpSDKInitTask {

    final Activity activity;

    RpSDKInitTask(Activity activity)
    {
        this.activity = activity;
    }

    final void executeTask(AccountInfo accountInfo) {
        AppServices.getInstance().setAccountInfo(accountInfo);
        Intent intent = new Intent(activity, MainFragmentActivity.class);
        intent.putExtra(MainFragmentActivity.EXTRA_TAB_INDEX, MainFragmentActivity.TAB_INVEST);
        activity.startActivity(intent);
        activity.finish();
    }

}
