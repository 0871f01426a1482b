package com.u51.android.rpb.activity.timedeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alnevio.route.action.link.Links;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeDepositProjectActivityTest {

    /** Opens the plans by their link, taps "buy" on the first one and waits for its buy page. */
    private TimeDepositBuyActivity buyFirstPlan() throws InterruptedException {
        Links.openTimeDepositProject(Screens.host());
        TimeDepositProjectActivity projects = Screens.launch(TimeDepositProjectActivity.class);
        // the three plans, the first in sight (the list holds views only for the rows on screen)
        Screens.until(() -> projects.recyclerView.getAdapter().getItemCount() == 3 && projects.recyclerView.getChildCount() > 0);
        TextView rate = (TextView) projects.recyclerView.getChildAt(0).findViewById(R.id.timing_rate_text);
        assertEquals("6.80%", rate.getText().toString());

        projects.recyclerView.getChildAt(0).findViewById(R.id.buy).performClick();
        Intent buy = Shadows.shadowOf(projects).getNextStartedActivity();
        TimeDepositBuyActivity activity = Robolectric.buildActivity(TimeDepositBuyActivity.class, buy).setup().get();
        Screens.until(() -> activity.productId != null);
        return activity;
    }

    private static void confirm() throws InterruptedException {
        Screens.until(() -> Screens.dialog() != null && Screens.dialog().isShowing());
        Screens.dialog().findViewById(ThemeResources.IdRes.rightButton).performClick();
    }

    private static TimeDepositBuyResultActivity result(TimeDepositBuyActivity activity) throws InterruptedException {
        Screens.until(activity::isFinishing);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(TimeDepositBuyResultActivity.class, next).setup().get();
    }

    @Test
    public void aPlanBoughtFromTheBalanceShowsItsResult() throws Exception {
        Accounts.Account account = WalletUsers.ready("5000");
        TimeDepositBuyActivity activity = buyFirstPlan();
        assertEquals("100", activity.amountInput.getText().toString());

        activity.amountInput.setText("500");
        activity.buyButton.performClick();
        confirm();

        TimeDepositBuyResultActivity result = result(activity);
        assertEquals(activity.getString(R.string.buy_success), result.titleView.getText().toString());
        assertEquals("购买成功，30天后到期", result.messageView.getText().toString());
        assertEquals(0, new BigDecimal("4500").compareTo(account.balance));
        assertEquals(1, account.holdings.size());
    }

    @Test
    public void moreThanTheBalanceIsStoppedOnThePageAndARefusalShowsAsAFailure() throws Exception {
        Accounts.Account account = WalletUsers.ready("300");
        TimeDepositBuyActivity activity = buyFirstPlan();

        activity.amountInput.setText("400");
        activity.buyButton.performClick();
        assertEquals(activity.getString(R.string.amount_over_max_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.dialog() != null && Screens.dialog().isShowing());

        activity.amountInput.setText("200");
        activity.buyButton.performClick();
        account.balance = new BigDecimal("150");
        confirm();

        TimeDepositBuyResultActivity result = result(activity);
        assertEquals(activity.getString(R.string.buy_failure), result.titleView.getText().toString());
        assertEquals("余额不足", result.messageView.getText().toString());
        assertTrue(account.holdings.isEmpty());
    }
}
