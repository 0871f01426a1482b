package com.alnevio.fund.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.standin.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** Jobs A1 (splash with its ad: tap the ad or skip) and A2 (the guide pages after an upgrade). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashJobsTest {

    @Before
    public void signedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @After
    public void noAd() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
        StandIn.server().userCenter.splashEntry = null;
    }

    @Test
    public void aTapOnTheSplashAdOpensItsPage() throws Exception {
        String entry = "1|" + StandIn.server().url() + "/51rp/ad.htm";
        StandIn.server().userCenter.splashEntry = entry;
        Start start = new Start();
        start.started();
        awaitAd((SplashActivity) start.top(), entry);
        start.steps("tap:ImageView_Splash_Bg");

        assertEquals(CommH5Activity.class, start.top().getClass());
        assertEquals(StandIn.server().url() + "/51rp/ad.htm", start.top().getIntent().getStringExtra("key_url"));
    }

    @Test
    public void skipLeavesTheSplashAtOnceAndATapWithoutAdStaysOnIt() throws Exception {
        Start start = new Start();
        start.started();
        awaitAd((SplashActivity) start.top(), null);
        View splash = start.top().findViewById(R.id.ImageView_Splash_Bg);
        splash.performClick();
        assertTrue(splash.isShown());

        start.top().findViewById(R.id.LinearLayout_Splash_Skip).performClick();
        // well before the splash's own 3 seconds end: only the skip's fade-out has run
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(splash.isShown());
        assertEquals(SplashActivity.class, start.top().getClass());
        assertTrue(start.shown().contains("新用户注册"));
    }

    @Test
    public void afterAnUpgradeTheGuidePagesShowOnceThenTheRegisterScreen() throws Exception {
        StandIn.server();
        RuntimeEnvironment.getApplication().getSharedPreferences(CommonPrefs.prefsName, Context.MODE_PRIVATE)
                .edit().putInt("pre_version_code", 0).commit();
        Start start = new Start();
        start.started();
        start.steps("tap:LinearLayout_Splash_Skip");

        ViewPager pager = (ViewPager) start.top().findViewById(R.id.ViewPager_Splash_Guide);
        assertTrue(pager.isShown());
        assertEquals(3, pager.getAdapter().getCount());
        LinearLayout dots = (LinearLayout) start.top().findViewById(R.id.LinearLayout_Splash_Guide_Dots);
        assertEquals(3, dots.getChildCount());
        pager.setCurrentItem(2);
        start.steps("wait:300;tap:Button_Splash_Guide_Enter");
        assertFalse(pager.isShown());
        assertTrue(start.shown().contains("新用户注册"));
        assertFalse(CommonPrefs.isVersionChanged(start.top()));
    }

    /** Waits for the server's splash answer without letting the splash's own time run out. */
    private static void awaitAd(SplashActivity splash, String entry) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (splash.splashInfo == null || !java.util.Objects.equals(entry, splash.splashInfo.getEntryurl())); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
