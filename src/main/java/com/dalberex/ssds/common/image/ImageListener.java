/*
 * Callback receiving either a result of type T or the failure's Throwable.
 */
package com.dalberex.ssds.common.image;

public interface ImageListener<T> {
    void onSuccess(T t);

    void onFail(Throwable e);
}
