/*
 * The course player screen. actionView opens it for a course id, optionally with the sub-course
 * (episode) to play first; callers may add PRODUCT_ORDER_ID_SOURCE (the agent code carried into
 * the order) and IS_LIMIT_FREE (a free-today course, claimed before the details load). The page
 * loads the course details, then shows the player over three tabs: introduction, episode list and
 * comments. Tapping an episode plays it when it is bought or free, and otherwise opens the course
 * payment; after a payment the details and list are loaded again.
 */
package com.aliyun.vodplayerview.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.PlayerModel;
import com.aliyun.vodplayerview.adapter.CourseSkinFragmentAdapter;
import com.aliyun.vodplayerview.data.PlayAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.data.CourseOrderParam;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

public class AliyunPlayerSkinActivity extends BasePlayerActivity {
    /**
     * Both extras are read once in onCreate with a default of 0, so an intent not built by
     * actionView opens course 0 and auto-plays nothing.
     */
    private static final String EXTRA_COURSE_ID = "EXTRA_COURSE_ID";
    private static final String EXTRA_SUB_ID = "EXTRA_SUB_ID";
    /**
     * Request code for the payment screen; onActivityResult reloads the course only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_PAY = 1001;

    private AliyunVodPlayerView playerView;
    private View pageLayout;
    private TextView titleView;
    private TextView buyView;
    private CourseIntroduceFragment introduceFragment;
    private CourseListFragment listFragment;
    private CourseCommentFragment commentFragment;
    /**
     * Taken from the intent in onCreate, before initView, because the comment fragment is created
     * with it there.
     */
    private long courseId;
    /**
     * The episode to play once the episode list is loaded; 0 plays nothing until an episode is tapped.
     */
    private long subId;
    /**
     * Null until the first details load succeeds; buy does nothing and the fragment callback fills
     * no tab while it is null.
     */
    private Course course;
    /**
     * Set before the play auth request is sent, so a retry from the player's error tip and the
     * end-of-video callback refer to the last episode chosen even if that request failed.
     */
    private Course playingSub;

    /**
     * With subId 0, onSubCoursesLoaded finds nothing to take and the player waits for a tap.
     */
    public static Intent actionView(Context context, long courseId) {
        return actionView(context, courseId, 0);
    }

