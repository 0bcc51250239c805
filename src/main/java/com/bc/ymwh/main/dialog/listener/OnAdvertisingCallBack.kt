package com.bc.ymwh.main.dialog.listener

import com.dalberex.ssds.ui.ds.data.model.ActivityWindows

/*
广告窗
* */
interface OnAdvertisingCallBack {
    /*关闭*/
    fun onAdvertisingClose(mode: String?, isAdvertisingClose: Boolean)

    /*更多*/
    fun onAdvertisingMore(activityWindows: ActivityWindows?)

    /*提交*/
    fun onAdvertisingSubmit(activityWindows: ActivityWindows?)
}
