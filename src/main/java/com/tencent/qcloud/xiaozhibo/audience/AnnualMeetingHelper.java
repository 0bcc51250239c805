/*
 * Runs the audience side of an annual-meeting live event: star voting, blessing messages, a
 * red-packet rain lottery and a shake contest, each shown in its own dialog on top of the given
 * activity. A NettyClient created in the constructor receives the red-packet prize pool as JSON
 * and bare-text upload receipts, and carries join, shake-count and prize messages to the server as
 * comma-separated strings with base-36 ids. The show methods first call closeAllWindow, so only
 * one dialog is held at a time, and one shared CountDownTimer drives the visible countdown for
 * whichever dialog is open. Won prizes wait in winPool until the server acknowledges them, and any
 * left unacknowledged are appended to SharedPreferences when the rain finishes; destroy releases
 * timers, sound and the socket.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.CountDownDialog;
import com.dalberex.ssds.common.dialog.FallingDialog;
import com.dalberex.ssds.common.dialog.ShakeDialog;
import com.dalberex.ssds.common.netty.NettyClient;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.EmojiInputFilter;
import com.dalberex.ssds.common.widget.fallingview.FallingView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnualMeetingHelper {
    private TCAudienceActivity mActivity;
    private Dialog voteDialog;
    public static final String RED_PACKET_RAIN = "red_packet_rain";
    public static final String SHAKE = "shake";

    /**
     * Created lazily by initSoundPool just before the red-packet rain starts;
     * playRedPacketClickVoice assumes it exists.
     */
    private SoundPool sPool;
    private int voiceId;
    private final int MAX_STREAMS = 3;

    /**
     * Each dialog field is set to null when the dialog is dismissed, so a later show call builds a
     * fresh instance instead of reusing a dismissed one.
     */
    private FallingDialog fallingDialog;
    private CountDownDialog countDownDialog;
    private Dialog blessingDialog;
    private CountDownTimer countDownTimer;
    private ShakeDialog shakeDialog;
    private CountDownTimer shakeTimer;
    private int mShakeTimes;

    /**
     * -1 means no activity has been joined; showShakeEnd checks it before sending.
     * joinRedPacketRain overwrites all four of these tuning values from the server payload.
     */
    private Random random;
    public int activityId = -1;
    public int activitySeconds = 15;

    /**
     * prizePool holds prizes still available in the current rain, replaced on each socketCMD 1
     * message; winPool holds prizes this user won that the server has not yet acknowledged.
     */
    private List<JSONObject> prizePool = new ArrayList<>();
    private List<JSONObject> winPool = new ArrayList<>();

    public static final String ANNUAL_MEETING_PRIZE_SP = "annual_meeting_prize_sp";
    /**
     * luckyNum sets the current odds of a click winning (1 in luckyNum + 1) and drops by one per
     * click; valveNum is the click count at which a win is forced if none has happened yet.
     */
    public int luckyNum = 5;
    public int valveNum = 10;
    private int redPacketClickTimes = 0;
    private boolean hasPrize = false;

    private NettyClient netty;

    private final Account account;

    /**
     * The socket is opened here before the account is read, so incoming prize-pool messages can
     * arrive as soon as the helper exists.
     */
    public AnnualMeetingHelper(TCAudienceActivity context) {
        this.mActivity = context;
        createNetty();
        account = AccountCache.getInstance().getAccount();
    }

    //提交打分
    private void commitVote(int score) {
        // Not logged in means nothing is sent and no toast appears.
        if (!AccountCache.getInstance().isLogin()) {
            return;
        }
        final Account account = AccountCache.getInstance().getAccount();
        // Runs the network call on the default pool; both the failure and success callbacks show
        // the same confirmation toast.
        new ProgressDialogTask<Void, Void, Boolean>(null, null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(mActivity, "打分成功!");
            }

            @Override
            public Boolean doTask(Void... param) throws Exception {
                return TCModel.model().annualProgramVoting(account.userId, activityId, score);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);
                Toaster.show(mActivity, "打分成功!");
            }
        }.executeOnDefaultThreadPool();
    }

    //发送祝福语
    private void sendBlession(String text) {
        // Same pattern as commitVote: silent return when logged out, then a background call whose
        // two outcomes show the same toast.
        if (!AccountCache.getInstance().isLogin()) {
            return;
        }
        final Account account = AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, Boolean>(null, null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(mActivity, "您的祝福已送出!");
            }

            @Override
            public Boolean doTask(Void... param) throws Exception {
                return TCModel.model().annualWxBlessing(account.userId, text);
            }

            @Override
            public void onSuccess(Boolean success) {
                super.onSuccess(success);
                Toaster.show(mActivity, "您的祝福已送出!");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Dismisses every dialog and clears its reference; every show method calls this first so
     * dialogs never stack.
     */
    public void closeAllWindow() {
        if (countDownDialog != null) {
            countDownDialog.dismiss();
            countDownDialog = null;
        }

        if (shakeDialog != null) {
            shakeDialog.dismiss();
            shakeDialog = null;
        }

        if (fallingDialog != null) {
            fallingDialog.dismiss();
            fallingDialog = null;
        }

        if (blessingDialog != null) {
            blessingDialog.dismiss();
            blessingDialog = null;
        }

        if (voteDialog != null) {
            voteDialog.dismiss();
            voteDialog = null;
        }
    }

    /**
     * Timers are cancelled after the dialogs close, so a pending tick or finish callback finds the
     * dialog fields already null and does nothing to them.
     */
    public void destroy() {
        closeAllWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (shakeTimer != null) {
            shakeTimer.cancel();
            shakeTimer = null;
        }

        if (sPool != null) {
            sPool.release();
            sPool = null;
        }
        netty.disconnect();
    }

    private void createNetty() {
        String socketHost = Skeleton.component().appNavigator().getSocketHost();
        int socketPort = Skeleton.component().appNavigator().getSocketPort();
        // Every message from the server passes through handleSocketMsg, which casts it to String.
        netty = new NettyClient(socketHost, socketPort, new NettyClient.NettyCallBack() {
            @Override
            public void onResponse(Object msg) {
                Log.d("baiee", "msg from netty:" + msg);
                handleSocketMsg((String) msg);
            }
        });
    }

    /**
     * Splits incoming traffic by format: valid JSON is a command and anything that fails JSON
     * parsing is treated as a prize receipt.
     */
    private void handleSocketMsg(String msg) {
        //拼装红包雨奖池
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Only command 1 is handled; it replaces the whole prize pool, so prizes from an
            // earlier rain do not carry over. For example, a redRainPrizeVos array of three
            // objects leaves prizePool with exactly those three.
            if (jsonObject.has("socketCMD") && jsonObject.getInt("socketCMD") == 1) {
                JSONArray rainPrize = jsonObject.getJSONArray("redRainPrizeVos");
                prizePool.clear();
                for (int i = 0; i < rainPrize.length(); i++) {
                    prizePool.add(rainPrize.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            //不是JSON时,视为上传中奖信息的回执
            handlePrizeResponse(msg);
        }
    }

    /**
     * Expects "prizeId,status" with a decimal prizeId; for example "42,1" removes prize 42 from
     * winPool. Fewer than two fields is ignored, and any status other than "1" leaves the prize
     * pending.
     */
    private void handlePrizeResponse(String msg) {
        String[] split = msg.split(",");
        if (split.length < 2) {
            return;
        }
        if ("1".equals(split[1])) {
            removePrizeLocalCache(Long.parseLong(split[0]));
        }
    }

    /**
     * Removes only the first matching entry and stops; entries without a readable prizeId are
     * skipped.
     */
    private void removePrizeLocalCache(long prizeId) {
        Log.d("baiee", "未传数量剩" + winPool.size());
        for (Iterator<JSONObject> iterator = winPool.iterator(); iterator.hasNext(); ) {
            JSONObject jsonObject = iterator.next();
            try {
                if (jsonObject.getLong("prizeId") == prizeId) {
                    iterator.remove();
                    Log.d("baiee", prizeId + "上传成功,未传数量剩" + winPool.size());
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initSoundPool() {
        if (sPool == null) {
            // Lollipop and later build the pool with audio attributes mapped to the music stream;
            // older devices use the legacy constructor on the notification stream. Either way at
            // most three clicks can sound at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(MAX_STREAMS);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                sPool = builder.build();
            } else {
                sPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_NOTIFICATION, 0);
            }
            // The sample is loaded once per pool; since the pool is kept until destroy, later
            // rains reuse this voiceId.
            voiceId = sPool.load(mActivity, R.raw.red_packet_voice, 1);

        }
    }

    private void playRedPacketClickVoice() {
        // Plays at full left and right volume, priority 1, no loop, normal speed.
        sPool.play(voiceId, 1, 1, 1, 0, 1);
    }

    //显示祝福语输入框
    public void showBlessingDialog() {
        closeAllWindow();

        if (blessingDialog == null) {
            blessingDialog = new Dialog(mActivity);
        }
        final View rootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_annual_blessing, null);

        final EditText etContent = rootView.findViewById(R.id.et_blessing_content);
        // The TextWatcher below updates the character counter after every edit, including ones
        // this filter changes.
        etContent.setFilters(new InputFilter[]{new EmojiInputFilter(20)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView tvCount = rootView.findViewById(R.id.tv_text_count);
                tvCount.setText(String.valueOf(etContent.getText().toString().length()));
            }
        });

        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blessingDialog.dismiss();
                blessingDialog = null;
            }
        });

        rootView.findViewById(R.id.tv_send_blession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etContent.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toaster.show(mActivity, "请填写有效的祝福内容");
                    return;
                }
                sendBlession(text);
                blessingDialog.dismiss();
                blessingDialog = null;
            }
        });

        if (!mActivity.isFinishing()) {
            CommonDialogUtils.showDialogInCenter(rootView, blessingDialog, mActivity, true);
        }
    }

    //显示年会投票弹框
    public void showVoteDialog(boolean isPortrait) {
        closeAllWindow();

        if (voteDialog == null) {
            voteDialog = new Dialog(mActivity);
        }
        final View rootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_annual_show_vote, null);
        // In portrait mode the whole layout is rotated 90 degrees instead of using a separate
        // layout.
        if (isPortrait) {
            rootView.setRotation(90);
        }

        // Kept in a field so the shared countdown can rewrite its label with the remaining
        // seconds.
        tvVoteComplete = rootView.findViewById(R.id.tv_complete);
        RecyclerView scoreView = rootView.findViewById(R.id.score_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ShowVoteAdapter voteAdapter = new ShowVoteAdapter();
        scoreView.setLayoutManager(layoutManager);
        scoreView.setAdapter(voteAdapter);

        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voteDialog.dismiss();
                voteDialog = null;
            }
        });

        tvVoteComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever score the adapter holds, which is 3 if the user never tapped a
                // star.
                commitVote(voteAdapter.score);
                voteDialog.dismiss();
                voteDialog = null;
            }
        });

        // The countdown starts only when the dialog is actually shown; when it finishes it
        // dismisses the vote dialog.
        if (!mActivity.isFinishing()) {
            CommonDialogUtils.showDialogInCenter(rootView, voteDialog, mActivity, false);
            startActivityCountDown();
        }
    }

    /**
     * Shows a three-second countdown that ticks every second, then opens the shake or red-packet
     * dialog depending on type; any other type just ends the countdown.
     */
    public void showPrepareDialog(final String type) {
        closeAllWindow();

        if (countDownDialog == null) {
            countDownDialog = new CountDownDialog(mActivity, 3000L, 1000L);
        }
        countDownDialog.setOnFinishListener(new CountDownDialog.OnFinishListener() {
            @Override
            public void onFinish() {
                if (SHAKE.equals(type)) {
                    showShakeDialog();
                } else if (RED_PACKET_RAIN.equals(type)) {
                    // The sound pool is prepared only for the red-packet path, because only prize
                    // wins play the click sound.
                    initSoundPool();
                    showFallingDialog();
                }
            }
        });
        if (!mActivity.isFinishing()) {
            countDownDialog.show();
        }
    }

    private TextView tvVoteComplete;

    /**
     * A new timer is built only when none exists; onFinish clears the field so the next activity
     * gets a timer sized to the current activitySeconds. Calling start on an existing timer
     * restarts it from the full duration.
     */
    private void startActivityCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(1000L * activitySeconds, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //活动倒计时
                    int sec = (int) (millisUntilFinished / 1000);
                    String secConvent;
                    if (sec < 10) {
                        secConvent = "0" + sec;
                    } else {
                        secConvent = String.valueOf(sec);
                    }
                    // One timer serves all three dialogs, so each label is written only if its
                    // dialog is currently showing.
                    if (voteDialog != null && voteDialog.isShowing() && tvVoteComplete != null) {
                        tvVoteComplete.setText("完成(" + secConvent + "秒)");
                    }
                    if (fallingDialog != null && fallingDialog.isShowing()) {
                        fallingDialog.setCountDownText("0:" + secConvent);
                    }
                    if (shakeDialog != null && shakeDialog.isShowing()) {
                        shakeDialog.setCountDownText("0:" + secConvent);
                    }
                }

                @Override
                public void onFinish() {
                    //活动结束
                    if (voteDialog != null) {
                        voteDialog.dismiss();
                        voteDialog = null;
                    }
                    if (fallingDialog != null && fallingDialog.isShowing()) {
                        fallingDialog.showEndTip();
                    }
                    if (shakeDialog != null && shakeDialog.isShowing()) {
                        shakeDialog.showEndTip();
                    }
                    countDownTimer = null;
                }
            };
        }
        countDownTimer.start();
    }

    private void showFallingDialog() {
        if (fallingDialog == null) {
            fallingDialog = new FallingDialog(mActivity);
            fallingDialog.setFallingCallBack(new FallingView.IFallingAdapter.FallingCallBack() {
                @Override
                public void fallingClick(Object object) {
                    // No prize is drawn when the pool is empty, and then the click count and odds
                    // stay unchanged as well.
                    if (prizePool.isEmpty()) {
                        return;
                    }
                    // Once luckyNum reaches 0, every later click awards the next prize until the
                    // pool is empty.
                    if (luckyNum == 0) {
                        showPrize();
                        return;
                    }
                    if (random == null) {
                        random = new Random();
                    }
                    redPacketClickTimes++;
                    // nextInt(luckyNum + 1) wins only on its top value. With luckyNum 5 the first
                    // click has a 1 in 6 chance, the next 1 in 5, and so on, so after five misses
                    // the sixth click always wins.
                    int result = random.nextInt(luckyNum + 1);
                    if (result == luckyNum) {
                        showPrize();
                    } else if (redPacketClickTimes == valveNum && !hasPrize) {
                        showPrize();
                    }
                    luckyNum--;
                }

                @Override
                public void fallingFinish() {
                    // Resets per-rain state and stores any prizes the server has not confirmed, so
                    // they survive this rain.
                    redPacketClickTimes = 0;
                    hasPrize = false;
                    prizePool.clear();
                    saveWinPoolToSP();
                }
            });
        }
        if (!mActivity.isFinishing()) {
            fallingDialog.show();
            startActivityCountDown();
        }
    }

    //保存中奖记录
    private void saveWinPoolToSP() {
        if (winPool.isEmpty()) {
            return;
        }
        SharedPreferences prizeSP = mActivity.getSharedPreferences(ANNUAL_MEETING_PRIZE_SP, Context.MODE_PRIVATE);
        String prizeList = (String) SharedPreferenceUtils.getData(prizeSP, String.valueOf(account.userId), "");
        try {
            JSONArray array;
            if (TextUtils.isEmpty(prizeList)) {
                array = new JSONArray();
            } else {
                array = new JSONArray(prizeList);
            }
            for (JSONObject prize : winPool) {
                array.put(prize);
            }
            SharedPreferenceUtils.putData(prizeSP, String.valueOf(account.userId), array.toString());
            winPool.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first prize in the pool; callers check that the pool is not empty, since next() on
     * an empty iterator would throw.
     */
    private void showPrize() {
        try {
            Iterator<JSONObject> iterator = prizePool.iterator();
            JSONObject jsonObject = iterator.next();
            // The prize is reported and queued in winPool before it is removed from the pool, so a
            // receipt can later match it by prizeId.
            noticePrizeToServer(jsonObject);
            fallingDialog.showPrizeTip(jsonObject.getString("prizeName"));
            hasPrize = true;
            iterator.remove();
            playRedPacketClickVoice();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no account the prize is neither recorded nor sent, but showPrize still displays it and
     * removes it from the pool.
     */
    private void noticePrizeToServer(JSONObject prizeObj) {
        if (account == null) {
            return;
        }
        winPool.add(prizeObj);
        try {
            // Format: activityId,2,userId,2,prizeId,prizeType,data,prizeName, with the three ids
            // in base 36. For example, activity 7, user 100 and prize 35 give "7,2,2s,2,z,...".
            sendNettyMsg(Long.toString(activityId, 36) + ",2," + Long.toString(account.userId, 36) + "," + 2 + "," + Long.toString(prizeObj.getLong("prizeId"), 36) + "," + prizeObj.getInt("prizeType") + "," + prizeObj.getString("data") + "," + prizeObj.getString("prizeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shake count included in the most recent upload; createShakeMsg updates it so unchanged
     * counts are not sent again.
     */
    private int lastSendTimes;

    //显示摇一摇弹框
    private void showShakeDialog() {
        if (shakeDialog == null) {
            shakeDialog = new ShakeDialog(mActivity);
            shakeDialog.setShakeCallBack(new ShakeDialog.ShakeCallBack() {
                @Override
                public void onShake(int times) {
                    // Each callback overwrites the running total; the first one also starts the
                    // upload timer.
                    mShakeTimes = times;
                    if (shakeTimer == null) {
                        // Runs three seconds longer than the activity and checks every 600 ms, so
                        // with 15 seconds it lasts 18000 ms and sends at most about 30 updates,
                        // each only if the count changed.
                        shakeTimer = new CountDownTimer(1000L * (activitySeconds + 3), 600L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (mShakeTimes != lastSendTimes) {
                                    netty.send(createShakeMsg());
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        shakeTimer.start();
                    }
                }
            });
        }

        if (!mActivity.isFinishing()) {
            shakeDialog.show();
            startActivityCountDown();
        }
    }

    /**
     * Cancels periodic uploads and then sends one final count, unless no activity id is set or the
     * user never shook.
     */
    public void showShakeEnd() {
        if (shakeDialog != null && shakeDialog.isShowing()) {
            shakeDialog.showEndTip();
        }

        if (shakeTimer != null) {
            shakeTimer.cancel();
            shakeTimer = null;
        }
        if (activityId == -1 || mShakeTimes == 0) {
            return;
        }
        netty.send(createShakeMsg());
    }

    public void showRedPacketRainEnd() {
        if (fallingDialog != null && fallingDialog.isShowing()) {
            fallingDialog.showEndTip();
        }
    }

    //生成摇一摇次数上传消息
    private String createShakeMsg() {
        lastSendTimes = mShakeTimes;
        return Long.toString(activityId, 36) + ",1," + Long.toString(account.userId, 36) + "," + Long.toString(mShakeTimes, 36);
    }

    public void sendNettyMsg(String msg) {
        netty.send(msg);
    }

    /**
     * Format: activityId,2,userId,1, where the trailing 1 marks a join and 2 marks a prize report.
     */
    private String createJoinRedPacketRainMsg() {
        return Long.toString(activityId, 36) + ",2," + Long.toString(account.userId, 36) + "," + 1;
    }

    /**
     * The payload must contain id, second, luckyVal and threshold; if any is missing the JSON
     * exception stops the method before the join message and prepare dialog, though fields read
     * before it stay updated.
     */
    public void joinRedPacketRain(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            activityId = obj.getInt("id");
            activitySeconds = obj.getInt("second");
            luckyNum = obj.getInt("luckyVal");
            valveNum = obj.getInt("threshold");
            sendNettyMsg(createJoinRedPacketRainMsg());
            showPrepareDialog(RED_PACKET_RAIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void hideVoteDialog() {
        if (voteDialog != null) {
            voteDialog.dismiss();
            voteDialog = null;
        }
    }

    /**
     * Five star items where tapping the star at position p lights stars 0 to p and sets score to p
     * + 1; for example, tapping the fourth star gives score 4.
     */
    public class ShowVoteAdapter extends RecyclerView.Adapter<ShowVoteAdapter.ShowVoteViewHolder> {

        /**
         * Matches the three stars lit in onBindViewHolder, so submitting without tapping sends 3.
         */
        private int score = 3;

        private ShowVoteAdapter() {
        }

        @Override
        public void onBindViewHolder(@NonNull ShowVoteViewHolder holder, int position) {
            // Only turns stars bright and never back to dim, which relies on onCreateViewHolder
            // having set the dim image first.
            if (position < 3) {
                holder.ivStar.setImageResource(R.drawable.score_bright_star);
            }
        }

        @NonNull
        @Override
        public ShowVoteViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            final ImageView imageView = new ImageView(parent.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd((int) AndroidUtils.dp2px(mActivity, 4));
            params.setMarginStart((int) AndroidUtils.dp2px(mActivity, 4));
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.score_dim_star);
            final ShowVoteViewHolder holder = new ShowVoteViewHolder(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repaints the children the RecyclerView currently holds instead of rebinding,
                    // so the lit state lives only in the views.
                    int adapterPosition = holder.getAdapterPosition();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        ImageView child = (ImageView) parent.getChildAt(i);
                        child.setImageResource(i <= adapterPosition ? R.drawable.score_bright_star : R.drawable.score_dim_star);
                    }
                    score = adapterPosition + 1;
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            // The scale is fixed at five stars.
            return 5;
        }

        public class ShowVoteViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivStar;

            public ShowVoteViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item view is the ImageView itself, so no lookup by id is needed.
                this.ivStar = (ImageView) itemView;
            }
        }
    }
}
