/*
 * Receives Wi-Fi state, Wi-Fi network state and connectivity broadcasts, and reports connectivity
 * changes to one optional listener as an integer code. Only a connectivity broadcast whose network
 * is connected, available and of Wi-Fi or mobile type reaches the listener. The listener is set
 * through setOnNetworkConnectChangedListener, and until then events are dropped.
 */
package com.bc.ymwh.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable

class NetworkConnectChangedReceiver : BroadcastReceiver() {
    /**
     * Held until replaced; null means onConnection is never called.
     */
    private var listener: OnNetworkConnectChangedListener? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here. The three action checks are separate ifs, but each broadcast
        // carries one action, so at most one branch runs.
        if (intent!!.action
                == WifiManager.WIFI_STATE_CHANGED_ACTION
        ) { //监听wifi的打开与关闭
            val wifiState = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                0
            )
        }
        if (intent.action
                == WifiManager.NETWORK_STATE_CHANGED_ACTION
        ) { //监听wifi的连接状态
            val parcelableExtra = intent.getParcelableExtra<Parcelable?>(WifiManager.EXTRA_NETWORK_INFO)
            if (null != parcelableExtra) {
                val networkInfo = parcelableExtra as NetworkInfo
                val state = networkInfo.state
                val isConnected = state == NetworkInfo.State.CONNECTED
            }
        }
        if (intent.action
                == ConnectivityManager.CONNECTIVITY_ACTION
        ) { //监听网络连接变化
            val mNetworkState = intent.getParcelableExtra<NetworkInfo?>(ConnectivityManager.EXTRA_NETWORK_INFO)
            if (mNetworkState != null) {
                // Both checks must pass: a CONNECTED network that reports itself unavailable is
                // treated like any other state and not reported.
                if (NetworkInfo.State.CONNECTED == mNetworkState.state && mNetworkState.isAvailable) {
                    // Only these two types reach the listener, so the code passed on is always 1
                    // or 2, never 0.
                    if (mNetworkState.type == ConnectivityManager.TYPE_WIFI || mNetworkState.type == ConnectivityManager.TYPE_MOBILE) {
                        val networkType = mapNetworkType(mNetworkState.type)
                        listener?.onConnection(networkType)
                    }
                } else {
                    mapNetworkType(mNetworkState.type)
                }
            }
        }
    }

    fun setOnNetworkConnectChangedListener(
        listener: OnNetworkConnectChangedListener?
    ) {
        this.listener = listener
    }

    /**
     * onConnection receives 1 for mobile or 2 for Wi-Fi, as produced by mapNetworkType.
     */
    interface OnNetworkConnectChangedListener {
        fun onConnection(type: Int)
    }

    // 0: 无网络, 1: 移动网络, 2: wifi
    private fun mapNetworkType(type: Int): Int {
        var networkType = 0
        when (type) {
            ConnectivityManager.TYPE_MOBILE -> {
                networkType = 1
            }

            ConnectivityManager.TYPE_WIFI -> {
                networkType = 2
            }

            else -> {}
        }
        return networkType
    }
}
