package com.u51.android.rpb.activity.fundflow;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.route.action.link.Links;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FundFlowActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view showing this text, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static FundFlowActivity open(String fundType) throws InterruptedException {
        Accounts.Account account = WalletUsers.ready("0");
        WalletHistory.recharge(account, "500.00", 2);
        WalletHistory.withdraw(account, "100.00", 1);
        WalletHistory.deposit(account, 1, "200");
        Links.openFundFlow(Screens.host(), fundType);
        return Screens.launch(FundFlowActivity.class);
    }

    @Test
    public void theTotalFlowListsEveryChangeAndTheDepositTabOnlyThePurchases() throws Exception {
        FundFlowActivity activity = open("0");
        ListView list = (ListView) activity.findViewById(R.id.lv_fund_flow);

        Screens.until(() -> activity.adapter.getCount() == 3);
        // the first page shows the cached copy and then the server's, which must land before the switch
        long shown = System.currentTimeMillis();
        Screens.until(() -> System.currentTimeMillis() - shown > 1500);
        assertEquals("￥400.00", text(activity, R.id.tv_amount));
        View newest = activity.adapter.getView(0, null, list);
        assertEquals("购买人品宝+计划30天", text(newest, R.id.tv_trans_txt));
        assertEquals("-200.00", text(newest, R.id.tv_trans_amount));
        assertEquals("200.00", text(newest, R.id.tv_balance));
        assertEquals("+500.00", text(activity.adapter.getView(2, null, list), R.id.tv_trans_amount));

        activity.findViewById(R.id.rb_rpb).performClick();
        Screens.until(() -> activity.fundType == 2 && activity.adapter.getCount() == 1);
        assertEquals("￥200.00", text(activity, R.id.tv_amount));
        View deposit = activity.adapter.getView(0, null, list);
        assertEquals("+200.00", text(deposit, R.id.tv_trans_amount));
        assertEquals(View.GONE, deposit.findViewById(R.id.tv_balance).getVisibility());
    }

    @Test
    public void aFilterTypeShowsOnlyItsFlowsUntilBackClosesIt() throws Exception {
        FundFlowActivity activity = open("1");
        Screens.until(() -> activity.adapter.getCount() == 3);

        activity.titleToolbar.findViewById(ThemeResources.IdRes.rightViewId).performClick();
        Screens.until(() -> find(activity.filterPopup.getContentView(), "取现") != null);
        View type = find(activity.filterPopup.getContentView(), "取现");
        while (!type.hasOnClickListeners()) {
            type = (View) type.getParent();
        }
        type.performClick();

        View filter = activity.findViewById(R.id.filter_container);
        Screens.until(() -> filter.findViewById(R.id.common_list_view) != null
                && ((ListView) filter.findViewById(R.id.common_list_view)).getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, filter.getVisibility());
        assertEquals("取现", activity.titleToolbar.getTitle());
        ListView flows = (ListView) filter.findViewById(R.id.common_list_view);
        assertEquals("-100.00", text(flows.getAdapter().getView(0, null, flows), R.id.invest_fund_filter_item_amount));

        activity.onBackPressed();
        assertEquals(View.GONE, filter.getVisibility());
        assertEquals("资产流水", activity.titleToolbar.getTitle());
        assertEquals(false, activity.isFinishing());
    }

    private static String text(FundFlowActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
