package com.u51.android.rpb.activity.invest;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnevio.route.action.link.Links;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.alnevio.standin.StandInServer;
import com.alnevio.standin.WalletFunds;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestRecordActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View recordsIcon(WithDrawActivity withdraw) {
        return withdraw.titleToolbar.findViewById(ThemeResources.IdRes.rightViewId);
    }

    @Test
    public void aNewWithdrawalLightsTheRecordsIconWhichLeadsToItsDetail() throws Exception {
        Accounts.Account account = WalletUsers.ready("500.00");
        WalletHistory.withdraw(account, "80.00", 2);
        WalletHistory.withdraw(account, "120.00", 1);
        Links.openWithdraw(Screens.host(), "");
        WithDrawActivity withdraw = Screens.launch(WithDrawActivity.class);
        Screens.until(() -> recordsIcon(withdraw).getVisibility() == View.VISIBLE);

        recordsIcon(withdraw).performClick();
        Intent list = Shadows.shadowOf(withdraw).getNextStartedActivity();
        InvestRecordActivity records = Robolectric.buildActivity(InvestRecordActivity.class, list).setup().get();
        assertEquals("取现记录", records.titleToolbar.getTitle());
        Screens.until(() -> records.listView.getChildCount() == 2);
        View newest = records.listView.getChildAt(0);
        assertEquals("￥120.00", text(newest, R.id.tv_record_amount));
        assertEquals("成功", text(newest, R.id.tv_record_status));

        records.listView.performItemClick(newest, 0, 0);
        Intent item = Shadows.shadowOf(records).getNextStartedActivity();
        InvestRecordDetailActivity detail = Robolectric.buildActivity(InvestRecordDetailActivity.class, item).setup().get();
        Screens.until(() -> detail.detail != null);
        assertEquals("120.00", detail.amountView.getText().toString());
        assertEquals(View.VISIBLE, detail.group2Container.getVisibility());
        assertEquals("取现申请成功", detail.group2Title1.getText().toString());

        // seen once, the same records are no longer new
        withdraw.finish();
        StandInServer.Request firstCount = StandIn.server().wallet.lastCalls.get("B000074");
        Links.openWithdraw(Screens.host(), "");
        WithDrawActivity again = Screens.launch(WithDrawActivity.class);
        Screens.until(() -> StandIn.server().wallet.lastCalls.get("B000074") != firstCount);
        Screens.until(() -> recordsIcon(again).getVisibility() == View.GONE);
    }

    @Test
    public void aRechargeRecordLinkShowsItsThreeSteps() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        WalletFunds.Record record = WalletHistory.recharge(account, "300.00", 1);

        Links.openInvestRecordItem(Screens.host(), 1, record.autoId);
        InvestRecordDetailActivity detail = Screens.launch(InvestRecordDetailActivity.class);

        Screens.until(() -> detail.detail != null);
        assertEquals("充值", detail.titleView.getText().toString());
        assertEquals(View.VISIBLE, detail.group1Container.getVisibility());
        assertEquals("充值成功", detail.group1Title1.getText().toString());
        assertEquals(View.GONE, detail.group2Container.getVisibility());
    }
}
