/*
 * Adds two fixed parameters, big_app_id=1 and plat=2, to every request and sends it through
 * HttpUtil. The two parameters are appended to the caller's list, so reusing a list adds them
 * again. Every exception is caught and logged, so failures and non-200 replies both come back as
 * null.
 */
package com.torrizo.banka.http;

import com.alnevio.fund.util.Logger;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class SignedRequest {
    public static String getSigned(String url, List<NameValuePair> nameValuePairs) {
        String result = null;
        try {
        	// Mutates the caller's list; the list must be modifiable, or add() throws and the
        	// method returns null.
        	nameValuePairs.add(new BasicNameValuePair("big_app_id", "1"));
        	nameValuePairs.add(new BasicNameValuePair("plat", "2"));
            url = url + EntityUtils.toString(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            Logger.debug();
            result = HttpUtil.get(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static String postSigned(String url, List<NameValuePair> nameValuePairs) {
        String result = null;
        try {
            Logger.debug();
            new StringBuilder("params").append(new UrlEncodedFormEntity(nameValuePairs, "UTF-8").toString());
            Logger.debug();
            
            // These are added after the logging steps, so they are sent but not part of what was
            // built before.
            nameValuePairs.add(new BasicNameValuePair("big_app_id", "1"));
        	nameValuePairs.add(new BasicNameValuePair("plat", "2"));
        	
            // HttpUtil.post encodes the whole list, including the two added pairs, as the form
            // body.
            result = HttpUtil.post(url, nameValuePairs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
