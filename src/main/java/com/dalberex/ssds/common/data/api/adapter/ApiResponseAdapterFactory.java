/*
 * Gson hook that inspects each response envelope before it is bound to the target class. A code of
 * 0 lets the JSON through untouched. Any other code makes throwResultError pull a message, and
 * sometimes data, out of the tree and throw an ApiException variant, which reaches callers through
 * the Retrofit call. Writing passes through unchanged.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public class ApiResponseAdapterFactory<T extends ApiResponse<T>> extends HookedJsonAdapterFactory<T> {

    private static final String MESSAGE_KEY = "message";
    private static final String DATA_KEY = "data";
    private static final String CODE_KEY = "code";
    private static final String TOKEN_KEY = "token";
    private static final String TO_LOGIN_KEY = "toLogin";

    private static final int LEGACY_SUCCESS_CODE = 1;
    private static final int SUCCESS_CODE = 0;
    private static final int AUTH_FAILED_CODE = 100;



    private final boolean hasTotal;

    public ApiResponseAdapterFactory(Class<T> targetClass, boolean hasTotal) {
        super(targetClass);
        this.hasTotal = hasTotal;
    }

    /**
     * Always throws and never returns; the JsonElement return type only lets hookRead return its
     * result. Any failure while extracting text is swallowed, which leaves message and data as
     * empty strings.
     */
    private JsonElement throwResultError(int code, JsonObject object)  {
        String message = "";
        String data = "";
        try {
            JsonElement msgElement = object.get(MESSAGE_KEY);
            JsonElement dataElement = object.get(DATA_KEY);
            // Messages are looked up in this order. A nested message object supplies its own
            // message field. Code 1, or missing or null data, takes the top-level message.
            // Otherwise both data and message are read as strings, so
            // {code:7,data:"x",message:"m"} gives data x and message m.
            if (msgElement != null && msgElement.isJsonObject()) {
                message = msgElement.getAsJsonObject().getAsJsonPrimitive(MESSAGE_KEY).getAsString();
            } else {
                if (code == LEGACY_SUCCESS_CODE || dataElement == null || dataElement.isJsonNull()) {
                    message = object.getAsJsonPrimitive(MESSAGE_KEY).getAsString();
                } else {
                    try {
                        data = dataElement.getAsString();
                        if (msgElement != null) {
                            message = msgElement.getAsString();
                        }
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Code 100 takes priority over every other branch and becomes an unauthorized error with a
        // fixed message, whatever the body said.
        if (code == AUTH_FAILED_CODE ) {
            throw ApiException.buildUnauthorizedError("安全验证请求服务失败，请重新登录");
        }
        // Only codes 302 and 9981 carry the extracted data along with the message.
        if (code == 302 || code == 9981) {
            throw ApiException.buildResultError(code, message, data);
        }
        if (code == LEGACY_SUCCESS_CODE) {
            // Code 1 is re-read in full as a plain ApiResponse using a fresh Gson with no
            // registered adapters, and that object travels inside the error.
            ApiResponse legacy = new Gson().fromJson(object, ApiResponse.class);
            throw ApiException.buildResultError(legacy, message);
        }
        // All remaining non-zero codes, for example 5, become a result error holding just the code
        // and the message.
        throw ApiException.buildResultError(code, message);
    }


    /**
     * 检查该泛型类型是否有实际对应的类型
     */
    private boolean isUnresolvedType(Type type) {
        if (type instanceof ParameterizedType) {
            // 如果是带泛型的类型则获取真实泛型数据
            Type actualType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (actualType instanceof WildcardType) {
                // 如果包含的类型是 ?
                return "?".equals(actualType.toString());
            }
            if (actualType instanceof TypeVariable) {
                // 如果是没有绑定任何泛型
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Non-object JSON, such as an array or null, skips the check. For objects, code 0 returns the
     * same tree, and the delegate then binds it as normal.
     */
    @Override
    public JsonElement hookRead(JsonElement jsonTree, TypeToken<T> typeToken,
                                   TypeAdapter<T> typeAdapter, Gson gson) {
        // 如果不是一个对象，就不需要拦截处理
        if (!jsonTree.isJsonObject()) return jsonTree;
        JsonObject object = jsonTree.getAsJsonObject();
        JsonPrimitive codePrimitive = object.getAsJsonPrimitive(CODE_KEY);
        int code = codePrimitive.getAsInt();
        if (code == SUCCESS_CODE) return jsonTree;
        return throwResultError(codePrimitive.getAsInt(), object);
    }

    @Override
    public JsonElement hookWrite(T value, JsonElement jsonTree,
                                    TypeToken<T> typeToken, TypeAdapter<T> typeAdapter, Gson gson) {
        return jsonTree;
    }
}
