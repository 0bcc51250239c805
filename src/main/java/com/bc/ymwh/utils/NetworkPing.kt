/*
 * Runs a repeating shell ping on a coroutine and reports each result on the main thread. ping
 * replaces the shared scope and starts an endless loop in it. pingCancle cancels that scope, which
 * stops the loop.
 */
package com.bc.ymwh.utils

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 提供网络ping的基础方法
 */
object NetworkPing {

    private const val TAG = "NETWORK-PING:"

    /**
     * Replaced on every ping call after the previous scope is cancelled, so only the latest loop runs.
     */
    var scope = CoroutineScope(Job())

    /**
     * 实现 ping 的循环
     *
     * [count] : 次数 -c
     * [outTime] : 超时时间 -W
     * [ip] : 需要ping的IP
     * [whileTime] : 间隔的时间
     * [needPingMesssage] : 是否需要获取 ping 的信息
     * [pingMessage] : ping 的信息
     * [pingSuccess] : 是否 ping 成功
     */
    fun ping(
        count: Int = 1,
        outTime: Int = 3,
        ip: String = "www.baidu.com",
        whileTime: Long = 3000L,
        needPingMesssage: Boolean = false,
        pingMessage: ((String) -> Unit) = { },
        pingSuccess: (Boolean) -> Unit
    ){
        scope.cancel()
        scope = CoroutineScope(Job())
        scope.launch {
            var result: Process
            var inputReader: BufferedReader
            while (true){
                // The wait comes first, so the first result arrives only after whileTime. This
                // suspension is also where cancellation takes effect.
                delay(whileTime)
                result =
                    Runtime.getRuntime().exec("ping -c $count -W $outTime $ip")
                inputReader = BufferedReader(InputStreamReader(result.inputStream))
                try {
                // waitFor blocks until ping exits. Exit code 0 counts as success, and the output
                // is read only in that case.
                if(result.waitFor() == 0){
                    withContext(Dispatchers.Main){
                        pingSuccess(true)
                        if(needPingMesssage){
                            var message: String?
                            var messageOut = StringBuilder()
                            while(inputReader.readLine().also { message = it } != null){
                                messageOut.append(message)
                                messageOut.append("\n") // 换行
                            }
                            Log.d(TAG,messageOut.toString())
                            pingMessage.invoke(messageOut.toString())
                        }
                    }
                }else{
                    withContext(Dispatchers.Main){
                        pingSuccess(false)
                    }
                }
                } finally {
                    inputReader.close()
                    result.destroy()
                }
            }
        }

    }

    fun pingCancle(){
        // A cancelled scope cannot launch again, which is why ping builds a new one.
        scope.cancel()
    }
}
