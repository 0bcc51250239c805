/*
 * Always gives the base handler the fixed ResultNoData type, so no generic reflection is needed.
 */
package com.dalberex.ssds.common.http;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class ResultNoDataResponseHandler extends GsonHttpResponseHandler<ResultNoData> {
    @Override
    public final Type responseType(boolean isFailure) {
        return new TypeToken<ResultNoData>() {
        }.getType();
    }

}
