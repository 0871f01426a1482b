package com.u51.android.rpb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPasswordDialogTest {

    private final List<String> ensigns = new ArrayList<>();

    private PayPasswordDialog show() {
        PayPasswordDialog dialog = new PayPasswordDialog(Screens.host());
        dialog.setPasswordListener(ensigns::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void theRightPasswordHandsTheCallerATokenTheServerWillTakeOnce() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        PayPasswordDialog dialog = show();

        Screens.payPassword(WalletUsers.PAY_PASSWORD);

        Screens.until(() -> !ensigns.isEmpty());
        assertTrue(account.ensigns.contains(ensigns.get(0)));
        // only the sealed password leaves the device
        assertFalse(StandIn.server().wallet.lastCalls.get("D001125").param("data").contains(WalletUsers.PAY_PASSWORD));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aWrongPasswordShowsTheServersTipAndClearsTheBoardWithoutAnswering() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        PayPasswordDialog dialog = show();
        TextView message = (TextView) dialog.findViewById(ThemeResources.IdRes.message_text);
        EditText input = (EditText) dialog.findViewById(ThemeResources.IdRes.input_view);

        Screens.payPassword("111111");

        Screens.until(() -> message.getText().toString().startsWith("支付密码错误"));
        Screens.until(() -> input.getText().length() == 0);
        assertTrue(dialog.isShowing());
        assertEquals(0, ensigns.size());
        assertEquals(1, account.payPasswordFailures);
        assertTrue(account.ensigns.isEmpty());
    }
}
