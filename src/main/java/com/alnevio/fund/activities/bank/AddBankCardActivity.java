/*
 * Screen for binding a debit card. On create it shows the masked phone of the stored bank card and
 * watches the card number field. It also registers a receiver for the
 * "com.alnevio.fund.yilian_pay_add_bank" broadcast and starts LoadAddCardInfoTask. The query
 * button sends the entered number to QueryBankInfoTask. Submit runs AddBankCardTask only when
 * bankInfo and cardType are set and the card type is "01". This class never assigns bankInfo or
 * cardType, so submit waits until they are non-null. The receiver is unregistered in onDestroy.
 */
package com.alnevio.fund.activities.bank;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.loan.TipDialog;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.bank.BankItem;
import com.alnevio.fund.data.model.bank.CardBinInfo;
import com.alnevio.fund.data.model.bank.CardHolderInfo;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.TitleLayout;

public class AddBankCardActivity extends UserInfoActivity implements View.OnClickListener {
    
    TextView bankQueryButton;
    EditText holderNameEdit;
    EditText phoneEdit;

    private EditText cardNumberEdit;
    
    private BroadcastReceiver payResultReceiver;
    
    /**
     * Package-private state read by onClick: submit returns silently while bankInfo is null and
     * shows a toast while cardType is null.
     */
    CardHolderInfo bankInfo;
    CardBinInfo cardType;
    BankItem selectedBank;
    
    // 弹出带“退出”和“重试”按钮的提示框
    void showRetryDialog(String message) {
        if (!isFinishing()) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(message);
            dialog.setLeftButtonText("退出");
            dialog.setRightButtonText("重试");
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new RetryDialogListener(this));
            dialog.show();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCenterText("添加银行卡");
        titleLayout.setLeftIcon(R.drawable.ic_back);
        titleLayout.getLeftLayout().setOnClickListener(new AddCardBackClickListener(this));

        holderNameEdit = (EditText) findViewById(R.id.tv_holdername);
        cardNumberEdit = (EditText) findViewById(R.id.et_cardid);
    	bankQueryButton = (TextView) findViewById(R.id.addbankcard_getfen);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        
        // Starts as an empty string, so maskPhone gets "" when there is no stored bank card. The
        // field always starts with the masked form, which submit later recognises.
        String phone = "";
        BankCardInfo bankCard = AppServices.getInstance().getBankCardInfo();
        if (bankCard != null){
            phone = bankCard.getPhone();
        }
       
    	phone = StringUtils.maskPhone(phone);
        phoneEdit.setText(phone);
        
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.tv_desc_bank).setOnClickListener(this);
        bankQueryButton.setOnClickListener(this);

        cardNumberEdit.addTextChangedListener(new CardNumberWatcher(this));
        
        // Registered here and unregistered in onDestroy; only the default category is added to the
        // filter.
        payResultReceiver = new AddCardPayReceiver(this);
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.alnevio.fund.yilian_pay_add_bank");
        intentFilter1.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(payResultReceiver, intentFilter1);
        
        AccountInfo acc = AppServices.getInstance().getAccountInfo();
        LoadAddCardInfoTask execute = new LoadAddCardInfoTask(this);
        // Needs a non-null AccountInfo in AppServices, otherwise getUserId throws here.
        execute.executeTask(acc.getUserId(), acc.getSessionId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            // Nulling the reference after unregistering means a second onDestroy pass does not
            // unregister the same receiver twice.
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }
    
    @Override
    public void onClick(View view) {
        // Checks run in a fixed order: a silent return without bankInfo, a toast for an empty
        // number, a toast when cardType is missing, then a dialog for any card type other than
        // "01". Only after all of them is the request sent.
        if (view.getId() == R.id.submit) {
            if (bankInfo == null) {
                return;
            }
            String cardNo = cardNumberEdit.getText().toString();
            if (StringUtils.isEmpty(cardNo)) {
                UiHelper.showToast(this, false, "请输入银行卡号");
                return;
            }
            if (cardType == null) {
                UiHelper.showToast(this, true, "请点击获取所属银行及卡类型");
                return;
            }
            
            // cardType is already known to be non-null here. Any type string other than "01",
            // including null, shows the unsupported-card tip and stops.
            if(cardType != null && !"01".equals(cardType.getCardType())){
            	TipDialog alert = new TipDialog(this);
                alert.setTitle("提示");
                alert.setMessage("本平台暂不支持使用信用卡！");
                alert.setButtonText("确定");

                alert.show();
            	return;
            }
            String phone = phoneEdit.getText().toString();
            // If the text still equals the masked form of bankInfo's phone, the real number is
            // sent; otherwise the typed text is sent as is. bankInfo's phone is compared here,
            // while the field was filled from the stored BankCardInfo's phone, so the two sources
            // have to agree for the unmask to happen.
            if(phone.equals(StringUtils.maskPhone(bankInfo.getPhone()))){
            	phone = bankInfo.getPhone();
            }
            String holderName = holderNameEdit.getText().toString();
            String bankNo = bankInfo.getBankNo();
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            AddBankCardTask addBankCard = new AddBankCardTask(this);
            // bankNo comes from bankInfo, while the bank code comes from the card query result in
            // cardType.
            addBankCard.executeTask(accountInfo.getUserId(), accountInfo.getSessionId(), holderName, bankNo, cardNo, phone, cardType.getBankCode());
            return;
            
        } else if (view.getId() == R.id.tv_desc_bank) {
            TipDialog alert = new TipDialog(this);
            alert.setTitle("持卡人说明");
            alert.setMessage("为保证账户资金安全，只能绑定认证用户本人的银行卡。");
            alert.setButtonText("确定");

            alert.show();
            return;
            
        } else if(view.getId() == R.id.addbankcard_getfen){
        	String cardNo = cardNumberEdit.getText().toString();
            if (StringUtils.isEmpty(cardNo)) {
                UiHelper.showToast(this, false, "请输入银行卡号");
                return;
            }
            // Length counts every character, spaces included. An 11-character entry gets the error
            // toast and no query is sent.
            if (cardNo.length() < 12) {
                UiHelper.showToast(this, true, "请输入正确的银行卡号");
                return;
            }

            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            QueryBankInfoTask getBankInfo = new QueryBankInfoTask(this);
            getBankInfo.executeTask(accountInfo.getUserId(), accountInfo.getSessionId(), cardNo);
            return;
        }
    }
}
