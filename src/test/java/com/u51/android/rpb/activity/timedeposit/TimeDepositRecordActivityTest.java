package com.u51.android.rpb.activity.timedeposit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeDepositRecordActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlansPageListsTheUsersInvestments() throws Exception {
        Accounts.Account account = WalletUsers.ready("5000");
        WalletHistory.deposit(account, 1, "800");
        WalletHistory.deposit(account, 2, "1500");
        TimeDepositProjectActivity projects = Robolectric.buildActivity(TimeDepositProjectActivity.class).setup().get();
        Screens.until(() -> "2,300.00".equals(projects.totalCapitalText.getText().toString()));

        projects.recordButton.performClick();
        Intent next = Shadows.shadowOf(projects).getNextStartedActivity();
        TimeDepositRecordActivity activity = Robolectric.buildActivity(TimeDepositRecordActivity.class, next).setup().get();

        Screens.until(() -> activity.recyclerView.getChildCount() == 2);
        View first = activity.recyclerView.getChildAt(0);
        assertEquals(activity.getString(R.string.record_invest_amount, "800"), text(first, ThemeResources.IdRes.title));
        assertEquals("剩余30天", text(first, ThemeResources.IdRes.subtitle));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void theFrozenAmountsListEachHoldingUntilItFallsDue() throws Exception {
        Accounts.Account account = WalletUsers.ready("5000");
        WalletHistory.deposit(account, 3, "2000");
        Intent intent = new Intent(Screens.host(), TimeDepositFrozenAmountActivity.class);
        TimeDepositFrozenAmountActivity activity = Robolectric.buildActivity(TimeDepositFrozenAmountActivity.class, intent).setup().get();

        Screens.until(() -> activity.recyclerView.getChildCount() == 1);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("人品宝+计划180天", text(row, ThemeResources.IdRes.title));
        assertEquals("\uffe52000.00", text(row, ThemeResources.IdRes.subtitle));
        assertEquals("剩余180天", text(row, ThemeResources.IdRes.value));
    }
}
