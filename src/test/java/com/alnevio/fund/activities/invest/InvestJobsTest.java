package com.alnevio.fund.activities.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.model.invest.RecordInfo;
import com.alnevio.fund.widget.girdpassword.GridPasswordView;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.AppUsers;
import com.alnevio.standin.TimeDeposits;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletUsers;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/**
 * The invest jobs (D1-D12): the invest tab, recharge, withdraw and their records and result page,
 * earnings, fund flow, the piggy bank and the RPB product. The app's own invest home
 * (activities/invest/InvestFragment) is hosted by no screen, so its screens open by their intent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvestJobsTest {

    private final Start start = new Start();

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    /** A signed-in user whose account is open: verified, a card, the pay password, 1000 yuan. */
    private Accounts.Account saver(String mobile) throws Exception {
        Accounts.Account account = start.signedIn(mobile);
        account.realName = "张三";
        account.idNumber = "110101199003071234";
        AppUsers.ready(account);
        account.cards.get(0).isDefault = true;
        account.cards.get(0).main = true;
        account.balance = new BigDecimal("1000.00");
        // back to the invest tab, which reloads what the account now holds
        start.steps("tap:我的;tap:投资;wait:2000");
        return account;
    }

    private void open(Class<?> screen) throws Exception {
        start.show(new Intent(start.top(), screen));
        start.steps("wait:1500");
    }

    /** Types the pay password into the dialog that asks for it. */
    private void payPassword() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        grid(dialog.getWindow().getDecorView()).setPassword(WalletUsers.PAY_PASSWORD);
        start.steps("wait:3000");
    }

    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static GridPasswordView grid(View view) {
        if (view instanceof GridPasswordView) {
            return (GridPasswordView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridPasswordView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anOpenAccountSeesItsAssetsOnTheInvestTab() throws Exception {
        start.started();
        Accounts.Account account = start.standIn().accounts.create("13913130101", "abc12345");
        AppUsers.ready(account);
        account.balance = new BigDecimal("1000.00");
        start.steps("wait:4000;tap:Button_Login_Step_One;type:EditTextWithDeleteAll_Login_Account=13913130101"
                + ";type:EditTextWithDeleteAll_Login_Pwd=abc12345;tap:CircularProgressButton_login;wait:3000");
        assertTrue(start.shown().toString(), start.shown().contains("1,000.00"));
        assertFalse(start.shown().contains("立即开户"));
        // D10: the guarantee page
        start.steps("tap:guarantee_protocol_link;wait:1000");
        assertEquals(CommH5Activity.class, start.top().getClass());
        assertTrue(start.top().getIntent().getDataString().contains("rpsafe%2Findex.html"));
    }

    @Test
    public void aRechargeByCardWithItsSmsCodeRaisesTheBalance() throws Exception {
        Accounts.Account account = saver("13913130102");
        open(InvestChongzhiActivity.class);
        assertTrue(start.shown().contains("1234储蓄卡"));
        start.steps("type:EditText_Loan_Amount=100;tap:Button_Invest_Chongzhi");
        payPassword();
        start.steps("type:EditText_Sms_Code=" + account.lastSms + ";tap:Button_Dialog_Submit;wait:3000");
        assertEquals(new BigDecimal("1100.00"), account.balance.setScale(2));
        assertEquals(InvestStepResultActivity.class, start.top().getClass());
    }

    @Test
    public void anEmptyAmountAsksForNoPasswordAndChargesNothing() throws Exception {
        Accounts.Account account = saver("13913130103");
        open(InvestChongzhiActivity.class);
        start.steps("tap:Button_Invest_Chongzhi;wait:1000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertTrue(account.records.isEmpty());
    }

    @Test
    public void aWithdrawalLowersTheBalanceShowsItsResultAndIsListed() throws Exception {
        Accounts.Account account = saver("13913130104");
        open(InvestQuxianActivity.class);
        start.steps("type:EditText_Loan_Amount=50;tap:Button_Apply_Quxian");
        payPassword();
        assertEquals(InvestStepResultActivity.class, start.top().getClass());
        assertEquals("取现申请成功", ((TextView) start.top().findViewById(R.id.Textview_Title_Quxian_Ok_Step1)).getText().toString());
        assertEquals(new BigDecimal("950.00"), account.balance.setScale(2));

        // the withdraw screen finished with its result; its record icon opens the withdrawals so
        start.show(new Intent(start.top(), QuxianChongziRecordActivity.class).putExtra("quxian_chongzi", 2));
        start.steps("wait:2000");
        assertTrue(start.shown().toString(), start.shown().stream().anyMatch(t -> t.contains("50.00")));
    }

    @Test
    public void theEarningsHistoryOpens() throws Exception {
        saver("13913130105");
        open(InvsetEarnActivity.class);
        assertTrue(start.shown().contains("累计收益"));
    }

    @Test
    public void theFundFlowShowsTheTotalAssets() throws Exception {
        Accounts.Account account = saver("13913130106");
        WalletHistory.recharge(account, "100", 1);
        WalletHistory.withdraw(account, "100", 1);
        open(InvestFundFlowActivity.class);
        assertTrue(start.shown().toString(), start.shown().contains("￥1,000.00"));
        start.steps("tap:人品宝;wait:1500");
        assertTrue(start.shown().toString(), start.shown().contains("暂无人品宝流水"));

        // a type from the filter lists that type's flows alone
        start.steps("tap:筛选;wait:500");
        View type = text(((InvestFundFlowActivity) start.top()).filterPicker.getContentView(), "充值");
        while (!type.hasOnClickListeners()) {
            type = (View) type.getParent();
        }
        type.performClick();
        start.steps("wait:2000");
        ListView rows = ((PullToRefreshListView) start.top().findViewById(R.id.fragment_invest_fund_flow_filter_list)).getRefreshableView();
        assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertEquals("充值", ((RecordInfo) rows.getItemAtPosition(rows.getHeaderViewsCount())).getTrasnsTxt());
    }

    @Test
    public void turningBackToAFlowTypeShowsEachFlowOnce() throws Exception {
        Accounts.Account account = saver("13913130119");
        for (int i = 0; i < 31; i++) {
            WalletHistory.recharge(account, "10", 1);
        }
        open(InvestFundFlowActivity.class);
        start.steps("tap:invest_flow_activity_type_cqg;wait:1500;tap:invest_flow_activity_type_total;wait:1500"
                + ";tap:invest_flow_activity_type_cqg;wait:1500;tap:invest_flow_activity_type_total;wait:1500");
        InvestFundFlowActivity flow = (InvestFundFlowActivity) start.top();
        // the pull at the list's end brings the rest
        InvestFundFlowActivity.requestFlow(flow, 0);
        start.steps("wait:1500");
        assertEquals(31, flow.adapter.getCount());
    }

    @Test
    public void thePiggyBankIntroLeadsToTheWalletsRecharge() throws Exception {
        saver("13913130107");
        open(InvsetPotIntroActivity.class);
        start.steps("tap:立即充值;wait:1500");
        assertEquals(RechargeActivity.class, start.top().getClass());
    }

    @Test
    @Config(qualifiers = "h800dp") // the screen's many lines leave a 470dp window's list no room
    public void theRpbProductShowsItsEarnings() throws Exception {
        Accounts.Account account = saver("13913130108");
        WalletHistory.deposit(account, 1, "800");
        TimeDeposits.Holding newest = WalletHistory.deposit(account, 2, "150");
        open(InvestRpbActivity.class);
        assertTrue(start.shown().toString(), start.shown().contains("什么是待收收益"));
        // the first row, the newest holding, opens its own detail
        start.tapItem("150.00");
        assertEquals(InvestRpbDetailActivity.class, start.top().getClass());
        assertEquals(newest.autoId, start.top().getIntent().getLongExtra("keyInvestLoanID", 0));
    }

    @Test
    public void aNewInvestorOpensAnAccountAndIsOfferedTheFirstCharge() throws Exception {
        Accounts.Account account = start.signedIn("13913130109");
        account.realName = "张三";
        account.idNumber = "110101198505121339";
        open(com.alnevio.fund.activities.bank.pre.IdentityAuthActivity.class);
        start.steps("type:EditText_Loan_Real_Name=张三;type:EditText_Loan_IdCard=110101198505121339;tap:Button_Step_One_Sumbit;wait:2500"
                + ";type:EditText_Loan_Bank_Card=6222020200005678;type:EditText_Loan_Mobile=13913130109;tap:Button_Step_Two_Sumbit;wait:2500");
        start.steps("type:EditText_Sms_Code=" + account.lastSms + ";tap:Button_Dialog_Submit;wait:2500"
                + ";type:EditText_Loan_Pay_Password=147258;type:EditText_Loan_Pay_Password_Repeat=147258;tap:Button_Step_Three_Sumbit;wait:3000");
        assertEquals(com.alnevio.fund.activities.bank.pre.FirstChargeActivity.class, start.top().getClass());
        assertTrue(start.shown().contains("开户成功，已绑定1张银行卡，充值后即可开始赚取收益"));
        assertTrue(account.verified);
        assertTrue(account.tradePassword != null && account.tradePasswordSealed);
    }

    @Test
    public void theLegacyInvestScreensOpenWithTheirTitles() throws Exception {
        saver("13913130110");
        open(InvestOrderDetailActivity.class);
        assertTrue(start.shown().contains("借款人详情"));
        open(InvestAnnouncementActivity.class);
        assertTrue(start.shown().contains("公告"));
        open(InvestContractAcitivity.class);
        assertTrue(start.shown().contains("查看合同"));
        open(InvsetFundFlowActivity.class);
        assertTrue(start.shown().toString(), start.shown().contains("总资产流水"));
        open(Feeday7Activity.class);
        assertTrue(start.shown().contains("我的年化收益率"));
    }
}
