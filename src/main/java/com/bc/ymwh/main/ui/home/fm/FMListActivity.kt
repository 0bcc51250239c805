/*
 * Hosts a two-tab pager, for a program list and comments, with a back button and a play toggle
 * backed by a Dagger-injected presenter. init copies the optional AudioVo and toDetail flag from
 * the intent, and the adapter passes them as arguments to the program fragment. A tap made with no
 * controller binds the play service; once a controller exists, taps toggle playback. The presenter
 * reports play state through updateUIWithPlayState.
 */
package com.bc.ymwh.main.ui.home.fm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.FMPlayService
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.main.dagger.components.DaggerActivityComponent
import com.bc.ymwh.main.ui.home.contract.FMListContract
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.widget.HackyViewPager
import com.dalberex.ssds.common.widget.statebar.Eyes
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import javax.inject.Inject

class FMListActivity : MainBaseActivity(), FMListContract.View {

    companion object {
        const val AUDIO_VO = "audio_vo"
        const val TO_DETAIL = "to_detail"

        /**
         * Both values are stored as extras even at their defaults; a null audioVo reads back as
         * null in init.
         */
        fun actionView(context: Context, audioVo: AudioVo? = null, toDetail: Boolean = false): Intent {
            return Intent(context, FMListActivity::class.java).apply {
                putExtra(AUDIO_VO, audioVo)
                putExtra(TO_DETAIL, toDetail)
            }
        }
    }

    private var audioVo: AudioVo? = null
    private var toDetail = false

    @Inject
    lateinit var mPresenter: FMListContract.Presenter

    private val commentFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<FMCommentFragment>().firstOrNull() ?: FMCommentFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fm_list)
        DaggerActivityComponent.create().inject(this)
        // The presenter is attached before init, so it is already live when the listeners and
        // pager are set up.
        mPresenter.attach(this)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, resetting the comment fragment with no id and type 5.
        commentFragment.setIdAndType(null, 5)
    }

    override fun onDestroy() {
        mPresenter.release()
        super.onDestroy()
    }

    private fun init() {
        // getSerializableExtra returns null when the extra is missing, and the nullable cast
        // passes that through.
        audioVo = intent.getSerializableExtra(AUDIO_VO) as AudioVo?
        toDetail = intent.getBooleanExtra(TO_DETAIL, false)
        initStatusBar()
        initViewPager()
        initListener()
    }

    private fun initStatusBar() {
        // API 22 and below go through StatusBarUtils; newer versions make the status bar
        // translucent and switch it to dark mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this)
                .setIsActionBar(false)
                .clearActionBarShadow()
                .init()
        } else {
            Eyes.translucentStatusBar(this, true)
            Eyes.setBarDarkMode(this)
        }
    }

    private fun initViewPager() {
        findViewById<HackyViewPager>(R.id.vp_fm).also {
            it.adapter = ListPagerAdapter(supportFragmentManager)
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)

        findViewById<ImageView>(R.id.iv_play_toggle).setOnClickListener(::onPlayToggleClick)
    }

    private fun onPlayToggleClick(view: View) {
        if (mPresenter.getFMController() == null) {
            // Binding only proceeds when ClickHelper.noRepidClick accepts the tap; either way the
            // tap returns without toggling.
            if (ClickHelper.noRepidClick(view))
                bindFMPlayService()
            return
        }
        mPresenter.getFMController()!!.playToggle()
    }

    fun bindFMPlayService() {
        mPresenter.bindFMPlayService()
    }

    fun getFMController(): FMPlayService.FMPlayBinder? {
        return mPresenter.getFMController()
    }

    fun isPlayServiceIsStart(): Boolean {
        // True exactly when the presenter currently returns a controller.
        return getFMController() != null
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun updateUIWithPlayState(isPlaying: Boolean) {
        // Shows the pause icon while playing and the play icon otherwise.
        findViewById<ImageView>(R.id.iv_play_toggle)
            .setImageDrawable(resources.getDrawable(if (isPlaying) R.mipmap.ic_fm_pause else R.mipmap.ic_fm_play))
    }

    override fun getContext(): Context = this

    @SuppressLint("WrongConstant")
    inner class ListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val tabs = listOf("节目", "评论")

        private fun getFragment(position: Int): Fragment {
            return when(position) {
                // Builds a new FMProgramFragment on each call, carrying the intent's audioVo and
                // toDetail under the same keys; FragmentPagerAdapter calls getItem only when the
                // fragment manager lacks that page.
                0 -> FMProgramFragment().apply {
                    arguments = bundleOf(
                        AUDIO_VO to audioVo,
                        TO_DETAIL to toDetail
                    )
                }
                // The comments tab reuses the single commentFragment field, the same instance that
                // onStart configures.
                1 -> commentFragment
                else -> Fragment()
            }
        }

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment = getFragment(position)

        override fun getPageTitle(position: Int): CharSequence = tabs[position]
    }

}
