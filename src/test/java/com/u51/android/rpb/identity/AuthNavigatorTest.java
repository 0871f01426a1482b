package com.u51.android.rpb.identity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.alnevio.route.action.link.Links;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.card.AddCardActivity;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;
import com.u51.android.rpb.activity.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthNavigatorTest {

    /** Opens withdraw for a user in this state and returns where the readiness check sent them. */
    private String routeOf(boolean verified, boolean payPassword, boolean card) throws Exception {
        Accounts.Account account = WalletUsers.ready("100.00");
        account.verified = verified;
        account.tradePassword = payPassword ? WalletUsers.PAY_PASSWORD : null;
        if (!card) {
            account.cards.clear();
        }
        Links.openWithdraw(Screens.host(), "");
        WithDrawActivity activity = Screens.launch(WithDrawActivity.class);
        Screens.until(activity::isFinishing);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " step " + next.getIntExtra("step", 1);
    }

    @Test
    public void eachMissingStepLeadsToTheScreenThatCompletesIt() throws Exception {
        String identity = IdentityAuthActivity.class.getName();
        assertEquals(identity + " step 1", routeOf(false, false, false));
        assertEquals(identity + " step 2", routeOf(true, false, false));
        assertEquals(identity + " step 3", routeOf(true, false, true));
        assertEquals(AddCardActivity.class.getName() + " step 1", routeOf(true, true, false));
    }
}
