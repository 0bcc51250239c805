/*
 * Shows the sub-courses of a course in a RecyclerView, with an empty view in its place when the
 * fetch fails or returns nothing. onViewCreated builds the views and the adapter, then routes item
 * clicks back to the hosting AliyunPlayerSkinActivity. The host calls setData to fetch the list
 * for a course id and lecturer, updateCourseDetailId to move the highlighted and playing row, and
 * resetHeight to change the list's bottom margin. The adapter holds the list, the selection and
 * the play state, and the fragment changes them only through these calls.
 */
package com.aliyun.vodplayerview.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.PlayerModel;
import com.aliyun.vodplayerview.adapter.CourseListFragmentAdapter;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.utils.Toaster;

import java.util.List;

public class CourseListFragment extends Fragment {

    private RecyclerView rvCourse;
    private EmptyView emptyView;
    private CourseListFragmentAdapter adapter;

    /**
     * The task in setData reads this field, so it is written before the task starts. It is 0 when
     * no account is cached.
     */
    private long userId;

    public static CourseListFragment newInstance() {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initEvent must come after initView because it registers the click listener on the
        // adapter that initView creates.
        initEvent();
    }

    private void initEvent() {
        adapter.setOnCourseListListener(new CourseListFragmentAdapter.OnCourseListListener() {
            @Override
            public void onItemCourseClick(Course mCourse, int position) {
                // The cast assumes the fragment is hosted by AliyunPlayerSkinActivity, and any
                // other host throws ClassCastException. A null course is ignored.
                AliyunPlayerSkinActivity aliyunPlayerSkinActivity = (AliyunPlayerSkinActivity) getActivity();
                if (aliyunPlayerSkinActivity != null && mCourse != null) {                    //显示的课程详情页
                    aliyunPlayerSkinActivity.updateCourseDetail(mCourse, position);
                }
            }
        });

    }

    private void initView(View view) {
        rvCourse = view.findViewById(R.id.rv_course);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setView(20);
        emptyView.setBtnVisibility(View.GONE);

        if (adapter == null) {
            adapter = new CourseListFragmentAdapter(getActivity());
        }

        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourse.setAdapter(adapter);
    }

    public void resetHeight(int bottom) {
        if (rvCourse != null) {
            // The cast requires the RecyclerView's parent in the layout to be a LinearLayout.
            // Before onViewCreated, rvCourse is null and the call does nothing.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvCourse.getLayoutParams();
            params.bottomMargin = bottom;
            rvCourse.setLayoutParams(params);
        }
    }

    public void setData(long courseId, String lecturer) {
        Account account = AccountCache.getInstance().getAccount();
        userId = account != null ? account.userId : 0;
        new ProgressDialogTask<Void, Void, List<Course>>(getFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getActivity(), exception);
                if (rvCourse != null) {
                    rvCourse.setVisibility(View.GONE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public List<Course> doTask(Void... voids) throws Exception {
                // Fetches the sub-courses for the cached user id and the given course id. The
                // result or exception goes to onSuccess or onException.
                return PlayerModel.model().getSubCourseLists(userId, courseId);
            }

            @Override
            public void onSuccess(List<Course> courses) {
                super.onSuccess(courses);
                if (rvCourse != null) {
                    // A null or empty result hides the list and shows the empty view. For example,
                    // zero courses gives the list GONE and the empty view VISIBLE. The adapter
                    // still receives the list, so earlier rows are cleared.
                    rvCourse.setVisibility(courses == null || courses.isEmpty() ? View.GONE : View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(courses == null || courses.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (adapter != null) {
                    adapter.setData(courses, lecturer);
                }
                if (courses != null && getActivity() != null) {
                    ((AliyunPlayerSkinActivity) getActivity()).onSubCoursesLoaded(courses);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    public void updateCourseDetailId(Long courseId, boolean isPlaying) {
        if (adapter == null) {
            // Creating an adapter here means the call never dereferences null when it arrives
            // before onViewCreated has run.
            adapter = new CourseListFragmentAdapter(getActivity());
        }
        adapter.updateSelectItem(courseId, isPlaying);
    }
}
