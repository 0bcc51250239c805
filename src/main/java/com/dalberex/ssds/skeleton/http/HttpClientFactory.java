/*
 * Builds OkHttp clients with 30-second connect, read and write timeouts, retry on connection
 * failure, and client TLS material loaded from the app's assets. createOkHttpClient starts from a
 * new builder and passes it to configOkHttpClient, which can also finish a builder the caller has
 * already prepared. The single HttpsDelegate, created once in the static block, receives the
 * server certificate stream and the PKCS#12 key stream. If either asset cannot be opened, the
 * failure is logged and the client is built without that material.
 */
package com.dalberex.ssds.skeleton.http;

import android.content.Context;

import com.dalberex.ssds.common.util.HttpsDelegate;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class HttpClientFactory {

    /**
     * 1000 * 30 = 30000 milliseconds, the value used for all three timeouts below.
     */
    private static final Integer timeoutMillis = 1000 * 30;
    public static final HttpsDelegate httpsDelegate;

    static {
        httpsDelegate = new HttpsDelegate();
    }


    /**
     * 设置超时与证书
     */
    public static synchronized OkHttpClient configOkHttpClient(Context context, OkHttpClient.Builder builder) {
        // Static and synchronized, so all calls are serialized on the class lock and never use the
        // shared httpsDelegate at the same time.
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);

        InputStream certificate = null;
        InputStream key = null;
        try {
            certificate = context.getAssets().open("nginx.crt");
            // If the first open throws, this line does not run, and key stays null.
            key = context.getAssets().open("client.p12");
        } catch (IOException e) {
            Timber.e("Get Certificate File Failure");
            if (certificate != null) {
                try {
                    certificate.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The delegate is called only when both streams opened. A failure on either one skips this
        // step, and the client is built without the client certificate.
        if (certificate != null && key != null) {
            httpsDelegate.setCertificates(builder,
                    new InputStream[]{certificate}, key, "KEYSTORE_PASSWORD");
        }
        // build() runs on the caller's builder, so the client carries every setting above plus any
        // the caller set before the call.
        return builder.build();
    }

    public static OkHttpClient createOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return configOkHttpClient(context, builder);
    }
}
