/*
 * Builds a screen of quick-question categories and question blocks loaded from DsModel. onCreate
 * sizes the category tiles from the window width and then calls initView. initView binds the views
 * and runs three steps in order, and both pull-to-refresh layouts repeat them: choose between the
 * main layout and the empty view, load the categories, and load the blocks. Each load fetches in a
 * ProgressDialogTask's doTask, and its onSuccess clears one container and rebuilds it with
 * inflated items. Taps on those items open QuestionListActivity or QuestionDetailActivity. The
 * callbacks read the tile sizes, the instance reference and the shared placeholder drawable, so
 * onCreate sets these fields before any load starts.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.data.model.QuestionData;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.github.kayvannj.permission_utils.PermissionUtil;

import java.util.List;

/**
 * 首页快闪
 */

public class FlashActivity extends MainBaseActivity {

    private ImageView backIcon;
    private PullRefreshLayout emptyRefreshLayout;
    private EmptyView emptyView;
    private LinearLayout mainLayout;
    private PullRefreshLayout contentRefreshLayout;
    private TextView title;
    private LinearLayout flashTestLayout;
    private LinearLayout mainProjectLayout;
    private QuestionType questionType;
    private ScrollView contentScroll;
    private HorizontalScrollView mainProjectScroll;
    /**
     * Set to this activity in onCreate before any load starts. The task callbacks use it as the
     * context for inflating items, loading images, showing toasts and building intents.
     */
    private FlashActivity instance;

