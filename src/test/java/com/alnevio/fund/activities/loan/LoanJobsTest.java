package com.alnevio.fund.activities.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.uploadrenpin.PhoneContacts;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.AppLoans;
import com.alnevio.standin.AppUsers;
import com.brinetec.android.plugin.BrinetecPluginLoadingActivity;
import com.brinetec.android.plugin.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

/** The loan jobs (E1-E6): the loan tab, applying online, my loans and their repayment, order detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoanJobsTest {

    private final Start start = new Start();

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    private Accounts.Account borrower(String mobile) throws Exception {
        Accounts.Account account = start.signedIn(mobile);
        AppUsers.ready(account);
        return account;
    }

    private void open(Class<?> screen) throws Exception {
        start.show(new Intent(start.top(), screen));
        start.steps("wait:1500");
    }

    @Test
    public void theLoanTabShowsWhatMayBeBorrowedAndOpensTheLoanPage() throws Exception {
        borrower("13900014101");
        start.steps("tap:借款;wait:2000");
        assertTrue(start.shown().toString(), start.shown().contains("可借2000.00元"));
        start.steps("tap:快速借款;wait:1000");
        assertEquals(CommH5Activity.class, start.top().getClass());
    }

    @Test
    public void aLoanAppliedOnlineIsLentForTheAmountAndTerm() throws Exception {
        Accounts.Account account = borrower("13900014102");
        open(LoanOnlineActivity.class);
        assertTrue(start.shown().contains("2000.00"));
        start.steps("type:EditText_Loan_Amount=1000;wait:1000;tap:Button_Apply_Loan;wait:1000"
                + ";type:input_view=147258;wait:2000;tap:Button_Dialog_Submit;wait:2000");
        assertEquals(1, account.credit.loans.size());
        assertEquals(0, new BigDecimal("1000").compareTo(account.credit.loans.get(0).amount));
        assertEquals(6, account.credit.loans.get(0).months);
        assertTrue(start.top().getClass() != LoanOnlineActivity.class);
    }

    @Test
    public void anAmountThatIsNotAHundredOrOverTheLimitIsNotApplied() throws Exception {
        Accounts.Account account = borrower("13900014103");
        open(LoanOnlineActivity.class);
        start.steps("type:EditText_Loan_Amount=2500;wait:500;tap:Button_Apply_Loan");
        assertEquals("借贷金额不能大于可贷余额", ShadowToast.getTextOfLatestToast());
        start.steps("type:EditText_Loan_Amount=150;wait:500;tap:Button_Apply_Loan");
        assertEquals("借贷金额必须为100的整数倍", ShadowToast.getTextOfLatestToast());
        assertTrue(account.credit.loans.isEmpty());

        // with 400 left, under the 500 minimum, the loan is not allowed whatever amount is typed
        AppUsers.borrowed(account, "1600", 3);
        open(LoanOnlineActivity.class);
        start.steps("type:EditText_Loan_Amount=1000;wait:500");
        assertFalse(start.top().findViewById(R.id.Button_Apply_Loan).isEnabled());
    }

    @Test
    public void theContactsCompleteTheLoanMaterialsAndThenTheLoanMayBeAppliedFor() throws Exception {
        Accounts.Account account = borrower("13900014108");
        PhoneContacts.install();
        PhoneContacts.add(RuntimeEnvironment.getApplication().getContentResolver(), "钱七", null, "13900014198");
        open(LoanCompleteInfoActivity.class);
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("借款资料", "上传通讯录", "去完成")));
        assertFalse(start.top().findViewById(R.id.Button_apply_loan).isEnabled());
        start.tapItem("上传通讯录");
        start.steps("wait:3000");
        assertEquals(Arrays.asList("钱七", "13900014198"), account.credit.contacts.values().iterator().next());
        start.top().finish();
        open(LoanCompleteInfoActivity.class);
        assertFalse(start.shown().contains("去完成"));
        start.steps("tap:Button_apply_loan;wait:1500");
        assertEquals(LoanOnlineActivity.class, start.top().getClass());
    }

    @Test
    public void theLegacyMaterialsScreenUploadsTheContactsAndLeadsToTheLoan() throws Exception {
        Accounts.Account account = borrower("13900014109");
        PhoneContacts.install();
        PhoneContacts.add(RuntimeEnvironment.getApplication().getContentResolver(), "孙八", null, "13900014189");
        // the legacy RP page keeps the user's task status that the materials screen reads
        open(com.alnevio.fund.activities.me.ImproveRPActivity.class);
        open(LoanZhiliaoPreActivity.class);
        assertTrue(start.shown().toString(), start.shown().containsAll(Arrays.asList("完善资料", "未完成")));
        start.steps("tap:Btn_Zhiliao_Contacts;wait:3000");
        assertEquals(Arrays.asList("孙八", "13900014189"), account.credit.contacts.values().iterator().next());
        start.steps("tap:Btn_Zhiliao_Submit;wait:1500");
        assertEquals(LoanOnlineActivity.class, start.top().getClass());
    }

    @Test
    public void aPeriodIsRepaidThroughThePaymentPlugInOnceItsPaymentGoesThrough() throws Exception {
        Accounts.Account account = borrower("13900014104");
        AppLoans.Loan loan = AppUsers.borrowed(account, "1200", 3);
        open(LoanListActivity.class);
        assertTrue(start.shown().contains("RPD" + loan.autoId));
        start.steps("tap:Button_Loan_Repayment;wait:1500");
        assertTrue(start.shown().contains("￥400.00"));
        start.standIn().pluginPayments.approve("YL" + loan.autoId + "-1");
        start.steps("tap:Button_Right;wait:1500");
        BrinetecPluginLoadingActivity plugin = (BrinetecPluginLoadingActivity) start.top();
        assertTrue(start.shown().contains("支付金额：407.50"));
        payInPlugIn(plugin);
        start.steps("wait:3000");
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(loan.periods.get(0).paidDate);
        assertNull(loan.periods.get(1).paidDate);
    }

    @Test
    public void aPaymentThePlugInDidNotTakeLeavesTheLoanDue() throws Exception {
        Accounts.Account account = borrower("13900014105");
        AppLoans.Loan loan = AppUsers.borrowed(account, "900", 3);
        open(LoanListActivity.class);
        // the whole remainder this time
        start.steps("tap:Button_Loan_Repayment;wait:1500;tap:TextView_Repay_Type_Swtich;tap:Button_Right;wait:1500");
        assertTrue(start.shown().toString(), start.shown().contains("支付金额：922.50"));
        payInPlugIn((BrinetecPluginLoadingActivity) start.top());
        start.steps("wait:2000");
        assertTrue(start.top() instanceof LoanListActivity);
        for (AppLoans.Period period : loan.periods) {
            assertNull(period.paidDate);
        }
    }

    @Test
    public void aLoanOfTheListOpensItsOrderDetailAndPlan() throws Exception {
        Accounts.Account account = borrower("13900014106");
        AppLoans.Loan loan = AppUsers.borrowed(account, "1200", 3);
        open(LoanListActivity.class);
        start.tapItem("RPD" + loan.autoId);
        start.steps("wait:1500");
        assertEquals(LoanOrderDetailActivity.class, start.top().getClass());
        assertTrue(start.shown().toString(), start.shown().contains("订单号RPD" + loan.autoId));
    }

    @Test
    public void theLegacyProtocolAndTrialGoldScreensShowWhatTheServerGives() throws Exception {
        borrower("13900014107");
        open(LoanProtocolActivity.class);
        assertTrue(start.shown().toString(), start.shown().stream().anyMatch(t -> t.contains("/credit/agreement/loan.htm")));
        open(LoanEXGlodActivity.class);
        assertFalse(start.shown().toString(), start.top().isFinishing());
    }

    /** Types a card and its PIN on the plug-in's keyboards, as the user would. */
    private void payInPlugIn(BrinetecPluginLoadingActivity plugin) throws Exception {
        View card = keyboard().getContentView();
        for (char digit : "6222020200112233445".toCharArray()) {
            PrefsStore.resolveView(card, plugin, "brinetec_digit_" + digit + "_hx").performClick();
        }
        PrefsStore.resolveView(card, plugin, "brinetec_digit_ok_hx").performClick();
        View pad = keyboard().getContentView();
        for (char digit : "123456".toCharArray()) {
            for (int i = 0; i < 10; i++) {
                Button button = (Button) PrefsStore.resolveView(pad, plugin, "brinetec_digit_" + i);
                if (button.getText().toString().equals(String.valueOf(digit))) {
                    button.performClick();
                    break;
                }
            }
        }
        PrefsStore.resolveView(pad, plugin, "brinetec_confirm_keyboard").performClick();
    }

    private PopupWindow keyboard() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
