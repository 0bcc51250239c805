/*
 * Turns a response body into a typed result with Gson for the loopj async client. parseResponse
 * skips failure bodies unless the flag allows them. It takes the target type from responseType or,
 * when that is null, from the subclass's generic argument. It then throws IOException for a null
 * parse and for any body containing the compact text "result":100 not followed by another digit.
 */
package com.dalberex.ssds.common.http;

import com.dalberex.ssds.common.util.Types;
import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.regex.Pattern;

public abstract class GsonHttpResponseHandler<Result> extends BaseJsonHttpResponseHandler<Result>
{
    /**
     * {@link Gson} instance used for deserialization.
     */
    private final Gson gson;
    /**
     * When false, failure responses return null unparsed; when true they are parsed exactly like
     * successes.
     */
    private final boolean returnNullOnFailure;

    /**
     * Uses the single Gson held by GsonProvider, so all handlers built this way share it.
     */
    public GsonHttpResponseHandler()
    {
        this(GsonProvider.getGson());
    }

    public GsonHttpResponseHandler(Gson aGson)
    {
        this(aGson, false /* returnNullOnFailure */);
    }

    public GsonHttpResponseHandler(Gson aGson,
                                   boolean aReturnNullOnFailure)
    {
        gson = aGson;
        returnNullOnFailure = aReturnNullOnFailure;
    }

    /**
     * Return null to make parseResponse fall back to parseResponseType.
     */
    public abstract Type responseType(boolean isfailure);
    @Override
    public Result parseResponse(String rawJsonData, boolean isFailure) throws Throwable
    {
        // On failure the body is only parsed when the flag is set;
        // otherwise return early.
        if (isFailure && !this.returnNullOnFailure)
        {
            return null;
        }

        // Prefer the type supplied by the subclass, else the generic argument.
        Type type = this.responseType(isFailure);
        if (type == null)
        {
            type = this.parseResponseType();
        }
        Result jsonResponse = gson.fromJson(rawJsonData, type);
        // Gson yields null for an empty or whitespace-only body, so such a body ends here.
        if (jsonResponse == null) throw new IOException("网络错误,请稍后重试!");

        // Pattern test on the raw text: it matches only with no space after the colon and no further
        // digit after 100, as in {"result":100}.
        if (Pattern.compile("\"result\":100(?!\\d)").matcher(rawJsonData).find()){
            throw new IOException("安全验证请求服务失败，请重新登录");
        }

        return jsonResponse;
    }

    /**
     * 解析Type
     *
     * @return response data type
     */
    public final Type parseResponseType() {
        // Resolves how the runtime subclass parameterizes GsonHttpResponseHandler; a raw subclass
        // gives no ParameterizedType and so maps to Object.
        Type superclass = Types.getSupertype(getClass(), getClass(), GsonHttpResponseHandler.class);
        if (!(superclass instanceof ParameterizedType)) {
            return Object.class;
        }
        Type parameter = ((ParameterizedType)superclass).getActualTypeArguments()[0];
        return Types.canonicalize(parameter);
    }
    /**
     * Singletone holder for shared {@link Gson} instance
     */
    public static class GsonProvider
    {
        private static Gson sharedGson = new Gson();

        private GsonProvider()
        {
        }

        /**
         * Default accessor for shared {@link Gson} instance.
         *
         * @return Gson instance.
         */
        public static Gson getGson()
        {
            return sharedGson;
        }
    }
}
