/*
 * Feeds a RecyclerView with course rows showing title, subtitle, lecturer with learner count,
 * study progress and a play-state icon. setData swaps in the course list and lecturer text, and
 * updateSelectItem records which course id is selected and whether it is playing. Every bind
 * compares each row's id with that selected id to set the highlight and choose the icon. Every
 * change calls notifyDataSetChanged so all rows are rebound. A tap selects the row here before
 * passing the course and position to the registered listener.
 */
package com.aliyun.vodplayerview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.common.widget.RoundBackGroundColorSpan;
import com.dalberex.ssds.skeleton.data.Course;

import java.util.List;

/**
 * file:课程列表
 */
public class CourseListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setData is called. getItemCount then reports 0, so no row is bound before data
     * arrives.
     */
    private List<Course> mCourses;
    private OnCourseListListener mListener;
    private String lecturer;
    /**
     * Id of the highlighted course. It is 0 until set, so no row matches unless a course has id 0.
     */
    private long courseDetailId;
    /**
     * Affects only the row whose id equals courseDetailId.
     */
    private boolean isPlay;

    public CourseListFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mCourses != null ? mCourses.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseListViewHolder viewHolder = (CourseListViewHolder) holder;

        Course mCourse = mCourses.get(position);

        viewHolder.tvCourseDetails.setText(mCourse.subTitle);

        // For example, lecturer "X" and learnTime 12 give "X", three spaces, "12", then the
        // people_learning string.
        viewHolder.tvTeacherNumber.setText(lecturer + "   " + mCourse.learnTime + context.getString(R.string.people_learning));

        if (mCourse.isFree == 1) {
            //是免费课程
            String text = "免费" + mCourse.title;
            SpannableString spannableString = new SpannableString(text);
            RoundBackGroundColorSpan colorSpan = new RoundBackGroundColorSpan(Color.parseColor("#BC1919"), Color.parseColor("#FFFFFF"));
            // The span covers offsets 0 to 2, which is exactly the two-character prefix, so only
            // that prefix gets the rounded background. For example, title "Intro" becomes that
            // label followed by "Intro".
            spannableString.setSpan(colorSpan, 0, 2, 256);

            viewHolder.tvTitleCourse.setText(spannableString);
        } else {
            viewHolder.tvTitleCourse.setText(mCourse.title);
        }
        viewHolder.llLearned.setVisibility(View.VISIBLE);
        viewHolder.ivPlayer.setVisibility(View.VISIBLE);
        viewHolder.tvLearned.setText("已学习" + mCourse.studyProgress + "%");
        viewHolder.pbBar.setProgress(mCourse.studyProgress);
        // A completed course (progress 100) uses a second colour. Any other value, including 0,
        // uses the first.
        viewHolder.pbBar.setProgressColor(Color.parseColor(mCourse.studyProgress == 100 ? "#F5CC36" : "#BC1919"));
        // Unbought courses always show the lock. Bought courses show pause only when the row is
        // selected and playing, and the play head icon otherwise.
        if (mCourse.isBuy == 0) {
            viewHolder.ivPlayer.setBackgroundResource(R.mipmap.common_icon_lock);
        } else {
            viewHolder.ivPlayer.setBackgroundResource(isPlay && courseDetailId == mCourse.id && mCourse.isBuy == 1 ? R.mipmap.common_icon_pause : R.drawable.ic_player_head);
        }

        // Both the row and its title are flagged as selected, so state-based drawables can
        // highlight the current course.
        viewHolder.llItem.setSelected(courseDetailId == mCourse.id);
        viewHolder.tvTitleCourse.setSelected(courseDetailId == mCourse.id);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the selection before notifying redraws the highlight at once, even when
                // no listener is registered.
                courseDetailId = mCourse.id;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemCourseClick(mCourse, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_course, parent, false);
        return new CourseListViewHolder(view);
    }

    public void setData(List<Course> mCourses, String lecturer) {
        this.mCourses = mCourses;
        this.lecturer = lecturer;
        notifyDataSetChanged();
    }

    public void setOnCourseListListener(OnCourseListListener listener) {
        this.mListener = listener;
    }

    /**
     * Rebinding every row moves both the highlight and the pause icon to the given course.
     */
    public void updateSelectItem(long courseDetailId, boolean isPlaying) {
        this.courseDetailId = courseDetailId;
        this.isPlay = isPlaying;
        notifyDataSetChanged();
    }

    /**
     * 课程列表
     */
    public class CourseListViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitleCourse;
        public TextView tvCourseDetails;
        public TextView tvTeacherNumber;
        public ImageView ivPlayer;
        public CustomizedProgressBar pbBar;
        public TextView tvLearned;
        public LinearLayout llLearned;
        public LinearLayout llItem;

        public CourseListViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitleCourse = itemView.findViewById(R.id.tvTitleCourse);
            tvCourseDetails = itemView.findViewById(R.id.tvCourseDetails);
            tvTeacherNumber = itemView.findViewById(R.id.tvTeacherNumber);
            ivPlayer = itemView.findViewById(R.id.iv_player);
            pbBar = itemView.findViewById(R.id.pb_Bar);
            tvLearned = itemView.findViewById(R.id.tv_learned);
            llLearned = itemView.findViewById(R.id.ll_learned);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    public interface OnCourseListListener {
        /**
         * 课程列表的点击事件
         *
         * @param course
         * @param position
         */
        void onItemCourseClick(Course course, int position);

    }
}
