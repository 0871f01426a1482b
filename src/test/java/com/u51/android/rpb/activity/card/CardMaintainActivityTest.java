package com.u51.android.rpb.activity.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.RechargeLauncher;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardMaintainActivityTest {

    @Test
    public void aRechargeWhileTheBankIsDownShowsTheNoticeInstead() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        account.cards.get(0).maintain = true;
        RechargeLauncher.startRecharge(Screens.host(), "100", null, null, 1);
        RechargeActivity recharge = Screens.launch(RechargeActivity.class);

        Screens.until(recharge::isFinishing);
        Intent next = Shadows.shadowOf(recharge).getNextStartedActivity();
        CardMaintainActivity notice = Robolectric.buildActivity(CardMaintainActivity.class, next).setup().get();

        assertEquals("充值维护中", notice.titleView.getText().toString());
        assertEquals("您绑定的银行卡所属银行系统维护中，暂时无法充值，请稍后再试", notice.tipsView.getText().toString());
    }
}
