package com.alnevio.standin;

import com.u51.applog.AppConfig;

import java.io.IOException;
import java.io.UncheckedIOException;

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
    }

    /** Waits up to ten seconds for the condition. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
