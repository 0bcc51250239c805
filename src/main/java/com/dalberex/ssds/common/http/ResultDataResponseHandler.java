/*
 * Specializes the Gson handler for ResultData envelopes. The type comes from an optional TypeToken
 * hook or from the generic argument, and a parsed login-expire code becomes an IOException.
 */
package com.dalberex.ssds.common.http;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import timber.log.Timber;

public abstract class ResultDataResponseHandler<Data> extends GsonHttpResponseHandler<ResultData<Data>> {

    @Override
    public final Type responseType(boolean isfailure) {
        TypeToken<ResultData<Data>> typeToken = responseTypeToken(isfailure);
        return typeToken == null ? null : typeToken.getType();
    }

    /**
     * The default null lets the base class reflect the Data argument from the subclass
     * declaration.
     */
    public TypeToken<ResultData<Data>> responseTypeToken(boolean isfailure) {
        return null;
    }

    @Override
    public ResultData<Data> parseResponse(String rawJsonData, boolean isfailure) throws Throwable {
        Timber.d("rawJsonData is  +" + rawJsonData);
        ResultData<Data> result = super.parseResponse(rawJsonData, isfailure);
        // Checks the parsed field, so spaced JSON that the raw text test misses is still caught.
        if (result != null && result.resultIsLoginExpire()) {
            throw new IOException("安全验证请求服务失败，请重新登录");
        }
        return result;
    }

}
