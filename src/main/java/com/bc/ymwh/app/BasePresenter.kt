/*
 * Holds the attached view through a SoftReference, so the presenter does not keep the view
 * strongly reachable.
 */
package com.bc.ymwh.app

import java.lang.ref.Reference
import java.lang.ref.SoftReference

/**
 * presenter抽象类
 *
 * 使用时需继承此类
 */
abstract class BasePresenter<T> {
    lateinit var mViewRef: Reference<T>

    //建立链接
    open fun attachView(view: T) {
        mViewRef = SoftReference(view)
    }

    open fun detachView() {
        if (::mViewRef.isInitialized) {
            mViewRef.clear()
        }
    }

    /**
     * Throws if attachView was never called, since mViewRef is lateinit; isViewAttached checks
     * this first.
     */
    fun getView(): T? = mViewRef.get()

    /** The same view, for callers that read it as a property. */
    val view: T?
        @JvmName("view") get() = mViewRef.get()

    fun isViewAttached(): Boolean = ::mViewRef.isInitialized && mViewRef.get() != null
}
