/*
 * Runs a three-step flow in a ViewFlipper: step 1 checks name and ID number, step 2 binds a bank
 * card, step 3 sets a pay password. The package-visible step field comes from the URI or saved
 * state. It picks the page and the title-bar buttons, and the helper callbacks in this package
 * read it. initContent shows the starting page and starts two queries whose callbacks fill the
 * form and set hasTradePwd. The shared Next handler in onClick acts by step, and the
 * identity-check, card-bind and pay-password callbacks then advance the step or finish.
 */
package com.u51.android.rpb.activity.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.rpapi.account.HavePayPwdQuery;
import com.alnevio.rpapi.account.IdentityInfoAltQuery;
import com.alnevio.rpapi.account.IdentityInfoQuery;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.scancard.ScanCardLauncher;
import com.u51.android.rpb.R;
import com.u51.android.rpb.card.BindCardPresenter;
import com.u51.android.rpb.identity.IdentityExistChecker;
import com.u51.android.rpb.paypwd.SetPayPwdPresenter;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;

public class IdentityAuthActivity extends TitleBarActivity implements ScanCardLauncher.ResultListener, BindCardPresenter.BindCardListener {

    private static final String TAG4 = IdentityAuthActivity.class.getSimpleName();

    /**
     * These hold the codes confirmed in the location dialog. They stay null until the user
     * confirms one, and are passed to the presenter as they are at step 2.
     */
    String provinceCode, cityCode;

    /**
     * HavePayPwdCallback sets this when its query returns. While it is false, onVerified moves to
     * step 3.
     */
    boolean hasTradePwd = false;

    private int defaultStep = 1;
    /**
     * The show methods use values 1 to 3. initContent shows no page for any other value.
     */
    int step = defaultStep;
    /**
     * With value 1, back at step 2 returns to step 1. A restore into step 2 sets it to 0, and
     * onBound replaces it with the server's value.
     */
    private int realnameCode = 1;

