/*
 * Drives the main screen's startup and background work. It fetches version, advertising,
 * unread-count, applet-name and remote-switch data through the request/response helpers, then
 * passes each result to MainContract.View, SettingsManager or the event bus. Construction
 * registers the presenter on KTMainModel's bus, so the @Subscribe handlers react to login and
 * merged-logout events from then on. Annual-meeting prizes are stored per user as a JSON array in
 * shared preferences and uploaded one at a time; each success shrinks the stored array and
 * re-reads it. A merged-account event reuses onKickOff.
 */
package com.bc.ymwh.ui.main

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import cn.finalteam.galleryfinal.CoreConfig
import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.ImageLoader
import cn.finalteam.galleryfinal.ThemeConfig
import cn.finalteam.galleryfinal.widget.GFImageView
import com.aliyun.vodplayerview.PlayerExt
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.MergeLogoutEvent
import com.bc.ymwh.entity.bus.SetPortraitLiveEntranceEvent
import com.bc.ymwh.entity.bus.SetTodayFortuneControl
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.AdvertisingDialog
import com.bc.ymwh.main.manager.TCIMManager
import com.dalberex.ssds.UmsExt
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.p.service.InitializeJobService
import com.dalberex.ssds.p.service.InitializeService
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.account.AccountObserver
import com.dalberex.ssds.skeleton.account.AccountUtil
import com.dalberex.ssds.skeleton.event.OnOutLogin
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsExt
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.data.model.EntryAppAdvertise
import com.dalberex.ssds.ui.ds.data.model.VersionInfo
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao
import com.dalberex.ssds.ui.ds.util.DataCleanManager
import com.dalberex.ssds.ui.great.ui.GreatExt
import com.dalberex.ssds.ui.user.UserExt
import com.github.kayvannj.permission_utils.Func
import com.github.kayvannj.permission_utils.PermissionUtil
import com.squareup.otto.Subscribe
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils
import com.tencent.qcloud.xiaozhibo.TCExt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainPresenter(var activity: FragmentActivity, var mView: MainContract.View) : MainContract.Presenter {

    /**
     * Set by the last successful checkUpdate response and returned by getVersionInfo; stays null
     * until then.
     */
    private var versionInfo: VersionInfo? = null
    /**
     * Prizes waiting to be uploaded, parsed from shared preferences by checkAnnualMeetPrize;
     * noticePrize only ever sends element 0.
     */
    private var prizes: JSONArray? = null
    /**
     * initPermission passes this to ask() for every request, while the caller's requestCode only
     * travels back through the view callbacks.
     */
    val REQUEST_PERMISSION_STORAGE = 101
    /**
     * Created on the first advertising response that has windows, and reused afterwards.
     */
    private var advertisingDialog: AdvertisingDialog? = null

    init {
        val kTMainModel = KTMainModel.get()
        // Registering during construction means bus events reach this instance as soon as it
        // exists.
        kTMainModel.bus.register(this)
        val account = currentAccount()
        if (account != null) {
            account.userId
        }
    }

    private fun initGalleryFinal() {
        val themeConfig = ThemeConfig.CYAN
        // Pickers get camera, editing, square cropping, rotation and preview.
        val functionConfig = FunctionConfig.Builder().setEnableCamera(true).setEnableEdit(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).build()
        val imageLoader = object : ImageLoader {
            override fun displayImage(activity: Activity, path: String, imageView: GFImageView, defaultDrawable: Drawable, width: Int, height: Int) {
                // Decodes the whole file at its stored size; the width, height and default
                // drawable arguments are not used.
                imageView.setImageBitmap(BitmapFactory.decodeFile(path))
            }

            override fun clearMemoryCache() {

            }
        }
        // GalleryFinal must be initialized before use; initSdk calls this once, after protocol
        // agreement.
        val coreConfig = CoreConfig.Builder(Skeleton.app(), imageLoader, themeConfig).setFunctionConfig(functionConfig).build()
        GalleryFinal.init(coreConfig)
    }


    private fun noticePrize() {
        prizes?.let { array ->
            if (array.length() > 0) {
                // Uploads only the head of the queue; the rest waits for the success callback.
                request {
                    KTMainModel.get().noticeAnnualPrize(array.getJSONObject(0))
                }.response({
                    try {
                        Log.d("baiee", array.getJSONObject(0).getString("prizeName") + "上传成功")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Dropping the uploaded head, saving the remainder under the user's id and
                    // calling checkAnnualMeetPrize forms a loop. For example, three stored prizes
                    // take three successful round trips and end with "[]" stored, which parses to
                    // an empty array and stops because noticePrize needs length > 0.
                    array.remove(0)
                    val sharedPreferences = activity.getSharedPreferences("annual_meeting_prize_sp", Context.MODE_PRIVATE)
                    val account = currentAccount()
                    SharedPreferenceUtils.putData(sharedPreferences, account!!.userId.toString(), array.toString())
                    checkAnnualMeetPrize()
                }, {
                    try {
                        Log.d("baiee", array.getJSONObject(0).getString("prizeName") + "上传失败")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                })
            }
        }
    }

    private fun currentAccount(): Account? {
        val accountCache = AccountCache.getInstance()
        return accountCache.account
    }

    override fun checkUpdate() {
        // shouldShowUpdateDialog throttles this to at most one version request per 24 hours.
        if (!shouldShowUpdateDialog()) {
            return
        }
        request {
            DsModel.model().getVersionInfo(SettingsManager.getChannel(), AndroidUtils.getVersionCode(activity))
        }.response({
            if (it != null) {
                versionInfo = it
                val downloadUrl = it.downloadUrl
                val descript = it.descript
                mView.showUpdateDialog(downloadUrl, descript,it.forceUpgrade)
                // The timestamp is recorded only when a version response arrives, so failed
                // requests do not start the 24-hour window.
                SettingsManager.setUpdateDialogShowTimes(System.currentTimeMillis())
            }
        }, {
            Toaster.show(activity, it)
        })
    }

    override fun getEntryMeta() {
        request {
            DsModel.model().entryApp()
        }.response({
            if (it != null) {
                // A null response shows nothing.
                showAdvertising(it)
            }
        }, {
            Toaster.show(activity, it)
        })
    }


    override fun getUnreadMessageCount() {
        // Skipped when the account cache holds no account.
        if (currentAccount() == null) {
            return
        }
        request {
            KTMainModel.get().getUnreadMessageCount()
        }.response({
            mView.onUnreadMessageCount(it)
        }, {
            Toaster.show(activity, it)
        })
    }


    override fun getVersionInfo(): VersionInfo? {
        return versionInfo
    }

    override fun initPermission(permissions: Array<String>, requestCode: Int): PermissionUtil.PermissionRequestObject {
        return PermissionUtil.with(activity)
            .request(*permissions).onAllGranted(object : Func() { override fun call() {
                mView.onAllGranted(requestCode)
            } }).onAnyDenied(object : Func() { override fun call() {
                mView.onAnyDenied(requestCode)
            } }).ask(REQUEST_PERMISSION_STORAGE)
    }

    override fun initSdk() {
        // Runs once after the user agrees to the protocol; the flag saved on the next line stops
        // later calls from initializing again.
        if (SettingsManager.getAgreeProtocol() && !SettingsManager.getFirstInitSdkAfterAgreeProtocol()) {
            SettingsManager.saveFirstInitSdkAfterAgreeProtocol(true)
            // Android O and above start the job-based service; older versions start the plain
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                InitializeJobService.start(Skeleton.app())
            } else {
                InitializeService.start(Skeleton.app())
            }
            EasyHistoryWordDao.init(Skeleton.app())
            // The module initializers run after the history DAO, and Skeleton.postInitialize runs
            // after all of them, before the gallery setup.
            DsExt.initialize(Skeleton.app(), false)
            PlayerExt.initialize(Skeleton.app(), false)
            TCExt.initialize(Skeleton.app(), false)
            UserExt.initialize(Skeleton.app(), false)
            GreatExt.initialize(Skeleton.app(), false)
            UmsExt.initialize(Skeleton.app(), false)
            Skeleton.postInitialize(Skeleton.app())
            initGalleryFinal()
        }

    }

    override fun checkAnnualMeetPrize() {
        if (currentAccount() == null) {
            return
        }
        val account = currentAccount()
        if (account != null) {
            val sharedPreferences = activity.getSharedPreferences("annual_meeting_prize_sp", Context.MODE_PRIVATE)
            // The "" default means no stored prizes for this user, which the isEmpty check below
            // skips.
            val data = SharedPreferenceUtils.getData(sharedPreferences, account.userId.toString(), "")
            Log.d("baiee", data as String)
            if (!TextUtils.isEmpty(data)) {
                try {
                    prizes = JSONArray(data)
                    noticePrize()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun checkIm() {
        // Logs into IM only when the app account is logged in and IM is not.
        if (AccountCache.getInstance().isLogin) {
            if (!TCIMManager.get().isLogin) {
                TCIMManager.get().loginIM()
            }
        }
    }

    /**
     * Nothing is requested while logged out; names are saved only when the response is non-null.
     */
    override fun loadAppletNameList() {
        if (AccountCache.getInstance().isLogin) {
            request {
                KTMainModel.get().appletNameList
            }.response({
                if (it != null) {
                    SettingsManager.setOfflineName(it.offlineName)
                    SettingsManager.setOnlineName(it.onlineName)
                }
            }, {
                Toaster.show(activity, it)
            })
        }
    }

    override fun onKickOff() {
        // Notifies listeners, clears caches and stored user info, resets the account cache,
        // broadcasts a logout with user id 0 and logs out of IM. It then posts LoginEvent(false)
        // and opens the login screen. That event also reaches onLoginEvent here, which ignores it
        // because only true triggers loading.
        DsModel.model().postToUi(OnOutLogin())
        SettingsManager.saveAccountCompare(0)
        DataCleanManager.clearAllCache(activity)
        AccountUtil.clearUserInfoFromLocal(activity)
        SettingsManager.loginOut()
        AccountCache.getInstance().resetAccount()
        Skeleton.notifyAccountChanged(0, "", AccountObserver.FireType.ACCOUNT_LOGOUT)
        Skeleton.component().tencentImFacade().timLogout()

        KTMainModel.get().postBusEvent(LoginEvent(false))
        activity.startActivity(Skeleton.component().dsNavigator().goToLogin())
    }


    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // After a login, applet names and the entry advertising are reloaded, and IM is logged in
        // as at start.
        if (event.login) {
            loadAppletNameList()
            getEntryMeta()
            checkIm()
        }

    }

    @Subscribe
    fun onMergeLogoutEvent(event: MergeLogoutEvent) {
        // The toast is shown before onKickOff starts the login screen.
        Toaster.show(activity, "账号已合并,请重新登录")
        onKickOff()
    }

    private fun shouldShowUpdateDialog(): Boolean {
        val updateDialogShowTimes = SettingsManager.getUpdateDialogShowTimes()
        val currentTimeMillis = System.currentTimeMillis()
        // True when no time was ever recorded (0) or more than 86,400,000 ms have passed. For
        // example, a dialog last shown 25 hours ago gives 90,000,000 > 86,400,000, so the check
        // proceeds.
        return updateDialogShowTimes == 0L || currentTimeMillis - updateDialogShowTimes > (24 * 60 * 60 * 1000).toLong()
    }

    override fun requestCommonControl() {
        request {
            // Four config keys are requested in one call. Each optional list below is handled on
            // its own, and only its first entry's value is read as JSON (the domains are saved as
            // the older Mine fragment saved them).
            KTMainModel.get().getSsdsConfig("share_control,start_portrait_live_control,todayFortuneControl,domains")
        }.response({ ssdsConfig ->
            ssdsConfig?.let {config->
                /*域名*/
                config.domains?.forEach { item ->
                    if (item.code == "h5_uclmt") SettingsManager.saveH5Uclmt(item.value)
                    if (item.code == "appcs_baiee") SettingsManager.saveSingleUrl(item.value)
                }

                /*分享开关*/
                config.share_control?.takeIf {!it.isNullOrEmpty()}?.let {configs->
                    val shareValue = JSONObject(configs[0].value)
                    // Stores the "android" boolean of the share switch.
                    SettingsManager.setShareControl(shareValue.getBoolean("android"))
                }

                /*个人竖屏直播开关*/
                config.start_portrait_live_control?.takeIf {!it.isNullOrEmpty()}?.let {configs->
                    val entranceValue = JSONObject(configs[0].value)
                    // The entrance is open only when isOpen is the string "1"; any other value
                    // posts false.
                    KTMainModel.get().postBusEvent(SetPortraitLiveEntranceEvent("1" == entranceValue.getString("isOpen")))
                }

                /*今日运势开关*/
                config.todayFortuneControl?.takeIf { !it.isNullOrEmpty() }?.let{ configs->
                    val fortuneValue = JSONObject(configs[0].value)
                    // Fortune is enabled only when the "android" field is the string "true".
                    KTMainModel.get().postBusEvent(SetTodayFortuneControl("true" == fortuneValue.getString("android")))
                }
            }
        })
    }

    private fun showAdvertising(entryAppAdvertise: EntryAppAdvertise) {
        val windows = entryAppAdvertise.windows
        // A null or empty windows list shows nothing.
        if (windows != null && !windows.isEmpty()) {
            if (advertisingDialog == null) {
                advertisingDialog = AdvertisingDialog(activity)
            }
            if (advertisingDialog != null) {
                // The dialog is shown first, then given the windows, so a reused dialog gets the
                // latest items.
                advertisingDialog!!.show()
                advertisingDialog!!.setItems(windows)
            }
        }
    }
}
