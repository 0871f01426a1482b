/*
 * Payment entry screen for a merchant passed in the intent as LifeMerchantsInfo. onCreate shows
 * the merchant's logo and name, attaches a custom KeyboardView for entering the amount, and
 * requests the device location. The confirm button calls payment, which requires a location and a
 * merchant and an amount above zero. It then submits location, merchant payment code and amount as
 * a string array through PaymentSubmitTask, with results going to PayResultCallback.
 */
package com.alnevio.fund.activities.life;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.life.pay.PaymentSubmitTask;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

public class LifeScanCodeForPayActivity extends UserInfoActivity implements View.OnClickListener {

    private LifeMerchantsInfo  merchant;
    /**
     * payment() refuses to go on until this is non-null.
     */
    protected LocationInfo     location;

    KeyboardView               keyboardView;
    EditText                   amountEdit;

    private ImageView          merchantLogoView;
    private TextView           merchantNameView;

    private com.novoda.imageloader.core.ImageManager   imageLoader;
    private com.novoda.imageloader.core.model.ImageTagFactory   displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_life_scan_code_for_pay);
        super.setTitleText("付款");

        merchant = (LifeMerchantsInfo) getIntent().getSerializableExtra("life_merchants_info");
        // Without a merchant the activity finishes, and the return skips all view setup below.
        if (merchant == null) {
            finish();
            UiHelper.showToast(context, false, "获取商户信息有错误,请重试");
            return;
        }

        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
        // Merchant logos use rp_icon_merchant_default as their default image.
        displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getApplicationContext(),
            R.drawable.rp_icon_merchant_default);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        amountEdit = (EditText) findViewById(R.id.EditText_Amount);

        merchantLogoView = (ImageView) findViewById(R.id.ImageView_MerchantsLogo);
        merchantNameView = (TextView) findViewById(R.id.TextView_MerchantsName);

        String logo = StringUtils.nullToEmpty(merchant.getMerchantsLogo());
        merchantLogoView.setTag(displayOptions.build(logo, context.getApplicationContext()));
        imageLoader.getLoader().load(merchantLogoView);

        merchantNameView.setText(StringUtils.nullToEmpty(merchant.getMerchantsAlias()));

        findViewById(R.id.Button_Confirm).setOnClickListener(this);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        Keyboard k1 = new Keyboard(LifeScanCodeForPayActivity.this, R.xml.keyboardpay);
        keyboardView.setKeyboard(k1);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);
        // keyboardListener is a field initializer, so it is already set when construction
        // finishes, before onCreate runs.
        keyboardView.setOnKeyboardActionListener(keyboardListener);

        amountEdit.setOnTouchListener(new AmountTouchListener(LifeScanCodeForPayActivity.this));
        // runOnUiThread called from the main thread runs the runnable immediately.
        runOnUiThread(new ShowKeyboardRunnable(this));

        LocationManager.getInstance(LifeScanCodeForPayActivity.this).requestLocationWithCache(
            new ScanLocationListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("life_merchants_info", merchant);
    }

    private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardActionListener(this);

    private void payment() {

        // A missing location or merchant closes the screen after the toast. An invalid amount only
        // returns, so the user can edit it.
        if (location == null) {
            UiHelper.showToast(context, false, "请打开设置里面打开定位");
            finish();
            return;
        }

        if (merchant == null) {
            UiHelper.showToast(context, false, "扫码出错,请重试");
            finish();
            return;
        }

        // Text that does not parse, such as "" or ".", leaves totalAmount at 0 and is rejected
        // below. For example, "12.5" parses to 12.5 and passes, while "0" is rejected.
        String amount = amountEdit.getText().toString();
        double totalAmount = 0;
        try {
            totalAmount = Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (totalAmount <= 0) {
            UiHelper.showToast(context, false, "请输入金额大于零");
            return;
        }
        String longitude = location.getLongitude(); // 经度
        String latitude = location.getLatitude(); // 纬度
        String province = location.getProvince(); // 省
        String city = location.getCity(); // 市
        String district = location.getAddr(); // 地址
        String paymentCode = merchant.getAcceptPaymentCode(); // 二维码识别的这个商户的接收码

        // Values go into the array in the order they are added: longitude, latitude, province,
        // city, address, payment code, amount. The amount is sent as the raw text, not the parsed
        // double.
        List<String> parameters = new ArrayList<String>();
        parameters.add(longitude);
        parameters.add(latitude);
        parameters.add(province);
        parameters.add(city);
        parameters.add(district);
        parameters.add(paymentCode);
        parameters.add(amount);

        addSubscription(PaymentSubmitTask.submitPayment(context,
            new PayResultCallback(this),
            parameters.toArray(new String[parameters.size()])));
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the confirm button is handled, and it is the only view here registered with this
        // listener.
        if (v.getId() == R.id.Button_Confirm) {
            payment();
        }

    }
}
