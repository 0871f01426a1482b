/*
 * Runs a three-step setup flow on one ViewFlipper: an identity check, a bank card bind, then a
 * six-digit trade password, with the int step field choosing the shown page, the title text and
 * the progress icons. onCreate restores the step, the origin and the renpinpay flag from saved
 * state or launch extras, prefills fields from the session's IdentityAuthInfo, and starts
 * LoadUserInfoTask, which reads whether a trade password exists and whether the person record is
 * verified. Every submit button goes through submit(), which validates and then hands off to
 * IdentityCheckTask, CardBindPresenter or SetPasswordTask according to step. Bind results come
 * back through onBindSuccess, onNextStep and onBindFailed, and onNextStep skips step three when a
 * trade password already exists. completeAuth ends the flow, and onDestroy writes the typed name,
 * identity and card number back into the session.
 */
package com.alnevio.fund.activities.bank.pre;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.bank.card.CardBindPresenter;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.BankApi;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.PayPasswordApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.data.model.invest.IdentityAuthInfo;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo;
import com.alnevio.fund.data.model.invest.ProvinceInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ProvinceLoader;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.NotHideButtonScrollView;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelView;
import com.alnevio.scancard.ScanCardLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ValueAnnotation("R010")
public class IdentityAuthActivity extends UserInfoActivity implements View.OnClickListener,
        CardBindPresenter.CardBindCallback, ScanCardLauncher.ResultListener {

    /**
     * Read again from the identity edit box on every submit, so step two passes the presenter
     * whatever that box holds at that moment.
     */
    private String identityNo;
    Context context;

    /**
     * Step one checks this field for emptiness as it stands; step two overwrites it from the name
     * edit box before handing it to the presenter.
     */
    String realName;
    String bankCardNo;
    String mobile;
    String repeatPassword;
    /**
     * Loaded once in onCreate; when it is null, findCityIndexes returns {0, 0} and loadCityOptions
     * adds nothing to either list.
     */
    List<ProvinceInfo> provinces;

    // 1=step1 ; 2=step2 ; 3=step3
    int step = 1;

    private TextView stepOneText;
    private View stepOneLine;
    private TextView stepTwoText;
    private View stepTwoLine;
    private TextView stepThreeText;
    private EditText realNameEdit;
    private EditText identityEdit;
    private EditText bankCardEdit;
    private EditText mobileEdit;
    private EditText payPasswordEdit;
    private EditText payPasswordRepeatEdit;
    private NotHideButtonScrollView scrollView;
    private ViewFlipper viewFlipper;
    /**
     * Shows the picked city; it gets its starting text color in onCreate and opens the
     * province/city wheel dialog when tapped.
     */
    TextView cityText;
    /**
     * Both names stay empty until a city is picked, which makes the wheels open on the first
     * entries; step two passes them to the presenter as bank city and branch.
     */
    String provinceName = "";
    String cityName = "";
    boolean pendingFlag = false;
    /** 有值时帮助链接直接进入第三步 */
    boolean directToStepThree = false;
    /** 卡号对应的银行信息，卡号改动时清空 */
    InvestBindCardInfo.BindCardInfo bankInfo = new InvestBindCardInfo().new BindCardInfo();
    /**
     * Never null after onCreate, which creates a blank one when the session has none;
     * LoadUserInfoTask updates it from the server and onDestroy writes the edit boxes into it.
     */
    IdentityAuthInfo identityAuthInfo;
    String payPassword = "";
    /**
     * Origin tag from the launch extras or saved state; completeAuth skips FirstChargeActivity
     * when it equals "loan".
     */
    private String fromWhere;
    /**
     * Set only inside LoadUserInfoTask.doInBackground; when true, onNextStep ends the flow instead
     * of showing step three.
     */
    private boolean hasTradePassword = false;

    /**
     * Performs the step-two card bind; this activity is registered as its callback in onCreate.
     */
    private CardBindPresenter bankCardPresenter;

    /**
     * Started by the scan icon; its result arrives in onResult, which fills the card number box.
     */
    private ScanCardLauncher cardScanner;

    /**
     * From the "renpinpay" key: when set, step two's title shows a skip label, completeAuth never
     * opens FirstChargeActivity, and onBindFailed shows its dialog.
     */
    boolean renpinPayFlag = false;
    /**
     * Starts at 1, becomes 0 when the activity opens straight at step two, and is replaced by the
     * bind response's code in onBindSuccess.
     */
    int realnameCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The presenter and the scanner are created before any view lookup, and both get this
        // activity as their listener.
        bankCardPresenter = new CardBindPresenter(this);
        bankCardPresenter.setCallback(this);

        cardScanner = new ScanCardLauncher(this);
        cardScanner.setResultListener(this);

        Bundle bundle = getIntent().getExtras();
        // The saved state takes priority over the launch extras, so a recreated activity returns
        // to the step it was on.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        }
        // With neither bundle present the defaults stay: step 1, realnameCode 1, a null origin and
        // the flag false.
        if (bundle != null) {
            // A missing key gives step 1. Opening at step two sets realnameCode to 0, so the back
            // button there finishes the activity instead of going to step one.
            step = bundle.getInt("which_step", 1);
            if (step == 2) {
                realnameCode = 0;
            }
            fromWhere = bundle.getString("from_where");
            renpinPayFlag = bundle.getBoolean("renpinpay");
        }

        provinces = ProvinceLoader.getProvinces(this);
        identityAuthInfo = UserSession.getInstance().getIdentityAuthInfo();
        if (identityAuthInfo == null) {
            identityAuthInfo = new IdentityAuthInfo();
        }
        setContentView(R.layout.activity_identity_auth);
        // Runs after step and renpinPayFlag are read, because the right-hand title text is chosen
        // from them.
        initTitleLayout();

        // 初始状態的设定
        // step 1
        this.stepOneText = (TextView) findViewById(R.id.TextView_Identity_Auth_Step_One);
        this.stepOneLine = findViewById(R.id.ImageView_Identity_Auth_Step_One_Line);
        // step 2
        this.stepTwoText = (TextView) findViewById(R.id.TextView_Identity_Auth_Step_Two);
        this.stepTwoLine = findViewById(R.id.ImageView_Identity_Auth_Step_Two_Line);
        // step 3
        this.stepThreeText = (TextView) findViewById(R.id.TextView_Identity_Auth_Step_Three);

        // step input enablement setting
        this.realNameEdit = (EditText) findViewById(R.id.EditText_Loan_Real_Name);
        this.identityEdit = (EditText) findViewById(R.id.EditText_Loan_IdCard);
        this.bankCardEdit = (EditText) findViewById(R.id.EditText_Loan_Bank_Card);
        this.mobileEdit = (EditText) findViewById(R.id.EditText_Loan_Mobile);
        this.cityText = (TextView) findViewById(R.id.TextView_Loan_Bank_City);
        this.payPasswordEdit = (EditText) findViewById(R.id.EditText_Loan_Pay_Password);
        this.payPasswordRepeatEdit = (EditText) findViewById(R.id.EditText_Loan_Pay_Password_Repeat);
        this.scrollView = (NotHideButtonScrollView) findViewById(R.id.ScrollView);
        this.viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        this.cityText.setTextColor(Color.parseColor("#c7c7c7"));

        this.cityText.setOnClickListener(this);
        findViewById(R.id.TextView_Protocol1_Step_One).setOnClickListener(this);
        findViewById(R.id.TextView_Protocol2_Step_One).setOnClickListener(this);
        findViewById(R.id.TextView_Protocol1_Step_Two).setOnClickListener(this);
        findViewById(R.id.TextView_Protocol2_Step_Two).setOnClickListener(this);
        findViewById(R.id.ImageView_Bank_Scan).setOnClickListener(this);
        findViewById(R.id.TextView_Common_Question).setOnClickListener(this);
        findViewById(R.id.Button_Step_One_Sumbit).setOnClickListener(this);
        findViewById(R.id.Button_Step_Two_Sumbit).setOnClickListener(this);
        findViewById(R.id.Button_Step_Three_Sumbit).setOnClickListener(this);
        findViewById(R.id.TextView_H5_Support_Bank).setOnClickListener(this);

        this.realNameEdit.addTextChangedListener(new NameTextWatcher(this));
        this.bankCardEdit.addTextChangedListener(new CardNumberTextWatcher(this));
        this.mobileEdit.addTextChangedListener(new MobileTextWatcher(this));
        this.payPasswordEdit.addTextChangedListener(new IdNumberTextWatcher(this));
        this.payPasswordRepeatEdit.addTextChangedListener(new CaptchaTextWatcher(this));

        // showStep needs every view looked up above, since it touches the flipper, the step icons
        // and the scroll view; fillIdentityInfo then loads the saved form.
        showStep();
        fillIdentityInfo();
        // Empty id and token are sent when the session has no user; LoadUserInfoTask reads them as
        // the first and second params.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        new LoadUserInfoTask().execute(new String[]{userId, token});
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the launch extras, so onCreate reads either bundle the same way.
        outState.putInt("which_step", this.step);
        outState.putString("from_where", this.fromWhere);
        outState.putBoolean("renpinpay", this.renpinPayFlag);
    }

    private void initTitleLayout() {
        // Called on create and on every step change. Step two shows the skip label when
        // renpinPayFlag is set and the help label otherwise; other steps clear the text. Each call
        // sets new click listeners, which replace the earlier ones.
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText(R.string.loan_pre_title);
        titleLayout.getLeftLayout().setOnClickListener(new BackClickListener(this));

        if (step == 2 && renpinPayFlag) {
            titleLayout.setRightText("跳过");
        } else if (step == 2) {
            titleLayout.setRightText("常见问题");
        } else {
            titleLayout.setRightText("");
        }
        titleLayout.getRightLayout().setOnClickListener(new HelpClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // save info
        identityAuthInfo.setRealname(realNameEdit.getText().toString());
        identityAuthInfo.setIdentity(identityEdit.getText().toString());
        identityAuthInfo.setCardno(bankCardEdit.getText().toString());
        UserSession.getInstance().setIdentityAuthInfo(identityAuthInfo);
    }

    private void fillIdentityInfo() {
        // Enables and unmasks both fields first, so any have value other than 1 leaves them
        // editable. With have == 1 the name and identity lock and the identity shows through
        // MaskedPasswordTransformation. It runs in onCreate and again after LoadUserInfoTask.
        realNameEdit.setEnabled(true);
        identityEdit.setEnabled(true);
        identityEdit.setTransformationMethod(null);
        if (identityAuthInfo != null) {
            realNameEdit.setText(StringUtils.nullToEmpty(identityAuthInfo.getRealname()));
            identityEdit.setText(StringUtils.nullToEmpty(identityAuthInfo.getIdentity()));
            bankCardEdit.setText(StringUtils.nullToEmpty(identityAuthInfo.getCardno()));
            if (identityAuthInfo.getHave() == 1) {
                realNameEdit.setEnabled(false);
                identityEdit.setEnabled(false);
                identityEdit.setTransformationMethod(new MaskedPasswordTransformation());
            }
        }
    }

    private void showStep() {
        // Any step outside 1 to 3 leaves the current page unchanged.
        if (step == 1) {
            showStepOne();
        } else if (step == 2) {
            showStepTwo();
        } else if (step == 3) {
            showStepThree();
        }
    }

    private void completeAuth() {
        // FirstChargeActivity opens unless fromWhere is "loan" or renpinPayFlag is set; for
        // example, a null fromWhere with the flag false opens it. RESULT_OK and the two session
        // events are sent either way before finishing.
        boolean gotoNewBie = (fromWhere == null || !fromWhere.equals("loan"));
        if (renpinPayFlag) {
            gotoNewBie = false;
        }
        if (gotoNewBie) {
            Intent intent = new Intent();
            intent.setClass(context, FirstChargeActivity.class);
            startActivity(intent);
        }
        setResult(RESULT_OK);
        UserSession.getInstance().getEventDispatcher().dispatchEvent(22, null, null);
        UserSession.getInstance().getEventDispatcher().dispatchEvent(17, null, null);
        finish();
    }

    /**
     * 身份证认证
     */
    final void showStepOne() {
        // The step field is compared before it is overwritten, so slide animations load only when
        // moving forward from a lower step.
        if (step <= 0) {
            this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.rp_loan_slide_in_right));
            this.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.rp_loan_slide_out_left));
        }
        step = 1;
        initTitleLayout();
        // The flipper child index is step - 1, so the layout must order its pages as step one,
        // two, three.
        viewFlipper.setDisplayedChild(step - 1);
        stepOneText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_one_done, 0, 0);
        stepTwoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_two_undone, 0, 0);
        stepThreeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_three_undone,
                0, 0);
        // 0xff84c839 is the value that showStepThree gives both lines and 0xffd5d5d5 the value
        // each later line keeps until then.
        stepOneLine.setBackgroundColor(0xff84c839);
        stepTwoLine.setBackgroundColor(0xffd5d5d5);
        // Scrolls so that the current step's submit button is in view.
        scrollView.scrollToView(findViewById(R.id.Button_Step_One_Sumbit));
    }

    /**
     * 填写银行卡信息
     */
    final void showStepTwo() {
        // Coming back from step three keeps the flipper's current animations; only moving up from
        // step one loads the slide-in-right and slide-out-left pair.
        if (step < 2) {
            this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.rp_loan_slide_in_right));
            this.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.rp_loan_slide_out_left));
        }
        step = 2;
        initTitleLayout();
        viewFlipper.setDisplayedChild(step - 1);
        stepOneText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_one_done, 0, 0);
        stepTwoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_two_done, 0, 0);
        stepThreeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_three_undone,
                0, 0);
        stepOneLine.setBackgroundColor(0xff84c839);
        stepTwoLine.setBackgroundColor(0xffd5d5d5);
        scrollView.scrollToView(findViewById(R.id.Button_Step_Two_Sumbit));
    }

    /**
     * 设置交易密码
     */
    final void showStepThree() {
        if (step < 3) {
            this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.rp_loan_slide_in_right));
            this.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.rp_loan_slide_out_left));
        }
        step = 3;
        initTitleLayout();
        viewFlipper.setDisplayedChild(step - 1);
        stepOneText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_one_done, 0, 0);
        stepTwoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_two_done, 0, 0);
        stepThreeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rp_icon_identity_auth_step_three_done, 0,
                0);
        stepOneLine.setBackgroundColor(0xff84c839);
        stepTwoLine.setBackgroundColor(0xff84c839);
        scrollView.scrollToView(findViewById(R.id.Button_Step_Three_Sumbit));
    }

    private void submit() {
        if (context == null) {
            return;
        }
        // All three steps read the identity and both password boxes first, whichever step is
        // active.
        identityNo = identityEdit.getText().toString();
        payPassword = payPasswordEdit.getText().toString();
        repeatPassword = payPasswordRepeatEdit.getText().toString();

        if (step == 1) {
            // Step one checks the name first, then the identity number, and on success runs
            // IdentityCheckTask through CallbackTask with a ReloadAfterSubmitCallback bound to
            // this activity.
            if (StringUtils.isEmpty(realName)) {
                UiHelper.showToast(context, true, "姓名不能为空");
            } else if (StringUtils.isEmpty(identityNo)) {
                UiHelper.showToast(context, true, "身份证号不能为空");
            } else {
                String name = realName;
                String idNo = identityNo;
                ReloadAfterSubmitCallback listener = new ReloadAfterSubmitCallback(this);
                CallbackTask.execute(context, new IdentityCheckTask(this, name, idNo, listener));
            }
        } else if (step == 2) {
            // Step two does no checks here: it copies every box and the picked city into the
            // presenter, and the outcome comes back through the bind callbacks.
            mobile = mobileEdit.getText().toString();
            realName = realNameEdit.getText().toString();
            bankCardNo = bankCardEdit.getText().toString();
            bankCardPresenter.setName(realName);
            bankCardPresenter.setIdNumber(identityNo);
            bankCardPresenter.setCardNumber(bankCardNo);
            bankCardPresenter.setPhone(mobile);
            bankCardPresenter.setBankCity(provinceName);
            bankCardPresenter.setBankBranch(cityName);

            bankCardPresenter.submitBind();
        } else if (step == 3) {
            // Step three checks in order: both boxes non-empty, exactly six digits ("12345" and
            // "12345a" both fail matches), then equality. Only then does SetPasswordTask start
            // with the repeated value.
            Pattern pattern = Pattern.compile("\\d{6}");
            Matcher matcher = pattern.matcher(payPassword);
            if (StringUtils.isEmpty(payPassword) || StringUtils.isEmpty(repeatPassword)) {
                UiHelper.showToast(this, true, "请确认交易密码");
            } else if (!matcher.matches()) {
                UiHelper.showToast(this, true, "请输入6位数字密码");
            } else if (!repeatPassword.equals(payPassword)) {
                UiHelper.showToast(this, true, "两次输入的密码不一致");
            } else {
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                new SetPasswordTask().execute(new String[]{userInfo.getUserId(), userInfo.getToken(), repeatPassword});
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // City picker: builds a two-wheel dialog preset to the stored province and city, with the
        // province wheel given listeners that also receive the city wheel.
        if (id == R.id.TextView_Loan_Bank_City) {
            final List<String> provincesList = new ArrayList<String>();
            final List<String> citiesList = new ArrayList<String>();
            // Indexes come from the stored names; with nothing picked both are 0.
            final int provinceIndex = findCityIndexes(provinceName, cityName)[0];
            final int cityIndex = findCityIndexes(provinceName, cityName)[1];
            // The first fill gives the dialog the province names and the cities of provinceIndex.
            loadCityOptions(provincesList, citiesList, provinceIndex);

            MonthFeeDialog dialog = new MonthFeeDialog(this, provincesList, citiesList);

            TitleLayout titleLayout = dialog.getTitleLayout();
            titleLayout.setGrayStyle();
            titleLayout.setLeftCancel();
            titleLayout.setRightSelect();
            final WheelView provinceWheel = dialog.getYearWheel();
            final WheelView cityWheel = dialog.getMonthWheel();
            provinceWheel.addChangingListener(new ProvinceChangeListener(this, cityWheel));
            provinceWheel.addScrollingListener(new CityWheelScrollListener(this, provinceWheel, cityWheel));

            int paddingLeft = AppUtils.dpToPx(this, 40);
            int marginLeft = AppUtils.dpToPx(this, 20);

            dialog.setupWheel(provinceWheel, provincesList, 15 + 5, 0, 0, paddingLeft, 20 + 1);
            dialog.setupWheel(cityWheel, citiesList, 15, 0, marginLeft, 0, 19);

            // After the province is set, the city list is cleared and rebuilt for the wheel's
            // current item and given a new adapter, so the city wheel shows that province's cities
            // before cityIndex is applied.
            provinceWheel.setCurrentItem(provinceIndex);
            citiesList.clear();
            loadCityOptions(provincesList, citiesList, provinceWheel.getCurrentItem());
            citiesList.size();
            String[] cityArray = citiesList.toArray(new String[0]);

            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, cityArray);
            adapter.setTextSize(15);
            cityWheel.setViewAdapter(adapter);
            cityWheel.setCurrentItem(cityIndex);

            // Cancel dismisses the dialog; select passes the dialog and both wheels to
            // CityPickConfirmListener.
            titleLayout.getLeftLayout().setOnClickListener(new DialogDismissClickListener(this, dialog));
            titleLayout.getRightLayout().setOnClickListener(new CityPickConfirmListener(this, dialog, provinceWheel,
                    cityWheel));

            dialog.show();
        }

        // A new if chain: each remaining id opens an H5 page, starts the scanner, or logs an event
        // and calls submit.
        if (id == R.id.TextView_Protocol1_Step_One) {
            Intent intent = new Intent();
            intent.setClass(this, CommH5Activity.class);
            // CommH5Activity gets the built URL, a title and back_key_finish 1.
            intent.putExtra("key_url", HttpHelper.buildUrl(
                    "https://www.service.example/51rp/agreement/sina_psu_agreement.html", null));
            intent.putExtra("title", "新浪支付服务使用协议");
            intent.putExtra("back_key_finish", 1);
            startActivity(intent);

        } else if (id == R.id.TextView_Protocol1_Step_Two) {

            Intent intent = new Intent();
            intent.setClass(this, CommH5Activity.class);
            intent.putExtra("key_url",
                    HttpHelper.buildUrl("https://www.service.example/51rp/agreement/cqgagreement.html", null));
            intent.putExtra("title", "存钱罐服务协议");
            intent.putExtra("back_key_finish", 1);
            startActivity(intent);

        } else if (id == R.id.TextView_Protocol2_Step_Two) {
            AppUtils.openH5Page(this, "快捷支付服务协议",
                    "https://www.service.example/51rp/agreement/quickPAY.html",
                    1);
        } else if (id == R.id.ImageView_Bank_Scan) {
            this.cardScanner.startScan();

        } else if (v.getId() == R.id.TextView_Common_Question) {

            trackEvent("RP040");
            Intent intent = new Intent();
            intent.setClass(this, CommH5Activity.class);
            intent.putExtra("key_url", HttpHelper.buildUrl(
                    ApiUrls.baseHost + "/51rp/agreement/dym/commonPRM.html", null));
            intent.putExtra("title", "存钱罐服务协议");
            intent.putExtra("back_key_finish", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.TextView_Protocol2_Step_One) {
            Intent intent = new Intent();
            intent.setClass(this, CommH5Activity.class);
            intent.putExtra("key_url",
                    HttpHelper.buildUrl("https://www.service.example/51rp/agreement/htfagreement.html", null));
            intent.putExtra("title", "汇添富基金服务协议");
            intent.putExtra("back_key_finish", 1);
            startActivity(intent);

        } else if (v.getId() == R.id.Button_Step_One_Sumbit) {

            // All three submit buttons share submit(), which branches on the step field rather
            // than on the button that was tapped.
            trackEvent("RP038");
            submit();

        } else if (v.getId() == R.id.Button_Step_Two_Sumbit) {

            trackEvent("RP039");
            submit();

        } else if (v.getId() == R.id.Button_Step_Three_Sumbit) {

            trackEvent("RP042");
            submit();

        } else if (v.getId() == R.id.TextView_H5_Support_Bank) {

            trackEvent("RP041");
            AppUtils.openH5Page(this, "", "https://www.service.example/51rp/h5/rpfaq/bangka.html",
                    2, false);
        }

    }

    /**
     * 获取省份和城市的索引
     */
    private int[] findCityIndexes(String provinceName, String cityName) {
        int[] loc = new int[2];
        // Returns {provinceIndex, cityIndex}, and {0, 0} for null provinces, an empty name or no
        // match. Null provinces, null city lists and null cities are skipped. The break leaves
        // only the city loop, and the province loop keeps scanning. Example: a province name
        // matching entry 3, whose city list holds the city name at index 5, gives {3, 5}.
        if (provinces == null || StringUtils.isEmpty(provinceName) || StringUtils.isEmpty(cityName)) {
            loc[0] = 0;
            loc[1] = 0;
            return loc;
        }

        loc[0] = 0;
        loc[1] = 0;
        ProvinceInfo provinceInfo;
        CityInfo cityInfo;
        int size = provinces.size();
        for (int i = 0; i < size; i++) {
            provinceInfo = provinces.get(i);
            if (provinceInfo == null) {
                continue;
            }
            if (provinceName.equals(provinceInfo.getProvicneInfo())) {
                List<CityInfo> cities = provinceInfo.getCityList();
                if (cities == null) {
                    continue;
                }
                int size2 = cities.size();
                for (int j = 0; j < size2; j++) {

                    cityInfo = cities.get(j);
                    if (cityInfo == null) {
                        continue;
                    }
                    if (cityName.equals(cityInfo.getCityInfo())) {
                        loc[0] = i;
                        loc[1] = j;
                        break;
                    }
                }
            }
        }
        return loc;
    }

    void loadCityOptions(List<String> provincesList, List<String> citiesList, int provIndex) {
        // Appends without clearing: every province name goes into provincesList and the cities of
        // provIndex into citiesList. An out-of-range provIndex adds no cities, and null provinces
        // adds nothing at all, so callers clear citiesList themselves before reusing it.
        if (provinces == null) {
            return;
        }
        int size = provinces.size();
        List<CityInfo> cities = new ArrayList<CityInfo>();
        for (int i = 0; i < size; i++) {
            provincesList.add(provinces.get(i).getProvicneInfo());
        }
        if ((provIndex < provinces.size()) && (provIndex >= 0)) {
            cities = provinces.get(provIndex).getCityList();
        }

        int citySize = cities.size();
        for (int i = 0; i < citySize; i++) {
            citiesList.add(cities.get(i).getCityInfo());
        }
    }

    final class SetPasswordTask extends AsyncTask {

        Dialog dialog;

        /**
         * Params are userId, token and password in that order; a progress dialog covers the call
         * from onPreExecute until onPostExecute.
         */
        @Override
        protected final Object doInBackground(Object[] params) {
            String[] strings = (String[]) params;
            String userId = strings[0];
            String token = strings[1];
            String password = strings[2];
            return PayPasswordApi.setPayPassword(userId, token, password);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(dialog);
            // A null result gets the network error toast; any code other than "0" shows the
            // server's msg, and "0" ends the flow through completeAuth.
            if (response == null) {
                UiHelper.showToast(context, true, R.string.rp_network_error);
            } else if ("0".equals(response.getCode())) {
                UiHelper.showToast(context, true, "设置成功");
                completeAuth();
            } else {
                UiHelper.showToast(context, true, response.getMsg());
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            dialog = UiHelper.showProgressDialog(context, null, null);
        }

    }

    final class LoadUserInfoTask extends AsyncTask {

        private Dialog dialog;
        private BankCardPersonInfo personInfo;

        /**
         * Makes two calls in sequence: the bind-card info, used only for hasTradePassword, and
         * then the person verification info, which is the only result passed on to onPostExecute.
         */
        @Override
        protected final Object doInBackground(Object[] params) {
            String[] strings = (String[]) params;
            String userId = strings[0];
            String token = strings[1];

            CmdResponse resp = InvestApi.getBindCardInfo(userId, token);
            // Only a code "0" response updates hasTradePassword; otherwise it keeps false.
            if (resp != null && "0".equals(resp.getCode())) {
                InvestBindCardInfo investInfo = (InvestBindCardInfo) resp.getData();
                hasTradePassword = investInfo.isHasTradePwd();
            }

            return BankApi.getPersonVerifyInfo(userId, token);

        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(dialog);
            if (response == null) {
                UiHelper.showToast(context, true, R.string.rp_network_error);
            } else if ("0".equals(response.getCode())) {
                personInfo = (BankCardPersonInfo) response.getData();
                // have == 1 copies the certificate number and real name into identityAuthInfo; any
                // other value forces step one. Either way the have flag is stored and the form
                // refilled, which locks and masks the fields when it is 1.
                if (personInfo.getHave() == 1) {
                    // 已认证
                    identityAuthInfo.setIdentity(personInfo.getCertNo());
                    identityAuthInfo.setRealname(personInfo.getRealName());
                } else {
                    step = 1;
                    showStep();
                }
                identityAuthInfo.setHave(personInfo.getHave());
                fillIdentityInfo();
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            dialog = UiHelper.showProgressDialog(context, null, "正在获取数据，请稍后...");
        }
    }

    /**
     * Shows the first six characters and the last one, masking the rest with '*'.
     */
    public final class MaskedPasswordTransformation extends PasswordTransformationMethod {

        @Override
        public final CharSequence getTransformation(CharSequence source, View view) {
            // Returns a wrapper that applies the mask each time a character is read.
            return new MaskedCharSequence(source);
        }

        private final class MaskedCharSequence implements CharSequence {

            private CharSequence source;

            public MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public final char charAt(int index) {
                // Example: an 18-character number shows indexes 0 to 5 and 17, with 11 stars
                // between; text of 7 or fewer characters shows in full.
                return index < 6 || index == length() - 1 ? source.charAt(index) : '*';
            }

            @Override
            public final int length() {
                return source.length();
            }

            @Override
            public final CharSequence subSequence(int start, int end) {
                // subSequence returns the source text without the mask.
                return source.subSequence(start, end);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public final void onBindSuccess(CardBindResponse successObj) {
        // Stores the bind response's code; BackClickListener returns to step one from step two
        // only when it is 1.
        realnameCode = successObj.getRealnameCode();
    }

    @Override
    public final void onNextStep() {
        // With a trade password already set, the flow ends here without step three.
        if (hasTradePassword) {
            completeAuth();
        } else {
            showStepThree();
        }
    }

    @Override
    public final void onResult(String cardNo) {
        // Stores the scanned number and puts it in the card box; step two submits that box's text.
        this.bankCardNo = cardNo;
        bankCardEdit.setText(cardNo);

    }

    @Override
    public final void onBindFailed() {
        // The one-button dialog appears only when renpinPayFlag is set; otherwise nothing is shown
        // here. Its click listener gets this activity.
        if (renpinPayFlag) {
            final CommonDialog dialog = new CommonDialog(context);
            dialog.setTitleText("绑卡失败");
            dialog.setMessage("如果您急着还款，请转账到支付宝账号：pay@service.example(备注用户id)，我们会及时处理");
            dialog.setLeftButtonText("确定");
            dialog.hideRightButton();
            dialog.hideMiddleLine();
            dialog.setOnButtonClickListener(new DismissDialogListener(this));
            // Exceptions thrown while showing the dialog are caught and ignored, so the activity
            // goes on running.
            try {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (IllegalArgumentException e) {
            } catch (Exception e) {
            }
        }
    }

}
