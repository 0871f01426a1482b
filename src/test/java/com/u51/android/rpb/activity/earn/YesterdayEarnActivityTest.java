package com.u51.android.rpb.activity.earn;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.RadioGroup;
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
public class YesterdayEarnActivityTest {

    @Test
    public void thePotEarnsItsRateEachFullDayAndTheTypeMenuSwitchesTheList() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        // 36500 yuan at 2.60% a year earns 2.60 a day, from the first full day on
        WalletHistory.recharge(account, "36500.00", 3);
        Links.openYesterdayEarn(Screens.host(), "2");
        YesterdayEarnActivity activity = Screens.launch(YesterdayEarnActivity.class);

        Screens.until(() -> activity.response != null);
        assertEquals("存钱罐收益", activity.typeView.getText().toString());
        assertEquals("5.20", activity.amountView.getText().toString());
        assertEquals(3, activity.adapter.getCount());
        View yesterday = activity.adapter.getView(0, null, activity.listView);
        assertEquals("2.60", ((TextView) yesterday.findViewById(R.id.earn_item_amount)).getText().toString());

        activity.titleToolbar.findViewById(ThemeResources.IdRes.rightViewId).performClick();
        RadioGroup types = (RadioGroup) activity.popupWindow.getContentView().findViewById(R.id.earn_type_group);
        types.check(R.id.rb_earn_rpb);

        assertEquals(false, activity.popupWindow.isShowing());
        assertEquals("人品宝收益", activity.typeView.getText().toString());
        assertEquals("0.00", activity.amountView.getText().toString());
    }
}
