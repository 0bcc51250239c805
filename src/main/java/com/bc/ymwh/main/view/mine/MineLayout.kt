/*
 * Shows the signed-in user's profile header: avatar, name, ID, level icon, referrer line, anchor
 * status, age, address, like/fan/follow counts and a row of medal icons. setData takes the current
 * account from AccountCache and fills every view from it, or shows signed-out placeholders when it
 * is null. setCurrentType depends on that account, so setData calls it again at its end with the
 * stored type. Clicks handled in onClick send a signed-out user to login; the other clicks go to
 * the host's OnMineLayoutListener, to web pages or to dialogs. The view registers on the
 * KTMainModel bus when built and unregisters when detached.
 */
package com.bc.ymwh.main.view.mine

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.mine.AuthenticationActivity
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.common.widget.FlowLayout
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity
import de.hdodenhof.circleimageview.CircleImageView
import ly.count.android.sdk.Countly

/**
 * Profile header view; call setData before relying on any field, since every field is filled
 * there.
 */
class MineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Host callbacks; while null, fan, follow and invite clicks do nothing.
     */
    private var listener: OnMineLayoutListener? = null
    /**
     * Snapshot taken in setData; null before the first call or when signed out, and every null
     * check below treats it as signed out.
     */
    private var account: Account? = null
    /**
     * Last value given to setCurrentType, with null stored as 0, so setData can apply it again
     * once the account is known.
     */
    private var type = 0

    /**
     * Records one Countly event with count 1 whose "title" segment is the tapped button's label.
     */
    private fun trackEvent(msg: String) {
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation["title"] = msg //对应按钮标题名称
        Countly.sharedInstance().events().recordEvent("我的页面_功能按钮_android", segmentation, 1)
    }

    interface OnMineLayoutListener {
        fun onFans()

        fun onFocus()

        fun onMemberMedal()

        fun onInviteUser()
    }

    /**
     * Inflates the layout into this view, so the findViewById calls below find its children; the
     * bus registration is paired with the unregister in onDetachedFromWindow.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_view, this)

        bindListeners()
        KTMainModel.get().bus.register(this)
    }

    private fun bindListeners() {
        findViewById<ConstraintLayout>(R.id.constraint_user).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_user_info).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_invite_user_phone).setOnClickListener(this)
        // These lambdas skip onClick, so fan and follow taps reach the listener even with no
        // account.
        findViewById<LinearLayout>(R.id.ll_fans).setOnClickListener { listener?.onFans() }
        findViewById<LinearLayout>(R.id.ll_focus).setOnClickListener { listener?.onFocus() }
    }

    /**
     * With no account, every view routed here opens login instead of its own action, e.g. tapping
     * the referrer line while signed out.
     */
    override fun onClick(v: View?) {
        if (account == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin())
            return
        }
        if (v!!.id == R.id.constraint_user || v.id == R.id.tv_user_info) {
            trackEvent("编辑资料")
            context.startActivity(Skeleton.component().userNavigator().gotoUserInfo())
        } else if (v.id == R.id.flLabel) {
            listener?.onMemberMedal()
        } else if (v.id == R.id.tv_invite_user_phone) {
            trackEvent("推荐人")
            listener?.onInviteUser()
        }
    }

    /**
     * Unregisters before the view leaves the window so the bus stops delivering to it.
     */
    public override fun onDetachedFromWindow() {
        KTMainModel.get().bus.unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * The label shows only with an account and type 1; called with type 1 before setData it stays
     * hidden until setData re-runs it.
     */
    fun setCurrentType(type: Int?) {
        this.type = type ?: 0
        //是否显示未认证主播
        findViewById<TextView>(R.id.tv_certified_anchor).visibility =
            if (account != null && type != null && type.toInt() == 1) View.VISIBLE else View.GONE
    }

    /**
     * Reads AccountCache on every call, so calling it again after the account changes refreshes
     * every field.
     */
    fun setData() {
        this.account = AccountCache.getInstance().account
        val res = getResources()
        val errorImage = ResourcesCompat.getDrawable(res, R.drawable.ic_default_avatar, null)

        val headFateLevel: Drawable? =
            ResourcesCompat.getDrawable(res, R.mipmap.common_icon_tong_sheng_level, null)

        // A null account passes an empty URL, so the default avatar drawable is shown.
        Skeleton.component().appNavigator().loadUrlToImageView(
            findViewById<CircleImageView>(R.id.ivAvatar),
            context,
            account?.avatar ?: "",
            errorImage
        )

        findViewById<CustomTextView>(R.id.tv_user_name)
            .setText(if (account == null) "注册/登陆" else account!!.nickName)

        if (account != null) {
            findViewById<TextView>(R.id.tv_user_id).text = "ID：" + account!!.userId
            // With no score level icon, no load happens and the image view keeps whatever it
            // showed before.
            if (account!!.scoreLevelIcon != null) {
                Skeleton.component().appNavigator().loadUrlToImageView(
                    findViewById<ImageView>(R.id.iv_fate_level),
                    context,
                    account?.scoreLevelIcon?.avatarImg ?: "",
                    headFateLevel
                )
            }
        }

        //推荐人
        findViewById<TextView>(R.id.tv_invite_user_phone).visibility =
            if (account == null) View.GONE else View.VISIBLE
        // A missing or empty referrer nickname shows the placeholder text and adds the edit icon
        // at the end; a set nickname shows it with no icon.
        findViewById<TextView>(R.id.tv_invite_user_phone).text =
            if (account == null || TextUtils.isEmpty(account!!.inviteNickName)) "推荐人：暂无推荐人" else "推荐人：" + account!!.inviteNickName
        val drawable = getContext().resources
            .getDrawable(R.mipmap.common_icon_invite_edit)
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_invite_user_phone).setCompoundDrawables(
            null, null,
            if (account == null || TextUtils.isEmpty(account!!.inviteNickName)) drawable else null, null
        )

        //是否是认证主播
        val isCertifiedAnchor =
            account != null && account!!.tagVoList != null && account!!.tagVoList.any { it.id == 300L }
        // True only when some tag has id 300; the text and the selected state both follow it.
        findViewById<TextView>(R.id.tv_certified_anchor).setText(
            if (isCertifiedAnchor) "已认证主播" else "未认证主播"
        )
        findViewById<TextView>(R.id.tv_certified_anchor).setSelected(isCertifiedAnchor)

        findViewById<TextView>(R.id.tv_user_age)
            .setText(if (account == null) "0岁" else account!!.age.toString() + "岁")
        if (account != null) {
            // The selected state is on only when sex equals 1.
            findViewById<TextView>(R.id.tv_user_age).setSelected(account!!.sex == 1)
            findViewById<TextView>(R.id.tv_user_address).text = account!!.birthAddress
        }

        findViewById<TextView>(R.id.tv_praise).text =
            if (account != null) account!!.likeNumber.toString() else "-"
        findViewById<TextView>(R.id.tv_fans).text =
            if (account != null) account!!.fensNumber.toString() else "-"
        findViewById<TextView>(R.id.tv_focus).text =
            if (account != null) account!!.attentionNumber.toString() else "-"
        // Age 0 or below hides the view even though its text was set above, e.g. age 0 leaves "0岁"
        // set but hidden.
        findViewById<TextView>(R.id.tv_user_age).visibility =
            if (account == null || account!!.age <= 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_user_address).visibility =
            if (account == null || TextUtils.isEmpty(account!!.birthAddress)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_user_id).visibility =
            if (account == null) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_fate_level).visibility =
            if (account == null) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.icon_login_register).visibility =
            if (account == null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_user_info).visibility =
            if (account == null) View.GONE else View.VISIBLE
        //标签
        findViewById<FlowLayout>(R.id.flLabel).visibility =
            if (account != null) View.VISIBLE else View.GONE
        if (account != null) {
            // Clears earlier medal views so repeated setData calls do not add the icons twice.
            findViewById<FlowLayout>(R.id.flLabel).removeAllViews()
            if (account!!.tagVoList != null) {
                for (i in account!!.tagVoList.indices) {
                    val rootView =
                        LayoutInflater.from(context).inflate(R.layout.layout_tag_member_medal, null)
                    val ivLabel = rootView.findViewById<ImageView>(R.id.iv_label)
                    // A tag without a medal icon is skipped and its inflated view is dropped, so
                    // there may be fewer icons than tags.
                    if (account!!.tagVoList.get(i).medalIcon == null) continue
                    // The lambda below captures this list reference and reads index i only when
                    // tapped.
                    val tagVoList = account!!.tagVoList
                    val medalIcon = tagVoList[i].medalIcon
                    Skeleton.component().appNavigator().loadUrlToImageView(
                        ivLabel,
                        context,
                        medalIcon.littleIcon,
                        errorImage
                    )
                    // Shows the medal dialog; its callback opens the level-detail web page built
                    // from appH5Url.
                    ivLabel.setOnClickListener { v: View? ->
                        //查看会员勋章详情
                        val tagVo = tagVoList[i]
                        trackEvent("勋章")
                        CommonDialogUtils.showPopMemberMedalDialog(context, tagVo) {
                            val url = Skeleton.component().appNavigator()
                                .appH5Url + "/app-embed" + "/levelDetail"
                            context.startActivity(
                                WebArticleActivity.actionView(context, StringBuilder().append(url).toString())
                            )
                        }
                    }
                    findViewById<FlowLayout>(R.id.flLabel).addView(rootView)
                }
            }
        }
        // The listener is replaced on every setData and keeps that call's isCertifiedAnchor, so
        // once the account has the tag the click does nothing.
        findViewById<TextView>(R.id.tv_certified_anchor).setOnClickListener { v: View? ->
            if (!isCertifiedAnchor) {
                context.startActivity(AuthenticationActivity.actionView(context))
            }
        }
        // Opens the member-level web page built from appH5Url.
        findViewById<ImageView>(R.id.iv_fate_level).setOnClickListener { v ->
            //等级规则
            trackEvent("等级规则")
            val url = Skeleton.component().appNavigator().appH5Url + "/app-embed" + "/memberLevel"
            val intent = WebArticleActivity.actionView(context, url)
            context.startActivity(intent)
        }
        // Applies the stored type again now that account is current, since label visibility
        // depends on both.
        setCurrentType(type)
    }

    fun setOnMineLayoutListener(listener: OnMineLayoutListener?) {
        this.listener = listener
    }
}
