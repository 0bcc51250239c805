/*
 * Base fragment that inflates the layout resource returned by setContentView and stores it in
 * rootView. It calls doInit once the view is created, and on every start it records a Countly view
 * named after the concrete class.
 */
package com.bc.ymwh.main.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ly.count.android.sdk.Countly

/**
 * Fragment基类
 */
abstract class BaseFragment : Fragment() {
    lateinit var rootView: View
    lateinit var mActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // mActivity is set only when the host context is an Activity. Because it is lateinit,
        // reading it otherwise throws.
        if (context is Activity) {
            mActivity = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(setContentView(), container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        Countly.sharedInstance().views().recordView(javaClass.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInit()
    }

    abstract fun setContentView(): Int
    abstract fun doInit()

}
