package com.u51.android.rpb.activity.invest;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alnevio.route.action.link.Links;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.TimeDeposits;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletUsers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestInvestorsActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theInvestorsOfALoanAreEveryonesHoldingsInItsPlan() throws Exception {
        Accounts.Account other = WalletUsers.ready("5000");
        WalletHistory.deposit(other, 3, "3000");
        Accounts.Account account = WalletUsers.ready("5000");
        TimeDeposits.Holding mine = WalletHistory.deposit(account, 3, "1000");

        Links.openInvestors(Screens.host(), mine.autoId);
        InvestInvestorsActivity activity = Screens.launch(InvestInvestorsActivity.class);

        Screens.until(() -> activity.listView.getChildCount() >= 2);
        String masked = other.mobile.substring(0, 3) + "****" + other.mobile.substring(7);
        int row = -1;
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            row = masked.equals(text(activity.listView.getChildAt(i), R.id.tv_investor_id)) ? i : row;
        }
        assertEquals("3000.00", text(activity.listView.getChildAt(row), R.id.tv_investor_amount));
    }

    @Test
    public void aContractOpensTheAgreementPageWithItsSignedRequest() throws Exception {
        Accounts.Account account = WalletUsers.ready("5000");
        TimeDeposits.Holding mine = WalletHistory.deposit(account, 1, "600");

        Links.openContract(Screens.host(), mine.autoId);
        InvestInvestorsContractActivity activity = Screens.launch(InvestInvestorsContractActivity.class);

        android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.lv_list);
        Screens.until(() -> list.getChildCount() == 1);
        assertEquals("RPB1" + String.format("%08d", mine.autoId), text(list.getChildAt(0), R.id.tv_contract_no));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Uri page = Uri.parse(Shadows.shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("url"));
        assertEquals("/app/rpdservice/rpbaggrement.htm", page.getPath());
        JsonObject request = JsonParser.parseString(page.getQueryParameter("data")).getAsJsonObject();
        assertEquals("B000081", request.get("cmd").getAsString());
        assertEquals(String.valueOf(mine.autoId), request.get("contractid").getAsString());
        assertEquals(account.token, request.get("token").getAsString());
    }
}
