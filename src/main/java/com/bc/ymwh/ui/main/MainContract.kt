/*
 * What the main screen and MainPresenter give each other: the presenter runs the startup and
 * background checks, the view shows their results (update dialog, unread count, permission
 * outcome).
 */
package com.bc.ymwh.ui.main

import com.bc.ymwh.entity.MessageCountVo
import com.dalberex.ssds.ui.ds.data.model.VersionInfo
import com.github.kayvannj.permission_utils.PermissionUtil

interface MainContract {

    interface View {
        fun showUpdateDialog(downloadUrl: String?, description: String?, forceUpgrade: Boolean)

        fun onUnreadMessageCount(messageCountVo: MessageCountVo?)

        fun onAllGranted(requestCode: Int)

        fun onAnyDenied(requestCode: Int)
    }

    interface Presenter {
        fun checkUpdate()

        fun getEntryMeta()

        fun getUnreadMessageCount()

        fun getVersionInfo(): VersionInfo?

        fun initPermission(permissions: Array<String>, requestCode: Int): PermissionUtil.PermissionRequestObject

        fun initSdk()

        fun checkAnnualMeetPrize()

        fun checkIm()

        fun loadAppletNameList()

        fun onKickOff()

        fun requestCommonControl()
    }
}
