/*
 * Shows a screen that plays one video whose path arrives as an Intent extra, with back and
 * complete buttons that both close it. actionView builds that Intent, and onCreate reads the path,
 * starts playback and wires the listeners. A replay request from the player reloads the same
 * source, and onDestroy releases the player.
 */
package com.bc.ymwh.main.ui.minivideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.aliyun.player.source.UrlSource
import com.aliyun.vodplayerview.widget.AliyunScreenMode
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityAliyunVideoPreviewBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity

/**
 * 播放视频
 */

class AliyunVideoPreviewActivity : MainBaseActivity(), View.OnClickListener {

    private lateinit var binding: DsActivityAliyunVideoPreviewBinding

    private var videoPath: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsActivityAliyunVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The key must match the one written in actionView. If the extra is absent, videoPath is
        // null and playVideo does nothing.
        videoPath = intent.getStringExtra("EXTRA_PARAM_VIDEO_PATH")
        playVideo()
        initEvent()
    }

    private fun playVideo() {
        // A null or empty path leaves the player idle, while the buttons still work.
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        //通过播放地址播放
        val source = UrlSource()
        source.uri = videoPath
        source.setTitle("")
        // The path is handed to the player as a UrlSource with an empty title.
        binding.videoView.setLocalSource(source)
        binding.videoView.start()
    }

    private fun initEvent() {
        binding.iconBack.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        //重新播放时再次加载视频
        binding.videoView.setOnAliyunVodPlayerListener(object :
            AliyunVodPlayerView.OnAliyunVodPlayerListener{
            // Replay builds and starts a fresh source from the same videoPath, so it also does
            // nothing when the path is empty.
            override fun rePlay() {
                playVideo()
            }

            override fun changeScreenMode(finalScreenMode: AliyunScreenMode?) {

            }

            override fun reIsCurrentProgress() {

            }

            override fun requestPlayAuths() {

            }

        })
    }

    /**
     * 返回及完成按钮的点击事件
     */

    override fun onClick(v: View?) {
        // Back and complete both just finish the activity. Clicks from any other view are ignored.
        if (v!!.id == R.id.icon_back) {
            finish()
        } else if (v.id == R.id.tv_complete) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁播放器
        binding.videoView.onDestroy()
    }

    companion object {

        /**
         * 视频预览
         */
        fun actionView(context: Context?, videoPath: String):Intent {
            val intent = Intent(context, AliyunVideoPreviewActivity::class.java)
            intent.putExtra("EXTRA_PARAM_VIDEO_PATH", videoPath)
            return intent
        }
    }



}
