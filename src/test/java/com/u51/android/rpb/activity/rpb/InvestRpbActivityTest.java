package com.u51.android.rpb.activity.rpb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.TimeDeposits;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.fundflow.FundFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestRpbActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view showing this text, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAssetsPageListsTheFundsAndOpensALoansDetailAndItsInvestors() throws Exception {
        Accounts.Account account = WalletUsers.ready("5000");
        WalletHistory.deposit(account, 1, "800");
        TimeDeposits.Holding latest = WalletHistory.deposit(account, 2, "1500");
        Links.openInvestHome(Screens.host());
        InvestRpbActivity activity = Screens.launch(InvestRpbActivity.class);

        Screens.until(() -> activity.adapter.getCount() == 2);
        assertEquals("￥2,300.00", activity.fundMoney.getText().toString());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        View first = activity.adapter.getView(0, null, list);
        assertEquals("人品宝+计划90天", text(first, R.id.item_name));
        assertEquals("1500.00", text(first, R.id.item_amount));

        list.performItemClick(first, 0, 0);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        InvestLoanDetailActivity detail = Robolectric.buildActivity(InvestLoanDetailActivity.class, next).setup().get();
        Screens.until(() -> find(detail.contentLayout, "7.50%") != null);
        assertNotNull(find(detail.contentLayout, "1500.00元"));

        View investors = find(detail.contentLayout, "出借人");
        while (!investors.hasOnClickListeners()) {
            investors = (View) investors.getParent();
        }
        investors.performClick();
        Uri link = Shadows.shadowOf(detail).getNextStartedActivity().getData();
        assertEquals("rpb://app.example/invest/investors?autoId=" + latest.autoId, link.toString());
    }

    @Test
    public void theHeaderLinksOpenTheFaqAndTheFundFlow() throws Exception {
        WalletUsers.ready("0");
        InvestRpbActivity activity = Robolectric.buildActivity(InvestRpbActivity.class).setup().get();
        Screens.until(() -> activity.fundEntity != null);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        activity.findViewById(R.id.unearned_income_faq).performClick();
        Uri page = Uri.parse(Shadows.shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("url"));
        assertEquals("/app/h5/rpfaq/touzi.html", page.getPath());
        assertEquals(Uri.parse(H5Constants.TOU_ZI_UN_EARN_FAQ.getUrl()).getFragment(), page.getFragment());

        activity.titleToolbar.findViewById(ThemeResources.IdRes.rightViewId).performClick();
        Intent flow = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FundFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(2, flow.getIntExtra("fundType", 0));
    }
}
