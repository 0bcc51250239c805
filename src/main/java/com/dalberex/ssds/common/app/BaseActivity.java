/*
 * Base screen for the app's activities that adds shared behaviour: a language-aware context,
 * analytics page and session tracking, hiding the soft keyboard on outside taps, result callbacks
 * keyed by request code, and a top-of-screen popup for incoming IM messages. onCreate registers a
 * non-exported receiver for the IM action, and each accepted message goes through
 * showImMessageDialog, which builds the dialog once and reuses it afterwards. A three-second timer
 * dismisses the popup. Tapping it ends in the subclass's imMessageListener, after an order lookup
 * for group messages on first display. onDestroy undoes the receiver, timer and dialog set up
 * here.
 */
package com.dalberex.ssds.common.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.dalberex.ssds.common.CommonModel;
import com.dalberex.ssds.common.HomeListener;
import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.statebar.Eyes;
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils;
import com.ext_multi_languages.LanguagesManager;
import com.umeng.analytics.MobclickAgent;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;

import ly.count.android.sdk.Countly;

public abstract class BaseActivity extends AppCompatActivity {
    public InputMethodManager imm;
    /**
     * Pending result callbacks keyed by the request code made in startActivityForResult; each
     * entry is removed when its result arrives.
     */
    private SparseArray<ActivityResultCallback> mResultCallback = new SparseArray<>();
    private ImMessageReceiver broadcastReceiver;
    private CountDownTimer countDownTimer;
    /**
     * When true, ImMessageReceiver drops every IM broadcast, so neither a popup nor a count
     * broadcast follows.
     */
    public boolean noShowIMMessage = false;
    private ConstraintLayout mImConstraintLayout;
    private Dialog mImMessageDialog;
    private TextView mTvImMessageName, mTvImMessageContent;
    public HomeListener homeListener;
    /**
     * Set to this in onCreate and used as the context for the dialog, inflater and tasks, so it is
     * null before onCreate.
     */
    public Activity activity;


    /**
     * Builds the popup dialog the first time a message must be shown; later messages reuse it
     * through showImMessageDialog, which only rebinds the texts and the click listener.
     */
    private void initImMessageView(IMMessage imMessage) {
        mImMessageDialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_im_message, null);
        //去掉title
        mImMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mImMessageDialog.setContentView(view);

        mImConstraintLayout = view.findViewById(R.id.constraint_layout);
        mTvImMessageName = view.findViewById(R.id.tv_im_message_name);
        mTvImMessageContent = view.findViewById(R.id.tv_im_message_content);
        if (mTvImMessageName != null)
            mTvImMessageName.setText(imMessage.nickName);
        if (mTvImMessageContent != null)
            mTvImMessageContent.setText(imMessage.subContentDesc);

