/*
 * Shows a list of recommended courses in a ListView whose rows are drawn by
 * RecommendCourseAdapter. The launch intent carries either an int COURSE_TYPE or a Course under
 * COURSE_CATEGORY. onCreate reads both, sets the toolbar title from whichever applies and asks the
 * presenter to load DsModel's getCourseList for the category, else getMoreCourseList for
 * courseType. Each row's view holder is stored
 * in the view tag when the row is created and fetched again on bind. The holder fills in cover,
 * title, learner count, type badge and price, and opens the player on tap.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;

public class RecommendCourseActivity extends MainDataSetListActivity<Course> {

    /**
     * 1 and 2 pick the series and single-course titles; it is 0 when the intent has no COURSE_TYPE
     * extra.
     */
    private int courseType;
    private Course course;
    private long courseId;

    /**
     * Built on the project's ArrayAdapter with ds_item_course_recommand as row layout; holders are
     * kept in each row view's tag.
     */
    public class RecommendCourseAdapter extends ArrayAdapter<Course> {
        public class RecommendCourseViewHolder extends RecyclerView.ViewHolder {
            private ImageView seriesIcon;
            private ImageView singleIcon;
            private RoundRectImageView courseIcon;
            private TextView titleText;
            private TextView countText;
            private TextView priceText;
            private RelativeLayout rootLayout;

            public RecommendCourseViewHolder(@NonNull View view) {
                super(view);

                seriesIcon = view.findViewById(R.id.ivSeries);
                singleIcon = view.findViewById(R.id.ivSingle);
                courseIcon = view.findViewById(R.id.ivCourse);
                titleText = view.findViewById(R.id.tvTitle);
                countText = view.findViewById(R.id.tvCount);
                priceText = view.findViewById(R.id.tvPrice);
                rootLayout = view.findViewById(R.id.rlCourse);
            }

            /**
             * Sets every view on each call, since row views are reused for different courses.
             */
            public void bind(final Course course) {
                Skeleton.component().appNavigator()
                        .loadUrlToImageView(courseIcon, getContext(), course.cover);
                titleText.setText(course.title);
                // learnTime is shown as a bare number.
                countText.setText(String.valueOf(course.learnTime));
                // courseType 1 shows only the series badge, 2 only the single badge, and any other
                // value hides both.
                seriesIcon.setVisibility(course.courseType == 1 ? View.VISIBLE : View.GONE);
                singleIcon.setVisibility(course.courseType == 2 ? View.VISIBLE : View.GONE);
                rootLayout.setBackgroundColor(Color.parseColor("#FBF3DF"));
                // isFree 1 shows the free string; any other value formats discountPrice.
                if (course.isFree == 1) {
                    priceText.setText(getContext().getResources().getString(R.string.free));
                } else {
                    String price = String.valueOf(course.discountPrice);
                    if (!TextUtils.isEmpty(price)) {
                        // Trailing zeros and then a trailing dot are stripped only when the text
                        // has a dot after its first character: 10.50 becomes 10.5, and 10.0
                        // becomes 10. and then 10.
                        if (price.indexOf(".") > 0) {//正则表达√
                            price = price.replaceAll("0+?$", "");//去掉多余的0
                            price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
                        } else {
                            // Text without such a dot is dropped, leaving just the ¥ sign.
                            price = "";
                        }
                        // ¥ is always at index 0, so the two spans split the text at 1: the sign
                        // at 10dip and the number, e.g. 10.5, at 20dip.
                        SpannableString spannableStringChinese = new SpannableString("¥" + price);
                        spannableStringChinese.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数boolean dip
                        spannableStringChinese.setSpan(new AbsoluteSizeSpan(20, true), 1, spannableStringChinese.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数boolean dip
                        priceText.setText(spannableStringChinese);
                    }
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the player from the enclosing activity with the course id.
                        getOuterActivity().startActivity(AliyunPlayerSkinActivity.actionView(getContext(), course.id));
                    }
                });
            }
        }

        public RecommendCourseAdapter(Context context) {
            super(context, R.layout.ds_item_course_recommand);
        }

        /**
         * Runs for a newly created row view; the holder goes into the tag so onBindView can reuse
         * it.
         */
        @Override
        public void onPostCreateView(View view, int position) {
            view.setTag(new RecommendCourseViewHolder(view));
        }

        @Override
        public void onBindView(Course item, int position, View view, boolean isDivider) {
            // Relies on the tag set in onPostCreateView.
            RecommendCourseViewHolder holder = (RecommendCourseViewHolder) view.getTag();
            holder.bind(item);
        }

        /**
         * Lets the nested holder reach the activity to start the player.
         */
        final RecommendCourseActivity getOuterActivity() {
            return RecommendCourseActivity.this;
        }
    }

    @Override
    public View onCreateView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.ds_activity_recommend_course, null);
        return rootView;
    }

    /**
     * The title is chosen by courseType, and the same value is passed to the load.
     */
    public static Intent actionView(Context context, int courseType) {
        Intent intent = new Intent(context, RecommendCourseActivity.class);
        intent.putExtra("COURSE_TYPE", courseType);
        return intent;
    }

    /**
     * The Course is read back with getSerializableExtra; no COURSE_TYPE is added, so onCreate sees
     * courseType 0.
     */
    public static Intent actionView(Context context, Course course) {
        Intent intent = new Intent(context, RecommendCourseActivity.class);
        intent.putExtra("COURSE_CATEGORY", course);
        return intent;
    }

    @Override
    @NonNull
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        return new RecommendCourseActivity.RecommendCourseAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseType = getIntent().getIntExtra("COURSE_TYPE", 0);
        course = (Course) getIntent().getSerializableExtra("COURSE_CATEGORY");

        Toolbar toolbar = findViewById(R.id.appToolbar);
        TextView titleView = toolbar.findViewById(R.id.appToolbarTitle);
        // A Course extra takes priority for the title and its id is kept in courseId; otherwise
        // courseType 1 or 2 picks a title string and any other value leaves the title unchanged.
        if (course != null) {
            titleView.setText(course.title);
            courseId = course.id;
        } else {
            if (courseType == 1) {
                titleView.setText(getResources().getString(R.string.series_of_courses));
            } else if (courseType == 2) {
                titleView.setText(getResources().getString(R.string.single_course));
            }
        }
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setImmerseLayout(toolbar);
        // A Course loads the courses of its category; otherwise the load uses courseType.
        presenter().load(course != null ? DsModel.model().getCourseList(courseId) : DsModel.model().getMoreCourseList(courseType));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

    }
}
