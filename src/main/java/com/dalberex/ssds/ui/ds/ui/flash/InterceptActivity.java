/*
 * Shows one ServiceZoneEavesdropVO, passed in the launching intent, as a list header above a list
 * of related items loaded for a label, and plays each item's audio from its extend URL through one
 * shared MediaPlayer. The header and every list row go through the same gate: with no cached
 * account, login opens with request code 101. If the account score is below the item's score, the
 * sign dialog opens; a positive item score opens an unlock dialog that buys the item through
 * DsModel, and a zero score plays or toggles the audio. playingId tracks the list row being played
 * and pendingId the header's loaded audio, so a click can tell a pause/resume toggle from a fresh
 * reset and prepare. A successful purchase refreshes the account and posts an UpdateIntercept
 * event.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.BorderLabelTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.UpdateIntercept;
import com.dalberex.ssds.skeleton.model.newHome.ServiceZoneEavesdropVO;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SignActivity;
import com.github.kayvannj.permission_utils.PermissionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

public class InterceptActivity extends MainDataSetListActivity {
    /**
     * Intent extra keys shared by actionView, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String EXTRA_SERVICE_VALUE = "EXTRA_SERVICE_VALUE";
    private static final String EXTRA_LABEL = "EXTRA_LABEL";
    /**
     * Last account read from AccountCache, where null means signed out. Every gated action reads
     * it again, because a login started from this screen can change it while the screen is open.
     */
    private Account account;
    /**
     * The item shown in the header. loadEavesdropDetails replaces it after login, and a successful
     * purchase sets its score to 0 here so later clicks go straight to playback.
     */
    private ServiceZoneEavesdropVO eavesdropVo;
    /**
     * Id of the list row whose audio was last started from the list, or 0. A clicked row's id is
     * compared with it to choose between toggling the current player and loading new audio.
     */
    private long playingId;
    /**
     * Set in createUiController. setupHeader reads it to attach headerView to the list adapter and
     * skips attaching while it or its adapter is null.
     */
    private DataSetHeaderListUiController headerController;
    /**
     * Same object as this, assigned first in onCreate so anonymous listeners and background tasks
     * can pass it as the Context.
     */
    private InterceptActivity activity;

    // header view
    private RelativeLayout headerTopLayout;
    /**
     * Header layout inflated anew by each setupHeader call and kept as the list's single header.
     */
    private View headerView;
    private TextView descView, scoreView, nameView, mountView, dateView;
    private BorderLabelTextView tagView, levelView;
    private CircleImageView greatAvatar, userAvatar;
    private LinearLayout greatLayout;
    private RelativeLayout interceptLayout;
    private ImageView soundIcon;

    /**
     * One MediaPlayer shared by header and list playback. Every new source starts with reset, so
     * starting one item stops whatever was playing before.
     */
    private MediaPlayer player;
    /**
     * Frame animation taken from soundIcon's drawable. It runs while header audio plays and is
     * rewound to frame 0 when playback stops or a list row is clicked.
     */
    private AnimationDrawable soundAnimation;

    private InterceptAdapter adapter;

    private TextView titleView;
    private Toolbar toolbar;
    private EmptyView emptyView;
    private String label;
    /**
     * Read once in onCreate. The no-network toast before playback appears only when this is true.
     */
    private boolean hasPhonePermission;

    private RelativeLayout bottomGreatLayout;
    private TextView bottomNameView;
    private TextView bottomLevelView;
    private TextView bottomDescView;
    private ImageView bottomGreatIcon;
    private ImageView bottomQuitView;

    /**
     * Id of the header item whose audio is loaded in player, or 0. A list click clears it, so the
     * next header click prepares the header audio again instead of toggling.
     */
    private long pendingId;

    /**
     * Builds the launch intent. vo travels as a Serializable extra and comes back through
     * getSerializableExtra in onCreate; label chooses which list getServiceZoneQues loads.
     */
    public static Intent actionView(Context context, ServiceZoneEavesdropVO vo, String label) {
        Intent intent = new Intent(context, InterceptActivity.class);
        intent.putExtra(EXTRA_SERVICE_VALUE, vo);
        intent.putExtra(EXTRA_LABEL, label);
        return intent;
    }

    /**
     * Binds the toolbar and the bottom banner. With no header item, the banner is hidden and no
     * listeners are set. Otherwise it shows the item's image, name, level and title, and a tap
     * opens gotoGreatIntro for greatAccountId. Its quit icon only hides the banner.
     */
    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        emptyView = findViewById(R.id.emptyView);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(getResources().getString(R.string.answer_detail));

        bottomGreatLayout = findViewById(R.id.rlBottomGreat);
        bottomNameView = findViewById(R.id.tvBottomName);
        bottomDescView = findViewById(R.id.tvBottomDesc);
        bottomQuitView = findViewById(R.id.ivBottomQuit);
        bottomGreatIcon = findViewById(R.id.ivBottomGreat);
        bottomLevelView = findViewById(R.id.tvBottomLevel);

        setImmerseLayout(toolbar);
        NavHelper.setupToolbarNav(activity, toolbar);

        if (eavesdropVo == null) {
            bottomGreatLayout.setVisibility(View.GONE);
            return;
        }
        Skeleton.component().appNavigator().loadUrlToImageView(bottomGreatIcon, activity, eavesdropVo.imgPath);
        bottomNameView.setText(eavesdropVo.greatName);
        bottomLevelView.setText(eavesdropVo.professionLevel);
        bottomDescView.setText(eavesdropVo.greatTitle);
        bottomGreatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skeleton.component().dsNavigator().gotoGreatIntro(activity, eavesdropVo.greatAccountId);
            }
        });
        bottomQuitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomGreatLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_intercept, null);
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View root) {
        headerController = new HeaderUiController(this, root);
        return headerController;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView root) {
        adapter = new InterceptAdapter(this);
        adapter.setOnItemClickListener(new InterceptAdapter.OnItemClickListener1() {
            @Override
            public void OnItemClick(View itemView, ServiceZoneEavesdropVO vo) throws IOException {
                // finish comes before startActivity so the current screen is replaced rather than
                // stacked, and the same label carries over to the new one.
                Intent intent = InterceptActivity.actionView(activity, vo, label);
                finish();
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new InterceptAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View subView, final ServiceZoneEavesdropVO vo, final AnimationDrawable animationDrawable) throws IOException {
                // Before any branch, pendingId is cleared and the header's animation and label are
                // reset. This makes the next header click prepare its audio afresh instead of
                // toggling.
                account = AccountCache.getInstance().getAccount();
                if (account == null) {
                    startActivityForResult(LoginActivity.actionView(activity), 101);
                    return;
                }
                pendingId = 0;
                soundAnimation.stop();
                soundAnimation.selectDrawable(0);
                scoreView.setText(getResources().getString(R.string.click_to_play));

                // Example: account.score 5 with vo.score 10 opens the sign dialog. account.score
                // 20 with vo.score 10 opens the unlock dialog showing both numbers. vo.score 0
                // plays the audio.
                if (account.score < vo.score) {
                    CommonDialogUtils.showGotoSignDialog(activity, new CommonDialogUtils.OnSubmitSign() {
                        @Override
                        public void OnSubmitSign() {
                            startActivity(SignActivity.actionView(activity));
                        }
                    });
                } else if (vo.score > 0) {
                    CommonDialogUtils.showDisBlockDialog(activity, vo.score, account.score, new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {
                            purchaseEavesdropVo(vo);
                        }

                        @Override
                        public void clickNegative() {

                        }
                    });
                } else {
                    // Same row clicked again: the already prepared player is paused or resumed and
                    // the row's play flag updated, with no reload.
                    if (vo.id == playingId) {
                        if (player.isPlaying()) {
                            player.pause();
                            adapter.setIsPlay(playingId, false);
                        } else {
                            player.start();
                            adapter.setIsPlay(playingId, true);
                        }
                        return;
                    }

                    // The offline check runs only when the phone permission was granted; without
                    // it, playback goes ahead.
                    if (hasPhonePermission && !NetStateUtil.checkHasNetWork(activity)) {
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                        return;
                    }
                    // playingId and the row flag are set before preparing, so the row shows as
                    // playing while the source loads. prepareAsync returns at once, and onPrepared
                    // later starts the row animation and playback.
                    playingId = vo.id;
                    adapter.setIsPlay(playingId, true);
                    player.reset();
                    player.setDataSource(vo.extend);
                    player.prepareAsync();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            animationDrawable.start();
                            mp.start();
                        }
                    });
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The adapter is called with id 0 while playingId keeps its value. A
                            // later click on the same row therefore takes the toggle branch, and
                            // start on the completed player plays the audio again from the
                            // beginning.
                            adapter.setIsPlay(0, false);
                        }
                    });
                }
            }
        });
        return adapter;
    }

    /**
     * Buys a list item through DsModel.eavesdrop on a background thread behind a progress dialog,
     * treating result 0 as success. On success it refreshes the account and posts UpdateIntercept.
     * It then zeroes the score of the header item if the ids match, and of each matching row.
     * Finally it prepares the bought item's audio as the list's playingId and plays it.
     */
    private void purchaseEavesdropVo(final ServiceZoneEavesdropVO target) {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(activity), 101);
            return;
        }
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... param) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().eavesdrop(account.userId, target.id);
            }

            @Override
            public void onSuccess(ApiResponseWithAll result) {
                super.onSuccess(result);
                dismissProgress();
                // Non-zero result codes end here without a message; only thrown exceptions reach
                // the toast in onException.
                if (result.result == 0) {
                    refreshAccount();
                    DsModel.model().postToUi(new UpdateIntercept());
                    // Keeps the header in step when the purchased row is the header item, so its
                    // label switches to the play prompt.
                    if (target.id == eavesdropVo.id) {
                        eavesdropVo.score = 0;
                        scoreView.setText(getResources().getString(R.string.click_to_play));

                        DsModel.model().postToUi(new UpdateIntercept());
                    }

                    // Rows are changed in place and the adapter notified, so the unlocked state
                    // shows without reloading the list.
                    List<ServiceZoneEavesdropVO> beans = adapter.getmObjects();
                    if (beans == null || beans.size() == 0)
                        return;

                    for (int i = 0; i < beans.size(); i++) {
                        ServiceZoneEavesdropVO value = beans.get(i);
                        if (value.id == target.id) {
                            value.score = 0;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Unlike the row click path, here the row's play flag is set only once
                    // onPrepared fires.
                    if (hasPhonePermission && !NetStateUtil.checkHasNetWork(activity)) {
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                        return;
                    }

                    playingId = target.id;
                    try {
                        player.reset();
                        player.setDataSource(target.extend);
                        player.prepareAsync();
                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                adapter.setIsPlay(playingId, true);
                                mp.start();
                            }
                        });
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                adapter.setIsPlay(0, false);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        playingId = 0;
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                    }

                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Handles only request 101, the login, whatever the resultCode. If an account now exists, the
     * header item is reloaded for that user and UpdateIntercept is posted. A cancelled login
     * leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            account = AccountCache.getInstance().getAccount();
            if (account == null) {
                return;
            }
            loadEavesdropDetails(account.userId, eavesdropVo.id);
            DsModel.model().postToUi(new UpdateIntercept());
        }
    }

    /**
     * activity must be set before initView and setupHeader hand it to listeners and image loading,
     * and eavesdropVo must be read before both. The list loads for the label with the user's id,
     * or 0 when signed out.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        eavesdropVo = (ServiceZoneEavesdropVO) getIntent().getSerializableExtra(EXTRA_SERVICE_VALUE);
        label = (String) getIntent().getSerializableExtra(EXTRA_LABEL);
        initView();
        setupHeader();
        hasPhonePermission = PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE");
        if (account != null) {
            presenter().load(DsModel.model().getServiceZoneQues(account.userId, label));
        } else {
            presenter().load(DsModel.model().getServiceZoneQues(0, label));
        }
    }

    /**
     * Inflates a fresh header, fills it from eavesdropVo, creates a new MediaPlayer and reads the
     * sound animation again, then replaces any existing list header with it. It runs from onCreate
     * and again after loadEavesdropDetails, so each call builds new views and a new player.
     */
    private void setupHeader() {
        View dataSetEmptyView = LayoutInflater.from(this).inflate(R.layout.ds_view_header_intercept, null);
        this.headerView = dataSetEmptyView;
        dateView = headerView.findViewById(R.id.tvHeaderDate);
        headerTopLayout = headerView.findViewById(R.id.rlHeaderTop);
        descView = headerView.findViewById(R.id.tvHeaderDesc);
        greatAvatar = headerView.findViewById(R.id.ivHeaderGreat);
        userAvatar = headerView.findViewById(R.id.ivHeaderUser);
        levelView = headerView.findViewById(R.id.tvHeaderLevel);
        greatLayout = headerView.findViewById(R.id.llHeaderGreat);
        soundIcon = headerView.findViewById(R.id.ivHeaderSound);
        interceptLayout = headerView.findViewById(R.id.rlHeaderIntercept);
        mountView = headerView.findViewById(R.id.tvHeaderMount);
        tagView = headerView.findViewById(R.id.tvHeaderTag);
        nameView = headerView.findViewById(R.id.tvHeaderName);
        scoreView = headerView.findViewById(R.id.tvHeaderScore);

        Drawable placeholderDrawable = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(greatAvatar, activity, eavesdropVo.imgPath, placeholderDrawable);
        Skeleton.component().appNavigator().loadUrlToImageView(userAvatar, activity, eavesdropVo.avatar, placeholderDrawable);
        nameView.setText(eavesdropVo.name);
        tagView.setText(eavesdropVo.typeTitle);
        descView.setText(eavesdropVo.questionTitle);
        dateView.setText(DateTimeUtils.getDate_time(Long.valueOf(eavesdropVo.time)));
        levelView.setText(eavesdropVo.professionLevel);
        mountView.setText(eavesdropVo.number + getResources().getString(R.string.listened));
        // Example: score 30 shows 30 followed by the unlock text; score 0 shows the play prompt.
        if (eavesdropVo.score > 0) {
            scoreView.setText(eavesdropVo.score + getResources().getString(R.string.unlock_by_intergation));
        } else {
            scoreView.setText(getResources().getString(R.string.click_to_play));
        }

        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        soundAnimation = (AnimationDrawable) soundIcon.getDrawable();

        greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Skeleton.component().dsNavigator().gotoGreatIntro(activity, eavesdropVo.greatAccountId);
            }
        });

        // Same gate as the list rows, applied to the header item. playingId is cleared first, and
        // an unlock calls purchaseEavesdrop with the header id.
        interceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                account = AccountCache.getInstance().getAccount();
                playingId = 0;
                if (account == null) {
                    startActivityForResult(LoginActivity.actionView(activity), 101);
                    return;
                }
                if (account.score < eavesdropVo.score) {
                    CommonDialogUtils.showGotoSignDialog(activity, new CommonDialogUtils.OnSubmitSign() {
                        @Override
                        public void OnSubmitSign() {
                            startActivity(SignActivity.actionView(activity));
                        }
                    });
                } else if (eavesdropVo.score > 0) {
                    scoreView.setText(eavesdropVo.score + getResources().getString(R.string.unlock_by_intergation));
                    CommonDialogUtils.showDisBlockDialog(activity, eavesdropVo.score, account.score, new CommonDialogUtils.OnDialogListener() {
                        @Override
                        public void clickPositive() {
                            purchaseEavesdrop(eavesdropVo.id);
                        }

                        @Override
                        public void clickNegative() {

                        }
                    });
                } else {
                    scoreView.setText(getResources().getString(R.string.click_to_play));
                    // pendingId equal to the header id means its audio is already loaded, so the
                    // click only toggles pause and resume, together with the animation and the
                    // label.
                    if (eavesdropVo.id == pendingId) {
                        adapter.setIsPlay(playingId, false);
                        if (player.isPlaying()) {
                            player.pause();
                            soundAnimation.stop();
                            scoreView.setText(getResources().getString(R.string.click_to_play));
                        } else {
                            soundAnimation.start();
                            player.start();
                            scoreView.setText(getResources().getString(R.string.click_to_pause));
                        }
                        return;
                    }

                    if (hasPhonePermission && !NetStateUtil.checkHasNetWork(activity)) {
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                        return;
                    }
                    // playingId was cleared when this click began, so the adapter receives 0 here.
                    adapter.setIsPlay(playingId, false);
                    player.reset();
                    try {
                        player.setDataSource(eavesdropVo.extend);
                    } catch (IOException exp) {
                        exp.printStackTrace();
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                        return;
                    }
                    player.prepareAsync();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            pendingId = eavesdropVo.id;
                            soundAnimation.start();
                            mp.start();
                            scoreView.setText(getResources().getString(R.string.click_to_pause));

                        }
                    });
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            soundAnimation.stop();
                            soundAnimation.selectDrawable(0);
                            scoreView.setText(getResources().getString(R.string.click_to_play));
                        }
                    });
                }
            }
        });

        // Returns before attaching when the list controller or its adapter is not ready yet; the
        // header views have still been filled in.
        if (headerController == null || headerController.getListAdapter() == null) {
            return;
        }

        // Clearing first keeps exactly one header when this runs again after a details reload.
        if (headerController.getListAdapter().getHeadersCount() != 0) {
            headerController.getListAdapter().clearHeaders(false);

        }
        headerController.getListAdapter().addHeader(headerView);
    }

    private void setView() {

    }

    /**
     * Empty override, so list load failures produce nothing visible on this screen.
     */
    @Override
    public void showError(DataSetLoadAction result, @Nullable Exception ex) {

    }

    /**
     * Fetches the header item again for userId on a background thread; a null result changes
     * nothing. On success it replaces eavesdropVo and updates the price label. It then resets the
     * list, reloads it for the signed-in user and rebuilds the header through setupHeader.
     */
    private void loadEavesdropDetails(final long userId, final long eavesdropId) {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(activity), 101);
            return;
        }

        new ProgressDialogTask<Void, Void, ServiceZoneEavesdropVO>(getSupportFragmentManager(), null) {
            @Override
            public ServiceZoneEavesdropVO doTask(Void... param) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getEavesdropDetails(userId, eavesdropId);
            }

            @Override
            public void onSuccess(ServiceZoneEavesdropVO vo) {
                super.onSuccess(vo);
                if (vo == null)
                    return;

                eavesdropVo = vo;
                if (eavesdropVo.score > 0) {
                    scoreView.setText(eavesdropVo.score + getResources().getString(R.string.unlock_by_intergation));
                } else {
                    scoreView.setText(getResources().getString(R.string.click_to_play));
                }

                presenter().reset();
                presenter().load(DsModel.model().getServiceZoneQues(account.userId, label));

                setupHeader();
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the account again for account.userId and does nothing while that field is null. When
     * the response carries a new token, it is saved through SettingsManager and passed to the API
     * request interceptor.
     */
    private void refreshAccount() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                dismissProgress();
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Account doTask(Void... param) throws Exception {
                return DsModel.model().refreshAccount(account.userId);
            }

            @Override
            public void onSuccess(Account newAccount) {
                super.onSuccess(newAccount);
                String token = newAccount.newToken;
                if (token != null) {
                    SettingsManager.saveTaken(token);
                    Skeleton.component().apiRequestInterceptor().setToken(newAccount.userId, newAccount.newToken);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Buys the header item by id. On result 0 its score is zeroed here, and pendingId is set once
     * its audio is prepared, so the next header click toggles. The header audio is then prepared
     * and played, followed by the account refresh, the UpdateIntercept event and a list reload.
     */
    private void purchaseEavesdrop(final long eavesdropId) {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivityForResult(LoginActivity.actionView(activity), 101);
            return;
        }
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... param) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().eavesdrop(account.userId, eavesdropId);
            }

            @Override
            public void onSuccess(ApiResponseWithAll result) {
                super.onSuccess(result);
                dismissProgress();
                if (result.result == 0) {
                    eavesdropVo.score = 0;

                    adapter.setIsPlay(0, false);
                    player.reset();
                    try {
                        player.setDataSource(eavesdropVo.extend);
                        player.prepareAsync();
                    } catch (IOException exp) {
                        exp.printStackTrace();
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                    }
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            pendingId = eavesdropVo.id;
                            soundAnimation.start();
                            mp.start();
                            scoreView.setText(getResources().getString(R.string.click_to_pause));

                        }
                    });
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            soundAnimation.stop();
                            soundAnimation.selectDrawable(0);
                            scoreView.setText(getResources().getString(R.string.click_to_play));
                        }
                    });

                    refreshAccount();
                    DsModel.model().postToUi(new UpdateIntercept());
                    presenter().reload();
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Pauses whichever audio is playing when the screen leaves the foreground and marks the
     * playingId row stopped. The header label is reset only for an unlocked item, so a locked one
     * keeps its price text.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
            soundAnimation.stop();
            if (eavesdropVo.score == 0)
                scoreView.setText(getResources().getString(R.string.click_to_play));
            adapter.setIsPlay(playingId, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
