/*
 * Bridges Retrofit calls and lambdas into coroutines. A loader runs on an IO coroutine, and its
 * Deferred result is handed back on the main thread to success, error and completion callbacks.
 */
package com.bc.ymwh.global

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun <T> Call<T>.await(): Response<T> {
    // Cancelling the waiting coroutine also cancels the HTTP call. Any HTTP response, error codes
    // included, resumes normally, and only transport failures throw.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response, null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}

/**
 * [loader] 请求加载方法
 * [T] 加载方法的反参类型
 */
fun <T> request(loader: suspend () -> T): Deferred<T> {
    // Each call gets a fresh scope that no lifecycle owns. An exception from the loader is held
    // until await.
    return CoroutineScope(Dispatchers.IO).async {
        return@async loader()
    }
}

fun <T> Deferred<T>.response(success: (T) -> Unit, error: ((e: Exception) -> Unit)? = null, complete: (() -> Unit)? = null) {
    // Callbacks run on the main thread, and onComplete runs after either success or error.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val result = await()
            success(result)
        } catch (e: Exception) {
            error?.invoke(e)
            e.printStackTrace()
        } finally {
            complete?.invoke()
        }
    }
}
