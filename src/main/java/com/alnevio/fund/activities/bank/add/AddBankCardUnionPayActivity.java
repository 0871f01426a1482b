/*
 * Adds a bank card through a scan-or-type form. onCreate builds the title bar (back finishes, next
 * goes to NextStepClickListener), pre-fills the cardholder name from the cached BankCardInfo,
 * wires two agreement links and a scan button, and attaches CardNumberWatcher to the number field.
 * It then starts BankInfoTask with the account's user id and token and calls BankCardHelper.load.
 * A scan result comes back through onActivityResult and fills the number field. showSmsCodeDialog
 * opens the SMS step and hands resend and confirm to separate listener classes that receive this
 * activity.
 */
package com.alnevio.fund.activities.bank.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.BankCardHelper;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.invest.SmsCodeDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.common.QueryUtil;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;

import exocr.bankcard.CardRecoActivity;
import exocr.bankcard.EXBankCardInfo;

/**
 * 添加银行卡--银联通道
 */
public class AddBankCardUnionPayActivity extends UserInfoActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context field is set before anything reads it; BankCardHelper.load at the end of
        // onCreate uses it.
        context = this;
        setContentView(R.layout.activity_bank_card_add_baofoo);

        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.titlebar_main_add_bank_card_id);
        titleLayout.setCenterText("添加银行卡");
        titleLayout.setLeftIcon(R.drawable.back_selector_btn);
        titleLayout.getLeftLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleLayout.setRightText("下一步");
        titleLayout.getRightLayout().setOnClickListener(new NextStepClickListener(this));

        titleView = (TextView) findViewById(R.id.add_bank_card_title);
        tipView = (TextView) findViewById(R.id.enni_card_null_tips);
        cardNumberEdit = (EditText) findViewById(R.id.add_bank_card_number);
        nameEdit = (EditText) findViewById(R.id.card_person_name);

        // With no cached bank card info the name field is set to the empty string, so the user
        // types the name by hand.
        BankCardInfo user = AppServices.getInstance().getBankCardInfo();
        String name = "";
        if (user != null) {
            name = user.getRealName();
        }
        nameEdit.setText(name);

        findViewById(R.id.deposit_payment_service_agreement).setOnClickListener(this);
        findViewById(R.id.fast_payment_service_agreement).setOnClickListener(this);

        // 绑定识别银行卡
        findViewById(R.id.titlebar_right_button_id).setOnClickListener(this);

        // 监听银行卡输入事件
        cardNumberEdit.addTextChangedListener(new CardNumberWatcher(this));

        // Requires an account in AppServices, since its user id and token are read with no null
        // check.
        AccountInfo account = AppServices.getInstance().getAccountInfo();
        String userId = account.getUserId();
        String token = account.getToken();
        BankInfoTask task = new BankInfoTask(this);
        // The task receives the user id and token in that order, as a two-element array.
        task.runTask(new String[] { userId, token });

        BankCardHelper.load(context);
    }

    /**
     * Starts as null and is not assigned by the methods of this class.
     */
    public com.alnevio.fund.data.model.card.CardChannelInfo cardInfo = null;
    com.alnevio.fund.data.model.bank.BankInfo bankInfo = null;

    TextView titleView;
    TextView tipView;
    EditText cardNumberEdit;
    EditText nameEdit;

    /**
     * 显示短信验证弹层
     *
     * @param conditions
     */
    public final void showSmsCodeDialog(final String[] conditions) {

        final SmsCodeDialog dialog = new SmsCodeDialog(AddBankCardUnionPayActivity.this);
        final EditText smsCodeEdit = dialog.getSmsCodeInput();

        CounterDownButton button = dialog.getSendCodeButton();
        button.setOnClickListener(new SmsResendClickListener(this, conditions, button));

        button.setEnabledColor();
        button.setCountingColor();
        // The countdown starts at 60 as soon as the dialog is built, so the send button is already
        // counting on first show, before any resend tap.
        button.startCountDown("", 60);

        dialog.setTitle("请输入短信验证码");
        dialog.setConfirmText("确定");
        // The confirm listener receives the code input field itself, not its text, so it reads
        // whatever the user has typed when confirm is pressed.
        dialog.setSubmitListener(new SmsConfirmClickListener(this, smsCodeEdit));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result that carries the scan extra fills the number
        // field, not just the scan started with code 100.
        if (data == null) {
            return;
        }
        if (data.hasExtra("exocr.bankcard.scanResult")) {

            EXBankCardInfo scanResult = data.getParcelableExtra("exocr.bankcard.scanResult");
            // All whitespace is stripped from the card number. If strNumbers is empty, the number is
            // rebuilt from the first nNumCount chars of numbers and stripped the same way.
            String cardNumber = scanResult.strNumbers.replaceAll("\\s*", "");
            // If strNumbers is empty and nNumCount is 16, only the first 16 entries of numbers
            // become the card number.
            if (scanResult.strNumbers.length() == 0) {
                cardNumber = new String(scanResult.numbers, 0, scanResult.nNumCount).replaceAll("\\s*", "");
            }
            cardNumberEdit.setText(cardNumber);

        }
    }

    Context context;

    @Override
    public void onClick(View v) {
        // Both agreement links open the same H5 screen with key_url, title and back_key_finish 1;
        // they differ only in the path and the title.
        if (v.getId() == R.id.deposit_payment_service_agreement) {
            Intent intent = new Intent();
            intent.setClass(this, CommH5Activity.class);
            intent.putExtra("key_url", QueryUtil.appendQuery(ApiUrls.baseUrl + "/51rp/agreement/cqgagreement.html", null));
            intent.putExtra("title", "存钱罐服务协议");
            intent.putExtra("back_key_finish", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.fast_payment_service_agreement) {
            Intent intent = new Intent();
            intent.setClass(this, CommH5Activity.class);
            intent.putExtra("key_url", QueryUtil.appendQuery(ApiUrls.baseUrl + "/51rp/agreement/dym/guarantyWGFP.html", null));
            intent.putExtra("title", "银联支付快捷支付协议");
            intent.putExtra("back_key_finish", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.titlebar_right_button_id) {
            // Request code 100 starts the card scanner; its result is handled in onActivityResult,
            // which looks for the scan extra.
            startActivityForResult(new Intent(this, CardRecoActivity.class), 100);
        }
    }


}
