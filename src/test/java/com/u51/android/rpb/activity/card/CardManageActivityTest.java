package com.u51.android.rpb.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletCards;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.RechargeLauncher;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardManageActivityTest {

    private CardManageActivity open(int cards) throws InterruptedException {
        RechargeLauncher.startCardManage(Screens.host());
        CardManageActivity activity = Screens.launch(CardManageActivity.class);
        Screens.until(() -> activity.cardAdapter.getCount() == cards);
        Shadows.shadowOf(activity.cardListView).populateItems();
        return activity;
    }

    /** Long-presses the row and confirms the delete with the pay password. */
    private void delete(CardManageActivity activity, int row) throws InterruptedException {
        ListView list = activity.cardListView;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        ((MessageDialog) Screens.dialog()).rightButton.performClick();
        Screens.payPassword(WalletUsers.PAY_PASSWORD);
    }

    @Test
    public void aSecondCardIsListedAndDeletedAfterThePayPassword() throws Exception {
        Accounts.Account account = WalletUsers.ready("300.00");
        WalletUsers.card(account, "6222020200004321");
        CardManageActivity activity = open(2);

        View main = activity.cardListView.getChildAt(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_withdraw_tag).getVisibility());
        assertEquals(View.GONE, activity.cardListView.getChildAt(1).findViewById(R.id.tv_withdraw_tag).getVisibility());
        delete(activity, 1);

        Screens.until(() -> activity.cardAdapter.getCount() == 1);
        assertEquals(1, account.cards.size());
        assertEquals("1234", account.cards.get(0).tail);
    }

    @Test
    public void theCardTheBalanceCameFromStaysUntilTheMoneyIsOut() throws Exception {
        Accounts.Account account = WalletUsers.ready("300.00");
        CardManageActivity activity = open(1);

        delete(activity, 0);

        Screens.until(() -> Screens.dialog() instanceof MessageDialog && Screens.dialog().isShowing());
        TextView message = (TextView) Screens.dialog().findViewById(ThemeResources.IdRes.messageView);
        assertTrue(message.getText().toString().startsWith("请将"));
        assertEquals(1, account.cards.size());
        assertEquals(1, activity.cardAdapter.getCount());
    }

    @Test
    public void choosingAnotherCardForARechargeMakesItTheDefault() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        WalletCards.Card second = WalletUsers.card(account, "6222020200004321");
        RechargeLauncher.startRecharge(Screens.host(), null, null, null, 1);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                Shadows.shadowOf(Screens.host().getApplication()).getNextStartedActivity()).setup().get();
        Screens.until(() -> recharge.bankRow.getHintView().getText().toString().startsWith("1234"));

        recharge.bankRow.performClick();
        ListView list = (ListView) Screens.dialog().findViewById(R2.id.list_view);
        Shadows.shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 1);

        Screens.until(() -> recharge.bankRow.getHintView().getText().toString().startsWith("4321"));
        assertTrue(second.isDefault);
        assertFalse(account.cards.get(0).isDefault);
    }
}
