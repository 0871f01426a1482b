package com.u51.android.rpb.activity.card;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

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
public class AddCardActivityTest {

    @Test
    public void aSecondCardIsBoundInTheOwnersNameAfterTheSmsCode() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        RechargeLauncher.startAddCard(Screens.host());
        AddCardActivity activity = Screens.launch(AddCardActivity.class);
        Screens.until(() -> activity.contentView.getVisibility() == View.VISIBLE
                && "张三".equals(activity.nameView.getText().toString()));

        activity.cardNoEdit.setText("6222020200007777");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先输入开卡地", ShadowToast.getTextOfLatestToast());
        activity.regionView.performClick();
        Screens.choosePlace(2);
        assertEquals("浙江杭州", activity.regionView.getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        Screens.smsCode(account);

        Screens.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(2, account.cards.size());
        assertEquals("浙江", account.cards.get(1).province);
        assertEquals("杭州", account.cards.get(1).city);
    }
}
