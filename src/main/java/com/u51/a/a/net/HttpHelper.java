/*
 * Sends POST requests through one shared HttpClient and returns the reply body as a string.
 * getClient builds that client lazily on first use, with UTF-8 charsets, 30 second timeouts and
 * http and https schemes. Both post methods follow the same path. They get the client, execute
 * through the instrumentation wrapper and read the body only on status 200. They always consume
 * the entity in finally so the pooled connection is freed.
 */
package com.u51.a.a.net;

import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.u51.applog.AppConfig;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpHelper {
	/**
	 * Built once by getClient and reused by every request. The thread-safe connection manager lets
	 * several threads share it.
	 */
	private static HttpClient client = null;

	/**
	 * Synchronized so two threads arriving together cannot both see null and each build a client.
	 */
	private static synchronized HttpClient getClient() {
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			String appVer = AppConfig.appVersion;
			String os = Build.VERSION.RELEASE;
			// The agent string joins the app version, then device brand and model separated by an
			// underscore, then the Android release.
			HttpProtocolParams.setUserAgent(params, "SampleCard_Client/" + appVer + "(" + Build.BRAND + "_" + Build.MODEL + "; Android " + os + ")");
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setHttpElementCharset(params, "UTF-8");
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUseExpectContinue(params, true);
			// Stale checking is off, so pooled connections are reused without a pre-check. Both
			// connecting and each socket read time out after 30000 ms.
			HttpConnectionParams.setStaleCheckingEnabled(params, false);
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			SSLSocketFactory sslSocketFactory = SSLSocketFactory
					.getSocketFactory();
			// A verifier set in AppConfig takes precedence; otherwise https host names are checked
			// by TrustedHostVerifier.
			if (AppConfig.sslVerifier != null) {
				sslSocketFactory.setHostnameVerifier(AppConfig.sslVerifier);
			} else {
				sslSocketFactory.setHostnameVerifier(new TrustedHostVerifier());
			}
			schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
			ClientConnectionManager cm = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			client = new DefaultHttpClient(cm, params);
		}
		return client;
	}

	public static String postForm(String url, List<NameValuePair> formParams)
			throws IOException {
		String stringResult = null;
		HttpClient client = getClient();
		HttpEntity httpEntity = null;
		try {
			HttpPost request = new HttpPost(url);
			// Fields are URL-encoded as UTF-8, matching the content charset set on the client.
			HttpEntity uefEntity = new UrlEncodedFormEntity(formParams, HTTP.UTF_8);
			request.setEntity(uefEntity);
			HttpResponse response;
			// client is never null here, since getClient always returns a built instance, so the
			// request goes through the instrumentation wrapper.
			if (!(client instanceof HttpClient)) {
				response = client.execute(request);
			} else {
				response = NBSInstrumentation.execute((HttpClient)client, request);
			}
			if (response != null) {
				httpEntity = response.getEntity();
				if (httpEntity != null) {
					// Any status other than 200 leaves the result null even if a body arrived.
					// Callers therefore get null for error replies and for missing bodies alike.
					if (200 == response.getStatusLine().getStatusCode()) {
						stringResult = EntityUtils.toString(httpEntity);
					}
				}
			}
		} finally {
			// Consuming the entity releases the connection back to the pool. Errors here are
			// printed, not thrown, so the result is still returned.
			if (httpEntity != null) {
				try {
					httpEntity.consumeContent();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return stringResult;
	}

	/**
	 * Same flow as postForm but sends a prebuilt multipart body. An IOException from the request
	 * itself still propagates.
	 */
	public static String postMultipart(String url, MultipartEntity multipart)
			throws IOException {
		String stringResult = null;
		HttpClient client = getClient();
		HttpEntity httpEntity = null;
		try {
			HttpPost request = new HttpPost(url);
			request.setEntity(multipart);
			HttpResponse response;
			if (!(client instanceof HttpClient)) {
				response = client.execute(request);
			} else {
				response = NBSInstrumentation.execute((HttpClient)client, request);
			}
			if (response != null) {
				httpEntity = response.getEntity();
				if (httpEntity != null) {
					if (200 == response.getStatusLine().getStatusCode()) {
						stringResult = EntityUtils.toString(httpEntity);
					}
				}
			}
		} finally {
			if (httpEntity != null) {
				try {
					httpEntity.consumeContent();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return stringResult;
	}
}
