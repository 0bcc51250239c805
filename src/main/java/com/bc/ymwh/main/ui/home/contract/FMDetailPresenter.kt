/*
 * Keeps the audio detail screen in step with FMPlayService playback. attach reads the audio and
 * flags from the activity intent, registers on the event bus and binds the service. FMConnection
 * then stores the binder, registers a state callback and starts a once-per-second progress loop
 * while audio plays. The playing flag is shared by that callback and the loop, and the loop stops
 * re-posting itself once the flag turns false. release belongs after attach: it removes the
 * callback, unbinds and unregisters from the bus.
 */
package com.bc.ymwh.main.ui.home.contract

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.LifecycleObserver
import com.bc.ymwh.FMPlayService
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.entity.bus.FMPlayServiceBindEvent
import com.bc.ymwh.global.toMillisecond
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.audio.OnSimplePlayerCallback
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.squareup.otto.Subscribe

class FMDetailPresenter : FMDetailContract.Presenter, LifecycleObserver {
    /**
     * Set to true only while the service reports state 3; the state callback and the progress loop
     * both read it.
     */
    var playing = false
    private var playBinder: FMPlayService.FMPlayBinder? = null
    private var playerCallback: OnSimplePlayerCallback? = null
    /**
     * Read from the view's activity on each access, so it works only after attach has set mView.
     */
    private val intent: Intent
        get() = activity.intent
    private var progressRunnable: Runnable? = null

    // Updates the progress once and keeps re-posting itself every second while playing
    fun scheduleProgressUpdate() {
        // The runnable is built once and the same instance is reused for every later post.
        if (progressRunnable == null) {
            progressRunnable = Runnable {
                val binder = playBinder
                if (binder != null) {
                    // Both binder values are forced non-null, so this assumes the binder already
                    // has a current track.
                    val position = binder.currentPositon!!.toInt()
                    val duration = binder.duration!!
                    mView.updateProgress(position, duration)
                    if (playing) {
                        mView.playerView.postDelayed(progressRunnable, 1000)
                    }
                }
            }
        }
        mView.playerView.post(progressRunnable)
    }

    private val activity: Activity
        private get() = mView.getContext() as Activity

    private var connection: FMConnection? = null
    private var audioVo: AudioVo? = null
    private var playServiceStarted = false
    private var initialPosition = 0

    override fun bindFMPlayService() {
        if (connection != null) return
        val intent = Intent(activity, FMPlayService::class.java)
        connection = FMConnection()
        activity.bindService(intent, connection!!, Context.BIND_AUTO_CREATE)
    }

    override fun fastBackward() {
        playBinder?.let {
            val position = it.currentPositon?.toInt()
            position?.apply {
                // Example: at 40000 ms it seeks to 25000, and at 9000 it clamps to 0; the view is
                // updated before the seek so the bar moves at once.
                val newPosition = if (this > 15 * 1000) this - 15 * 1000 else 0
                mView.updateProgress(newPosition, it.duration!!)
                it.seekTo(newPosition)
            }
        }
    }

    override fun fastForward() {
        playBinder?.let {
            val duration = it.duration!!
            val currentPositionX = it.currentPositon!!.toInt()
            // Seeks ahead only if more than the 15-second step remains. Example: with a duration
            // of 300000 and a position of 290000, only 10000 remains, so it switches to the next
            // track.
            if (duration - currentPositionX > 15.toMillisecond()) {
                val currentPosition = currentPositionX + 15.toMillisecond()
                mView.updateProgress(currentPosition, duration)
                it.seekTo(currentPosition)
            } else {
                it.switchToNext()
            }
        }
    }

    override fun getFMController(): FMPlayService.FMPlayBinder? {
        return playBinder
    }

    @Subscribe
    fun onListActivityServiceBind(event: FMPlayServiceBindEvent) {
        bindFMPlayService()
    }

    override fun release() {
        // Guarded by connection so that no unbindService call is made without an earlier bind;
        // playerCallback is set in the same onServiceConnected that sets playBinder.
        if (connection != null) {
            playBinder?.removePlayCallback(playerCallback!!)
            playBinder = null
            activity.unbindService(connection!!)
            connection = null
        }
        KTMainModel.get().bus.unregister(this)
    }

    override fun seekTo(position: Int) {
        playBinder?.seekTo(position)
    }

    override fun share() {
        // Sharing needs a cached login; without one, the login screen opens instead.
        val loginCached = AccountCache.getInstance().isLogin
        if (loginCached) {
            Skeleton.component().shareFacade().share(activity, 52, audioVo?.id)
        } else {
            mView.getContext()?.apply {
                startActivity(Skeleton.component().dsNavigator().goToLogin())
            }
        }
    }

    override fun switchToLast() {
        playBinder?.switchToLast()
    }

    override fun switchToNext() {
        playBinder?.switchToNext()
    }

    lateinit var mView: FMDetailContract.View

    override fun attach(view:FMDetailContract.View) {
        this.mView = view
        KTMainModel.get().bus.register(this)
        // The intent must carry AUDIO_VO, because the cast throws if the extra is absent.
        audioVo = intent.getSerializableExtra(FMDetailContract.View.AUDIO_VO) as AudioVo
        playServiceStarted = intent.getBooleanExtra(FMDetailContract.View.IS_PLAY_SERVICE_START,false)
        initialPosition = intent.getIntExtra(FMDetailContract.View.POSITION,0)
        bindFMPlayService()
        // The data is posted 100 ms later on a Handler for the calling thread's looper.
        Handler().postDelayed({
            mView.setData(audioVo!!)
        }, 100)
    }

    inner class FMConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val presenter = this@FMDetailPresenter
            playBinder = service as FMPlayService.FMPlayBinder
            playBinder?.apply {
                // If audio is already playing when the bind completes, the UI and the progress
                // loop sync immediately instead of waiting for a state change.
                if (isPlaying) {
                    presenter.playing = true
                    presenter.mView.updateUIWithPlayState(presenter.playing)
                    scheduleProgressUpdate()
                }
                playerCallback = object : OnSimplePlayerCallback() {
                    override fun onStateChanged(state: Int) {
                        // The update is skipped only when state 3 arrives while already playing,
                        // so a repeated 3 causes no redraw; any other state sets playing to false,
                        // and state 5 also closes the input dialog.
                        if (!presenter.playing || state != 3) {
                            presenter.playing = state == 3
                            presenter.mView.updateUIWithPlayState(presenter.playing)
                            if (state == 5) {
                                presenter.mView.hideInputDialog()
                            }
                        }
                        // While playing, the loop restarts and the binder's current audio is
                        // shown, so the screen follows track changes made by the service.
                        if (presenter.playing) {
                            scheduleProgressUpdate()
                            currentAudio?.apply {
                                presenter.mView.setData(this)
                            }
                        }

                    }

                }
                addPlayCallback(playerCallback!!)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }
}
