package com.alnevio.fund.activities.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.bank.add.AddBankCardSinaActivity;
import com.alnevio.fund.activities.bank.card.AddAlipayActivity;
import com.alnevio.fund.activities.bindalipay.UnBindAlipayActivity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.AppUsers;
import com.alnevio.standin.StandIn;
import com.alnevio.standin.WalletUsers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The bank-card and Alipay jobs (H1-H7): the card list with the Alipay account, binding a card,
 * adding and unbinding Alipay, the channel and legacy add-card screens. Their host (the Me
 * screen's personal info) is a legacy screen, so the list opens by its intent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BankCardJobsTest {

    private final Start start = new Start();

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    private Accounts.Account holder(String mobile) throws Exception {
        Accounts.Account account = start.signedIn(mobile);
        account.realName = "张三";
        account.idNumber = "110101199003071234";
        AppUsers.ready(account);
        return account;
    }

    private void open(Class<?> screen) throws Exception {
        start.show(new Intent(start.top(), screen));
        start.steps("wait:1500");
    }

    @Test
    public void theCardListShowsEachCardAndTheAlipayAccount() throws Exception {
        Accounts.Account account = holder("13913130201");
        WalletUsers.card(account, "6222020200005678");
        account.alipayAccount = "zhangsan@example.com";
        account.alipayName = "张三";
        open(MultiBankCardActivity.class);
        assertTrue(start.shown().toString(), start.shown().containsAll(java.util.Arrays.asList("储蓄卡 1234", "储蓄卡 5678", "支付宝账户 zha****.com")));
    }

    @Test
    public void anAlipayAccountIsUnboundFromTheList() throws Exception {
        Accounts.Account account = holder("13913130202");
        account.alipayAccount = "zhangsan@example.com";
        account.alipayName = "张三";
        open(MultiBankCardActivity.class);
        start.tapItem("支付宝账户 zha****.com");
        assertEquals(UnBindAlipayActivity.class, start.top().getClass());
        start.steps("wait:2000;tap:Button_UnBind;wait:2000");
        assertNull(account.alipayAccount);
    }

    @Test
    public void anAlipayAccountIsAddedUnderTheHoldersName() throws Exception {
        Accounts.Account account = holder("13913130203");
        open(AddAlipayActivity.class);
        assertTrue(start.shown().contains("张三"));
        start.steps("tap:Button_Sumbit");
        assertEquals("请先输入帐号", ShadowToast.getTextOfLatestToast());
        assertNull(account.alipayAccount);

        start.steps("type:EditTextWithClear_Alipay_Name=lisi@example.com;tap:Button_Sumbit;wait:2000");
        assertNotNull(account.alipayAccount);
    }

    @Test
    public void addingACardFromTheListOpensTheBindScreen() throws Exception {
        holder("13913130204");
        open(MultiBankCardActivity.class);
        start.steps("tap:添加银行卡;wait:3000");
        assertEquals(com.alnevio.fund.activities.bank.card.AddBankCardActivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().contains("张三"));
        // the card's place: the first province and its city, read from the asset
        start.steps("tap:EditTextWithClear_Bank_City;wait:500;tap:选择");
        assertTrue(start.shown().toString(), start.shown().contains("北京北京"));
        // the title bar's help, which the screen sets on the bar it is given
        start.steps("tap:常见问题;wait:500");
        assertTrue(start.top().getIntent().getStringExtra("key_url").endsWith("/rpfaq/bangka.html"));
    }

    @Test
    public void theSinaChannelScreenShowsTheHoldersCard() throws Exception {
        holder("13913130205");
        open(AddBankCardSinaActivity.class);
        assertTrue(start.shown().toString(), start.shown().containsAll(java.util.Arrays.asList("工商银行", "张三")));
    }

    @Test
    public void theLegacyAddCardScreenLoadsTheCardHolder() throws Exception {
        holder("13913130206");
        open(AddBankCardActivity.class);
        assertTrue(start.shown().toString(), start.shown().contains("添加银行卡"));
        assertTrue(start.shown().toString(), !start.shown().contains("请重新登录"));
    }

    @Test
    public void theSupportedBanksAreListed() throws Exception {
        holder("13913130207");
        open(MultiBankCardActivity.class);
        BankSupportDialog dialog = new BankSupportDialog(start.top());
        start.steps("wait:1000");
        dialog.setActionType(1);
        dialog.show();
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().contains("工商银行"));
        // the list is asked for with the type set before it was shown
        String envelope = StandIn.server().wallet.lastCalls.get("B000254").param("data");
        assertEquals("1", new JSONObject(envelope).getJSONObject("data").getString("type"));
    }

    @Test
    public void aCardIsDeletedFromTheListAfterThePayPassword() throws Exception {
        Accounts.Account account = holder("13913130208");
        WalletUsers.card(account, "6222020200005678");
        open(MultiBankCardActivity.class);
        android.view.View row = start.top().findViewById(R.id.ListView);
        android.widget.ListView list = (android.widget.ListView) row;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            android.widget.TextView number = child.findViewById(R.id.TextView_Bank_CardNo);
            if (number != null && number.getText().toString().contains("5678")) {
                int position = list.getPositionForView(child);
                list.getOnItemLongClickListener().onItemLongClick(list, child, position, list.getItemIdAtPosition(position));
            }
        }
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        start.steps("wait:1000");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        grid(dialog.getWindow().getDecorView()).setPassword(WalletUsers.PAY_PASSWORD);
        start.steps("wait:3000");
        assertEquals(1, account.cards.size());
        assertTrue(start.shown().toString(), !start.shown().contains("储蓄卡 5678"));
    }

    private static com.alnevio.fund.widget.girdpassword.GridPasswordView grid(android.view.View view) {
        if (view instanceof com.alnevio.fund.widget.girdpassword.GridPasswordView) {
            return (com.alnevio.fund.widget.girdpassword.GridPasswordView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.alnevio.fund.widget.girdpassword.GridPasswordView found = grid(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
