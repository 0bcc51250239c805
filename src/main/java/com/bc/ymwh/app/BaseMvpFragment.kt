/*
 * Fragment counterpart of the MVP base. The presenter is created and attached in onCreate, the
 * view comes from createContentView in onCreateView, doInit runs in onViewCreated, and the
 * presenter is detached in onDestroy.
 */
package com.bc.ymwh.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberex.ssds.common.app.BaseFragment

/**
 * fragment 抽象类
 *
 * 使用时需继承此类
 */
abstract class BaseMvpFragment<V : BaseView, T : BasePresenter<V>> : BaseFragment() {
    private var mPresenter: T? = null
    private val tag = javaClass.simpleName

    /**
     * Throws if createPresenter returned null.
     */
    val presenter: T get() = mPresenter ?: throw NullPointerException("presenter未创建，createPresenter()方法不能返回null")
    fun getTAG() = tag

    /**
     * 在onCreate中统一创建好presenter，不必子类再处理presenter
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val createdPresenter: T? = createPresenter()
        if (null != createdPresenter) {
            mPresenter = createdPresenter
            @Suppress("UNCHECKED_CAST")
            mPresenter!!.attachView(this as V)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflater and container are not used; the subclass builds the whole view.
        return createContentView()
    }

    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so doInit can already call getPresenter when a presenter exists.
        doInit()
    }

    abstract fun createPresenter(): T?
    //fragment布局内容
    abstract fun createContentView(): View
    abstract fun doInit()
}
