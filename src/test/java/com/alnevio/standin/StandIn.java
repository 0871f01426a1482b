package com.alnevio.standin;

import android.os.Looper;

import com.alnevio.analytics.AnalyticsManager;
import com.alnevio.fund.api.ApiUrls;
import com.brinetec.android.plugin.settings.PluginConfig;
import com.alnevio.yitulivenessdetect.api.LivenessUploadTask;
import com.torrizo.banka.rp.model.ObserveConfig;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.context.AppCredentials;
import com.u51.applog.AppConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

/**
 * Starts the stand-in server once for the run and points the app's address settings at it.
 */
public final class StandIn {

    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        point(server);
        return server;
    }

    /** Each address keeps its path; its host becomes the stand-in server's. */
    public static void point(StandInServer server) {
        AppConfig.baseUrl = server.rebase(AppConfig.baseUrl);
        AppConfig.logUploadUrl = server.rebase(AppConfig.logUploadUrl);
        AppConfig.binaryUploadUrl = server.rebase(AppConfig.binaryUploadUrl);
        AppConstants.ServerHost.host = server.rebase(AppConstants.ServerHost.host);
        try {
            for (Field field : ApiUrls.class.getFields()) {
                Object address = field.get(null);
                if (address instanceof String && ((String) address).startsWith("http")) {
                    field.set(null, server.rebase((String) address));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        ObserveConfig.observeUrl = server.rebase(ObserveConfig.observeUrl);
        LivenessUploadTask.endpoint = server.rebase(LivenessUploadTask.endpoint);
        PluginConfig.serverBase = server.url();
    }

    /** Hands the wallet SDK this account's session, as the host does after a login. */
    public static void signIn(Accounts.Account account) {
        final String userId = account.userId;
        final String token = account.token;
        AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        AnalyticsManager.getInstance().addRpListener(new AppCredentials() {
            @Override
            public String getAppKey() {
                return userId;
            }

            @Override
            public String getAppSecret() {
                return token;
            }
        });
    }

    /** Runs the main looper until the condition holds, for up to a minute. */
    public static boolean awaitMain(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Waits up to a minute for the condition. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
