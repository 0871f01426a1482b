package com.u51.android.rpb.activity.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.fundflow.FundFlowActivity;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestIntroActivityTest {

    @Test
    public void theIntroShowsThePotRateAndLeadsToRechargeAndTheFlow() throws Exception {
        WalletUsers.ready("0");
        InvestIntroActivity activity = Robolectric.buildActivity(InvestIntroActivity.class,
                new Intent(Screens.host(), InvestIntroActivity.class)).setup().get();

        Screens.until(() -> activity.titleView.getText().length() > 0);
        assertEquals("2.60%", activity.titleView.getText().toString());
        assertTrue(activity.actionView.getText().toString().contains(activity.subtitleView.getText()));

        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.titleToolbar.findViewById(ThemeResources.IdRes.rightViewId).performClick();
        Intent flow = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FundFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(1, flow.getIntExtra("fundType", 0));
    }
}
