/*
 * Implements X509TrustManager by passing every call to the platform's default trust manager, so
 * certificate chains are validated against the system trust store. The constructor finds that
 * manager once, and every check and the accepted-issuer list come from it. A CertificateException
 * from the platform propagates to the TLS handshake unchanged.
 */
package com.torrizo.banka.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager
{
    /**
     * Keeps the socket factory that created this manager; it is not read in this class.
     */
    final TrustAllSocketFactory factory;

    // platform trust manager that performs the actual certificate checks
    private final X509TrustManager systemManager;

    TrustAllManager(TrustAllSocketFactory factory)
            throws NoSuchAlgorithmException, KeyStoreException
    {
        this.factory = factory;
        TrustManagerFactory tmf = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        tmf.init((KeyStore) null);
        X509TrustManager found = null;
        // Takes the first X509TrustManager the factory returns; any others are ignored.
        for (TrustManager tm : tmf.getTrustManagers())
        {
            if (tm instanceof X509TrustManager)
            {
                found = (X509TrustManager) tm;
                break;
            }
        }
        // Fails construction rather than leaving systemManager null, which would make every check
        // throw a NullPointerException.
        if (found == null)
        {
            throw new KeyStoreException("No X509TrustManager available");
        }
        systemManager = found;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return systemManager.getAcceptedIssuers();
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
    {
        systemManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
    {
        systemManager.checkServerTrusted(chain, authType);
    }
}
