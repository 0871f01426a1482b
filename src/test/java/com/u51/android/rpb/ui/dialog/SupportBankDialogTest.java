package com.u51.android.rpb.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportBankDialogTest {

    @Test
    public void theServersBanksAreListedUnderTheDefaultTip() throws Exception {
        WalletUsers.fresh();
        SupportBankDialog.Builder builder = new SupportBankDialog.Builder(Screens.host());
        builder.setTip(null);
        builder.setType(1);
        builder.show();
        SupportBankDialog dialog = (SupportBankDialog) Screens.dialog();

        Screens.until(() -> dialog.bankList.getChildCount() == 5);
        assertEquals(dialog.getContext().getString(R2.ErrorMessages.support_bank_tip), dialog.tipView.getText().toString());
        assertEquals("工商银行", ((TextView) dialog.bankList.getChildAt(0).findViewById(R2.id.tv_name)).getText().toString());
        assertEquals("招商银行", ((TextView) dialog.bankList.getChildAt(4).findViewById(R2.id.tv_name)).getText().toString());
    }
}
