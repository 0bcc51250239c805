/*
 * Shows one blogger's home page: it reads the blogger and live ids from the launching intent,
 * loads the blogger's profile, fills the header and adds a fragment listing the blogger's works.
 * The follow button sends a follow or unfollow request, and on success posts a FollowUserEvent on
 * the shared bus. This activity also subscribes to that bus, so its own event and events from
 * other screens update the follow label through onFollowUserEvent. The bus registration made in
 * onCreate must be matched by the unregister in onDestroy.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat

import com.bc.ymwh.entity.bus.FollowUserEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.BloggerInfoVo
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.widget.statebar.Eyes
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityAuthorHomeBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.squareup.otto.Subscribe

/**
 *    desc   : 作者主页
 */

class AuthorHomeActivity : MainBaseActivity() {
    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later view
     * access reuses this one binding.
     */
    private val binding: DsActivityAuthorHomeBinding by lazy {
        DsActivityAuthorHomeBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Both ids are read back in onCreate under the same keys, where a missing extra becomes 0.
         */
        fun actionView(context: Context?, bloggerId: Long, liveId: Long): Intent {
            val intent = Intent(context, AuthorHomeActivity::class.java)
            intent.putExtra("EXTRA_PARAM_BLOGGER_ID", bloggerId)
            intent.putExtra("EXTRA_PARAM_LIVE_ID", liveId)
            return intent
        }
    }

    /**
     * Stays null until the profile request succeeds, so the follow and live dynamic clicks do
     * nothing before the data arrives.
     */
    private var bloggerInfo: BloggerInfoVo? = null
    private var bloggerId: Long = 0
    internal var liveId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registration lets onFollowUserEvent receive posted FollowUserEvent objects until
        // onDestroy unregisters.
        KTMainModel.get().bus.register(this)

        account = AccountCache.getInstance().account

        bloggerId = intent.getLongExtra("EXTRA_PARAM_BLOGGER_ID", 0)
        liveId = intent.getLongExtra("EXTRA_PARAM_LIVE_ID", 0)

        // Listeners are attached right after the request starts, but their handlers check
        // bloggerInfo, so taps before the response are ignored.
        initStatusBar()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onFollowUserEvent(event: FollowUserEvent) {
        bloggerInfo?.run {
            // Inside run, bloggerId resolves to the loaded BloggerInfoVo's own property, not the
            // activity field, so only events for this blogger change the label.
            if (event.userId == bloggerId) {
                isAttention = event.isFollow
                binding.tvFocusAttention.text = if (isAttention) "取消关注" else "+    关注"
            }
        }
    }

    /** 账户数据 */
    private var account: Account? = null

