package com.u51.android.rpb.activity.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alnevio.route.action.link.Links;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletFunds;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.invest.InvestSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithDrawActivityTest {

    private WithDrawActivity open(String amount) throws InterruptedException {
        Links.openWithdraw(Screens.host(), amount);
        WithDrawActivity activity = Screens.launch(WithDrawActivity.class);
        Screens.until(() -> activity.cardConfigResponse != null);
        return activity;
    }

    @Test
    public void theLinkedAmountGoesToTheMainCardAfterThePayPassword() throws Exception {
        Accounts.Account account = WalletUsers.ready("500.00");
        WithDrawActivity activity = open("120");

        // the pre-check answers after the card config
        Screens.until(() -> activity.preDetectContainer.getVisibility() == View.VISIBLE);
        assertEquals("120", activity.amountInput.getText().toString());
        // the way line gives the quick withdrawals left this month
        assertEquals("快速提现，本月剩余 5 次", activity.wayText.getText().toString());
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        Screens.payPassword(WalletUsers.PAY_PASSWORD);

        Screens.until(activity::isFinishing);
        assertEquals(0, new BigDecimal("380.00").compareTo(account.balance));
        WalletFunds.Record record = account.records.get(0);
        assertEquals(account.cards.get(0).id, record.cardId);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InvestSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAmountUnderTheMinimumKeepsSubmitOffUntilOneIsTyped() throws Exception {
        WalletUsers.ready("500.00");
        WithDrawActivity activity = open("");

        assertFalse(activity.submitButton.isEnabled());
        assertEquals("最低提现 1.00 元", activity.submitButton.getText().toString());
        activity.amountInput.setText("30");

        assertTrue(activity.submitButton.isEnabled());
        assertEquals(activity.getString(R.string.withdraw), activity.submitButton.getText().toString());
    }
}
