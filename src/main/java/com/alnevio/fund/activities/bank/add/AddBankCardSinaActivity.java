/*
 * Screen for adding a bank card with location, area and card-scan support. On create it loads the
 * province data and wires the title's back and next-step listeners. It also pre-fills the phone
 * from the stored bank card, starts a Baidu LocationClient that reports to SinaLocationListener,
 * and runs LoadSinaCardInfoTask. The area field opens a two-wheel province/city picker whose start
 * position is looked up from the province and city fields. The scan icon starts card recognition,
 * and its result fills the card number in onActivityResult. The remaining links open H5 pages. The
 * location client is stopped in onStop.
 */
package com.alnevio.fund.activities.bank.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.BankCardHelper;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.invest.SmsCodeDialog;
import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.bank.CardHolderInfo;
import com.alnevio.fund.data.model.sina.City;
import com.alnevio.fund.data.model.sina.Province;
import com.alnevio.fund.data.model.sina.SinaBindInfo;
import com.alnevio.common.QueryUtil;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.RegionUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelView;

import exocr.bankcard.CardRecoActivity;
import exocr.bankcard.EXBankCardInfo;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardSinaActivity extends UserInfoActivity implements View.OnClickListener {

    TextView holderNameView;
    TextView bankNameView;
    EditText phoneEdit;
    EditText cardNumberEdit;
    TextView areaView;

    /**
     * Set to this in onCreate and passed to BankCardHelper.init.
     */
    Context context;
    
    SinaBindInfo bindInfo;
    CardHolderInfo bankInfo;
    /**
     * Names used to position the picker; when either is empty, findSelectedIndexes starts both
     * wheels at 0.
     */
    String province;
    String city;
    
    /**
     * Province list with nested cities. A null value makes the picker helpers fall back to index 0
     * and leave the lists unfilled.
     */
    List<Province> regionList;
    
    LocationClient locationClient;
    private BDLocationListener locationListener;
    
    boolean hasLocated = false;
    
    /**
     * Appends every province name, then the city names of the province at selectedProvinceIndex.
     * An index outside 0..size-1 leaves cityList empty. Nothing is cleared first, so callers must
     * pass empty lists to avoid duplicates.
     */
    private void fillWheelData(List<String> provinceList, List<String> cityList, int selectedProvinceIndex){
        // 省、市两级地区数据
        if(regionList != null){
            for (int i=0; i<regionList.size(); ++i) {
                provinceList.add(regionList.get(i).getName());
            }
            
            List<City> cities = new ArrayList<City>();
            if(selectedProvinceIndex < regionList.size() && selectedProvinceIndex >= 0){
                cities = regionList.get(selectedProvinceIndex).getCities();
            }
            for (int i = 0; i < cities.size(); ++i) {
                cityList.add(cities.get(i).getName());
            }
        }
    }
    
    /**
     * Returns {provinceIndex, cityIndex}, or {0, 0} when an input is missing or no province and
     * city pair matches. A province that matches without the city does not stop the scan. For
     * example, a province at index 3 holding the city at index 2 gives {3, 2}, while a known
     * province with an unknown city gives {0, 0}.
     */
    private int[] findSelectedIndexes(String provinceName, String cityName){
        int[] indexes = new int[2];
        
        if(regionList == null || StringUtils.isEmpty(provinceName) || StringUtils.isEmpty(cityName)){
            indexes[0] = 0;
            indexes[1] = 0;
            return indexes;
        }
        
        // 初始化弹出位置
        indexes[0] = 0;
        indexes[1] = 0;
        for(int i=0; i<regionList.size(); i++){
            Province regionItem = regionList.get(i);
            if(regionItem == null){
                continue;
            }
            if(provinceName.equals(regionItem.getName())){
                List<City> cityList = regionItem.getCities();
                if(cityList == null){
                    continue;
                }
                for ( int j = 0; j < cityList.size(); ++j) {
                    City cityItem = cityList.get(j);
                    if(cityItem == null){
                        continue;
                    }
                    if(cityName.equals( cityItem.getName() )){
                        indexes[0] = i;
                        indexes[1] = j;
                        // Leaves only the city loop, so the province loop keeps going. A later
                        // province with the same name and city would overwrite the indexes.
                        break;
                    }
                }
            }
        }
        return indexes;
    }
    
    // 弹出输入短信验证码的对话框
    public final void showSmsCodeDialog(final String[] customerInfo) {
        SmsCodeDialog smsCodeDialog = new SmsCodeDialog(this);
        final EditText codeEdit = smsCodeDialog.getSmsCodeInput();
        CounterDownButton getCodeButton = smsCodeDialog.getSendCodeButton();
        // The resend listener gets the same customerInfo and the button itself, while the confirm
        // listener below gets the code input.
        getCodeButton.setOnClickListener(new SmsResendClickListener(this, customerInfo, getCodeButton));
        
        getCodeButton.setEnabledColor();
        getCodeButton.setCountingColor();
        // The countdown starts from 60 as soon as the dialog is built, before any resend click.
        getCodeButton.startCountDown("", 60);
        
        smsCodeDialog.setTitle("请输入短信验证码");
        smsCodeDialog.setConfirmText("确定");
        smsCodeDialog.setSubmitListener(new SmsCodeConfirmListener(this, codeEdit));
        smsCodeDialog.show();
    }

    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data); 

        // Only results carrying the scan extra are handled. The request code is not checked, so
        // any result with that extra fills the card number.
        if(null != data && data.hasExtra("exocr.bankcard.scanResult")){
            EXBankCardInfo info = (EXBankCardInfo) data.getParcelableExtra("exocr.bankcard.scanResult");
            // All whitespace is stripped, for example "1234 5678" becomes "12345678".
            String numString = info.strNumbers.replaceAll("\\s*", "");
            // The check is on the raw strNumbers, not on numString. A text made only of spaces
            // therefore skips this branch and leaves an empty number.
            if(info.strNumbers.length() == 0) {
                // If the text field is empty, the number is rebuilt from the first nNumCount
                // characters of the char buffer numbers.
                numString = new String(info.numbers, 0, info.nNumCount);
                numString = numString.replaceAll("\\s*", "");
            }
            cardNumberEdit.setText(numString);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_area){
            final ArrayList<String> provinceList = new ArrayList<String>();
            final List<String> cityList = new ArrayList<String>();

            // Start positions from the current province and city, {0, 0} when they are unknown;
            // both calls give the same array contents.
            int selectedProvinceIndex = findSelectedIndexes(province, city)[0];
            int selectedCityIndex = findSelectedIndexes(province, city)[1];
            // The first fill supplies the province names and the start province's cities used to
            // build the dialog.
            fillWheelData(provinceList, cityList, selectedProvinceIndex);

            // 初始化并弹出选择地区的对话框
            final MonthFeeDialog wheelDialog = new MonthFeeDialog(this, provinceList, cityList);
            final TitleLayout titleLayout = wheelDialog.getTitleLayout();
            titleLayout.setGrayStyle();
            titleLayout.setLeftCancel();
            titleLayout.setRightSelect();
            final WheelView provinceWheel = wheelDialog.getYearWheel();
            final WheelView cityWheel = wheelDialog.getMonthWheel();
            provinceWheel.addChangingListener(new ProvinceChangedListener(this, cityWheel));

            provinceWheel.addScrollingListener(new ProvinceScrollListener(this, provinceWheel, cityWheel));
            wheelDialog.setupWheel(provinceWheel, provinceList, 20, 0, 0, AppUtils.dpToPx(this, 40), 21);
            wheelDialog.setupWheel(cityWheel, cityList, 15, 0, AppUtils.dpToPx(this, 20), 0, 19);
           
            provinceWheel.setCurrentItem(selectedProvinceIndex);
            // The lists are cleared and refilled, so cityList holds the cities of the province
            // now shown.
            provinceList.clear();
            cityList.clear();
            fillWheelData(provinceList, cityList, provinceWheel.getCurrentItem());
            cityList.size();
            // The city adapter is rebuilt from the refilled list before the city position is set.
            // setCurrentItem(selectedCityIndex) therefore indexes into the cities of the province
            // actually shown.
            ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<String>(this, cityList.toArray(new String[]{}));
            cityAdapter.setTextSize(15);
            cityWheel.setViewAdapter(cityAdapter);

            cityWheel.setCurrentItem(selectedCityIndex);

            titleLayout.getLeftLayout().setOnClickListener(new AreaCancelClickListener(this, wheelDialog));
            // The confirm listener receives the dialog and both wheels, while cancel receives only
            // the dialog.
            titleLayout.getRightLayout().setOnClickListener(new AreaConfirmClickListener(this, wheelDialog, provinceWheel, cityWheel));

            wheelDialog.show();
        }else if(v.getId() == R.id.tv_desc_cqg_protocol){
            Intent inner = new Intent();
            inner.setClass(this, CommH5Activity.class);
            // Each H5 link passes a URL built from ApiUrls.baseUrl with a null query map, a title,
            // and back_key_finish set to 1.
            inner.putExtra("key_url", QueryUtil.appendQuery(ApiUrls.baseUrl + "/51rp/agreement/cqgagreement.html", null));
            inner.putExtra("title", "存钱罐服务协议");
            inner.putExtra("back_key_finish" , 1);
            startActivity(inner);
            
        }else if(v.getId() == R.id.tv_desc_sina_protocol){
            Intent inner = new Intent();
            inner.setClass(this, CommH5Activity.class);
            inner.putExtra("key_url", 
                    QueryUtil.appendQuery(ApiUrls.baseUrl + "/51rp/agreement/sina_kjzf_agreement.html", null));
            inner.putExtra("title", "新浪支付快捷支付协议");
            inner.putExtra("back_key_finish" , 1);
            startActivity(inner);
                        
        }else if( v.getId() == R.id.iv_ocr){
                Intent openCameraIntent = new Intent(this, CardRecoActivity.class);
                // The scan result comes back through onActivityResult, which looks for the scan
                // extra rather than this request code.
                startActivityForResult(openCameraIntent, 100);    
                
        }else if(v.getId() == R.id.tv_help){
            Intent inner = new Intent();
            inner.setClass(this, CommH5Activity.class);
            inner.putExtra("key_url", 
                    QueryUtil.appendQuery(ApiUrls.baseUrl + "/51rp/agreement/dym/commonPRM.html", null));
            inner.putExtra("title", "常见问题");
            inner.putExtra("back_key_finish" , 1);
            startActivity(inner);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_add_bankcard_sina);
        
        // Loaded before any picker can open, so the first area click already has data unless this
        // returns null.
        regionList = RegionUtils.loadProvinces(this);
        
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCenterText("添加银行卡");
        titleLayout.setLeftIcon(R.drawable.ic_back);
        titleLayout.getLeftLayout().setOnClickListener(new SinaBackClickListener(this));
        titleLayout.setRightText("下一步");
        titleLayout.getRightLayout().setOnClickListener(new NextStepClickListener(this));
        
        holderNameView = (TextView)findViewById(R.id.tv_holdername);
        bankNameView = (TextView) findViewById(R.id.tv_bank);
        cardNumberEdit = (EditText) findViewById(R.id.et_cardid);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        areaView = (TextView) findViewById(R.id.tv_area);

        String phone = "";
        BankCardInfo bankCard = AppServices.getInstance().getBankCardInfo();
        if (bankCard != null){
            phone = bankCard.getPhone();
        }
        
        // Unlike AddBankCardActivity, the phone is shown unmasked; it stays empty when there is no
        // stored bank card.
        phoneEdit.setText(phone);
        
        findViewById(R.id.tv_desc_cqg_protocol).setOnClickListener(this);
        findViewById(R.id.tv_desc_sina_protocol).setOnClickListener(this);
        findViewById(R.id.iv_ocr).setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        areaView.setOnClickListener(this);

        cardNumberEdit.addTextChangedListener(new SinaCardNumberWatcher(this));
        
        // locate;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式  
        option.setCoorType("bd09ll");//返回百度经纬度坐标
        option.setScanSpan(5000);//设置发起定位请求的间隔时间为5000ms  
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向 

        locationListener = new SinaLocationListener(this);
        
        locationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        locationClient.setLocOption(option);
        locationClient.registerLocationListener( locationListener );    //注册监听函数
        // start applies the options above. requestLocation then asks for a fix, and further
        // results follow at the 5000 ms scan span while the client runs.
        locationClient.start();
        
        locationClient.requestLocation();
        
        AccountInfo acc = AppServices.getInstance().getAccountInfo();
        LoadSinaCardInfoTask execute = new LoadSinaCardInfoTask(this);
        // Needs a non-null AccountInfo in AppServices, otherwise getUserId throws.
        execute.executeTask(acc.getUserId(), acc.getSessionId());

        // Runs after the load task has been started, with this activity as the context.
        BankCardHelper.init(context);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if(locationClient != null){
            // Stops the periodic location requests once the screen is no longer visible; the
            // listener registration is left in place.
            locationClient.stop();
        }
    }
}