    //关注或取关
    private fun concernBlogger() {
        bloggerInfo?.run {
            // The request type follows the current state: a followed blogger gets 2 (unfollow) and
            // the posted event carries isFollow false, otherwise 1 and isFollow true.
            val type = if (isAttention) 2 else 1
            response(
                request { KTMainModel.get().concernBlogger(bloggerId, type, this@AuthorHomeActivity.liveId ,6)},
                {
                    // Only a true result posts the event, and the label changes only when
                    // onFollowUserEvent receives it.
                    if(it == true){
                        KTMainModel.get().postBusEvent(FollowUserEvent(bloggerId, type == 1))
                    }
                },
                {
                    Toaster.show(activity, it)
                }
            )
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and routed to the same handler as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The cached account is read again so changes made on other screens are seen here.
     */
    override fun onResume() {
        super.onResume()
        // 重新获取账户数据
        account = AccountCache.getInstance().account
    }

    private fun initData() {
        response(
            request { KTMainModel.get().bloggerInfo(bloggerId)},
            {
                setValues(it)
            },
            {
                Toaster.show(activity, it)
            }
        )
    }

    private fun initEvent() {
        binding.iconBack.setOnClickListener(::onBackClick)
        binding.llLiveDynamic.setOnClickListener(::onLiveDynamicClick)
        binding.tvFocusAttention.setOnClickListener(::onFocusAttentionClick)
    }

    private fun onBackClick(view: View) = backClickEvent()

    private fun backClickEvent() {
        finish()
    }

    //直播动态
    private fun onLiveDynamicClick(view: View) {

        bloggerInfo?.run {
            startActivity(LiveDynamicActivity.actionView(activity, this))
        }
    }

    //点击关注
    private fun onFocusAttentionClick(view: View) {
        // concernBlogger runs only when noRepidClick returns true for this view within its 1000 ms
        // window, and the do_not_touch string is handed to it for rejected taps.
        if (ClickHelper.noRepidClick(
                view,
                1000L,
                resources.getString(R.string.do_not_touch)
            )
        ) {
            concernBlogger()
        }
    }

    private fun setValues(bloggerInfoVo: BloggerInfoVo?) {
        // A null result leaves bloggerInfo unchanged and fills the three counters with a dash.
        if (bloggerInfoVo != null) {
            bloggerInfo = bloggerInfoVo
            binding.apply {
            tvUserName.text =  if(!TextUtils.isEmpty(bloggerInfoVo.nickname))
               // Non-empty nicknames are cut by StringMethods.subStringWithEllipsis with a limit
               // of 10, and empty ones show nothing.
               StringMethods.subStringWithEllipsis(bloggerInfoVo.nickname!!, 10)
            else ""
            tvUserId.text = "ID " + bloggerInfoVo.bloggerId.toString()
            val placeDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_default_avatar,
                    null
            )
            Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, activity, bloggerInfoVo.avatar, placeDrawable)
            // 年龄
            tvAge.text = "${bloggerInfoVo.age}岁"
            // Selected state is set when sex is 1, for use by state-based resources on the age
            // view.
            tvAge.isSelected = bloggerInfoVo.sex == 1
            // 是否显示年龄
            tvAge.visibility = if (bloggerInfoVo.age > 0) View.VISIBLE else View.GONE
            // 出生地
            tvBirthAddress.text = "${bloggerInfoVo.birthAddress}"
            tvBirthAddress.visibility =
                if (!TextUtils.isEmpty(bloggerInfoVo.birthAddress)) View.VISIBLE else View.GONE
            // 关注
            tvFocusAttention.text = if (bloggerInfoVo.isAttention) "取消关注" else "+    关注"

            // A works count of 0 or less shows empty text instead of the number.
            tvWorksCount.text = if (bloggerInfoVo.worksNumber > 0) bloggerInfoVo.worksNumber.toString() else ""
            }
        }

        var strPraise = ""
        var strFans = ""
        var strFocus = ""
        if (bloggerInfoVo != null) {
            // The number is placed before a gray label inside a font tag, and HtmlCompat in legacy
            // mode turns the string into styled text below.
            strPraise = "${bloggerInfoVo.likeNumber}<font size='12', color='#999999'>获赞</font>"
            strFans = "${bloggerInfoVo.fensNumber}<font size='12', color='#999999'>粉丝</font>"
            strFocus = "${bloggerInfoVo.attentionNumber}<font size='12', color='#999999'>关注</font>"
        } else {
            strPraise = "-<font size='12', color='#999999'>获赞</font>"
            strFans = "-<font size='12', color='#999999'>粉丝</font>"
            strFocus = "-<font size='12', color='#999999'>关注</font>"
        }

        binding.tvPraise.text = HtmlCompat.fromHtml(strPraise, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvFans.text = HtmlCompat.fromHtml(strFans, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvFocus.text = HtmlCompat.fromHtml(strFocus, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // 作品列表
        if (bloggerInfoVo != null && supportFragmentManager.findFragmentById(R.id.ll_container) == null)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.ll_container,
                MineMiniVideoCenterFragment().apply {
                    // The fragment receives statusType 3 and the blogger's id, and is added to
                    // ll_container only when the container holds no fragment yet.
                    arguments = bundleOf(
                        "statusType" to 3,
                        "bloggerId" to bloggerInfoVo!!.bloggerId
                    )

                }
            )
            .commit()
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // API 22 and lower use StatusBarUtils without an action bar, while newer versions get a
        // translucent status bar in dark mode.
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
}
