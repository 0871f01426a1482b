package com.u51.android.rpb.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.RpbHomeActivity;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;
import com.u51.android.rpb.activity.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestFragmentTest {

    private RpbHomeActivity home;

    private InvestFragment open() {
        home = Robolectric.buildActivity(RpbHomeActivity.class).setup().get();
        return (InvestFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String next() {
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void anOpenAccountSeesItsBalanceAndGoesOnToWithdraw() throws Exception {
        WalletUsers.ready("1500.00");
        InvestFragment fragment = open();

        Screens.until(() -> "1,500.00".equals(fragment.fundPotText.getText().toString()));
        assertEquals(View.VISIBLE, fragment.newUserView.getVisibility());
        assertEquals("可取现1500.00元", fragment.withdrawRow.getHintView().getText().toString());
        home.findViewById(R2.id.withdraw_row).performClick();

        Screens.until(() -> WithDrawActivity.class.getName().equals(next()));
    }

    @Test
    public void aNewUserIsOfferedToOpenAnAccount() throws Exception {
        WalletUsers.fresh();
        InvestFragment fragment = open();

        Screens.until(() -> "立即开户".equals(fragment.greenHandButton.getText().toString()));
        assertEquals(View.VISIBLE, fragment.guideView.getVisibility());
        fragment.greenHandButton.performClick();

        assertEquals(IdentityAuthActivity.class.getName(), next());
    }
}
