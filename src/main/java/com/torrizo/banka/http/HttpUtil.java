/*
 * Sends GET and form-POST requests through one lazily built, shared Apache HttpClient and returns
 * the body as a string. getClient() builds the client once, under the class lock, with UTF-8
 * charsets, 30-second connect and read timeouts, and http and https schemes on ports 80 and 443.
 * Both request methods go through NBSInstrumentation.execute. They return the body only for status
 * 200 and null otherwise, and they always consume the entity so the pooled connection can be
 * reused.
 */
package com.torrizo.banka.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.IOException;
import java.security.KeyStore;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpUtil
{
    /**
     * Shared across all threads; it is only created inside the synchronized getClient().
     */
    private static HttpClient client = null;

    /**
     * Synchronized, so concurrent first calls cannot build two clients; later calls return the
     * cached instance.
     */
    private static synchronized HttpClient getClient()
    {
        if (client == null)
        {
            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams
                    .setUserAgent(
                            params,
                            "Mozilla/5.0 (Linux; Android EXAMPLECO LTD.; EXAMPLECO Android Build/JRO03D) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166  Safari/535.19");
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setHttpElementCharset(params, HTTP.UTF_8);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            // With expect-continue on, POST bodies wait for a 100-continue reply from servers that
            // support it.
            HttpProtocolParams.setUseExpectContinue(params, true);
            // Stale checking is off, which saves a round trip per request but may let a reused
            // connection that the server has closed fail on its first use.
            HttpConnectionParams.setStaleCheckingEnabled(params, false);
            // Both timeouts are 30 000 ms: one for connecting and one for waiting between reads.
            HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
            HttpConnectionParams.setSoTimeout(params, 30 * 1000);
            SchemeRegistry schemeRegistry = new SchemeRegistry();

            schemeRegistry.register(new Scheme("http",
                    PlainSocketFactory.getSocketFactory(), 80));

            SSLSocketFactory sf = null;
            try
            {
                // An empty keystore of the default type is loaded; certificate checks go through
                // the library's default factory, which uses the platform's trusted certificates.
                KeyStore trustStore = KeyStore.getInstance(KeyStore
                        .getDefaultType());
                trustStore.load(null, null);
                sf = SSLSocketFactory.getSocketFactory();
                // The browser-compatible verifier accepts a wildcard matching more than one
                // subdomain level, such as *.a.com for x.y.a.com.
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // If that threw, the library's default factory is still set here so https is
            // registered.
            if (sf == null)
            {
                sf = SSLSocketFactory.getSocketFactory();
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            }
            schemeRegistry.register(new Scheme("https", sf, 443));

            // A thread-safe pool is needed because the single client is shared by every caller.
            ClientConnectionManager manager = new ThreadSafeClientConnManager(
                    params, schemeRegistry);
            client = new DefaultHttpClient(manager, params);

        }
        return client;
    }

    /**
     * Returns null for a non-200 status or an empty response; network errors propagate as
     * IOException.
     */
    public static String get(String url) throws IOException
    {
        String res = null;
        HttpClient client = getClient();
        HttpEntity entity = null;
        try
        {
            HttpGet get = new HttpGet(url);
            // The body is read only on status 200, so error pages are discarded, e.g. a 404 yields
            // null.
            HttpResponse response = NBSInstrumentation.execute(client, get);
            if (response != null)
            {
                entity = response.getEntity();
                if (entity != null)
                {
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (HttpStatus.SC_OK == statusCode)
                    {
                        res = EntityUtils.toString(entity);

                    }
                }
            }
        }
        finally
        {
            // Consuming the entity releases the connection back to the pool; a failure here is
            // logged, not rethrown.
            if (entity != null)
            {
                try
                {
                    entity.consumeContent();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return res;

    }

    /**
     * The form pairs are URL-encoded in UTF-8 as the request body; the handling of status and body
     * matches get().
     */
    public static String post(String url, List<NameValuePair> nameValuePairs)
            throws IOException
    {
        String res = null;
        HttpClient client = getClient();
        HttpEntity entity = null;
        try
        {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            HttpResponse response = NBSInstrumentation.execute(client, post);
            if (response != null)
            {
                entity = response.getEntity();
                if (entity != null)
                {
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (HttpStatus.SC_OK == statusCode)
                    {
                        res = EntityUtils.toString(entity);

                    }
                }
            }
        }
        finally
        {
            if (entity != null)
            {
                try
                {
                    entity.consumeContent();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }
}
