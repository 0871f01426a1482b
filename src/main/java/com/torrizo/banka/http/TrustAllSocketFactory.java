/*
 * Builds TLS sockets from its own SSLContext, whose trust decisions come from a TrustAllManager,
 * and checks each socket's hostname with the inherited verifier. The field initializer creates the
 * context before the constructor body runs, and the constructor initializes it after super()
 * returns. Both createSocket overloads use that context's socket factory.
 */
package com.torrizo.banka.http;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustAllSocketFactory extends SSLSocketFactory
{

    /**
     * getInstance can throw NoSuchAlgorithmException, which the constructor's throws clause
     * covers.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException
    {
        super(truststore);

        TrustManager tm = new TrustAllManager(this);
        // Null key managers mean no client certificate is sent; a null SecureRandom uses the
        // default source.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port,
                                     boolean autoClose) throws IOException, UnknownHostException
    {
        // Layers TLS over an already connected socket, for example one opened through a proxy.
        Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        // Checks the hostname explicitly, because a layered socket is not checked on its own; a
        // mismatch throws an IOException to the caller.
        getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
        return sslSocket;
    }

    @Override
    public final Socket createSocket() throws IOException
    {
        // Returns an unconnected socket; no hostname check is done here.
        return sslContext.getSocketFactory().createSocket();
    }
}
