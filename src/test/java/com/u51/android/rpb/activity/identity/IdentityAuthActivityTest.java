package com.u51.android.rpb.activity.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.RechargeLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentityAuthActivityTest {

    @Test
    public void identityThenCardWithSmsThenPayPasswordOpenTheAccount() throws Exception {
        Accounts.Account account = WalletUsers.fresh();
        RechargeLauncher.startIdentityAuth(Screens.host(), 104);
        IdentityAuthActivity activity = Screens.launch(IdentityAuthActivity.class);

        // Step 1: the identity on file is filled in and checked.
        Screens.until(() -> "张三".equals(activity.realNameEdit.getText().toString()));
        activity.findViewById(R.id.step1_next).performClick();
        Screens.until(() -> activity.step == 2);

        // Step 2: card number, place of issue, then the SMS code the bank sent.
        activity.smsCodeEdit.setText("6222020200005678");
        activity.bankTextView.performClick();
        Screens.choosePlace(4);
        assertEquals("广东广州", activity.bankTextView.getText().toString());
        activity.findViewById(R.id.step2_next).performClick();
        Screens.smsCode(account);
        Screens.until(() -> activity.step == 3);
        assertTrue(account.verified);
        assertEquals(1, account.cards.size());
        assertEquals("广东", account.cards.get(0).province);

        // Step 3: the pay password, which must be typed the same twice.
        activity.cardNumberEdit.setText("147258");
        activity.cardPasswordEdit.setText("147259");
        activity.findViewById(R.id.step3_finish).performClick();
        assertEquals(activity.getString(R.string.pay_pwd_not_match), ShadowToast.getTextOfLatestToast());
        activity.cardPasswordEdit.setText("147258");
        activity.findViewById(R.id.step3_finish).performClick();

        Screens.until(activity::isFinishing);
        assertNotNull(account.tradePassword);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenAccountSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
