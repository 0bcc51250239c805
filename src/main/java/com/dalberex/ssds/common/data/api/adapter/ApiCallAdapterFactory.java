/*
 * Adapts Retrofit calls so that service methods can return either an ApiResponse or an Api.Call.
 * For ApiResponse the request runs at once inside adapt, and for Api.Call it waits until execute.
 * Both paths use executeCall, which turns transport, conversion and HTTP status failures into
 * ApiException. The ApiResponse path passes that checked exception out through rethrowUnchecked.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.dalberex.ssds.common.data.api.Api;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.util.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Runs the call on the current thread and returns the decoded body, which the JSON hook has
     * already checked. Every failure leaves as an ApiException that wraps the cause; for example,
     * a 500 reply becomes an HttpException holding 500 and the status message.
     */
    public static ApiResponse<?> executeCall(Call<?> call) throws ApiException {
        Response<?> response;

        try {
            /**
             * 对一些框架抛出的异常进行包裹，方面业务逻辑的处理
             */
            response = call.execute();
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException.UnauthorizedError e) {
            throw new ApiException(e);
        } catch (ApiException.ResultError e) {
            throw new ApiException(e);
        } catch (RuntimeException e) {
            // 捕获其在序列化过程中的异常
            throw new ApiException(new ApiException.ConvertException(e));
        }
        if (!response.isSuccessful()) {
            throw new ApiException(new ApiException.HttpException(response.code(), response.message()));
        }
        return (ApiResponse<?>) response.body();
    }

    /**
     * Picks the type Retrofit's converter should decode for an Api.Call return type.
     * Api.Call<ApiResponse<User>> yields ApiResponse<User>, while a raw Api.Call, or one bound
     * only to a type variable, falls back to plain ApiResponse.
     */
    private static Type getResponseType(Type returnType, Class<?> rawType) {
        Type callType = Types.getSupertype(returnType, rawType, Api.Call.class);
        if (callType instanceof ParameterizedType) {
            /**
             * 如果是带泛型的就获取该泛型的真实类型来传给 convert
             */
            Type resultType = ((ParameterizedType) callType).getActualTypeArguments()[0];
            if (resultType instanceof ParameterizedType) {
                return resultType;
            } else if (resultType instanceof TypeVariable) {
                /**
                 * 如果是没有包含任何类型的泛型就会被解析成 TypeVariableImpl，那么最后会进入这里，
                 * 这里统一放回 ApiResponse
                 */
                return ApiResponse.class;
            } else {
                return resultType;
            }
        }
        return ApiResponse.class;
    }


    /**
     * Throws any Throwable, checked or not, without declaring it. sneakyThrow is called with T as
     * RuntimeException, and the cast is erased at run time, so the original exception object
     * propagates unchanged.
     */
    @SuppressWarnings("unchecked")
    public static void rethrowUnchecked(Throwable e) {
        ApiCallAdapterFactory.<RuntimeException>sneakyThrow(e);
    }

    @SuppressWarnings("unchecked")
    static private <T extends Throwable> T sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * 这个方法有两个目的，一个是当业务逻辑传入的 type 是 ApiResponse 的时候，
     * 那么当前 Factory 就在执行完优先执行接口调用逻辑之后再将结果返回
     * 二是当业务传入的 type 是 Call 的时候就将其已正常的形式返回给业务逻辑来执行，
     * 这样就可以不用实现 CallAdapter 就可以将返回数据进行中转了
     */
    @Override
    public CallAdapter<?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = Types.getRawType(type);

        // responseType returns the declared type, so Retrofit decodes straight into that
        // ApiResponse subclass and a Gson factory bound to that exact class sees the body.
        if (ApiResponse.class.isAssignableFrom(rawType)) {
            return new CallAdapter<ApiResponse<?>>(){
                @Override
                public Type responseType() {
                    return type;
                }

                @Override
                public <R> ApiResponse<?> adapt(Call<R> call) {
                    try {
                        return executeCall(call);
                    } catch (ApiException e) {
                        rethrowUnchecked(e);
                        // This line is never reached because rethrowUnchecked always throws; it
                        // only gives the catch block a terminating statement.
                        throw new Error(e); // rethrowUnchecked will throw
                    }
                }
            };
        }
        if (rawType != Api.Call.class) {
            return null;
        }

        final Type responseType = getResponseType(type, rawType);
        return new CallAdapter<Api.Call<?>>() {

            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public <R> Api.Call<?> adapt(final Call<R> call) {
                return new Api.Call<ApiResponse>() {

                    @Override
                    public void cancel() {
                        call.cancel();
                    }

                    @Override
                    public ApiResponse<?> execute() throws ApiException {
                        return executeCall(call);
                    }
                };
            }
        };
    }
}
