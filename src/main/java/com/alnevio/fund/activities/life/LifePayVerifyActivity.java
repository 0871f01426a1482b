/*
 * Runs the SMS verification step of a life payment. onCreate shows the merchant, amount and phone
 * from the order info in the Intent, then requests a code at once. The countdown button requests a
 * code again, and submit sends the typed code with CodeSubmitUseCase. Each request opens a
 * cancelable progress dialog and hands it to its subscriber together with this activity. Pressing
 * back also starts OrderRefreshRunnable on a new thread.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.usecase.rppay.verify.CodeSubmitUseCase;
import com.alnevio.fund.api.usecase.rppay.verify.SendCodeUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifePaySmsInfo;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.EditTextWithClear;

/**
 * 生活缴费确认支付
 */
public class LifePayVerifyActivity extends UserInfoActivity {

    @Bind(R.id.Imagview_Merchants_Icon)
    CircleAvatarView mImagviewMerchantsIcon;

    @Bind(R.id.TextView_MerchantsName)
    TextView mTextViewMerchantsName;

    @Bind(R.id.TextView_Amount)
    TextView mTextViewAmount;

    @Bind(R.id.activity_life_pay_verify_phone_label)
    TextView mLabelPhone;

    @Bind(R.id.EditText_Valid_Code)
    EditTextWithClear mEditTextValidCode;

    @Bind(R.id.Button_CounterDown)
    CounterDownButton mButtonCounterDown;

    private com.novoda.imageloader.core.ImageManager imageLoader;
    private com.novoda.imageloader.core.model.ImageTagFactory defaultIcon;
    RpPaySubmitInfo submitInfo;
    LifePaySmsInfo smsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession.getInstance().getEventDispatcher().dispatchEvent(23, null, null);
        Intent intent = getIntent();
        submitInfo = (RpPaySubmitInfo) intent
                .getSerializableExtra("order_info");
        // The bound views read below need this layout in place.
        setContentView(R.layout.activity_life_pay_verify);
        super.setTitleText("支付验证");
        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(activity
                        .getApplicationContext());
        defaultIcon = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(activity.getApplicationContext(),
                R.drawable.rp_icon_merchant_default);
        if (submitInfo != null) {
            String merchantsName = submitInfo.getMerchantsAlias();
            if (StringUtils.isEmpty(merchantsName)) {
                merchantsName = submitInfo.getMerchantsName();
            }
            if (StringUtils.isEmpty(merchantsName)) {
                mTextViewMerchantsName.setVisibility(View.GONE);
            } else {
                mTextViewMerchantsName.setVisibility(View.VISIBLE);
                mTextViewMerchantsName.setText(merchantsName);
            }
            // Currency sign, grouped order total and unit on one line.
            mTextViewAmount.setText(String.valueOf("￥"
                    + NumberFormatUtil.formatWithGrouping(submitInfo
                    .getOrderAmount()) + " 元"));
            mImagviewMerchantsIcon.setTag(defaultIcon.build(StringUtils.nullToEmpty(submitInfo.getMerchantsLogo()),
                    activity.getApplicationContext()));
            imageLoader.getLoader().load(mImagviewMerchantsIcon);
            // A null mobile number is formatted by String.format as the text "null".
            mLabelPhone.setText(String.format("短信验证码已发送至手机%s,请注意查收！",
                    submitInfo.getUserMobile()));
        }
        // Called even without submitInfo; requestSmsCode then returns without a request or dialog.
        requestSmsCode();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The refresh runs on a plain new thread after the back press has started closing the
        // screen.
        new Thread(new OrderRefreshRunnable(this)).start();
    }

    /**
     * Sends a code request only when both a session user and submitInfo exist; otherwise it
     * silently does nothing. The dialog's cancel listener is PayVerifyCancelListener, and the
     * subscriber receives the dialog.
     */
    private void requestSmsCode() {
        String mUserId = "";
        String mToken = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            mUserId = userInfo.getUserId();
            mToken = userInfo.getToken();
        }
        if (userInfo != null && submitInfo != null) {
            Dialog mDialog = UiHelper.showProgressDialog(this, null, "请稍后...");
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(new PayVerifyCancelListener(this));
            SendCodeUseCase request = new SendCodeUseCase(mUserId, mToken, "" + submitInfo.getOrderId(), "0");
            executeUseCase(request, new SmsCodeSubscriber(this, mDialog));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads from the Intent.
        outState.putSerializable("order_info", submitInfo);
    }

    /**
     * With order info it asks for a new code; without it, it shows a network error toast and
     * closes the screen.
     */
    @OnClick(R.id.Button_CounterDown)
    public void countDown() {
        if (submitInfo != null) {
            requestSmsCode();
        } else {
            UiHelper.showToast(activity, false, R.string.rp_network_error);
            finish();
        }
    }

    /**
     * An empty code only shows a toast. With a code but no session user or no submitInfo, nothing
     * is sent. A sent request uses PayVerifyDismissListener as its cancel listener and gives the
     * dialog to PayVerifySubscriber.
     */
    @OnClick(R.id.Button_Submit)
    public void submit() {
        if (!StringUtils.isEmpty(mEditTextValidCode.getText().toString())) {
            String mUserId = "";
            String mToken = "";
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                mUserId = userInfo.getUserId();
                mToken = userInfo.getToken();
            }
            if (userInfo != null && submitInfo != null) {
                Dialog mDialog = UiHelper.showProgressDialog(this, null, "请稍后...");
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setOnCancelListener(new PayVerifyDismissListener(this));
                String smsCode = mEditTextValidCode.getText().toString();
                CodeSubmitUseCase request = new CodeSubmitUseCase(mUserId, mToken, "" + submitInfo.getOrderId(), "0", smsCode);
                executeUseCase(request, new PayVerifySubscriber(this, mDialog));
            }
        } else {
            UiHelper.showToast(this, false, "请先输入验证码");
        }
    }
}
