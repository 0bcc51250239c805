/*
 * The server API plumbing. Call is a request that a service method returns unstarted; Helper
 * builds the shared HTTP client, Gson and Retrofit builder that all service interfaces use.
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.data.api.adapter.AccountIdConverter;
import com.dalberex.ssds.common.data.api.adapter.ApiCallAdapterFactory;
import com.dalberex.ssds.common.data.api.adapter.ApiQueryConverter;
import com.dalberex.ssds.common.data.api.adapter.DatetimeJsonAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public interface Api {

    /**
     * A service method returns this without sending anything: execute runs the request and gives
     * the parsed result or throws ApiException, and cancel abandons it.
     */
    interface Call<T> {
        void cancel();

        T execute() throws ApiException;
    }

    class Helper {

        /**
         * The four envelope factories let Gson check each reply's code while it parses, and Date
         * fields go through DatetimeJsonAdapter.
         */
        public static Gson createGson() {
            return new GsonBuilder()
                    .registerTypeAdapterFactory(ApiResponse.ADAPTER_FACTORY)
                    .registerTypeAdapterFactory(ApiResponseWithAll.ADAPTER_FACTORY)
                    .registerTypeAdapterFactory(ApiResponseWithTotal.ADAPTER_FACTORY)
                    .registerTypeAdapterFactory(ApiResponseWithMessage.ADAPTER_FACTORY)
                    .registerTypeAdapter(Date.class, new DatetimeJsonAdapter())
                    .create();
        }

        /** The client with the request interceptor added. */
        public static OkHttpClient setupClient(OkHttpClient client, ApiRequestInterceptor interceptor,
                                               boolean debuggable) {
            // newBuilder copies the given client's settings and shares its connection pool, so the
            // returned client adds the interceptor while the passed client stays as it was.
            return client.newBuilder().addInterceptor(interceptor).build();
        }

        public static Retrofit.Builder createRetrofit(OkHttpClient client, String baseUrl, Gson gson) {
            // The builder is returned unbuilt, so callers can add more before build(). Retrofit
            // asks converter factories in the order they were added and takes the first non-null
            // converter, so query parameters reach QueryConverterFactory before Gson.
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(new ApiCallAdapterFactory())
                    .addConverterFactory(new QueryConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson));
        }
    }

    /** Sends AccountId and ApiQuery parameters as their string values. */
    class QueryConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The comparison is exact, so a subclass of AccountId is not matched here.
            if (type == AccountId.class) {
                return AccountIdConverter.INSTANCE;
            }
            // Only raw classes match: a parameterized type that implements ApiQuery is not a Class
            // and falls through.
            if (type instanceof Class && ApiQuery.class.isAssignableFrom((Class<?>) type)) {
                return ApiQueryConverter.INSTANCE;
            }
            // Null makes Retrofit try the next factory, and it falls back to toString() if none
            // answers.
            return null;
        }
    }
}
