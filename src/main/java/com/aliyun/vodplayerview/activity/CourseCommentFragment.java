/*
 * Shows a paged comment list for one course. newInstance stores the id in the arguments, and
 * onViewCreated reads it and starts loading PlayerModel's comment pages of type 1 through the base
 * fragment's presenter. CourseCommentListAdapter renders the rows. A loading error only reveals
 * the empty view.
 */
package com.aliyun.vodplayerview.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.PlayerModel;
import com.aliyun.vodplayerview.adapter.CourseCommentListAdapter;
import com.bc.ymwh.entity.CommentVo;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;

public class CourseCommentFragment extends AbsDataSetRecyclerFragment<CommentVo> {
    private EmptyView emptyView;
    /**
     * Stays 0 when no arguments were supplied, and in that case nothing is loaded.
     */
    private long courseId = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_common, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Returning here skips both the view setup and the loading.
        if (bundle == null) {
            return;
        }
        // The key must match the one written in newInstance.
        courseId = bundle.getLong("COURSE_ID");
        initView(view);
        loadData();
    }

    private void initView(View view) {
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setView(20);
        emptyView.setBtnVisibility(View.GONE);
    }

    private void loadData() {
        // Requires PlayerExt.initialize to have run, since model() is used directly. The course id
        // is passed as the articleId argument.
        presenter().load(PlayerModel.model().getCommentList(courseId, 1));
    }

    public static CourseCommentFragment newInstance(long courseId) {
        CourseCommentFragment fragment = new CourseCommentFragment();
        Bundle args = new Bundle();
        args.putLong("COURSE_ID", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new CourseCommentListAdapter(getActivity());
    }

    /**
     * Public hook for the host to refresh the list through the same presenter that onViewCreated
     * loaded.
     */
    public void loadReload() {
        presenter().reload();
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        emptyView.setVisibility(View.VISIBLE);
    }
}
