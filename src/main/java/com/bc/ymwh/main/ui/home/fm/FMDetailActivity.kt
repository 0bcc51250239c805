/*
 * Shows one audio program's details with a player view and a two-tab pager, for an explanation and
 * comments. A Dagger-injected presenter drives playback and calls back into setData,
 * updateProgress and updateUIWithPlayState. The player buttons forward to the presenter. A play
 * tap made before a controller exists starts the service setup instead of toggling playback.
 */
package com.bc.ymwh.main.ui.home.fm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.entity.bus.RequestFMPlayServiceEvent
import com.bc.ymwh.global.toDateString
import com.bc.ymwh.main.dagger.components.DaggerActivityComponent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.home.contract.FMDetailContract
import com.bc.ymwh.main.view.home.FMPlayerView
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.widget.HackyViewPager
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class FMDetailActivity : MainBaseActivity(), FMDetailContract.View {

    companion object {
        /**
         * Builds the launch intent; doInit reads the isPlayServiceStart extra back under the same
         * key and uses false when it is absent.
         */
        fun actionView(context: Context, audioVo: AudioVo, position: Int, isPlayServiceStart: Boolean): Intent {
            return Intent(context, FMDetailActivity::class.java).apply {
                putExtra("isPlayServiceStart", isPlayServiceStart)
                putExtra("audioVo", audioVo)
                putExtra("position", position)
            }
        }
    }

    @Inject
    lateinit var mPresenter: FMDetailContract.Presenter

    /**
     * Copied from the launch intent; decides whether a play tap with no controller binds the
     * service directly or asks for the service to be started over the bus.
     */
    private var playServiceStarted = false

    /**
     * Both fragments are kept as fields, reusing any instance the fragment manager restored, so
     * setData can push content into them and the pager adapter hands out these same instances.
     */
    private val explainFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<FMDetailExplainFragment>().firstOrNull() ?: FMDetailExplainFragment()
    }

    private val commentFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<FMCommentFragment>().firstOrNull() ?: FMCommentFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fm_detail)
        // Injection fills mPresenter, which attach below and every player listener depend on.
        DaggerActivityComponent.create().inject(this)
        doInit()
        // Attached after doInit, so the views and listeners already exist when the presenter
        // starts calling back.
        mPresenter.attach(this)
    }

    override fun onDestroy() {
        mPresenter.release()
        super.onDestroy()
    }

    private fun doInit() {
        playServiceStarted = intent.getBooleanExtra("isPlayServiceStart", false)
        initView()
        initEvent()
    }

    private fun initView() {
        setImmerseLayout(findViewById<CommonTitleBar>(R.id.title_bar).getToolBar())
        findViewById<HackyViewPager>(R.id.vp_fm_detail).also {
            it.adapter = DetailPagerAdapter(supportFragmentManager)
        }
        // The tab layout takes its titles from the adapter's getPageTitle, so the adapter has to
        // be set on the pager first.
        findViewById<TabLayout>(R.id.fm_tab).setupWithViewPager(findViewById<HackyViewPager>(R.id.vp_fm_detail))
    }

    private fun initEvent() {
        findViewById<CommonTitleBar>(R.id.title_bar).also {
            it.setRightIconClickListener(::onShareClick)
        }
        playerView.setFMPlayerViewListener(object : FMPlayerView.FMPlayerViewListener {
            override fun onFastBackwardClick() {
                mPresenter.fastBackward()
            }

            override fun onFastForwardClick() {
                mPresenter.fastForward()
            }

            override fun onLastClick() {
                mPresenter.switchToLast()
            }

            override fun onNextClick() {
                mPresenter.switchToNext()
            }

            override fun onPlayToggleClick(view: View) {
                // With no controller yet, the tap only sets up playback and returns without
                // toggling. If the service was already started, the presenter binds it; otherwise
                // a request event is posted synchronously on the shared bus.
                if (mPresenter.getFMController() == null) {
                    if (playServiceStarted) {
                        mPresenter.bindFMPlayService()
                    } else {
                        KTMainModel.get().bus.postSync(RequestFMPlayServiceEvent())
                    }
                    return
                }
                mPresenter.getFMController()?.playToggle()
            }

            override fun onSeekTo(position: Int) {
                mPresenter.seekTo(position)
            }
        })
    }

    override fun setData(audioVo: AudioVo) {
        findViewById<TextView>(R.id.tv_program_title).text = audioVo.title
        // A null optional field leaves its view unchanged; createTime is converted to a Long and
        // formatted as year-month-day.
        audioVo.createTime?.let {
            findViewById<TextView>(R.id.tv_date).text = it.toLong().toDateString("yyyy-MM-dd")
        }
        audioVo.playNumber?.let {
            findViewById<TextView>(R.id.tv_listened_num).text = "${it.toInt()}人已收听"
        }
        audioVo.content?.let {
            explainFragment.setContent(it)
        }
        // The id must be non-null here or the !! throws; 4 is passed as the comment type.
        commentFragment.setIdAndType(audioVo.id!!, 4)
    }

    override fun updateProgress(position: Int, duration: Int) {
        findViewById<FMPlayerView>(R.id.view_fm_player).setProgress(position, duration)
    }

    override fun updateUIWithPlayState(isPlaying: Boolean) {
        playerView.updateWithPlayState(isPlaying)
    }

    override fun hideInputDialog() {
        commentFragment.hideInputDialog()
    }

    override fun getContext(): Context = this

    override val playerView: FMPlayerView get() = findViewById(R.id.view_fm_player)

    @SuppressLint("WrongConstant")
    inner class DetailPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // Two titles make getCount 2, so the adapter only asks for positions 0 and 1 and the blank
        // Fragment branch is not reached through it.
        val tabs = listOf("详情", "评论")

        private fun getFragment(position: Int): Fragment {
            return when(position) {
                0 -> explainFragment
                1 -> commentFragment
                else -> Fragment()
            }
        }

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment = getFragment(position)

        override fun getPageTitle(position: Int): CharSequence = tabs[position]
    }

    private fun onShareClick(view: View) {
        mPresenter.share()
    }

}
