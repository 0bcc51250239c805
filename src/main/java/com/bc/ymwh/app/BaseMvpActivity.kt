/*
 * Base activity for the MVP pattern: onCreate sets the view from createContentView, builds the
 * presenter from createPresenter and attaches this activity to it as V, then calls doInit.
 * onDestroy detaches the presenter.
 */
package com.bc.ymwh.app

import android.os.Bundle
import android.view.View
import com.dalberex.ssds.common.app.BaseActivity

/**
 * activity 抽象类
 *
 * 使用时需继承此类
 */
abstract class BaseMvpActivity<V : BaseView, T : BasePresenter<V>> : BaseActivity() {
    private var mPresenter: T? = null
    private val tag = javaClass.simpleName

    /**
     * Throws when createPresenter returned null, so subclasses without a presenter must not call
     * it.
     */
    val presenter: T get() = mPresenter ?: throw NullPointerException("presenter未创建，createPresenter()方法不能返回null")
    fun getTAG(): String = tag

    /**
     * 在onCreate中统一创建好presenter，不必子类再处理presenter
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        val createdPresenter: T? = createPresenter()
        if (null != createdPresenter) {
            mPresenter = createdPresenter
            @Suppress("UNCHECKED_CAST")
            mPresenter!!.attachView(this as V)
        }
        doInit()
    }

    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }

    abstract fun createPresenter(): T?
    abstract fun createContentView(): View
    abstract fun doInit()
}