        if (mImConstraintLayout != null) {
            // On first display a group message needs its order number fetched before the subclass
            // is told, while a message with only a user ID goes straight to imMessageListener; a
            // message with neither ID just dismisses.
            mImConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imMessage == null)
                        return;
                    if (!TextUtils.isEmpty(imMessage.groupID)) {
                        requestImChat(imMessage);
                    } else if (!TextUtils.isEmpty(imMessage.userID)) {
                        imMessageListener(imMessage);
                    }
                    mImMessageDialog.dismiss();
                }
            });
        }


        Window dialogWindow = mImMessageDialog.getWindow();
        ColorDrawable drawable = new ColorDrawable(getResources().getColor(
                R.color.transparent));
        dialogWindow.setBackgroundDrawable(drawable);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setWindowAnimations(R.style.dialogImMessageAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width less a 30 dp margin: on a 1080 px wide screen where 30 dp converts to
        // 90 px, the popup is 990 px wide.
        lp.width = (int) (AndroidUtils.getScreenWidth(activity) - AndroidUtils.dp2px(activity, 30f));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mImMessageDialog.show();
        // Every show restarts the auto-dismiss countdown.
        startTimer();
    }



    /**
     * Registered as not exported, so only broadcasts sent from within this app reach it; onDestroy
     * must unregister it.
     */
    private void initReceiver() {
        broadcastReceiver = new ImMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("V2T_IM_MESSAGE_ACTION");
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds; edges
     * count as outside because the comparisons are strict. Example: a field at (40, 200) that is
     * 300 by 60 keeps the keyboard for a touch at (100, 230) but hides it for (100, 300).
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only finger-up and extra-finger-down events are checked, so a tap outside the focused
        // field closes the keyboard once the touch ends.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // All other events go straight to the window and fall back to onTouchEvent when no view
        // consumes them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Runs getOrderNoByTeamId on a background pool behind a progress dialog. A failure shows a
     * toast and an empty order number stops silently. Otherwise the number is parsed into orderId
     * before the subclass callback.
     */
    private void requestImChat(IMMessage imMessage) {
        if (imMessage == null)
            return;
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(activity, e, "");
            }

            @Override
            public String doTask(Void... n) throws Exception {
                return CommonModel.getInstance(activity).getOrderNoByTeamId(imMessage.groupID);
            }

            @Override
            public void onSuccess(String orderNo) {
                super.onSuccess(orderNo);
                if (TextUtils.isEmpty(orderNo))
                    return;
                imMessage.orderId = Long.parseLong(orderNo);
                imMessageListener(imMessage);
            }
        }.executeOnDefaultThreadPool();
    }



    /**
     * Reuses the dialog when it exists; the new click listener fetches the order number for group
     * messages and calls imMessageListener directly for direct messages.
     */
    private void showImMessageDialog(IMMessage imMessage) {
        if (mImMessageDialog != null) {
            if (mTvImMessageName != null)
                mTvImMessageName.setText(imMessage.nickName);
            if (mTvImMessageContent != null)
                mTvImMessageContent.setText(imMessage.subContentDesc);

            if (mImConstraintLayout != null) {
                mImConstraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imMessage == null)
                            return;
                        if (!TextUtils.isEmpty(imMessage.groupID)) {
                            requestImChat(imMessage);
                        } else if (!TextUtils.isEmpty(imMessage.userID)) {
                            imMessageListener(imMessage);
                        }
                        mImMessageDialog.dismiss();
                    }
                });
            }
            mImMessageDialog.show();
            startTimer();
            return;
        }
        initImMessageView(imMessage);
    }




    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets LanguagesManager apply its locale before any
        // resources are loaded.
        super.attachBaseContext(LanguagesManager.attach(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The callback is removed before it runs, so each one is used once; result codes other
        // than OK and CANCELED are dropped along with it.
        final ActivityResultCallback callback = mResultCallback.get(requestCode);
        mResultCallback.remove(requestCode);

        if (callback != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    callback.onSuccess(data);
                    break;
                case Activity.RESULT_CANCELED:
                    callback.onCancel();
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CurrentActivity", this.getClass().getSimpleName());
        activity = this;
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        homeListener = new HomeListener(this);
        // The receiver stays registered for the activity's whole life, but acts only while the
        // activity is resumed and noShowIMMessage is not set.
        initReceiver();
        ActivityCollector.addActivity(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with initReceiver in onCreate; the timer is stopped and the dialog dismissed so
        // that neither outlives the window.
        unregisterReceiver(broadcastReceiver);
        stopTimer();
        if (mImMessageDialog != null)
            mImMessageDialog.dismiss();
        ActivityCollector.removeActivity(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        // Home-key watching runs only between onResume and onPause.
        if (homeListener != null)
            homeListener.stopWatch();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        if (homeListener != null) {
            // The listener is set before startWatch so the first Home press is already handled;
            // both short and long presses hide the floating window.
            homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {
                @Override
                public void onHomePressed() {
                    Log.e("=====", "onHomePressed");
                    IFloatWindow iFloatWindow = FloatWindow.get();
                    if (iFloatWindow != null) {
                        iFloatWindow.hide();
                    }
                }

                @Override
                public void onHomeLongPressed() {
                    Log.e("=====", "onHomeLongPressed");
                    IFloatWindow iFloatWindow = FloatWindow.get();
                    if (iFloatWindow != null) {
                        iFloatWindow.hide();
                    }
                }
            });
            homeListener.startWatch();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
        // The floating window is hidden only after the user has agreed to the protocol and the
        // whole app has gone to the background, not when moving between its own screens.
        if (SettingsManager.getAgreeProtocol() && AppContext.isAppIsInBackground(this)) {
            IFloatWindow iFloatWindow = FloatWindow.get();
            if (iFloatWindow != null) {
                iFloatWindow.hide();
            }
        }
    }

    /**
     * A null callback means a plain start with no result expected.
     */
    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        if (callback != null) {
            // Masking keeps the code within 16 bits (0 to 65535), as FragmentActivity requires;
            // for example, a hash of 0x1234ABCD gives 0xABCD, which is 43981.
            int requestCode = callback.hashCode() & 0xffff;
            mResultCallback.append(requestCode, callback);
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Same status bar handling as setImmerseLayout, but no view is resized.
     */
    public void transStatusBar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this)
                    .setIsActionBar(false)
                    .clearActionBarShadow()
                    .init();
        } else {
            Eyes.translucentStatusBar(this, true);
            Eyes.setBarDarkMode(this);
        }
    }


    public void setImmerseLayout(View view) {
        if (view == null)
            return;

        // API 22 and lower use StatusBarUtils; newer versions make the status bar translucent and
        // push the given view's content below it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this)
                    .setIsActionBar(false)
                    .clearActionBarShadow()
                    .init();
        } else {
            Eyes.translucentStatusBar(this, true);
            Eyes.setBarDarkMode(this);
            int statusBarHeight = AndroidUtils.getStateBarHeight(this);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The view grows by the status bar height and takes that height as top padding, so its
            // background spans under the bar: a 144 px view with a 72 px bar becomes 216 px with
            // 72 px padding. A wrap_content or match_parent height is kept as it is. Other padding
            // is reset to zero, and a second call on the same view adds the height again.
            if (params.height > 0)
                params.height += statusBarHeight;
            view.setLayoutParams(params);
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Non-static so it can read noShowIMMessage and drive this activity's popup; the private
     * constructor keeps creation inside initReceiver.
     */
    public class ImMessageReceiver extends BroadcastReceiver {

        private ImMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action;

            // Only the screen in front takes the message, so screens further back in the stack
            // neither show it nor count it again.
            if (noShowIMMessage || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                return;

            if ((action = intent.getAction()) == null) {
                return;
            }

            if (action.equals("V2T_IM_MESSAGE_ACTION")) {
                IMMessage imMessage = (IMMessage) intent.getSerializableExtra("V2T_IM_MESSAGE");
                if (imMessage == null) {
                    return;
                }
                if (!TextUtils.isEmpty(imMessage.groupID)) {
                    // Group IDs with this prefix are skipped entirely, so no count broadcast is
                    // sent for them either.
                    if (imMessage.groupID.startsWith("@TGS#")) {
                        //群系统通知消息，不弹窗
                    } else {
                        //只处理非系统消息
                        showImMessageDialog(imMessage);
                        // The count broadcast goes out only for messages that were actually shown.
                        sendBroadcastReceiver();
                    }
                } else if (!TextUtils.isEmpty(imMessage.userID)) {
                    showImMessageDialog(imMessage);
                    sendBroadcastReceiver();
                }
            }
        }
    }


    //发送IM消息计数广播
    public void sendBroadcastReceiver() {
        // Carries no extras, so receivers learn only that one more message was shown.
        Intent intent = new Intent();
        //设置广播的tag
        intent.setAction("V2T_IM_MESSAGE_RESULT_COUNT_ACTION");
        sendBroadcast(intent);
    }

    private void startTimer() {
        // Cancelling first gives a new message a full three seconds instead of what remained of
        // the old countdown.
        stopTimer();
        // Three seconds with one-second ticks that do nothing; only onFinish matters, and it
        // dismisses the popup.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                stopTimer();
                if (mImMessageDialog != null)
                    mImMessageDialog.dismiss();
            }
        }.start();
    }


    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Called when the user taps the popup; for a group message shown for the first time, orderId
     * has already been filled in.
     */
    public abstract void imMessageListener(IMMessage imMessage);
}
