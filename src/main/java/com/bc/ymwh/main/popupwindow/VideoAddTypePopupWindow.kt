/*
 * Offers two actions, uploading a video or starting a live stream, and each needs an account in
 * AccountCache. Without one, the login screen opens and the popup stays visible. With one, the
 * matching screen opens and the popup dismisses.
 */
package com.bc.ymwh.main.popupwindow

import android.content.Context
import android.view.View
import com.bc.ymwh.main.ui.live.LivingActivity
import com.bc.ymwh.main.ui.mine.AuthenticationActivity
import com.bc.ymwh.main.ui.mine.ReleasedVideoActivity
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.PopupVideoAddTypeBinding
import razerdp.basepopup.BasePopupWindow

class VideoAddTypePopupWindow(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: PopupVideoAddTypeBinding

    override fun onCreateContentView(): View {
        binding = PopupVideoAddTypeBinding.bind(createPopupById(R.layout.popup_video_add_type))
        bindClickListeners()
        return binding.root
    }

    private fun bindClickListeners() {
        binding.tvUploadVideo.setOnClickListener { uploadVideo() }
        binding.tvStartLive.setOnClickListener { startLiveOrAuthenticate() }
    }

    private fun uploadVideo() {
        if (getAccount() == null) {
            val loginIntent = Skeleton.component().dsNavigator().goToLogin()
            context.startActivity(loginIntent)
            return
        }
        context.startActivity(ReleasedVideoActivity.actionView(context, true))
        dismiss()
    }

    private fun startLiveOrAuthenticate() {
        if (getAccount() == null) {
            val loginIntent = Skeleton.component().dsNavigator().goToLogin()
            context.startActivity(loginIntent)
            return
        }
        // Accounts without the required tag are sent to AuthenticationActivity instead of
        // LivingActivity.
        if (hasLivePermission()) {
            context.startActivity(LivingActivity.actionView(context))
        } else {
            context.startActivity(AuthenticationActivity.actionView(context))
        }
        dismiss()
    }

    /**
     * The cache is read on every call, so a login finished while the popup is open counts on the
     * next tap.
     */
    private fun getAccount(): Account? {
        return AccountCache.getInstance().account
    }

    /**
     * Returns true at the first tag with id 300; a missing account, a null tag list or an empty
     * one all give false.
     */
    private fun hasLivePermission(): Boolean {
        val account = getAccount() ?: return false
        val tagVoList = account.tagVoList ?: return false
        for (tagVO in tagVoList) {
            if (tagVO.id == 300L) return true
        }
        return false
    }
}
