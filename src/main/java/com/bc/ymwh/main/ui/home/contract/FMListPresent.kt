/*
 * Binds the audio list screen to FMPlayService and passes play-state changes to the view. attach
 * has to run first, because it sets the view and registers on the bus. Once the service connects,
 * the presenter posts FMPlayServiceBindEvent, which makes the detail presenter bind as well, and
 * it rebinds itself when a RequestFMPlayServiceEvent arrives.
 */
package com.bc.ymwh.main.ui.home.contract

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.bc.ymwh.FMPlayService
import com.bc.ymwh.entity.bus.FMPlayServiceBindEvent
import com.bc.ymwh.entity.bus.RequestFMPlayServiceEvent
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.audio.OnSimplePlayerCallback
import com.squareup.otto.Subscribe
import javax.inject.Inject

class FMListPresent @Inject constructor() : FMListContract.Presenter {

    var playing = false
    private var playBinder: FMPlayService.FMPlayBinder? = null
    private var playerCallback: OnSimplePlayerCallback? = null

    private val activity: Activity
        private get() = mView.getContext() as Activity

    override fun bindFMPlayService() {
        val intent = Intent(activity, FMPlayService::class.java)
        connection = FMConnection()
        activity.bindService(intent, connection!!, Context.BIND_AUTO_CREATE)
    }

    private var connection: FMConnection? = null

    override fun getFMController(): FMPlayService.FMPlayBinder? {
        return playBinder
    }

    @Subscribe
    fun onRequestFMService(event: RequestFMPlayServiceEvent) {
        bindFMPlayService()
    }

    override fun release() {
        if (connection != null) {
            // Calls release on the binder itself instead of only removing this presenter's
            // callback, then drops the reference and unbinds.
            playBinder?.release()
            playBinder = null
            activity.unbindService(connection!!)
        }
        KTMainModel.get().bus.unregister(this)
    }
    lateinit var mView:FMListContract.View

    override fun attach(view: FMListContract.View) {
        this.mView = view
        KTMainModel.get().bus.register(this)
    }

    inner class FMConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val present = this@FMListPresent
            playBinder = service as FMPlayService.FMPlayBinder
            // Subscribers such as FMDetailPresenter are told about the bind before this
            // presenter's state callback is registered.
            KTMainModel.get().bus.postSync(FMPlayServiceBindEvent())
            playBinder!!.addPlayCallback(object : OnSimplePlayerCallback() {
                override fun onStateChanged(state: Int) {
                    // Same filter as on the detail screen: a repeated state 3 while already
                    // playing is ignored, and every other state clears playing.
                    if (!present.playing || state != 3) {
                        present.playing = state == 3
                        mView.updateUIWithPlayState(present.playing)
                    }
                }
            }.also { playerCallback = it })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

}