    public static Intent actionView(Context context, long courseId, long subId) {
        Intent intent = new Intent(context, AliyunPlayerSkinActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_SUB_ID, subId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aliyun_player_skin);
        courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, 0);
        subId = getIntent().getLongExtra(EXTRA_SUB_ID, 0);
        // Views and fragments must exist before loadCourse, because showCourse checks the
        // fragments' views and sets the title and buy bar.
        initView();
        // The ViewPager may create a tab's view before or after the details arrive; this callback
        // covers the "after" case and showCourse covers the "before" case, so each tab gets its
        // data once both exist. The false flag limits it to fragments held directly by this
        // activity's manager.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (course != null && f == introduceFragment) {
                    introduceFragment.setData(course.intro);
                } else if (course != null && f == listFragment) {
                    listFragment.setData(courseId, course.lecturer);
                }
            }
        }, false);
        loadCourse();
    }

    private void initView() {
        playerView = findViewById(R.id.video_view);
        pageLayout = findViewById(R.id.ll_course_page);
        titleView = findViewById(R.id.tv_course_title);
        buyView = findViewById(R.id.tv_buy);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy(0);
            }
        });

        // Kept in fields because the lifecycle callback matches fragments by identity and the
        // player callbacks call listFragment directly.
        introduceFragment = CourseIntroduceFragment.newInstance();
        listFragment = CourseListFragment.newInstance();
        commentFragment = CourseCommentFragment.newInstance(courseId);
        CourseSkinFragmentAdapter adapter = new CourseSkinFragmentAdapter(getSupportFragmentManager());
        adapter.setData(Arrays.<Fragment>asList(introduceFragment, listFragment, commentFragment),
                Arrays.asList(getString(R.string.course_tab_intro), getString(R.string.course_tab_list),
                        getString(R.string.course_tab_comment)));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps every page alive once created, so switching tabs
        // does not rebuild a tab's view and call setData again.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        playerView.setOnAliyunVodPlayerListener(new AliyunVodPlayerView.OnAliyunVodPlayerListener() {
            @Override
            public void rePlay() {
            }

            @Override
            public void changeScreenMode(AliyunScreenMode finalScreenMode) {
                // Full screen turns to landscape, hides the page below and lets the player fill
                // its parent. Small turns back to portrait, shows the page and restores the
                // player_height dimension.
                boolean full = finalScreenMode == AliyunScreenMode.Full;
                setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                pageLayout.setVisibility(full ? View.GONE : View.VISIBLE);
                ViewGroup.LayoutParams params = playerView.getLayoutParams();
                params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT
                        : getResources().getDimensionPixelSize(R.dimen.player_height);
                playerView.setLayoutParams(params);
            }

            @Override
            public void reIsCurrentProgress() {
                // The player view calls this when a video reaches its end. It passes the finished
                // episode's id, or 0 when none was chosen, with false; play passes true after a
                // successful start.
                listFragment.updateCourseDetailId(playingSub == null ? 0L : playingSub.id, false);
            }

            @Override
            public void requestPlayAuths() {
                if (playingSub != null) {
                    play(playingSub);
                }
            }
        });
    }

    private void loadCourse() {
        // Read on every load, so the reload after a payment claims the free course again when the
        // intent carries the flag.
        final boolean limitFree = getIntent().getBooleanExtra("IS_LIMIT_FREE", false);
        new ProgressDialogTask<Void, Void, Course>(getSupportFragmentManager(), null) {
            @Override
            public Course doTask(Void... voids) throws Exception {
                // A free-today course is claimed first, so the details come back as bought.
                if (limitFree && AccountCache.getInstance().getAccount() != null) {
                    // Without a logged-in account the claim is skipped, but the details still
                    // load.
                    PlayerModel.model().gainTodayFreeCourse(courseId);
                }
                return PlayerModel.model().getCourseDetails(courseId);
            }

            @Override
            public void onSuccess(Course result) {
                super.onSuccess(result);
                // A null result leaves the page as it was; on the first load course stays null and
                // buying stays disabled.
                if (result != null) {
                    showCourse(result);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // A failed load only shows a toast; the page keeps its previous state.
                Toaster.show(AliyunPlayerSkinActivity.this, exception);
            }
        }.executeOnDefaultThreadPool();
    }

    private void showCourse(Course result) {
        // Stored before the fragments are filled, so a tab view created later finds it in the
        // lifecycle callback.
        course = result;
        titleView.setText(result.title);
        // The buy bar shows only for a course that is neither bought nor free.
        buyView.setVisibility(result.isBuy == 0 && result.isFree == 0 ? View.VISIBLE : View.GONE);
        // A tab whose view is not made yet gets its data in onFragmentViewCreated.
        if (introduceFragment.getView() != null) {
            introduceFragment.setData(result.intro);
        }
        if (listFragment.getView() != null) {
            listFragment.setData(courseId, result.lecturer);
        }
    }

    /**
     * Called by CourseListFragment with the loaded episodes: the episode the screen was opened for
     * is taken with its own flags, title and video id, as if tapped.
     */
    public void onSubCoursesLoaded(List<Course> subs) {
        // The subId > 0 test in the loop condition ends the scan right after a match, because the
        // match clears subId. Example: subId 42 and episode ids [10, 42, 57] match at i = 1, so
        // episode 42 is taken and the loop stops. Clearing it also keeps a reload after payment
        // from auto-playing that episode again.
        for (int i = 0; subId > 0 && i < subs.size(); i++) {
            if (subs.get(i).id == subId) {
                subId = 0;
                updateCourseDetail(subs.get(i), i);
            }
        }
    }

    /**
     * Called by CourseListFragment when an episode is tapped: bought or free episodes play, the
     * others go to the payment for that episode.
     */
    public void updateCourseDetail(Course sub, int position) {
        // An episode counts as playable when either flag equals 1; every other value goes to
        // payment.
        if (sub.isBuy == 1 || sub.isFree == 1) {
            play(sub);
        } else {
            // Passes the episode's id as the order's subId, whereas the buy bar passes 0.
            buy(sub.id);
        }
    }

    private void play(final Course sub) {
        final Account account = AccountCache.getInstance().getAccount();
        // Without an account, the login screen opens and playingSub keeps its old value.
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        playingSub = sub;
        new ProgressDialogTask<Void, Void, PlayAuth>(getSupportFragmentManager(), null) {
            @Override
            public PlayAuth doTask(Void... voids) throws Exception {
                return PlayerModel.model().getPlayAuth(account.userId, sub.id);
            }

            @Override
            public void onSuccess(PlayAuth auth) {
                super.onSuccess(auth);
                // A missing auth or auth response ends the request silently, with no tip or toast.
                if (auth == null || auth.PlayAuthResponse == null) {
                    return;
                }
                VidAuth vidAuth = new VidAuth();
                // The video id from the auth response's video meta wins; the episode's own videoId
                // is used only when that meta is absent.
                vidAuth.setVid(auth.PlayAuthResponse.videoMeta != null ? auth.PlayAuthResponse.videoMeta.videoId : sub.videoId);
                vidAuth.setPlayAuth(auth.PlayAuthResponse.playAuth);
                vidAuth.setTitle(sub.title);
                playerView.setVidAuth(vidAuth);
                // start sets the player view's auto-start flag, so playback begins once the new
                // source reports prepared.
                playerView.start();
                // The list marks the episode only after the auth arrived and playback was
                // requested.
                listFragment.updateCourseDetailId(sub.id, true);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(AliyunPlayerSkinActivity.this, exception);
            }
        }.executeOnDefaultThreadPool();
    }

    private void buy(long episodeId) {
        // The login check comes first, so a logged-out user is sent to login even before the
        // details have loaded.
        if (AccountCache.getInstance().getAccount() == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // Before the details load there is no title, cover or media type for the order, so the tap
        // is ignored.
        if (course == null) {
            return;
        }
        CourseOrderParam param = new CourseOrderParam();
        param.courseId = courseId;
        param.subId = episodeId;
        param.name = course.title;
        param.cover = course.cover;
        param.mediaType = course.mediaType;
        // Null when the opener did not supply an agent code.
        param.agentCode = getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE");
        startActivityForResult(Skeleton.component().dsNavigator().gotoCoursePay(param), REQUEST_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment leaves the page unchanged; a successful one reloads the
        // details, which refreshes the buy bar and the episode list.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            loadCourse();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back first returns to small mode, which through the listener restores
        // portrait and the page; only a second Back leaves the screen.
        if (playerView.getScreenMode() == AliyunScreenMode.Full) {
            playerView.changeScreenMode(AliyunScreenMode.Small);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause also clears the player view's auto-start flag, so a source that becomes prepared
        // while the screen is in the background is not started.
        playerView.pause();
    }

    @Override
    public void onDestroy() {
        // The player is released here; afterwards the player view's source and playback calls
        // return without doing anything.
        playerView.onDestroy();
        super.onDestroy();
    }
}
