/*
 * Shows one quick-question category: its icon, avatar and name, plus a vertical list of its
 * questions. newInstance stores a tab index and the whole category list in the arguments.
 * onViewCreated reads them back and calls initView, which binds every view to the entry at that
 * index. Tapping the avatar or a question first logs an analytics event through MobclickAgent. The
 * avatar then fetches the category's QuestionType in a ProgressDialogTask before navigating, while
 * a question opens its detail screen directly.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.BaseFragment;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.FlashQuestion;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeScFragment extends BaseFragment {

    /**
     * Replaced by the list from the arguments in onViewCreated. initView indexes it with position,
     * which must be in range or get throws.
     */
    private List<FlashQuestion.DataBean.DataBeans> flashItems = new ArrayList<>();
    private Account account;
    // 首页当前tab下标
    private int position;
    private ImageView avatarView;
    private RecyclerView questionList;
    private ImageView iconView;
    private TextView nameView;

    /**
     * position defaults to 0 until onViewCreated reads the argument.
     */
    public HomeScFragment() {
        position = 0;
    }

    private void setupQuestionList(List<FlashQuestion.DataBean.DataBeans.QuestionsBean> questions) {
        // Nested scrolling is off so scroll gestures go to the enclosing scrolling parent; fixed
        // size tells RecyclerView that adapter changes never alter its own size.
        questionList.setNestedScrollingEnabled(false);
        questionList.setFocusableInTouchMode(false);
        questionList.setHasFixedSize(true);
        questionList.setLayoutManager(new LinearLayoutManager(getContext()));
        questionList.setAdapter(new BaseQuickAdapter<FlashQuestion.DataBean.DataBeans.QuestionsBean, BaseViewHolder>(questionList,
                R.layout.item_home_flash, questions) {
            @Override
            public void convert(BaseViewHolder helper, final FlashQuestion.DataBean.DataBeans.QuestionsBean question, int position, boolean isScrolling) {
                helper.setText(R.id.tvDesc, question.questionTitle);
                ImageView ivIcon = (ImageView) helper.getView(R.id.ivIcon);
                LinearLayout llRvQuestion = (LinearLayout) helper.getView(R.id.llRvQuestion);
                Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, HomeScFragment.this.getContext(), question.questionIcon);
                llRvQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //事件名称命名为quickask_question
                        Map<String, Object> events = new HashMap<>();
                        // The event records the question id as unionId along with its title. The
                        // id is then parsed to a long for the detail screen, so a non-numeric id
                        // makes parseLong throw NumberFormatException before navigation.
                        events.put("unionId", String.valueOf(question.id));
                        events.put("title", question.questionTitle);
                        MobclickAgent.onEventObject(HomeScFragment.this.getActivity(), "quickask_question", events);
                        Intent intent = QuestionDetailActivity.actionView(HomeScFragment.this.getActivity(), Long.parseLong(question.id));
                        HomeScFragment.this.startActivity(intent);
                    }
                });
            }
        });
    }

    private void initView(View view) {
        avatarView = view.findViewById(R.id.ivAvatar);
        questionList = view.findViewById(R.id.rvFlashQuestion);
        iconView = view.findViewById(R.id.ivIcon);
        nameView = view.findViewById(R.id.tvName);
        // One placeholder drawable is used for both the small icon and the avatar.
        Drawable placeholderDrawable = getContext().getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // minImg feeds the small icon and entryValue the avatar image.
        Skeleton.component().appNavigator().loadUrlToImageView(iconView, getContext(), flashItems.get(position).minImg, placeholderDrawable);
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, getContext(), flashItems.get(position).entryValue, placeholderDrawable);
        nameView.setText(flashItems.get(position).entryName);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //事件名称命名为quickask_type
                Map<String, Object> events = new HashMap<>();
                // The type event uses the entry's label as unionId, and the same label is the key
                // for fetching the category details.
                events.put("unionId", flashItems.get(position).label);
                events.put("title", flashItems.get(position).entryName);
                MobclickAgent.onEventObject(HomeScFragment.this.getActivity(), "quickask_type", events);
                new ProgressDialogTask<Void,Void, QuestionType>(HomeScFragment.this.getFragmentManager(), null) {
                    @Override
                    public QuestionType doTask(Void... args) throws Exception {
                        QuestionType data = DsModel.model().getFlashQuestionDetails(flashItems.get(position).label);
                        return data;
                    }

                    @Override
                    public void onSuccess(QuestionType result) {
                        super.onSuccess(result);
                        // Opens the question list for the fetched category in mode 1, the same
                        // mode FlashActivity uses for its category tiles.
                        Intent intent = new Intent(QuestionListActivity.actionView(HomeScFragment.this.getContext(), result, result.questionTitle, 1));
                        HomeScFragment.this.startActivity(intent);
                        dismissProgress();
                    }

                    @Override
                    public void onException(Exception exception) {
                        super.onException(exception);
                        // The progress is dismissed on failure as well, before the error toast.
                        dismissProgress();
                        Toaster.show(HomeScFragment.this.getActivity(), exception, HomeScFragment.this.getResources().getString(R.string.common__error_toast));
                    }
                }.executeOnDefaultThreadPool();

            }
        });
        // The questions come from the same entry as the header views.
        setupQuestionList(flashItems.get(position).questions);
    }

    /**
     * 初始化Fragment
     */
    public static HomeScFragment newInstance(int manualmessage, List<FlashQuestion.DataBean.DataBeans> list) {
        HomeScFragment fragment = new HomeScFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("manualmessage", manualmessage);
        // The cast requires the list's runtime class to implement Serializable, such as ArrayList;
        // otherwise ClassCastException is thrown here.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; binding waits for onViewCreated, when the arguments are
        // read.
        return inflater.inflate(R.layout.fragment_home_sc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        // Without arguments the method returns early, so the views keep their layout defaults and
        // no listeners are set.
        if (data == null) {
            return;
        }
        // Restores the index and list saved by newInstance; both must be set before initView,
        // which reads them immediately.
        position = data.getInt("manualmessage");
        flashItems = (List<FlashQuestion.DataBean.DataBeans>) data.getSerializable("list");
        account = AccountCache.getInstance().getAccount();
        initView(view);
    }

}
