/*
 * Adds the session and device headers to every request: the user agent, the logged-in user's id
 * and token, the chosen language and the last known position.
 */
package com.dalberex.ssds.common.data.api;

import android.app.Application;

import com.dalberex.ssds.common.util.AppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance serves every request of the client, while the setters may run on other threads. The
 * fields are volatile so each request reads the latest values.
 */
public class ApiRequestInterceptor implements Interceptor {

    private final Application application;
    private volatile long userId;
    private volatile String token;
    private volatile String language;
    /**
     * Boxed Doubles, so null means no position is known yet; updateLatLng autoboxes both values.
     */
    private volatile Double latitude;
    private volatile Double longitude;

    public ApiRequestInterceptor(Application application) {
        this.application = application;
    }

    public void setToken(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void updateLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any User-Agent that is already set instead of adding a second one.
        builder.header("User-Agent", AppContext.buildUserAgent(application));
        // The login headers go out only with a non-empty token, so after setToken(0, null) neither
        // token nor userId is sent.
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
            builder.header("userId", String.valueOf(userId));
        }
        // While no language is set, the header is left out.
        if (language != null) {
            builder.header("language", language);
        }
        // Both coordinates are sent together or not at all; String.valueOf on a Double gives text
        // such as "31.2".
        if (latitude != null && longitude != null) {
            builder.header("lat", String.valueOf(latitude));
            builder.header("lng", String.valueOf(longitude));
        }
        return chain.proceed(builder.build());
    }
}
