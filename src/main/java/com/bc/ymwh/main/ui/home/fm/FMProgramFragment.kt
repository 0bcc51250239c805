/*
 * Shows the FM program list in a RecyclerView and drives playback through a controller taken from
 * the hosting FMListActivity. doInit registers on the event bus, wires the adapter and listeners,
 * then loads the list. After loading, an audio passed in the arguments is located and played;
 * without one, the last-listened audio is fetched and highlighted. If no controller exists yet,
 * playing asks the activity to bind the play service, and onServiceBind then installs a player
 * callback, hands over audioList and starts a position. audioList and selectedPosition are shared
 * by the adapter, the sort toggle and the controller, and progress is uploaded every 30 seconds
 * while playing.
 */
package com.bc.ymwh.main.ui.home.fm

import android.media.MediaPlayer
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.entity.bus.FMPlayServiceBindEvent
import com.bc.ymwh.entity.bus.RequestFMPlayServiceEvent
import com.bc.ymwh.global.millisecondtoSecond
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.toMillisecond
import com.bc.ymwh.global.toTimeString
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.audio.OnSimplePlayerCallback
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.squareup.otto.Subscribe

class FMProgramFragment : BaseFragment() {
    override fun setContentView(): Int = R.layout.fragment_fm_program


    private lateinit var adapter: ProgramAdapter
    private var progressRunnable: Runnable? = null

    /**
     * Flipped on every sort click and chooses the sort label and icon, so it always matches the
     * current reversal state of audioList.
     */
    private var reversed = false

    /**
     * Set by getLastAudio and cleared by any row click, so onServiceBind resumes it only while the
     * user has not picked another row.
     */
    private var lastAudio: AudioVo? = null//上次收听的节目

    /**
     * 过滤掉标题含“风水”“八字”的节目
     */
    private fun filterAudios(value: List<AudioVo>): List<AudioVo> {
        // Items with a null title are kept, any title containing either keyword is dropped, and
        // the original order is preserved.
        val audios = ArrayList<AudioVo>()
        for (info in value) {
            val title = info.title
            if (title == null || !(title.contains("风水") || title.contains("八字"))) {
                audios.add(info)
            }
        }
        return audios
    }


    /**
     * Only state 3 counts as playing; states 4 and 5 both stop the progress timer and upload
     * progress, and 5 also makes the controller move to the next item.
     */
    private fun onPlayStateChanged(state: Int) {
        getFmController()?.let { controller ->
            // 3 为播放中
            val playing = state == 3
            // Indexes audioList with the controller's playingPosition, so the two lists must stay
            // in the same order; the sort button reverses both for this reason.
            audioList[controller.playingPosition].isPlaying = playing
            updateItemPlayState(controller.playingPosition, playing)
            if (playing) {
                scheduleProgressUpdate()
                //隐藏上次播放的提示
                requireView().findViewById<TextView>(R.id.tv_last_audio).apply {
                    if (this.visibility == View.VISIBLE)
                        this.visibility = View.GONE
                }
                requireView().findViewById<RecyclerView>(R.id.rv_fm_program)
                    .smoothScrollToPosition(controller.playingPosition)
                //记录播放的位置
                selectedPosition = controller.playingPosition
                // A full refresh lets every row re-evaluate the red title and the last label
                // against the new selectedPosition.
                adapter.notifyDataSetChanged()
            } else if (state == 4) {
                cancelProgressUpdate()
                reportProgress()
            } else if (state == 5) {
                cancelProgressUpdate()
                reportProgress()
                controller.switchToNext()
            }
        }
    }


