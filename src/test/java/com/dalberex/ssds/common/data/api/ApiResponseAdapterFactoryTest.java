/*
 * Checks how the Gson from Api.Helper.createGson reads an ApiResponse<String>. A code of 0 yields
 * the object with its data bound. Any other code makes fromJson itself throw an ApiException
 * subtype: a ResultError carrying the code and message, or an UnauthorizedError for code 100.
 */
package com.dalberex.ssds.common.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseAdapterFactoryTest {

    private final Gson gson = Api.Helper.createGson();
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson is asked for the full
     * ApiResponse<String> type rather than a raw ApiResponse.
     */
    private final Type type = new TypeToken<ApiResponse<String>>() {}.getType();

    @Test
    public void codeZeroBindsTheData() {
        ApiResponse<String> response = gson.fromJson("{\"code\":0,\"data\":\"ok\"}", type);
        assertEquals("ok", response.data);
    }

    @Test
    public void otherCodesBecomeResultErrors() {
        // The exception comes out of fromJson, so for a failing code the caller never receives a
        // response object; the code and the message are carried on the error.
        ApiException.ResultError error = assertThrows(ApiException.ResultError.class,
                () -> gson.fromJson("{\"code\":5,\"message\":\"bad input\",\"data\":null}", type));
        assertEquals(5, error.result);
        assertEquals("bad input", error.message);
    }

    @Test
    public void code100MeansTheLoginIsGone() {
        assertThrows(ApiException.UnauthorizedError.class,
                () -> gson.fromJson("{\"code\":100,\"message\":\"x\"}", type));
    }
}
