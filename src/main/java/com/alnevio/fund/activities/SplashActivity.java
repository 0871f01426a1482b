package com.alnevio.fund.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.login.RegisterFragment;
import com.alnevio.fund.activities.splash.GuideFragment;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.splash.SplashInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动屏：显示闪屏（可点击的广告、跳过），等待结束后已登录用户进入首页，未登录用户进入注册页，
 * 升级后首次启动先显示引导页
 */
public class SplashActivity extends BaseActivity {

    /** 闪屏停留时间 */
    private static final long SPLASH_WAIT_MILLIS = 3000L;

    private static final int[] GUIDE_IMAGES = {R.drawable.rp_guide_1, R.drawable.rp_guide_2,
            R.drawable.rp_guide_3};

    ImageView splashBg; // 闪屏图
    View skipLayout; // 跳过
    private View guideLayout; // 引导页
    private RegisterFragment registerFragment;

    SplashInfo splashInfo; // 闪屏广告信息

    private final Handler handler = new Handler();
    private final Runnable waitTask = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };
    /** 已离开闪屏，避免跳过与等待结束重复跳转 */
    private boolean splashDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashBg = (ImageView) findViewById(R.id.ImageView_Splash_Bg);
        skipLayout = findViewById(R.id.LinearLayout_Splash_Skip);
        guideLayout = findViewById(R.id.RelativeLayout_Splash_Guide);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap bitmap = AppUtils.decodeSampledBitmap(this, Bitmap.Config.RGB_565,
                metrics.widthPixels, metrics.heightPixels);
        if (bitmap != null) {
            splashBg.setImageBitmap(bitmap);
        }
        splashBg.setOnClickListener(new SplashEntryClickListener(this));
        skipLayout.setOnClickListener(new SplashSkipClickListener(this));

        // 退出登录后回到本页时不再显示闪屏
        if (getIntent().getBooleanExtra("flagGoToNextImmediately", false)) {
            splashBg.setVisibility(View.GONE);
            skipLayout.setVisibility(View.GONE);
            goNext();
            return;
        }

        splashInfo = ObjectCache.get(context, SplashInfo.class);
        startInitTask();

        // 更新闪屏信息，返回后重新计时
        RPHttpUseCase<SplashInfo> useCase = new RPHttpUseCase<SplashInfo>(null);
        useCase.setBaseUrl(ApiUrls.apiHost);
        useCase.setPath("51rp/rpdservice/splashActivity.htm");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        HttpHelper.addCommonParams(list);
        useCase.setQueryList(list);
        useCase.setResponseTransformer(new SplashParseTask(this));
        executeUseCase(useCase, new SplashInfoSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(waitTask);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 注册页先处理返回（第二步回到第一步）
        if (registerFragment != null && registerFragment.isVisible() && registerFragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 解析闪屏信息，数据在 result 中；无数据或格式错误时返回 null
     */
    static SplashInfo parseSplashInfo(String response) {
        if (response == null) {
            return null;
        }
        try {
            JSONObject result = new JSONObject(response).optJSONObject("result");
            return result == null ? null : new Gson().fromJson(result.toString(), SplashInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 开始（或重新开始）闪屏等待，结束后进入下一页
     */
    final void startInitTask() {
        if (splashDone) {
            return;
        }
        handler.removeCallbacks(waitTask);
        handler.postDelayed(waitTask, SPLASH_WAIT_MILLIS);
    }

    /**
     * 中断等待，立即进入下一页
     */
    final void interruptWaitTask() {
        handler.removeCallbacks(waitTask);
        goNext();
    }

    private void goNext() {
        if (splashDone || isFinishing()) {
            return;
        }
        splashDone = true;
        if (UserSession.getInstance().getUserInfo() != null) {
            Intent intent = new Intent();
            intent.setClass(this, MainFragmentActivity.class);
            intent.putExtra(MainFragmentActivity.EXTRA_TAB_INDEX, MainFragmentActivity.TAB_INVEST);
            startActivity(intent);
            finish();
            return;
        }
        showRegister();
        if (CommonPrefs.isVersionChanged(this)) {
            showGuide();
        }
        if (splashBg.getVisibility() == View.VISIBLE) {
            Animation skipFadeOut = new AlphaAnimation(1.0f, 0.0f);
            skipFadeOut.setDuration(500);
            skipLayout.startAnimation(skipFadeOut);
            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(500);
            fadeOut.setAnimationListener(new SplashAnimationListener(this));
            splashBg.startAnimation(fadeOut);
        }
    }

    private void showRegister() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        registerFragment = (RegisterFragment) fragmentManager.findFragmentById(R.id.FrameLayout_Splash_Content);
        if (registerFragment == null) {
            registerFragment = new RegisterFragment();
            fragmentManager.beginTransaction().add(R.id.FrameLayout_Splash_Content, registerFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void showGuide() {
        ViewPager pager = (ViewPager) findViewById(R.id.ViewPager_Splash_Guide);
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.LinearLayout_Splash_Guide_Dots);
        ImageView[] dots = new ImageView[GUIDE_IMAGES.length];
        int size = AppUtils.dpToPx(this, 8);
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dotsLayout.addView(dots[i], params);
        }
        pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
        SplashPageChangeListener pageListener = new SplashPageChangeListener(this, dots);
        pager.setOnPageChangeListener(pageListener);
        pageListener.onPageSelected(0);
        findViewById(R.id.Button_Splash_Guide_Enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
            }
        });
        guideLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 引导页
     */
    static final class GuidePagerAdapter extends FragmentPagerAdapter {

        GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return GuideFragment.newInstance(GUIDE_IMAGES[position]);
        }

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }
    }
}