    /**
     * Shared by both loads and overwritten for every item: category tiles set it to
     * ic_default_full and block rows set it to ic_default. Each image load receives whatever value
     * it holds at that moment.
     */
    private Drawable placeholderDrawable;
    /**
     * Pixel size given to every category tile in loadQuickTypes; computed once in onCreate.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, FlashActivity.class);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        backIcon = findViewById(R.id.ivBack);
        emptyView = findViewById(R.id.emptyView);
        mainLayout = findViewById(R.id.llMain);
        contentRefreshLayout = findViewById(R.id.pullcontent);
        emptyRefreshLayout = findViewById(R.id.pullempty);
        title = findViewById(R.id.tvTitle);
        flashTestLayout = findViewById(R.id.llFlashTestFragment);
        mainProjectLayout = findViewById(R.id.llMainProject);
        backIcon.setOnClickListener(v -> finish());
        contentScroll = findViewById(R.id.scrollView);
        mainProjectScroll = findViewById(R.id.scrollMainProject);
        // The first load runs the same three steps, in the same order, as each refresh listener
        // below.
        applyNetworkState();
        loadQuickTypes();
        loadBlockData();
        int[] colorResources = {Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
        emptyRefreshLayout.setColorSchemeColors(colorResources);
        contentRefreshLayout.setColorSchemeColors(colorResources);
        emptyRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                applyNetworkState();
                loadQuickTypes();
                loadBlockData();
                // The spinner is stopped as soon as the steps are issued, not when the loads
                // finish; each load reports its outcome through its own task callbacks.
                emptyRefreshLayout.setRefreshing(false);
            }
        });
        // Same refresh as the empty layout, so pulling either one reloads the whole screen.
        contentRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                applyNetworkState();
                loadQuickTypes();
                loadBlockData();
                contentRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void applyNetworkState() {
        // The empty view is shown only when READ_PHONE_STATE is already granted and no network is
        // found. Without that permission the main layout is always shown, whatever the network
        // state.
        if (PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE") && !NetStateUtil.checkHasNetWork(this)) {
            mainLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setView(6);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载数据
     */
    private void loadQuickTypes() {
        // doTask fetches the category list and onSuccess turns it into the horizontal tile row; a
        // failure only shows a toast and leaves the row as it was.
        new ProgressDialogTask<Void,Void, List<QuestionType>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(FlashActivity.this.instance, exception, FlashActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<QuestionType> doTask(Void... args) throws Exception {
                return DsModel.model().getQuickQuestionType();
            }

            @Override
            public void onSuccess(List<QuestionType> result) {
                super.onSuccess(result);
                // A null list hides the whole row; an empty list keeps the row visible but leaves
                // it with no tiles after the clear.
                if (result != null) {
                    mainProjectScroll.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated refreshes from stacking duplicate tiles.
                    mainProjectLayout.removeAllViews();
                    for (int i = 0; i < result.size(); i++) {
                        View view = LayoutInflater.from(FlashActivity.this.instance).inflate(R.layout.ds_item_main_project, null, false);
                        RelativeLayout rlParent = view.findViewById(R.id.rlParent);
                        ViewGroup.LayoutParams layoutParams = rlParent.getLayoutParams();
                        // Every tile gets the fixed pixel size computed in onCreate, overriding
                        // whatever size the item layout declares.
                        layoutParams.width = FlashActivity.this.itemWidth;
                        layoutParams.height = FlashActivity.this.itemHeight;
                        rlParent.setLayoutParams(layoutParams);
                        ImageView avatar = view.findViewById(R.id.ivAvatar);
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        tvTitle.setText(result.get(i).questionTitle);
                        if (FlashActivity.this.getResources() != null) {
                            placeholderDrawable = FlashActivity.this.getResources().getDrawable(R.drawable.ic_default_full);
                        }
                        // Copied into an effectively final local so the click listener can capture
                        // this tile's index.
                        int position = i;
                        Skeleton.component().appNavigator().loadUrlToImageView(avatar, FlashActivity.this.instance, result.get(position).imagePath, placeholderDrawable);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chosen category is kept in the questionType field and passed
                                // with its title and mode 1 to QuestionListActivity.
                                FlashActivity.this.questionType = result.get(position);
                                FlashActivity.this.startActivity(QuestionListActivity.actionView(FlashActivity.this.instance, FlashActivity.this.questionType, FlashActivity.this.questionType.questionTitle, 1));
                            }
                        });

                        FlashActivity.this.mainProjectLayout.addView(view);
                    }
                } else {
                    mainProjectScroll.setVisibility(View.GONE);

                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadBlockData() {
        // Loads the question blocks; each non-empty block becomes a titled card with a preview of
        // up to four questions and an optional link to the full list.
        new ProgressDialogTask<Void,Void, List<QuestionData>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(FlashActivity.this.instance, exception, FlashActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<QuestionData> doTask(Void... args) throws Exception {
                return DsModel.model().getQuestionData();
            }

            @Override
            public void onSuccess(List<QuestionData> result) {
                super.onSuccess(result);
                // A null result leaves the previous cards in place, since the container is cleared
                // only inside this branch.
                if (result != null) {
                    flashTestLayout.removeAllViews();
                    for (int i = 0; i < result.size(); i++) {
                        List<Question> data = result.get(i).list;
                        // Blocks whose question list is null or empty get no card at all.
                        if (data == null || data.size() <= 0) {
                            continue;
                        }
                        // index is the number of preview rows, and the more link appears only when
                        // there are five or more questions. With 3 questions index becomes 3 and
                        // the link is hidden; with exactly 4 all four show and the link is hidden;
                        // with 7 only the first 4 show and the link is visible.
                        int index = 4;
                        View view = LayoutInflater.from(FlashActivity.this.instance).inflate(R.layout.ds_item_block_test, null);
                        LinearLayout blockLayout = view.findViewById(R.id.llBlockLayout);
                        TextView blockTitle = view.findViewById(R.id.tvBlockTitle);
                        TextView tvMoreTest = view.findViewById(R.id.tvMoreTest);
                        if (data.size() < 5) {
                            index = data.size();
                            tvMoreTest.setVisibility(View.GONE);
                        } else {
                            tvMoreTest.setVisibility(View.VISIBLE);
                        }
                        // Captured by the more-link listener, which opens QuestionListActivity
                        // with the block id, its title and mode 2.
                        QuestionData block = result.get(i);
                        tvMoreTest.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FlashActivity.this.startActivity(QuestionListActivity.actionView(FlashActivity.this.instance, block.id, block.blockTitle, 2));
                            }
                        });
                        blockTitle.setText(block.blockTitle);
                        for (int j = 0; j < index; j++) {
                            View viewItem = LayoutInflater.from(FlashActivity.this.instance).inflate(R.layout.ds_item_quick_test, null);
                            RoundRectImageView avatar = viewItem.findViewById(R.id.ivAvatar);
                            TextView title = viewItem.findViewById(R.id.tvTitle);
                            TextView desc = viewItem.findViewById(R.id.tvDesc);
                            TextView tvTestCount = viewItem.findViewById(R.id.tvTestCount);
                            TextView tvCommentCount = viewItem.findViewById(R.id.tvCommentCount);
                            TextView tvCollectCount = viewItem.findViewById(R.id.tvCollectCount);
                            Question question = data.get(j);
                            if (FlashActivity.this.instance != null && FlashActivity.this.instance.getResources() != null) {
                                // Set again for each row, so the row's image load always receives
                                // ic_default rather than the tile placeholder.
                                placeholderDrawable = FlashActivity.this.instance.getResources().getDrawable(R.drawable.ic_default);
                            }
                            int position = j;
                            Skeleton.component().appNavigator().loadUrlToImageView(avatar, FlashActivity.this.instance, data.get(j).questionIcon, placeholderDrawable);
                            title.setText(question.questionTitle);
                            desc.setText(question.questionDescribe);
                            // Each count line joins a prefix string, the raw number and the times
                            // suffix; for example, the calculate text, then orderNumber, then the
                            // times text.
                            tvTestCount.setText(FlashActivity.this.getResources().getString(R.string.calculate) + question.orderNumber + FlashActivity.this.getResources().getString(R.string.times));
                            tvCommentCount.setText(FlashActivity.this.getResources().getString(R.string.comment) + question.commentNumber + FlashActivity.this.getResources().getString(R.string.times));
                            tvCollectCount.setText(FlashActivity.this.getResources().getString(R.string.collected) + question.collectNumber + FlashActivity.this.getResources().getString(R.string.times));
                            viewItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the detail screen for the tapped question by its id;
                                    // position is the index j captured for this row.
                                    Intent intent = QuestionDetailActivity.actionView(FlashActivity.this.instance, data.get(position).id);
                                    FlashActivity.this.startActivity(intent);
                                }
                            });
                            blockLayout.addView(viewItem);
                        }
                        // A card is added only after all its rows, and cards appear in the order
                        // the blocks arrive.
                        flashTestLayout.addView(view);
                    }

                }
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_flash);
        instance = this;
        int windowWidth = Utils.getWindowWidth(FlashActivity.this);
        // Dividing by 4.5 makes 4.5 tiles span the window width. A 1080 px window gives 240, and a
        // 1000 px window gives 222.22, truncated to 222.
        float widthFloat = windowWidth / 4.5f;
        itemWidth = (int) widthFloat;
        float heightFloat = 76f;
        // Tile height is fixed at 76 dp, converted to pixels for the current display density.
        itemHeight = Utils.dip2px(FlashActivity.this, heightFloat);
        // initView comes last because the loads it starts read instance, itemWidth and itemHeight.
        initView();
    }
}
