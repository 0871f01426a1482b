package com.u51.android.rpb.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.RechargeLauncher;
import com.u51.android.rpb.activity.invest.InvestSuccessActivity;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeActivityTest {

    private RechargeActivity open(String amount) throws InterruptedException {
        RechargeLauncher.startRecharge(Screens.host(), amount, null, null, 2000);
        RechargeActivity activity = Screens.launch(RechargeActivity.class);
        Screens.until(() -> activity.selectedCard != null);
        return activity;
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheRightOneCreditsTheBalance() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        RechargeActivity activity = open("200");

        assertEquals("200.00", activity.amountEdit.getText().toString());
        // the progress gives the piggy bank's rate that the home page sent
        TextView rate = (TextView) activity.progressView.findViewById(R2.id.progress_amount);
        Screens.until(() -> "七日年化2.60%".equals(rate.getText().toString()));
        activity.submitButton.performClick();
        Screens.payPassword(WalletUsers.PAY_PASSWORD);
        Screens.until(() -> activity.verifyDialog != null && activity.verifyDialog.isShowing());
        String sms = account.lastSms;
        EditText code = (EditText) activity.verifyDialog.findViewById(R2.id.et_code);

        code.setText(sms.equals("000000") ? "111111" : "000000");
        activity.verifyDialog.findViewById(R2.id.btn_confirm).performClick();
        Screens.until(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", code.getText().toString());
        assertEquals(0, account.balance.signum());

        code.setText(sms);
        activity.verifyDialog.findViewById(R2.id.btn_confirm).performClick();
        Screens.until(activity::isFinishing);
        assertEquals(0, new BigDecimal("200.00").compareTo(account.balance));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InvestSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theEnterKeyOnTheAmountSubmitsOnce() throws Exception {
        WalletUsers.ready("0");
        RechargeActivity activity = open("200");

        activity.amountEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.amountEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.until(() -> passwordDialogs() > 0);
        Thread.sleep(1000);
        Screens.until(() -> true);
        assertEquals(1, passwordDialogs());
    }

    private static long passwordDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PayPasswordDialog).count();
    }
}
