/*
 * MVP contracts: a view exposes a nullable Context, and a presenter receives its view through
 * attach.
 */
package com.bc.ymwh.main.base

import android.content.Context

/**
 * mvp基类的接口
 */
interface BaseContract {

    interface BaseView {
        fun getContext(): Context?
    }

    interface BasePresenter<T> {
        fun attach(view: T)
    }
}
