/*
 * Collects the holder, identity, card number, mobile and bank province/city for binding a bank
 * card, then hands them to a CardBindPresenter. On creation it fills the fields from saved state
 * or intent extras, then sets the session's mobile, and starts a background query for the user's
 * identity data. A successful query sets personInfo, which the submit button requires. Tapping the
 * city field opens a two-wheel picker: ProvinceWheelListener and CityWheelListener keep the wheels
 * in step through the shared cityWheelScrolling flag, and PickerConfirmListener writes the choice
 * back into selectedProvince and selectedCity.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.pre.IdentityAuthActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.BankApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.data.model.invest.ProvinceInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ProvinceLoader;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelView;
import com.alnevio.scancard.ScanCardLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends UserInfoActivity implements View.OnClickListener,
        CardBindPresenter.CardBindCallback, ScanCardLauncher.ResultListener {

    private TextView cardHolderView;
    private TextView identityView;
    private EditText cardNoView;
    private EditText mobileView;
    /**
     * PickerConfirmListener also writes to this field, to show the province and city it picked.
     */
    TextView cityView;
    private Button submitButton;
    private CardBindPresenter presenter;
    private BankCardPersonInfo personInfo;
    /**
     * Province list from ProvinceLoader, shared with the picker listeners; if it is null the
     * picker wheels are empty and lookups fall back to index 0.
     */
    List<ProvinceInfo> provinces;
    /**
     * True while the province wheel is scrolling. ProvinceWheelListener skips city rebuilds while
     * it is set, and CityWheelListener clears it and rebuilds once the scroll ends.
     */
    boolean cityWheelScrolling = false;
    /**
     * Names of the chosen province and city, either passed in or picked. They are sent to the
     * presenter as bank city and branch, and are set to "" when the picker cannot resolve its
     * indexes.
     */
    String selectedProvince;
    String selectedCity;
    private Context activityContext;
    private ScanCardLauncher cardScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        presenter = new CardBindPresenter(this);
        cardScanner = new ScanCardLauncher(this);
        cardScanner.setResultListener(this);
        presenter.setCallback(this);
        setContentView(R.layout.activity_add_bankcard);
        provinces = ProvinceLoader.getProvinces(this);
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("添加银行卡");
        titleLayout.setRightText("常见问题");
        titleLayout.getRightLayout().setOnClickListener(new HelpLinkClickListener(this));
        cardHolderView = (TextView) findViewById(R.id.EditTextWithClear_Bank_CardHolder);
        identityView = (TextView) findViewById(R.id.TextView_Bank_Identity);
        cardNoView = (EditText) findViewById(R.id.EditTextWithClear_Bank_CardNo);
        mobileView = (EditText) findViewById(R.id.EditTextWithClear_Bank_Mobile);
        cityView = (TextView) findViewById(R.id.EditTextWithClear_Bank_City);
        submitButton = (Button) findViewById(R.id.Button_Sumbit);
        // With no saved state, the launching intent's extras are read instead. This lets a re-bind
        // launch from RebindDialogListener prefill the form using the same keys, including
        // "provice".
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            String realname = savedInstanceState.getString("realname");
            String identity = savedInstanceState.getString("identity");
            String mobile = savedInstanceState.getString("mobile");
            String cardNumber = savedInstanceState.getString("card_no");
            String provinceValue = savedInstanceState.getString("provice");
            String cityValue = savedInstanceState.getString("city");
            identityView.setText(StringUtils.nullToEmpty(identity));
            cardHolderView.setText(realname);
            UiHelper.setTextSafely(mobileView, mobile);
            UiHelper.setTextSafely(cardNoView, cardNumber);
            selectedProvince = provinceValue;
            selectedCity = cityValue;
            // 0xFF313131 is an opaque dark grey; PickerConfirmListener sets the same colour when a
            // city is picked.
            cityView.setTextColor(0xFF313131);
            cityView.setText(StringUtils.nullToEmpty(selectedProvince) + StringUtils.nullToEmpty(selectedCity));
        }
        UserLinkInfo userLinkInfo = UserSession.getInstance().getUserLinkInfo();
        String mobileNumber = "";
        if (userLinkInfo != null) {
            mobileNumber = userLinkInfo.getMobile();
        }
        // This runs after the extras are applied, so the session's mobile (or an empty string when
        // there is no link info) replaces any mobile passed in. A successful query later replaces
        // it again.
        mobileView.setText(mobileNumber);
        findViewById(R.id.TextView_Protocol1_Bank_Card_Auth).setOnClickListener(this);
        findViewById(R.id.TextView_Protocol2_Bank_Card_Auth).setOnClickListener(this);
        findViewById(R.id.ImageView_Bank_Scan).setOnClickListener(this);
        findViewById(R.id.TextView_H5_Support_Bank).setOnClickListener(this);
        cityView.setOnClickListener(this);
        cardNoView.addTextChangedListener(new CardNoTextWatcher(this));
        submitButton.setOnClickListener(this);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        String userId = "";
        String token = "";
        // Without a logged-in user, both query arguments are empty strings rather than null.
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        QueryBankCardInfoTask queryTask = new QueryBankCardInfoTask();
        // doInBackground reads the pair back as params[0] and params[1], so the order userId,
        // token matters.
        queryTask.execute(new String[]{userId, token});
    }

    @Override
    public final void onNextStep() {
        UiHelper.showToast(this, true, "绑卡成功");
        UserSession.getInstance().getEventDispatcher().dispatchEvent(20, null, null);
        finish();
    }

    @Override
    public final void onBindSuccess(CardBindResponse response) {
    }

    @Override
    public final void onBindFailed() {
    }

    @Override
    public final void onResult(String cardNumber) {
        // A scanner result of null clears the field instead of passing null.
        this.cardNoView.setText(StringUtils.nullToEmpty(cardNumber));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        int viewId = view.getId();
        if (viewId == R.id.EditTextWithClear_Bank_City) {
            List<String> provinceOptions = new ArrayList();
            List<String> cityOptions = new ArrayList();
            // Both indexes default to 0 when the saved names are empty or not found, so the picker
            // opens at the first province and its first city.
            int currentProvinceIndex = findCityIndexes(selectedProvince, selectedCity)[0];
            int currentCityIndex = findCityIndexes(selectedProvince, selectedCity)[1];
            // Fills the wheels' initial data: every province name, plus the cities of the current
            // province.
            loadCityOptions(provinceOptions, cityOptions, currentProvinceIndex);

            MonthFeeDialog cityPickerDialog = new MonthFeeDialog(this, provinceOptions, cityOptions);

            TitleLayout dialogTitle = cityPickerDialog.getTitleLayout();
            dialogTitle.setGrayStyle();
            dialogTitle.setLeftCancel();
            dialogTitle.setRightSelect();

            WheelView provinceWheel = cityPickerDialog.getYearWheel();
            WheelView cityWheel = cityPickerDialog.getMonthWheel();

            // Province changes reload the city list unless a scroll is in progress. The scrolling
            // listener reloads it once the scroll finishes, so the city wheel is not rebuilt at
            // every intermediate step.
            provinceWheel.addChangingListener(new ProvinceWheelListener(this, cityWheel));
            provinceWheel.addScrollingListener(new CityWheelListener(this, provinceWheel, cityWheel));
            cityPickerDialog.setupWheel(provinceWheel, provinceOptions, 20, 0, 0,
                    AppUtils.dpToPx(AddBankCardActivity.this, 40),
                    (Gravity.CENTER_VERTICAL | Gravity.RIGHT));
            cityPickerDialog.setupWheel(cityWheel, cityOptions, 15, 0,
                    AppUtils.dpToPx(AddBankCardActivity.this, 20),
                    0, (Gravity.CENTER_VERTICAL | Gravity.LEFT));

            // The city adapter is rebuilt after the province is set, not before, so its items
            // match the province wheel's actual current item before the saved city index is
            // restored. cityOptions is cleared first because loadCityOptions only appends.
            provinceWheel.setCurrentItem(currentProvinceIndex);
            cityOptions.clear();
            loadCityOptions(new ArrayList<String>(), cityOptions, provinceWheel.getCurrentItem());
            String[] updatedCityData = cityOptions.toArray(new String[cityOptions.size()]);
            ArrayWheelAdapter updatedCityAdapter = new ArrayWheelAdapter(
                    AddBankCardActivity.this, updatedCityData);
            updatedCityAdapter.setTextSize(15);
            cityWheel.setViewAdapter(updatedCityAdapter);
            cityWheel.setCurrentItem(currentCityIndex);

            // Cancel only closes the dialog; confirm reads both wheels and writes the choice back
            // to this activity.
            dialogTitle.getLeftLayout().setOnClickListener(new PickerCancelListener(this, cityPickerDialog));
            dialogTitle.getRightLayout().setOnClickListener(
                    new PickerConfirmListener(this, cityPickerDialog, provinceWheel, cityWheel));
            cityPickerDialog.show();
        } else if (viewId == R.id.TextView_Protocol1_Bank_Card_Auth) {
            Intent privacyIntent = new Intent();
            privacyIntent.setClass(this, CommH5Activity.class);
            String agreementUrl = HttpHelper.buildUrl(
                    ApiUrls.baseUrl + "/51rp/agreement/cqgagreement.html", null);
            privacyIntent.putExtra("key_url", agreementUrl);
            privacyIntent.putExtra("title", "存钱罐服务协议");
            privacyIntent.putExtra("back_key_finish", 1);
            startActivity(privacyIntent);
        } else if (viewId == R.id.TextView_Protocol2_Bank_Card_Auth) {
            AppUtils.openH5Page(this, "快捷支付服务协议",
                    "https://www.app-portal.example/51rp/agreement/quickPAY.html", 1);
        } else if (viewId == R.id.ImageView_Bank_Scan) {
            cardScanner.startScan();
        } else if (viewId == R.id.TextView_H5_Support_Bank) {
            // Opens the same FAQ page, with the same arguments, as the title bar's help link.
            AppUtils.openH5Page(this, "", "https://www.app-portal.example/51rp/h5/rpfaq/bangka.html", 2, false);
        } else if (viewId == R.id.Button_Sumbit) {
            // personInfo is set only by a successful identity query. Without it the user is sent
            // to identity authentication at step 1 and this screen closes.
            if (personInfo == null) {
                UiHelper.showToast(activityContext, true, "请先进行身份认证");
                Intent intent = new Intent();
                intent.setClass(activityContext, IdentityAuthActivity.class);
                intent.putExtra("which_step", 1);
                startActivity(intent);
                finish();
            } else {
                String phoneValue = mobileView.getText().toString();
                String nameValue = cardHolderView.getText().toString();
                // The ID number comes unmasked from personInfo, not from identityView, which shows
                // a masked form.
                String idNumberValue = personInfo.getCertNo();
                String cardNumberValue = cardNoView.getText().toString();
                presenter.setName(nameValue);
                presenter.setIdNumber(idNumberValue);
                presenter.setCardNumber(cardNumberValue);
                presenter.setPhone(phoneValue);
                // The chosen province goes to setBankCity and the city to setBankBranch; either
                // may be null if nothing was passed in or picked.
                presenter.setBankCity(selectedProvince);
                presenter.setBankBranch(selectedCity);
                presenter.submitBind();
            }
        }
    }

    /**
     * Returns {provinceIndex, cityIndex} for the named province and city, matched by exact string
     * equality. Example: with provinces [A, B] and B's cities [x, y, z], ("B", "z") gives {1, 2}.
     * An unknown city, a null provinces list or an empty name gives {0, 0}. The break leaves only
     * the city loop, so the province scan continues after a match.
     */
    private int[] findCityIndexes(String province, String city) {
        int[] indexes = new int[]{0, 0};
        if (provinces != null && !StringUtils.isEmpty(province) && !StringUtils.isEmpty(city)) {
            for (int provinceIndex = 0; provinceIndex < provinces.size(); provinceIndex++) {
                ProvinceInfo provinceInfo = provinces.get(provinceIndex);
                if (provinceInfo != null && province.equals(provinceInfo.getProvicneInfo())) {
                    List<CityInfo> cityList = provinceInfo.getCityList();
                    if (cityList != null) {
                        for (int cityIndex = 0; cityIndex < cityList.size(); cityIndex++) {
                            CityInfo cityInfo = cityList.get(cityIndex);
                            if (cityInfo != null && city.equals(cityInfo.getCityInfo())) {
                                indexes[0] = provinceIndex;
                                indexes[1] = cityIndex;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return indexes;
    }

    /**
     * Appends every province name to provinceOptions, and the city names of the province at
     * selectedProvinceIndex to cityOptions. An index outside 0..size-1 adds no cities, and a null
     * provinces list adds nothing. The lists are appended to, not cleared, so callers must pass
     * fresh or cleared lists.
     */
    void loadCityOptions(List<String> provinceOptions, List<String> cityOptions, int selectedProvinceIndex) {
        if (provinces != null) {
            for (int index = 0; index < provinces.size(); index++) {
                ProvinceInfo provinceInfo = provinces.get(index);
                provinceOptions.add(provinceInfo.getProvicneInfo());
            }
            List<CityInfo> cityList = new ArrayList<CityInfo>();
            if (selectedProvinceIndex < provinces.size() && selectedProvinceIndex >= 0) {
                cityList = provinces.get(selectedProvinceIndex).getCityList();
            }
            for (int cityIndex = 0; cityIndex < cityList.size(); cityIndex++) {
                CityInfo cityInfo = cityList.get(cityIndex);
                cityOptions.add(cityInfo.getCityInfo());
            }
        }
    }

    /**
     * Fetches the user's bank-card person info using userId and token, with a progress dialog
     * shown from onPreExecute until onPostExecute.
     */
    final class QueryBankCardInfoTask extends AsyncTask {
        Dialog progressDialog;

        @Override
        protected final Object doInBackground(Object[] params) {
            // The cast holds because onCreate passes a String[].
            String[] taskParams = (String[]) params;
            return BankApi.getBankCardPersonInfo(taskParams[0], taskParams[1]);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);
            // A null response gets a network-error toast. A non-"0" code shows the server's
            // message and leaves personInfo unset, so submit still redirects to identity
            // authentication.
            if (response == null) {
                UiHelper.showToast(AddBankCardActivity.this, true, R.string.rp_network_error);
            } else if ("0".equals(response.getCode())) {
                personInfo = (BankCardPersonInfo) response.getData();
                cardHolderView.setText(personInfo.getRealName());
                TextView identityTextView = identityView;
                String identityRaw = personInfo.getCertNo();
                // mask the middle of the ID number, keeping the leading part and the last four characters
                if (identityRaw != null && identityRaw.length() >= 12) {
                    StringBuffer identityBuffer = new StringBuffer();
                    // For an 18-character number the prefix is the first 6 characters, giving 6 +
                    // 8 asterisks + the last 4 = 18. A 12-character number keeps no prefix, and
                    // anything shorter than 12 is shown unmasked.
                    String prefixPart = identityRaw.substring(0, identityRaw.length() - 12);
                    String suffixPart = identityRaw.substring(identityRaw.length() - 4);
                    identityBuffer.append(prefixPart).append("********").append(suffixPart);
                    identityTextView.setText(identityBuffer.toString());
                } else {
                    identityTextView.setText(identityRaw);
                }
                // Replaces the session mobile that onCreate put in the field.
                mobileView.setText(personInfo.getPhone());
            } else {
                UiHelper.showToast(AddBankCardActivity.this, true, response.getMsg());
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(
                    AddBankCardActivity.this, null, "正在获取数据，请稍后...");
        }
    }
}
