/*
 * Sets up an OkHttp client for the app's HTTPS server: it trusts the given server certificates
 * and presents the client key from a PKCS#12 file.
 */
package com.dalberex.ssds.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * Builds TLS for mutual authentication: the given certificates decide which servers are trusted,
 * and the PKCS#12 key identifies the app.
 */
public class HttpsDelegate {

    /** On any failure the builder is left as it was (the system's trust settings apply). */
    public void setCertificates(OkHttpClient.Builder builder, InputStream[] certificates, InputStream pkcs12,
                                String password) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) makes an empty store that entries can then be added to.
            trustStore.load(null, null);
            int index = 0;
            for (InputStream in : certificates) {
                Certificate certificate = factory.generateCertificate(in);
                // Aliases run server0, server1 and so on; only these certificates back the trust
                // managers made from this store, not the system's authorities.
                trustStore.setCertificateEntry("server" + index++, certificate);
                in.close();
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(trustStore);

            KeyStore clientStore = KeyStore.getInstance("PKCS12");
            // The same password opens the file and unlocks the private key within it.
            clientStore.load(pkcs12, password.toCharArray());
            pkcs12.close();
            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyFactory.init(clientStore, password.toCharArray());

            TrustManager[] trustManagers = trustFactory.getTrustManagers();
            SSLContext context = SSLContext.getInstance("TLS");
            // Null selects the default source of randomness.
            context.init(keyFactory.getKeyManagers(), trustManagers, null);
            // OkHttp needs the X509 trust manager next to the socket factory; the default
            // factory's first manager is used.
            builder.sslSocketFactory(context.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        } catch (GeneralSecurityException | IOException e) {
            // The caller is not told; a log entry is the only trace.
            Timber.e(e, "certificates not set");
        } finally {
            // Runs on success and failure alike, so every stream passed in is closed by the time
            // this method returns.
            for (InputStream in : certificates) {
                closeQuietly(in);
            }
            closeQuietly(pkcs12);
        }
    }

    private static void closeQuietly(InputStream in) {
        // Accepts null, so a missing stream does not stop the others from closing.
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
