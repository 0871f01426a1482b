package com.u51.applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.alnevio.standin.StandIn;
import com.alnevio.standin.StandInServer;
import com.u51.applog.writer.FileLogWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLogTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.server();
        context = RuntimeEnvironment.getApplication();
        AppLog.init(context, new LogOptions().setOsType("8").setUmengChannel("test-channel"));
        // screens of earlier tests may have left sessions open in this run
        AppLog.activeCount.set(0);
    }

    @Test
    public void recordedEventsAreEncodedAndUploaded() throws Exception {
        int before = server.logs.records.size();
        AppLog.getInstance().logEvent("home", "open_card_list", "2", System.currentTimeMillis(), 0, 0);
        AppLog.getInstance().logWithLocation("card", "bind_card", "6222", 30.25, 120.16);

        AppLog.getInstance().uploadLog();

        assertTrue(StandIn.await(() -> server.logs.records.size() == before + 2));
        String last = server.logs.records.get(before + 1);
        assertTrue(last, last.contains("bind_card") && last.contains("6222") && last.contains("30.25"));
        assertEquals("test-channel", new String(server.logs.lastHead.get(3), "UTF-8"));
        // the rotated file and its gzip and encoded copies are removed once the server took them
        File dir = new FileLogWriter(context).getLogDirectory();
        assertTrue(StandIn.await(() -> !hasUploadFiles(dir)));
    }

    @Test
    public void refusedUploadKeepsTheFilesForTheNextPass() throws Exception {
        String address = AppConfig.binaryUploadUrl;
        AppConfig.binaryUploadUrl = server.url() + "/applog/log/action/missing.ashx";
        try {
            AppLog.getInstance().logEvent("home", "open", "", System.currentTimeMillis(), 0, 0);
            AppLog.getInstance().uploadLog();
            File dir = new FileLogWriter(context).getLogDirectory();
            assertTrue(StandIn.await(() -> hasEncodedFile(dir)));
            Thread.sleep(300);
            assertTrue(hasUploadFiles(dir));
        } finally {
            AppConfig.binaryUploadUrl = address;
        }
        int before = server.logs.records.size();
        AppLog.getInstance().uploadLog();
        assertTrue(StandIn.await(() -> server.logs.records.size() == before + 1));
    }

    @Test
    public void sessionStartStoresTheClockDifferenceInSeconds() throws Exception {
        server.logs.clockOffsetMillis = -90_000;
        try {
            AppLog.startSession();
            assertTrue(StandIn.await(() -> prefs().contains("key_delta_time")));
            long delta = prefs().getLong("key_delta_time", 0);
            assertTrue("delta " + delta, delta == 90 || delta == 91);
        } finally {
            server.logs.clockOffsetMillis = 0;
            AppLog.scheduleFlush();
        }
    }

    private android.content.SharedPreferences prefs() {
        return context.getSharedPreferences("common_log", Context.MODE_PRIVATE);
    }

    private static boolean hasUploadFiles(File dir) {
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (name.startsWith("tmplog_") || name.startsWith("encode_") || name.equals("tmp.gzip")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasEncodedFile(File dir) {
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (name.startsWith("encode_")) {
                    return true;
                }
            }
        }
        return false;
    }
}
