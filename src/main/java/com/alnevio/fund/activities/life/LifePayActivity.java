/*
 * Shows a payment code as a QR image and as digits, and keeps it current. updateCode reads the
 * location from ObjectCache. With a location it runs CodeUpdateUseCase with LifePayCodeSubscriber;
 * without one it marks locationPending and asks LocationManager for a location. showPayCode
 * renders payCodeInfo and starts polling its state through PayCodeStatePollUseCase, stopping any
 * earlier poll. restartCountDown runs a timer whose end calls updateCode again. The event listener
 * is added in onCreate and, with the location listener, removed in onDestroy.
 */
package com.alnevio.fund.activities.life;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.life.pay.MerchantQueryTask;
import com.alnevio.fund.activities.life.pay.UserRedPacketTask;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.api.usecase.rppay.deal.CodeUpdateUseCase;
import com.alnevio.fund.api.usecase.rppay.deal.PayCodeStatePollUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifePayCodeInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 人品付款码界面.
 */
public class LifePayActivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * 单线程执行器
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Set by updateCode when no cached location exists, and cleared through clearLocationPending,
     * which always returns false.
     */
    boolean locationPending = false;

    LocationInfo locationInfo;
    /**
     * When null, showPayCode does nothing and the countdown falls back to 600 seconds.
     */
    LifePayCodeInfo payCodeInfo;
    private Date currentDate = new Date();
    /**
     * Remaining milliseconds are formatted as minutes:seconds, so 125000 ms shows as "02:05".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private PayCodeCountDownTimer countDownTimer;
    private PayCodeStatePollUseCase statePollUseCase;

    /**
     * Holds 640 only until onCreate reads the real display width.
     */
    private int screenWidth = 640;

    private TextView countDownView;
    private ImageView qrImageView;
    TextView payCodeView;
    Handler handler = new Handler();
    private LocationManager.LocationCallback locationListener = new LifePayLocationCallback(
            LifePayActivity.this);

    private EventDispatcher.EventListener payListener = new LifePayEventListener(
            LifePayActivity.this);

    boolean clearLocationPending() {
        locationPending = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets this window to full brightness while it is shown.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.acitivity_life_renpin_pay);
        super.setTitleText("付款码");
        qrImageView = (ImageView) this.findViewById(R.id.ImageView_Life_Qr);
        payCodeView = (TextView) this.findViewById(R.id.TextView_PayCode);
        countDownView = (TextView) this.findViewById(R.id.TextView_Count_Down);
        // 显示付款码
        showPayCode();
        // 更新付款码
        updateCode();
        // The countdown text and the QR image both request a new code through onClick.
        countDownView.setOnClickListener(this);
        qrImageView.setOnClickListener(this);
        // Watches the payCodeView text for changes.
        payCodeView.addTextChangedListener(new CardNumberFormatWatcher(
                LifePayActivity.this));
        // 注册事件监听器
        UserSession usSession = UserSession.getInstance();
        // Removed again in onDestroy.
        usSession.getEventDispatcher().addListener(payListener);
    }

    /**
     * 定位结果处理.
     *
     */
    public final void onLocationChanged(LocationInfo location) {
        new StringBuilder("handleLocation : ").append(location);
        Logger.info();
        // 更新付款码
        updateCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 启动倒计时.
     */
    public final void restartCountDown() {
        // Defaults to 10 minutes. A timeout in seconds is scaled to milliseconds, so 60 becomes
        // 60000.
        long millisInFuture = 600000L;
        if (payCodeInfo != null) {
            millisInFuture = payCodeInfo.getTimeout() * 1000L;
        }
        // Cancelling first keeps only one timer ticking into countDownView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new PayCodeCountDownTimer(countDownView, millisInFuture);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the timer so it cannot fire updateCode after the activity is destroyed.
            countDownTimer.cancel();
        }
        // 注销事件监听器
        UserSession.getInstance().getEventDispatcher().removeListener(payListener);
        // 刷新红包列表
        UserRedPacketTask.start(context);
        executor.shutdown();
        LocationManager.getInstance(LifePayActivity.this).removeListener(locationListener);
    }

    /**
     * 付款码自动更新倒计时.
     * 
     */
    final class PayCodeCountDownTimer extends CountDownTimer {
        private TextView countDownView;

        public PayCodeCountDownTimer(TextView countDownView, long millisInFuture) {
            // The timer ticks once per second.
            super(millisInFuture, 1000L);
            this.countDownView = countDownView;
        }

        @Override
        public final void onFinish() {
            // When the countdown reaches zero, a new code is requested.
            updateCode();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // The shared Date is reused on each tick to hold the remaining time.
            currentDate.setTime(millisUntilFinished);
            countDownView.setText(String.valueOf(timeFormat.format(currentDate) + "以后自动更新"));
        }
    }

    /**
     * 展示二维码以及数字密码.
     */
    final void showPayCode() {
        if (payCodeInfo == null) {
            return;
        }
        String payCode = StringUtils.nullToEmpty(payCodeInfo.getPayCode());
        // Half of the pixel width goes through dpToPx for both sides, so the bitmap is square. For
        // example, 1080 passes 540.
        Bitmap qrCode = AppUtils.createQrCode(payCode, AppUtils.dpToPx(context,
                screenWidth / 2), AppUtils.dpToPx(context, screenWidth / 2));
        // If no bitmap is made, the old image stays, but the digits and the polling still update.
        if (qrCode != null) {
            qrImageView.setImageBitmap(qrCode);
        }
        payCodeView.setText(payCode);
        startPolling(payCode);
    }

    /**
     * 开启轮询.
     */
    private void startPolling(String payCode) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Without a logged-in user the previous poll keeps running and no new one starts.
        if (userInfo == null) {
            return;
        }
        // 终止轮询
        if (statePollUseCase != null) {
            // Only one poll runs at a time, always for the latest code.
            statePollUseCase.stopPoll();
        }
        // 生成使用案例
        statePollUseCase = new PayCodeStatePollUseCase(
                userInfo.getUserId(), userInfo.getToken(), payCode);
        executeUseCase(statePollUseCase, new LifePaySubmitSubscriber(LifePayActivity.this));
    }

    /**
     * 更新付款码.
     */
    final void updateCode() {
        // The location comes only from the cache. Fresh fixes reach this method through the
        // location callback.
        locationInfo = ObjectCache.get(context, LocationInfo.class);
        // 缓存中没有定位信息时，标记等待定位并请求定位
        if (locationInfo != null) {
            // 经纬度
            String longitude = locationInfo.getLongitude();
            String latitude = locationInfo.getLatitude();
            // 省份或者直辖市
            String province = locationInfo.getProvince();
            String city = locationInfo.getCity();
            // 地址
            String address = locationInfo.getAddr();
            // 设备标识
            String deviceId = locationInfo.getDeviceToken();
            // 用户信息
            String userId = "";
            // Empty strings are sent as the user id and token when no user is logged in.
            String token = "";
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
                token = userInfo.getToken();
            }
            // 更新付款码用例
            CodeUpdateUseCase codeUpdateUseCase = new CodeUpdateUseCase(
                    userId, token, longitude, latitude, province, city,
                    address, deviceId);
            executeUseCase(codeUpdateUseCase, new LifePayCodeSubscriber(LifePayActivity.this));
        } else {
            locationPending = true;
            locationInfo = ObjectCache.get(context, LocationInfo.class);
            if (locationInfo == null) {
                // The request is made only if a second cache read still finds nothing.
                LocationManager.getInstance(LifePayActivity.this).requestLocationWithCache(locationListener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Both tappable views lead to the same manual refresh.
        switch (v.getId()) {
        case R.id.TextView_Count_Down:
        case R.id.ImageView_Life_Qr:
            updateCode();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onRestart() {
        // Polling is restarted only when the session is not logged in and a code is already
        // displayed.
        if (!UserSession.getInstance().isLoggedIn() && payCodeInfo != null) {
            // 开启轮询
            startPolling(StringUtils.nullToEmpty(payCodeInfo.getPayCode()));
        }
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
        case 1:
            // 处理扫描结果
            if (resultCode == Activity.RESULT_OK) {
                // 需要上报服务器
                long nowTime = System.currentTimeMillis();
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("type", "1");
                maps.put("time", nowTime / 1000 + "");
                ApiRequestTask.execute(context, ApiUrls.rpXv3Url, "B000306", maps);
                // The scanned text is used to query merchants, with LifeMerchantSelectCallback
                // receiving the result.
                String result = intent.getExtras().getString("result");
                // 根据扫描结果查询商户
                addSubscription(MerchantQueryTask.queryMerchants(context,
                        new LifeMerchantSelectCallback(LifePayActivity.this), result));
            }
            break;
        default:
            break;
        }
    }

}