    private ScanCardLauncher scanner;
    private BindCardPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_auth);
    }

    @Override
    public final String getPageName() {
        return "R010";
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        stepFlipper = (ViewFlipper) findViewById(R.id.flipper);
        stepLabel1 = (TextView) findViewById(R.id.step_label_1);
        stepBar1 = findViewById(R.id.step_bar_1);
        stepLabel2 = (TextView) findViewById(R.id.step_label_2);
        stepBar2 = findViewById(R.id.step_bar_2);
        stepLabel3 = (TextView) findViewById(R.id.step_label_3);
        realNameEdit = (EditText) findViewById(R.id.real_name);
        smsCodeEdit = (EditText) findViewById(R.id.sms_code);
        phoneEdit = (EditText) findViewById(R.id.phone);
        bankTextView = (TextView) findViewById(R.id.bank_name);
        cardNumberEdit = (EditText) findViewById(R.id.card_number);
        cardPasswordEdit = (EditText) findViewById(R.id.card_password);
        certNoEdit = (EditText) findViewById(R.id.cert_no);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that initFromBundle can reopen the same page after the activity is recreated.
        outState.putInt("step", step);
    }

    @Override
    public void onBackPressed() {
        // Example: realnameCode 1 at step 2 calls showStep1. Step 3, or realnameCode 0 at step 2,
        // closes the activity.
        if (realnameCode == 1 && step == 2) {
            showStep1();
        } else {
            finish();
        }
    }

    @Override
    public final void handleIntentData(Uri uri) {
        // This replaces the default of 1. A value outside 1 to 3 leaves initContent with no page
        // to show.
        this.step = getQueryInt(uri, "step");
    }

    @Override
    public final void initLayout() {
        scanner = new ScanCardLauncher(this);
        scanner.setResultListener(this);
        presenter = new BindCardPresenter(this);
        presenter.setListener(this);
    }

    @Override
    protected final boolean needsEventBus() {
        return false;
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        if (bundle != null) {
            // Falls back to defaultStep when the bundle has no "step". Restoring into step 2
            // zeroes realnameCode, so back then closes the activity instead of returning to step
            // 1.
            step = bundle.getInt("step", defaultStep);
            if (step == 2) {
                realnameCode = 0;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void finishOk() {
        Intent intent = new Intent();
        // The success screen is started before the base finishOk, so the user lands there when
        // this activity closes.
        intent.setClass(getActivity(), OpenAccountSuccessActivity.class);
        startActivity(intent);
        super.finishOk();
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(getString(R.string.activity_identity_auth_title));
        // The right-hand button is shown only on step 2. FaqTitleBarListener also checks for step
        // 2 before it opens the help page.
        if (step == 2) {
            titleToolbar.setRightText("常见问题");
            titleToolbar.setRightVisible(true);
        } else {
            titleToolbar.setRightText("");
            titleToolbar.setRightVisible(false);
        }
        // Every show method calls initTitleBar, so a new listener is installed and the button's
        // visibility follows each step change.
        titleToolbar.setToolbarActions(new FaqTitleBarListener(this, this));
    }

    @Override
    public final void initContent() {
        if (step == 1) showStep1();
        else if (step == 2) showStep2();
        else if (step == 3) showStep3();

        // 查询是否设置交易密码
        new HavePayPwdQuery(this).subscribePrimary(new HavePayPwdCallback(this));

        // Before step 2 the alternate identity query is used, and from step 2 on the plain one.
        // Both callbacks fill the same fields the same way.
        if (step < 2) {
            // 查询认证信息
            new IdentityInfoAltQuery(this).subscribePrimary(new IdentityInfoCallback(this, this));
        } else {
            // 查询认证信息
            new IdentityInfoQuery(this).subscribePrimary(new IdentityInfoFallbackCallback(this, this));
        }
    }

    @Override
    public final void onResumeHook() {

    }

    private void showStep1() {
        // Slide animations are loaded only when coming from step 0 or below. Going back from step
        // 2 keeps whatever animations the flipper already holds.
        if (step <= 0) {
            stepFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_right));
            stepFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_left));
        }
        step = 1;
        initTitleBar();
        // Flipper children are indexed from 0, so step n shows child n-1. For example, step 1
        // shows child 0.
        stepFlipper.setDisplayedChild(step - 1);
        stepLabel1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_1, 0, 0);
        stepLabel2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_gray_2, 0, 0);
        stepLabel3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_gray_3, 0, 0);
        stepBar1.setBackgroundColor(ContextCompat.getColor(this, R.color.step_bar_finished_color));
        stepBar2.setBackgroundColor(ContextCompat.getColor(this, R.color.step_bar_active_color));
    }

    /**
     * Package-private so that IdentityExistCallback can advance here after a passed identity
     * check.
     */
    final void showStep2() {
        // Animations are loaded only when advancing from step 1 or lower. A restore straight into
        // step 2 from step 2 loads none.
        if (step < 2) {
            stepFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_right));
            stepFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_left));
        }
        step = 2;
        initTitleBar();
        stepFlipper.setDisplayedChild(step - 1);
        stepLabel1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_1, 0, 0);
        stepLabel2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_2, 0, 0);
        stepLabel3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_gray_3, 0, 0);
        stepBar1.setBackgroundColor(ContextCompat.getColor(this, R.color.step_bar_finished_color));
        stepBar2.setBackgroundColor(ContextCompat.getColor(this, R.color.step_bar_active_color));
    }

    private void showStep3() {
        if (step < 3) {
            stepFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_right));
            stepFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_left));
        }
        step = 3;
        initTitleBar();
        stepFlipper.setDisplayedChild(step - 1);
        stepLabel1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_1, 0, 0);
        stepLabel2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_2, 0, 0);
        // On step 3 all three labels are active and both bars take the finished color.
        stepLabel3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.step_bar_number_3, 0, 0);
        stepBar1.setBackgroundColor(ContextCompat.getColor(this, R.color.step_bar_finished_color));
        stepBar2.setBackgroundColor(ContextCompat.getColor(this, R.color.step_bar_finished_color));
    }


    protected ViewFlipper stepFlipper;
    protected TextView stepLabel1;
    protected View stepBar1;
    protected TextView stepLabel2;
    protected View stepBar2;
    protected TextView stepLabel3;
    protected EditText realNameEdit;
    protected EditText smsCodeEdit;
    protected EditText phoneEdit;
    protected TextView bankTextView;
    protected EditText cardNumberEdit;
    protected EditText cardPasswordEdit;
    protected EditText certNoEdit;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResult(String code) {
        // The scanned result is written into smsCodeEdit, and the cursor moves to its end. The
        // code must not be null, because length() is called on it.
        smsCodeEdit.setText(code);
        smsCodeEdit.setSelection(code.length());
    }

    @Override
    public final void onBound(CardBindResponse response) {
        // onBackPressed reads this value: 1 lets back at step 2 return to step 1.
        realnameCode = response.getRealnameCode();
    }

    @Override
    public final void onVerified() {
        // 是否设置交易密码
        if (hasTradePwd) {
            // With a pay password already set, the flow ends here. Otherwise step 3 asks for one.
            finishOk();
        } else {
            showStep3();
        }
    }


    /**
     * A snapshot of the form, taken again on every Next or Finish click.
     */
    private String realName, certNo, phone, smsCode, cardNumber, cardPassword;


    @Override
    public final void bindListeners() {
        super.bindListeners();
        // Clicks on these ids arrive in onClick(int) below.
        setOnClickById(R.id.scan_card);
        setOnClickById(R.id.step1_next);
        setOnClickById(R.id.step2_next);
        setOnClickById(R.id.step3_finish);
        setOnClickById(R.id.bank_name);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.scan_card) {
            scanner.startScan();
        } else if (id == R.id.step1_next || id == R.id.step2_next || id == R.id.step3_finish) {
            if (id == R.id.step1_next) {
                trackEvent("RP038");
            } else if (id == R.id.step2_next) {
                trackEvent("RP039");
            } else if (id == R.id.step3_finish) {
                trackEvent("RP042");
            }
            // Returns before reading any field while the base class's activity reference is null.
            if (activity == null) return;
            // All six fields are read on every click, whatever the step.
            realName = realNameEdit.getText().toString();
            certNo = certNoEdit.getText().toString();
            phone = phoneEdit.getText().toString();
            smsCode = smsCodeEdit.getText().toString();
            cardNumber = cardNumberEdit.getText().toString();
            cardPassword = cardPasswordEdit.getText().toString();

            if (step == 1) {
                // IdentityExistCallback either shows the already-exists dialog or calls showStep2.
                IdentityExistChecker checker = new IdentityExistChecker(IdentityAuthActivity.this);
                checker.setCallback(new IdentityExistCallback(this));
                checker.checkIdentityExist(realName, certNo);
            } else if (step == 2) {
                // The results of this submit come back through onBound and onVerified.
                presenter.setRealName(realName);
                presenter.setIdNumber(certNo);
                presenter.setCardNo(smsCode);
                presenter.setMobile(phone);
                presenter.setProvince(provinceCode);
                presenter.setCity(cityCode);
                presenter.submitBindCard();
            } else if (step == 3) {
                // AuthSuccessCallback finishes the flow when the pay password is set successfully.
                SetPayPwdPresenter payPwdPresenter = new SetPayPwdPresenter(this);
                payPwdPresenter.setListener(new AuthSuccessCallback(this));
                payPwdPresenter.setPayPwd(cardNumber, cardPassword);
            }
        } else if (id == R.id.bank_name) {
            // When the user confirms, BankSelectClickListener writes the chosen codes back into
            // this activity.
            LocationDialog dialog = new LocationDialog(activity);
            dialog.setRightButtonListener(new BankSelectClickListener(this, dialog));
            dialog.show();
        }
    }
}
