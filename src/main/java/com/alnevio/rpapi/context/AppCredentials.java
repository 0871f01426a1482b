/*
 * Contract for supplying an app key and app secret pair.
 */
package com.alnevio.rpapi.context;

public interface AppCredentials {

    String getAppKey();

    String getAppSecret();

}
