/*
 * Shows one page of at most three questions from a list passed in through the fragment arguments,
 * with each row showing a title, an icon and a description, and opens the question detail screen
 * when a row is tapped. newInstance stores the zero-based page index and the whole list in the
 * arguments. onViewCreated reads both back and calls initView, which cuts out that page's slice
 * and passes it to setupAdapter to bind the rows. The arguments must be set before the view is
 * created, and a fragment without them shows an empty list.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.BaseFragment;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.newHome.zoneSc;
import com.dalberex.ssds.ui.ds.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceQuestionFragment extends BaseFragment {

    private Account account;
    /**
     * Holds the whole question list across all pages. onViewCreated replaces it with the list from
     * the arguments, and only initView reads it to pick the current slice.
     */
    private List<zoneSc.ZoneScList> questionList = new ArrayList<zoneSc.ZoneScList>();
    /**
     * Zero-based page to show, read from the "manualmessage" argument. Page n covers list
     * positions 3n to 3n+2.
     */
    private int pageIndex = 0;
    private RecyclerView recyclerView;

    /**
     * Binds the given page slice to the RecyclerView. The position in convert indexes this slice,
     * not the full list.
     */
    private void setupAdapter(final List<zoneSc.ZoneScList> questions) {
        //用来显示列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(new BaseQuickAdapter<zoneSc.ZoneScList, BaseViewHolder>(recyclerView, R.layout.item_flash_sc, questions) {
            @Override
            public void convert(BaseViewHolder holder, zoneSc.ZoneScList item, int position, boolean isSelect) {
                TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                // A null entry, or one with an empty title, leaves the row unbound, so no icon,
                // description or click listener is set for it.
                if (questions.get(position) == null) {
                    return;
                }
                if (TextUtils.isEmpty(questions.get(position).questionTitle))
                    return;

                tvTitle.setText(questions.get(position).questionTitle);
                RoundRectImageView ivAvatar = (RoundRectImageView) holder.getView(R.id.ivAvatar);
                Skeleton.component().appNavigator().loadUrlToImageView(
                        ivAvatar,
                        ServiceQuestionFragment.this.getContext(),
                        questions.get(position).questionIcon);

                holder.setText(R.id.tvDesc, questions.get(position).questionDescribe);

                // The listener is set on every bind, so a recycled row opens the question it now
                // shows. The id string must parse as a long, or Long.parseLong throws when the row
                // is tapped.
                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = QuestionDetailActivity.actionView(
                                ServiceQuestionFragment.this.getContext(),
                                Long.parseLong(questions.get(position).id));
                        ServiceQuestionFragment.this.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Picks the slice for pageIndex and sets it as the adapter. Only the loop pass where i equals
     * pageIndex does any work, so an empty list or a pageIndex at or past the page count leaves no
     * adapter set.
     */
    private void initView(View v) {
        recyclerView = v.findViewById(R.id.rvMaster);

        // The page count is the list size divided by three and rounded up: 7 items give 2.33, so 3
        // pages.
        double yeshu = Double.parseDouble(questionList.size() + "") / 3;
        int pages = (int) Math.ceil(yeshu);
        for (int i = 0; i < pages; i++) {
            if (i == pageIndex) {
                List<zoneSc.ZoneScList> tempList2 = new ArrayList<zoneSc.ZoneScList>();
                // A list of three or fewer fits on one page, so it is taken whole.
                if (questionList.size() <= 3) {
                    for (int k = 0; k < questionList.size(); k++) {
                        tempList2.add(questionList.get(k));
                    }
                } else if (questionList.size() <= 3) {
                    for (int k = 0; k < questionList.size(); k++) {
                        tempList2.add(questionList.get(k));
                    }
                } else if (pageIndex == 0) {
                    //第一页
                    for (int k = i; k < 3; k++) {
                        tempList2.add(questionList.get(k));
                    }
                } else if (questionList.size() - pageIndex * 3 <= 3) {
                    //不足三条
                    for (int k = 0; k < questionList.size() - pageIndex * 3; k++) {
                        tempList2.add(questionList.get(k + pageIndex * 3));
                    }
                } else {
                    //普通情况
                    for (int k = 0; k < 3; k++) {
                        tempList2.add(questionList.get(k + pageIndex * 3));
                    }
                }
                setupAdapter(tempList2);
            }
        }
    }


    /**
     * The list is stored as a Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast fails.
     */
    public static ServiceQuestionFragment newInstance(int manualMessage, List<zoneSc.ZoneScList> list) {
        ServiceQuestionFragment fragment = new ServiceQuestionFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("manualmessage", manualMessage);
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_master, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments the method stops here and initView never runs.
        if (bundle == null)
            return;
        pageIndex = bundle.getInt("manualmessage");

        questionList = (List<zoneSc.ZoneScList>) bundle.getSerializable("list");

        account = AccountCache.getInstance().getAccount();

        initView(view);
    }
}
