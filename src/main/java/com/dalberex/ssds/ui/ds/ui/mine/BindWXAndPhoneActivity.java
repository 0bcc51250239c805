/*
 * Shows the bound phone numbers or the bound WeChat accounts of the logged-in user, chosen once
 * per launch by the EXTRA_BIND_WX_AND_PHONE boolean extra, and lets each row be unbound. The list
 * is fetched on every onResume through ProgressDialogTask, and each load replaces the RecyclerView
 * adapter. Unbinding a phone runs in order: a confirm dialog, an SMS code request, a
 * CommonBindDialog for entering the code, and then the unbind request. Unbinding WeChat needs only
 * the confirm dialog. The open dialog, the dial prefix in areaCode, and the resend countdown in
 * timer and countdownSeconds are shared between these steps. A server result of 2 from either
 * unbind call triggers a full local logout.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.bc.ymwh.entity.bus.LoginEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.ui.mine.AccountMergeActivity;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonBindDialog;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.event.OnOutLogin;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.UserPhoneData;
import com.dalberex.ssds.ui.ds.data.model.UserWXInfoVo;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity;
import com.dalberex.ssds.ui.ds.util.DataCleanManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 微信 手机号
 */
public class BindWXAndPhoneActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Alias of this activity, used as the Context for dialogs, toasts and navigation inside the
     * anonymous listener and task classes.
     */
    private BindWXAndPhoneActivity activity;
    /**
     * Read once in onCreate and never refreshed. When null, the list loads and unbindWx return
     * without doing anything, and the confirm actions send the user to login.
     */
    private Account account;
    /**
     * Sent along with the user id when the WeChat list is fetched.
     */
    private String wxUid;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private TextView addBindView,kindTipsView;
    /**
     * True shows the phone list with the add button and tips. False shows the WeChat list.
     */
    private boolean phoneMode = false;

    //微信
    private List<UserWXInfoVo> wxList;
    /**
     * Replaced with a new instance on every WeChat load. Row removal after an unbind goes through
     * it.
     */
    private BaseQuickAdapter<UserWXInfoVo, BaseViewHolder> wxAdapter;

    //号码
    private List<UserPhoneData> phoneList;
    /**
     * Replaced with a new instance on every phone load.
     */
    private BaseQuickAdapter<UserPhoneData, BaseViewHolder> phoneAdapter;

    /**
     * Seconds left before a new code may be requested. 0 means no countdown is running, and
     * startTimer then begins a fresh 60-second run.
     */
    private int countdownSeconds;//倒计时
    /**
     * Dial prefix sent with every code request. confirmUnbindPhone overwrites it with the row's
     * itc, and area selection overwrites it with the chosen code.
     */
    private String areaCode = "86";
    /**
     * The dialog most recently opened. The countdown callbacks and onActivityResult reach it
     * through this field.
     */
    private CommonBindDialog bindDialog;
    private CountDownTimer timer;

    /**
     * The intent carries no EXTRA_BIND_WX_AND_PHONE, so a screen opened this way starts in WeChat
     * mode.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, BindWXAndPhoneActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx_and_phone);
        // Must be read before initView, which uses it for the title and for view visibility.
        phoneMode = getIntent().getBooleanExtra("EXTRA_BIND_WX_AND_PHONE", false);
        account = AccountCache.getInstance().getAccount();
        wxUid = SettingsManager.getWxUid();
        activity = this;
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list whenever the user comes back,
        // for example from the add-binding screen.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching the dialog after the activity
        // is gone.
        stopTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so a dismissed area picker leaves the prefix unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 111 is the request code that onAreaCode passes to startActivityForResult.
        if (data != null && requestCode == 111) {
            String area = data.getStringExtra("REQUEST_AREA_CODE");
            // With no dialog the selection is dropped, and areaCode keeps its old value.
            if (bindDialog == null) return;
            areaCode = area;
            String oleArea = bindDialog.getAreaCode();
            bindDialog.setAreaCode(area);
            // Entered text is cleared only when the prefix really changes. For example, going from
            // 86 to 852 clears it, while picking 86 again keeps it.
            if (!oleArea.equals(area))
                bindDialog.clearText();
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView toolbarTitle = findViewById(R.id.appToolbarTitle);
        recyclerView = findViewById(R.id.rv_bind);
        addBindView = findViewById(R.id.tv_add_bind);
        emptyView = findViewById(R.id.empty_view);
        kindTipsView = findViewById(R.id.tv_kind_tips);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbarTitle.setText(phoneMode ? "手机号列表" : "微信解绑");
        // The add button and the tips exist only in phone mode.
        addBindView.setVisibility(phoneMode?View.VISIBLE:View.GONE);
        kindTipsView.setVisibility(phoneMode?View.VISIBLE:View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The empty view text mentions WeChat. Only setWxEmpty shows the empty view, so phone mode
        // never displays it.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.ic_order_empty);
        emptyView.setTipText("暂未绑定微信");

    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself handles the click, and onClick filters by view id.
        addBindView.setOnClickListener(this);
    }

    private void initData() {
        if (phoneMode) {
            loadPhoneList();
        } else {
            loadWxList();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_bind) {//添加绑定号码
            // Opens AccountMergeActivity with the value 1. When the user returns, onResume reloads
            // the list.
            startActivity(AccountMergeActivity.Companion.actionView(activity, Integer.valueOf(1)));
        }
    }

    /*-------------------------------手机号------------------------------------------------------*/

    /**
     * 加载手机号
     */
    private void loadPhoneList() {
        // Without an account no request is made, and whatever list is shown stays.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, List<UserPhoneData>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }

            @Override
            public List<UserPhoneData> doTask(Void... ps) throws Exception {
                // The loading indicator is requested from inside doTask, before the network call.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getUserPhoneList(account.userId);
            }

            @Override
            public void onSuccess(List<UserPhoneData> result) {
                super.onSuccess(result);
                // A null result keeps the previous list and adapter.
                if (result == null) return;
                phoneList = result;
                setupPhoneAdapter();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 设置手机号码列表
     */
    private void setupPhoneAdapter() {
        // The adapter receives phoneList, and convert reads its size for the unbind and divider
        // decisions.
        recyclerView.setAdapter(phoneAdapter = new BaseQuickAdapter<UserPhoneData, BaseViewHolder>(recyclerView, R.layout.item_phone_bind, phoneList) {
            @Override
            public void convert(BaseViewHolder holder, final UserPhoneData vo, final int position, boolean isScrolling) {
                TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
                TextView tvUnbind = (TextView) holder.getView(R.id.tv_unbind);
                View viewLine = holder.getView(R.id.view_lines);
                int phoneCount = phoneList.size();
                // The unbind action is hidden when only one number is bound. With one number no
                // row can be unbound; with two, both rows show it.
                tvUnbind.setVisibility(phoneCount <= 1 ? View.GONE : View.VISIBLE);
                // The divider is hidden under the last row only. With three numbers, that is
                // position 2.
                viewLine.setVisibility(position == phoneCount-1 ? View.GONE : View.VISIBLE);
                tvPhone.setText(vo.itc + "-" + vo.phone);

                tvUnbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured when this row was bound, and it is later
                        // used to remove the row.
                        confirmUnbindPhone(vo, position);
                    }
                });
            }
        });

    }

    /**
     * 绑定对话框
     *
     * @param vo          手机号码类
     * @param position    位置
     * @param isUnbindWay 是否为解绑
     */
    private void showBindDialog(UserPhoneData vo, int position, boolean isUnbindWay) {
        // Each call builds a new dialog and overwrites the field, so later callbacks act on this
        // newest one.
        bindDialog = new CommonBindDialog(activity);
        bindDialog.show();
        bindDialog.setTitleText(isUnbindWay ? "已发送验证码至" + vo.itc + "-" + vo.phone + "，请输入验证码完成解除绑定。" : "请输入您要绑定的手机号码");
        // The section toggled by setLlVisibility is hidden in unbind mode and shown in bind mode.
        bindDialog.setLlVisibility(isUnbindWay ? View.GONE : View.VISIBLE);
        bindDialog.setBindNowText(isUnbindWay ? "解除绑定" : "立即绑定");
        bindDialog.setOnCommonBindListener(new CommonBindDialog.OnCommonBindListener() {
            @Override
            public void onAreaCode() {
                Intent intent = new Intent(activity, AreaSelectActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void verificationCode(String phone, String areaCode) {
                // In unbind mode the code goes to the stored number, whatever was typed. The
                // areaCode argument is unused; the request reads the areaCode field instead.
                sendVerificationCode(isUnbindWay ? vo.phone : phone);
            }

            @Override
            public void onBind(String areaCode, String phone, String code) {
                // Only unbind mode acts here. The typed code is stored on the row object and then
                // validated by unbindPhoneAction.
                if (isUnbindWay) {//解绑手机
                    vo.verificationCode = code;
                    unbindPhoneAction(vo, position);
                }
            }

            @Override
            public void onDismiss() {
                // stopTimer resets countdownSeconds to 0, so a dialog opened later starts a fresh
                // 60-second count.
                stopTimer();
                dismissBindDialog();
            }
        });
    }

    /**
     * 解绑手机号码
     *
     * @param vo       手机号码类
     * @param position 位置
     */
    private void unbindPhoneAction(UserPhoneData vo, final int position) {
        // An empty code shows a hint and sends no request.
        if (TextUtils.isEmpty(vo.verificationCode)) {
            Toasts.show(activity, getResources().getString(R.string.hint_sms));
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }

            @Override
            public Integer doTask(Void... ps) throws Exception {
                // The unbind call sends the row's prefix, number and entered code.
                return DsModel.model().unbindPhone(vo.itc, vo.phone, vo.verificationCode);
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
                // The countdown is stopped before the dialog closes, so a later dialog does not
                // inherit it.
                stopTimer();
                dismissBindDialog();
                // A result of 2 logs the user out. Any other result, null included, counts as
                // success, and the row is removed.
                if (result != null && result == 2) {
                    logout();
                } else {
                    Toaster.show(activity, "解除绑定成功");
                    // Removes the row at its captured index, then redraws the whole list so
                    // dividers and unbind visibility are recomputed for the new size.
                    phoneAdapter.remove(position);
                    phoneAdapter.notifyDataSetChanged();
                }
            }
        }.executeOnDefaultThreadPool();


    }

    /**
     * 二次确认解绑手机
     *
     * @param vo       手机号码类
     * @param position 位置
     */
    private void confirmUnbindPhone(UserPhoneData vo, final int position) {
        // Without an account, the login screen opens and this screen closes.
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            finish();
            return;
        }
        String msg = "确定解除绑定手机号" + vo.itc + "-" + vo.phone + "吗？";
        CommonDialogUtils.showCommonDialog(activity, msg, "", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                // Set before sending so the code request uses the row's own prefix, not the
                // default or a prefix picked earlier.
                areaCode = vo.itc;
                // The request only starts its task here. showBindDialog runs right after and
                // assigns bindDialog, which startTimer's callbacks then use when the result
                // arrives.
                sendVerificationCode(vo.phone);
                showBindDialog(vo, position, true);
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /*-------------------------------微信------------------------------------------------------*/

    /**
     * 加载微信列表
     */
    private void loadWxList() {
        // Without an account no request is made.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, List<UserWXInfoVo>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }

            @Override
            public List<UserWXInfoVo> doTask(Void... ps) throws Exception {
                showIndeterminate(R.string.common__loading);
                // The user id and the stored WeChat uid select the list.
                return DsModel.model().getUserWXList(account.userId, wxUid);
            }

            @Override
            public void onSuccess(List<UserWXInfoVo> result) {
                super.onSuccess(result);
                // The empty view appears for a null or empty result. For null, the old adapter is
                // also kept.
                setWxEmpty(result == null || result.size() <= 0);
                if (result == null) return;
                wxList = result;
                setupWxAdapter();
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * 设置微信列表
     */
    private void setupWxAdapter() {
        recyclerView.setAdapter(wxAdapter = new BaseQuickAdapter<UserWXInfoVo, BaseViewHolder>(recyclerView, R.layout.item_wx_bind, wxList) {
            @Override
            public void convert(BaseViewHolder holder, final UserWXInfoVo vo, final int position, boolean isScrolling) {
                CircleImageView ivAvatar = (CircleImageView) holder.getView(R.id.ivAvatar);
                TextView tvWxName = (TextView) holder.getView(R.id.tv_wx_name);
                TextView tvUnbind = (TextView) holder.getView(R.id.tv_unbind);
                View viewLine = holder.getView(R.id.view_lines);
                // The divider is hidden under the last row.
                viewLine.setVisibility(position == wxList.size() - 1 ? View.GONE : View.VISIBLE);
                // Only the label differs for the current login; the unbind click is attached to
                // every row.
                tvUnbind.setText(vo.isCurrent ? "当前登录微信" : "解绑");
                Drawable defaultAvatar = ResourcesCompat.getDrawable(BindWXAndPhoneActivity.this.getResources(), R.drawable.ic_default_avatar, null);
                // The avatar URL is used only when an account exists. Otherwise, or as the
                // fallback, the default drawable is shown.
                Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, activity, account != null ? vo.avatar : null, defaultAvatar);
                tvWxName.setText(vo.nickname);

                tvUnbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmUnbindWx(vo, position);
                    }
                });
            }
        });


    }

    /**
     * 解绑微信
     *
     * @param vo       微信类
     * @param position 位置
     */
    private void unbindWx(UserWXInfoVo vo, final int position) {
        // Without an account no request is made.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }

            @Override
            public Integer doTask(Void... ps) throws Exception {
                // The binding is identified by the user id and the row's id.
                return DsModel.model().unbindUserWX(account.userId, vo.id);
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
                // Same rule as for phones: 2 means logout, anything else means success.
                if (result != null && result == 2) {
                    logout();
                } else {
                    Toaster.show(activity, "解除绑定成功");
                    wxAdapter.remove(position);
                    wxAdapter.notifyDataSetChanged();
                    // Removing the last remaining row switches the screen to the empty view.
                    if (wxAdapter.getData() == null || wxAdapter.getData().size() <= 0) {
                        setWxEmpty(true);
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 二次确认解绑微信
     *
     * @param vo       微信类
     * @param position 位置
     */
    private void confirmUnbindWx(UserWXInfoVo vo, final int position) {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            finish();
            return;
        }
        // The message shows the nickname so the user can tell accounts apart.
        String msg = "确定解除绑定微信（微信昵称：" + vo.nickname + ")吗？";
        CommonDialogUtils.showCommonDialog(activity, msg, "", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                unbindWx(vo, position);
            }

            @Override
            public void clickNegative() {

            }
        });
    }

    /**
     * The empty view and the list are shown exclusively: exactly one of the two is visible.
     */
    private void setWxEmpty(boolean isEmpty) {
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * --------------------------------------倒计时-------------------------------------------
     */
    private void startTimer() {
        // A zero count means a full 60 seconds. A nonzero count resumes from what is left, for
        // example 42 runs for 42000 ms with 1000 ms ticks.
        long retainingCountDownTmm = countdownSeconds == 0 ? 60 : countdownSeconds;
        // Reached only when countdownSeconds is negative. In that case the count is reset and no
        // timer starts.
        if (retainingCountDownTmm <= 0) {
            countdownSeconds = 0;
            return;
        }
        // Cancels any running timer so only one counts at a time. The duration was computed above,
        // so the zero this sets does not shorten the new run.
        stopTimer();
        timer = new CountDownTimer(retainingCountDownTmm * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. For example, 59400 ms gives 59.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                // The dialog stays disabled while the countdown shows, so no new code can be
                // requested during it.
                bindDialog.setEnabled(false);
                bindDialog.setVerificationCodeText(countdownSeconds + getResources().getString(R.string.try_again_later));
            }

            @Override
            public void onFinish() {
                // At the end the count returns to 0, and the button offers a new request.
                countdownSeconds = 0;
                stopTimer();
                bindDialog.setVerificationCodeText(getResources().getString(R.string.reacquire));
                bindDialog.setEnabled(true);
            }
        }.start();
    }

    private void stopTimer() {
        // Acts only when a timer exists. It resets the button label and the count.
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (bindDialog != null)
                bindDialog.setVerificationCodeText(getResources().getString(R.string.get_captcha));
            countdownSeconds = 0;
        }
    }

    /**
     * --------------------------------------发送短信-------------------------------------------
     */

    /**
     * 发送短信
     *
     * @param phone 手机号码
     */
    private void sendVerificationCode(final String phone) {
        // An empty number shows a hint and sends no request.
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(activity, getResources().getString(R.string.input_empty_phone));
            return;
        }
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (exception instanceof ApiException) {
                    ApiException ex = (ApiException) exception;
                    if (ex.isResultError()) {
                        ApiException.ResultError re = ex.getResultError();
                        if (re != null) {
                            // An error whose result is 201 still starts the countdown. The error
                            // toast is shown in every case.
                            if (re.result == 201) {
                                startTimer();
                            }
                        }
                    }
                }
                Toaster.show(activity, exception, BindWXAndPhoneActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... ps) throws Exception {
                // The request uses the current areaCode field together with the number, "ssds" and
                // 7.
                return DsModel.model().getVerificationCode(areaCode, phone, "ssds", 7);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // On success the countdown starts and the server's returned text is shown as a
                // toast.
                startTimer();
                Toaster.show(activity, result);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * --------------------------------------退出登录-------------------------------------------
     */
    private void logout() {
        // Tears down the session in sequence: logout event, stored settings and caches, the cached
        // account, account observers notified with id 0, IM logout, push notifications and alias,
        // and a bus event. Navigation comes after the state is cleared.
        DsModel.model().postToUi(new OnOutLogin());
        SettingsManager.saveAccountCompare(0l);
        DataCleanManager.clearAllCache(activity);
        AccountUtil.clearUserInfoFromLocal(activity);
        SettingsManager.loginOut();
        AccountCache.getInstance().resetAccount();
        Skeleton.notifyAccountChanged(0l, "", AccountObserver.FireType.ACCOUNT_LOGOUT);
        Skeleton.component().tencentImFacade().timLogout();
        JPushInterface.clearAllNotifications(getApplicationContext());
        JPushInterface.deleteAlias(getApplicationContext(), 1);
        JPushInterface.setAlias(getApplicationContext(), 1, "");
        KTMainModel.Companion.get().postBusEvent(new LoginEvent(false));
        // Goes to the home screen with 4, then opens login on top of it, then closes this screen.
        Skeleton.component().appNavigator().gotoHome(activity, 4);
        activity.startActivity(Skeleton.component().dsNavigator().goToLogin());
        finish();

    }

    private void dismissBindDialog() {
        // Only dismisses the dialog. The field keeps its reference, so stopTimer and
        // onActivityResult may still reach it.
        if (bindDialog != null) bindDialog.dismiss();
    }
}
