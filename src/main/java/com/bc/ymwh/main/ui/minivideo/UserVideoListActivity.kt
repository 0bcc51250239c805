/*
 * Hosts a type-5 VideoPlayerFragment for one author, given the user and media ids that actionView
 * puts into the Intent. The activity registers on the KTMainModel bus in onCreate and unregisters
 * in onDestroy. While it is registered, OnMiniVideoPlayEvent posts start or stop the treasure box,
 * but only when an account is cached.
 */
package com.bc.ymwh.main.ui.minivideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bc.ymwh.entity.bus.OnMiniVideoPlayEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.view.LiveTreasureBoxView
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.squareup.otto.Subscribe

class UserVideoListActivity : MainBaseActivity() {
    private lateinit var boxView: LiveTreasureBoxView

    /**
     * The account is read from AccountCache on every access rather than stored, so onVideoPlayer
     * checks the current login state.
     */
    private val mAccount: Account?
        get() = AccountCache.getInstance().account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_video_list)
        KTMainModel.get().bus.register(this)
        // A missing extra leaves both ids at 0.
        val authorId = intent.getLongExtra("EXTRA_USER_ID", 0)
        val recommonId = intent.getLongExtra("EXTRA_PARAM_MEDIA_ID", 0)
        val transactionUserVideo = supportFragmentManager.beginTransaction()
        // A fragment restored with the activity keeps its type but not these ids: they are set again.
        val userVideosFragment = (supportFragmentManager.findFragmentById(R.id.fl_container) as? VideoPlayerFragment
                ?: VideoPlayerFragment.newInstance(5)).apply {
            userId = authorId
            setRecommonId(recommonId)
        }
        if (savedInstanceState == null) {
            transactionUserVideo.add(R.id.fl_container, userVideosFragment)
            transactionUserVideo.commit()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        boxView = findViewById(R.id.view_box)

    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun actionView(context: Context?, userId:Long, videoId:Long? = 0): Intent{
            val intent = Intent(context, UserVideoListActivity::class.java)
            intent.putExtra("EXTRA_USER_ID", userId)
            intent.putExtra("EXTRA_PARAM_MEDIA_ID", videoId)
            return intent
        }
    }
    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }
    @Subscribe
    fun onVideoPlayer(event: OnMiniVideoPlayEvent) {
        // Without a cached account the event is ignored, and the box keeps whatever state it had.
        if (mAccount != null) {
            if (event.play){
                boxView.start()
            }else {
                boxView.stop()
            }
        }
    }
}
