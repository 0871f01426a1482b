/*
 * Lazily creates one OkHttpClient shared by all callers, with a 30 second connect timeout; the
 * second null check inside the lock stops two racing first calls from each creating a client.
 */
package com.alnevio.service.http;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class OkHttpClientProvider {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient();
                    client.setConnectTimeout(30, TimeUnit.SECONDS);
                }
            }
        }
        return client;
    }
}
