/*
 * Collects bank-card details and submits them for binding. The form stays hidden until an
 * InvestPreDetectFragment, wired to AddCardAuthNavigator, calls showAddCardForm. initContent first
 * fills the fields from the bundle, and then an identity query through AddCardIdentityCallback
 * overwrites the name, certificate number and phone. The region dialog writes provinceName and
 * cityName, and the scanner fills the card number. The submit button copies everything into
 * BindCardPresenter, and a successful verification ends the screen through finishOk.
 */
package com.u51.android.rpb.activity.card;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.account.IdentityInfoQuery;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.scancard.ScanCardLauncher;
import com.alnevio.ui.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.R;
import com.u51.android.rpb.fragment.InvestPreDetectFragment;
import com.u51.android.rpb.card.BindCardPresenter;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;

public class AddCardActivity extends TitleBarActivity implements View.OnClickListener, ScanCardLauncher.ResultListener,
        BindCardPresenter.BindCardListener {

    TextView nameView;
    TextView identityView;
    EditText cardNoEdit;
    TextView regionView;
    EditText mobileEdit;
    View contentView;

    private String realName;
    private String identity;
    private String mobile;
    private String cardNo;
    private String province;
    private String city;
    /**
     * Holds the unmasked certificate number that submit uses; it is package-private so
     * AddCardIdentityCallback can replace it with the queried value.
     */
    String certNo;
    /**
     * Holds the current region selection; it is package-private so AddCardRegionClickListener can
     * set it, and submit and onSaveInstanceState read these instead of province and city.
     */
    String provinceName;
    String cityName;
    private BindCardPresenter presenter;
    private ScanCardLauncher cardScanner;

    // Shows the form and removes the pre-check fragment
    void showAddCardForm() {
        contentView.setVisibility(View.VISIBLE);
        removeFragment(InvestPreDetectFragment.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // contentView is assigned only in bindViews, so this line relies on the base activity
        // having run bindViews by now; the form starts hidden until the pre-check passes.
        contentView.setVisibility(View.GONE);
        InvestPreDetectFragment detectFragment = new InvestPreDetectFragment();
        detectFragment.setCallback(new AddCardAuthNavigator(this, this));
        showFragment(R.id.layout_pre_detect, detectFragment);
    }

    @Override
    public final void bindViews() {
        nameView = (TextView) findViewById(R.id.tv_real_name);
        identityView = (TextView) findViewById(R.id.tv_identity);
        cardNoEdit = (EditText) findViewById(R.id.et_card_no);
        regionView = (TextView) findViewById(R.id.tv_region);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        contentView = findViewById(R.id.layout_add_card_content);
    }

    @Override
    public final void bindListeners() {
        setOnClickById(R.id.iv_scan_card);
        setOnClickById(R.id.btn_submit);
        setOnClickById(R.id.tv_region);
    }

    @Override
    public final void initLayout() {
        presenter = new BindCardPresenter(this);
        cardScanner = new ScanCardLauncher(this);
        cardScanner.setResultListener(this);
        presenter.setListener((BindCardPresenter.BindCardListener) this);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        realName = bundle.getString("realName");
        identity = bundle.getString("identity");
        mobile = bundle.getString("mobile");
        cardNo = bundle.getString("cardNo");
        province = bundle.getString("province");
        city = bundle.getString("city");
        // certNo starts as the bundle identity and may later be replaced by the identity query.
        certNo = identity;
    }

    @Override
    public final void handleIntentData(Uri uri) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("realName", realName);
        outState.putString("identity", identity);
        outState.putString("mobile", mobile);
        outState.putString("cardNo", cardNo);
        // These are stored under the province and city keys, so a recreated screen reads the
        // user's last region choice back through initFromBundle.
        outState.putString("province", provinceName);
        outState.putString("city", cityName);
    }

    @Override
    public final String getPageName() {
        return "R019";
    }

    @Override
    public final void onBound(CardBindResponse response) {
    }

    @Override
    public final void onVerified() {
        // Verification is the step that closes the screen; onBound leaves the form open.
        finishOk();
    }

    @Override
    public final void onResult(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            // Clearing before appending replaces any number already typed; an empty scan result
            // leaves the field untouched.
            cardNoEdit.setText("");
            cardNoEdit.append(cardNumber);
        }
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.add_new_card);
        titleToolbar.setRightText(R.string.back);
        titleToolbar.setToolbarActions(new AddCardBackListener(this, this));
    }

    @Override
    public final void initContent() {
        mobileEdit.setText(mobile);
        nameView.setText(realName);
        cardNoEdit.setText(cardNo);
        provinceName = province;
        cityName = city;
        StringBuffer regionText = new StringBuffer();
        // Each part goes through nullToEmpty because StringBuffer.append writes a null String as
        // the text null; the parts are joined with no separator.
        regionText.append(UrlUtil.nullToEmpty(provinceName)).append(UrlUtil.nullToEmpty(cityName));
        regionView.setText(regionText.toString());
        // Only the masked form is shown here; the full value stays in certNo for submit.
        identityView.setText(FormatUtils.maskCardNumber(certNo));
        ViewUtils.focusView(cardNoEdit);
        // The query result arrives later and overwrites the name, certificate and mobile set just
        // above.
        new IdentityInfoQuery(this).subscribeTertiary(new AddCardIdentityCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.iv_scan_card) {
            cardScanner.startScan();
        } else if (id == R.id.btn_submit) {
            trackEvent("RP080");
            // 表单提交
            String mobileText = mobileEdit.getText().toString();
            String realName = nameView.getText().toString();
            // Read from the field rather than identityView, because the view holds only the masked
            // text.
            String certNo = this.certNo;
            String cardNo = cardNoEdit.getText().toString();
            presenter.setRealName(realName);
            presenter.setIdNumber(certNo);
            presenter.setCardNo(cardNo);
            presenter.setMobile(mobileText);
            presenter.setProvince(provinceName);
            presenter.setCity(cityName);
            // The outcome comes back through onBound or onVerified.
            presenter.submitBindCard();
        } else if (id == R.id.tv_region) {
            LocationDialog dialog = new LocationDialog(this);
            dialog.setRightButtonListener(new AddCardRegionClickListener(this, dialog));
            dialog.show();
        }
    }
}