    private fun initAdapter() {
        adapter = ProgramAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_fm_program).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_fm_program)
            .layoutManager = LinearLayoutManager(activity)
    }


    private fun applyArgumentAudio() {
        // A missing key yields null, which falls back to fetching the last-listened audio instead
        // of playing.
        val vo = arguments?.get("audio_vo") as AudioVo?
        if (vo == null) getLastAudio() else locateAndPlay(vo)
    }

    private fun getFmController() = getMFMListActivity()?.getFMController()

    /**
     * 获取上次听的音乐
     */
    private fun getLastAudio() {
        if (!AccountCache.getInstance().isLogin()) {
            return
        }
        request {
            KTMainModel.get().getLastAudio(AccountCache.getInstance().userId.toLong())
        }.response({ returnVo ->
            returnVo?.let { vo ->
                lastAudio = vo

                requireView().findViewById<TextView>(R.id.tv_last_audio).apply {
                    this.visibility = View.VISIBLE
                }

                requireView().findViewById<TextView>(R.id.tv_last_audio).text = "继续播放：${vo.title}"

                audioList.forEachIndexed { index, audioVo ->
                    if (audioVo.id == vo.id) {
                        selectedPosition = index
                        adapter.notifyDataSetChanged()
                        return@response
                    }
                }
            }
        }, { })
    }

    private fun getMFMListActivity(): FMListActivity? = activity as FMListActivity?

    private fun isPositionVisible(position: Int): Boolean {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_fm_program)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            return position in firstVisibleItemPosition..lastVisibleItemPosition
        }
        return false
    }

    /**
     * audioList is refilled in place with clear and addAll, so the adapter and controller keep
     * reading the same list object.
     */
    private fun initData() {
        request {
            KTMainModel.get().getAudioList()
        }.response({
            it?.let { value ->

                val filterAudios = if (SettingsManager.isAuditVer()) {
                    filterAudios(value)
                } else {
                    value
                }

                requireView().findViewById<TextView>(R.id.tv_num).text = "已更新${filterAudios.size}"
                audioList.clear()
                audioList.addAll(filterAudios)
                // This runs only after audioList is filled, because locateAndPlay and getLastAudio
                // search it by id.
                applyArgumentAudio()
            }
        }, {
            Toaster.show(activity, "网络异常")
        })
    }


    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_sort).setOnClickListener {
            if (audioList.isNotEmpty()) {
                // The selected audio, or the first one when nothing is selected, is captured
                // before reversing so its new index can be found. For example, with 5 items and
                // selection 1, the selection becomes 3 after the reversal.
                val selectAudio = audioList[if (selectedPosition != -1) selectedPosition else 0]
                audioList.reverse()

                selectedPosition = if (selectedPosition != -1) {
                    audioList.indexOf(selectAudio)
                } else {
                    -1
                }

                adapter.notifyDataSetChanged()
                updateLastLocationVisibility()
                reversed = !reversed
                (requireView().findViewById<TextView>(R.id.tv_sort) as TextView).apply {
                    text = if (reversed) "正序" else "倒序"
                    val drawable = this@FMProgramFragment.resources.getDrawable(if (reversed) R.mipmap.ic_list_positive else R.mipmap.ic_list_invert)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) //设置边界
                    setCompoundDrawables(drawable, null, null, null) //画在左边
                }
                // The controller's list is reversed after the local one, so positions passed to it
                // or read back from it still index audioList.
                getFmController()?.reverseAudioList()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_last_audio).setOnClickListener {
            playLastAudio()
        }
        // Scrolls back to the selected row; the button is shown only while that row is off-screen.
        requireView().findViewById<FrameLayout>(R.id.fl_last_location).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rv_fm_program).smoothScrollToPosition(selectedPosition)
        }

        // Every scroll re-checks whether the selected row is visible, so the jump button hides and
        // shows itself as the list moves.
        requireView().findViewById<RecyclerView>(R.id.rv_fm_program).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateLastLocationVisibility()
            }
        })
    }

    /**
     * 根据数据定位到对应位置并播放
     */
    private fun locateAndPlay(audio: AudioVo?) {
        audio?.let {
            audioList.forEachIndexed { index, audioVo ->
                if (it.id == audioVo.id) {
                    playAt(index)
                    return
                }
            }
        }
    }

    /**
     * 播放上次打开的音乐
     */
    private fun playLastAudio(): Boolean {
        val vo = lastAudio ?: return false
        locateAndPlay(vo)
        return true
    }


    /**
     * Set by RequestFMPlayServiceEvent and consumed once in onServiceBind, where it makes
     * clickedPosition the start position.
     */
    private var pendingPlayRequest = false

    /**
     * Index of the most recently clicked row, used when the service binds after a click.
     */
    private var clickedPosition = 0


    /**
     * Without a controller, the position is stored and the service is bound; onServiceBind later
     * starts from selectedPosition. The same position toggles play and pause, and any other
     * position switches tracks.
     */
    private fun playAt(position: Int) {
        val controller = getFmController()
        if (controller == null) {
            selectedPosition = position
            getMFMListActivity()?.bindFMPlayService()
        } else if (controller.playingPosition == position) {
            controller.playToggle()
        } else {
            playFromPosition(position)
        }
    }

    private fun updateLastLocationVisibility() {
        // With no selection the jump button keeps its current visibility.
        if (selectedPosition == -1) return
        requireView().findViewById<FrameLayout>(R.id.fl_last_location)
            .visibility = if (isPositionVisible(selectedPosition)) View.GONE else View.VISIBLE
    }

    /**
     * Progress of the outgoing audio is uploaded before switching, because reportProgress reads
     * the controller's current audio and position.
     */
    private fun playFromPosition(position: Int) {
        getFmController()?.let { fmService ->
            cancelProgressUpdate()
            reportProgress()
            selectedPosition = position
            fmService.setNetUrlWithPosition(position)
        }
    }

    /**
     * One runnable is created lazily and reused. It uploads progress and reposts itself every 30
     * seconds only while the controller reports playing, so the loop ends on its own once playback
     * stops.
     */
    private fun scheduleProgressUpdate() {
        val runnable = progressRunnable ?: Runnable {
            getFmController()?.let { fmService ->
                if (fmService.isPlaying) {
                    reportProgress()
                    handler.postDelayed(progressRunnable!!, 30 * DateUtils.SECOND_IN_MILLIS)
                }
            }
        }.also { progressRunnable = it }
        handler.postDelayed(runnable, 30 * DateUtils.SECOND_IN_MILLIS)
    }

    private fun cancelProgressUpdate() {
        // removeCallbacks drops every pending post of this runnable instance, which is why
        // scheduleProgressUpdate reuses a single instance.
        progressRunnable?.let { runnable -> handler.removeCallbacks(runnable) }
    }

    /**
     * Returns when the row has no attached view holder; off-screen rows pick up the state from
     * isPlaying when they are next bound.
     */
    private fun updateItemPlayState(position: Int, playing: Boolean) {
        val holder = (requireView().findViewById<RecyclerView>(R.id.rv_fm_program)
            .findViewHolderForAdapterPosition(position) ?: return) as ProgramViewHolder
        holder.playToggleView.setImageDrawable(activity!!.getDrawable(if (playing) R.mipmap.ic_fm_item_pause else R.mipmap.ic_fm_item_play))
        holder.titleView.setTextColor(activity!!.resources.getColor(if (playing) R.color.main_red else R.color.title))
    }


    /**
     * 上传当前播放进度
     */
    private fun reportProgress() {
        // Skipped when logged out. The position is converted to seconds, and a result of 0 is
        // never stored or sent. Otherwise the value is written to the controller's audio and the
        // matching audioList row, the list is refreshed, and the upload is fired with no response
        // handling.
        if (AccountCache.getInstance().isLogin()) {
            getFmController()?.let { fmService ->
                val audioVo = fmService.currentAudio
                val currentTime = fmService.currentPositon
                val currentTimeInt = millisecondtoSecond(currentTime!!)
                if (currentTimeInt == 0) return
                audioVo!!.currentProgress = currentTimeInt
                audioList[fmService.playingPosition].currentProgress = currentTimeInt
                adapter.notifyDataSetChanged()
                request {
                    KTMainModel.get().updateAudioProgress(AccountCache.getInstance().userId.toLong(), audioVo.id!!, currentTimeInt)
                }
            }
        }
    }

    /**
     * Binds rows straight from the outer audioList and selectedPosition, so every change to them
     * needs a notify call to show.
     */
    inner class ProgramAdapter : RecyclerView.Adapter<ProgramViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
            return ProgramViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fm_program, parent, false))
        }

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
            val audio = audioList[position]
            holder.titleView.text = audio.title
            audio.title?.let { holder.lastTimeView.text = it }
            audio.duration?.let {
                holder.totalTimeView.text = toMillisecond(it).toTimeString()
            }
            audio.currentProgress?.let {
                holder.lastTimeView.text = toMillisecond(it).toTimeString()
            }
            audio.playNumber?.let {
                holder.hasListenedView.text = "${it}人已收听"
            }
            // The progress group appears only for a non-zero currentProgress.
            holder.lastTimeGroup.visibility = if (audio.currentProgress == null || audio.currentProgress == 0) View.GONE else View.VISIBLE
            // The last label shows only on the selected row, and only while the controller is
            // absent or not playing.
            holder.lastLabelView.visibility = if (holder.adapterPosition == selectedPosition) if (getFmController()?.isPlaying == true) View.GONE else View.VISIBLE else View.GONE
            holder.titleView.setTextColor(activity!!.resources.getColor(if (holder.adapterPosition == selectedPosition) R.color.main_red else R.color.title))
            holder.playToggleView.setImageDrawable(activity?.resources?.getDrawable(if (audio.isPlaying) R.mipmap.ic_fm_item_pause else R.mipmap.ic_fm_item_play))
            // ClickHelper.noRepidClick gates the click. Playback starts only if the row is not
            // already playing, but the detail screen always opens with the row's audio, its
            // position and whether the play service has started.
            holder.itemView.setOnClickListener { view ->
                if (ClickHelper.noRepidClick(view)) {
                    lastAudio = null//上次播放的置空 因为有新的点击操作
                    clickedPosition = holder.adapterPosition
                    if (!audio.isPlaying) playAt(clickedPosition)
                    activity!!.startActivity(FMDetailActivity.actionView(activity!!, audioList[clickedPosition], clickedPosition, getMFMListActivity()!!.isPlayServiceIsStart()))
                }
            }
            holder.playToggleView.setOnClickListener { view ->
                if (ClickHelper.noRepidClick(view)) {
                    lastAudio = null
                    playAt(holder.adapterPosition)
                }
            }
            holder.moreView.setOnClickListener {
                // Sharing requires login; otherwise the host activity opens the login screen.
                if (AccountCache.getInstance().isLogin()) {
                    Skeleton.component().shareFacade().share(activity, 51, audio.id)
                } else {
                    getMFMListActivity()?.let {
                        it.startActivity(Skeleton.component().dsNavigator().goToLogin())
                    }
                }
            }
        }

        override fun getItemCount(): Int = audioList.size
    }

    class ProgramViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val playToggleView: ImageView = itemView.findViewById(R.id.iv_play_toggle)
        val moreView: ImageView = itemView.findViewById(R.id.iv_more)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val lastTimeView: TextView = itemView.findViewById(R.id.tv_last_time)
        val totalTimeView: TextView = itemView.findViewById(R.id.tv_total_time)
        val hasListenedView: TextView = itemView.findViewById(R.id.tv_has_listened)
        val lastTimeGroup: Group = itemView.findViewById(R.id.group_last_time)
        val lastLabelView: TextView = itemView.findViewById(R.id.tv_last_label)
    }

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so progress runnables
     * run on that thread.
     */
    private val handler = Handler()
    private val audioList: MutableList<AudioVo> = mutableListOf()

    /**
     * -1 means no row is selected; onServiceBind replaces it with 0 before playing.
     */
    private var selectedPosition = -1
    /**
     * The adapter is set before initData, because the load callbacks call
     * adapter.notifyDataSetChanged, and initEvent needs the views already inflated.
     */
    override fun doInit() {
        KTMainModel.get().bus.register(this)
        initAdapter()
        initEvent()
        initData()
    }

    /**
     * Unregisters from the bus that doInit registered on.
     */
    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onDetailRequestService(event: RequestFMPlayServiceEvent) {
        pendingPlayRequest = true
    }

    /**
     * Uploads progress whenever the fragment returns to the foreground, for example after the
     * detail screen closes.
     */
    override fun onResume() {
        super.onResume()
        reportProgress()
    }


    /**
     * 服务被绑定回调
     */
    @Subscribe
    fun onServiceBind(event: FMPlayServiceBindEvent) {
        getFmController()?.let { controller ->
            val callback = object : OnSimplePlayerCallback() {
                override fun onPrepared(mp: MediaPlayer?) {
                    controller.playToggle()
                }

                override fun onStateChanged(state: Int) {
                    this@FMProgramFragment.onPlayStateChanged(state)
                }

                override fun onError(mp: MediaPlayer?, what: Int, extra: Int) {
                    Toaster.show(activity, "播放失败")
                }
            }
            playerCallback = callback
            controller.addPlayCallback(callback)
            controller.setPlayList(audioList)
            if (playLastAudio()) return

            if (pendingPlayRequest) {
                selectedPosition = clickedPosition
                pendingPlayRequest = false
            }
            if (selectedPosition == -1) selectedPosition = 0
            playFromPosition(selectedPosition)
        }
    }

    private var playerCallback: OnSimplePlayerCallback? = null
}
