package com.u51.android.rpb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

        // the wallet's test menu opens it from its first item, tapped down then up
        ViewGroup menu = (ViewGroup) Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.test_list);
        View item = menu.getChildAt(0);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(Screens.dialog() instanceof SupportBankDialog && Screens.dialog() != dialog);
    }
}
