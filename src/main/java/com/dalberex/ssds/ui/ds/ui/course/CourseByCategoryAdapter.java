/*
 * Binds course records to the rows of a category course list and opens course detail on tap. Each
 * row's view holder is built once in onPostCreateView and stored in the row view's tag. onBindView
 * fetches it from there and refills it, so rebinding reuses the child views already looked up.
 * Binding fills the cover, title, learn count, subtitle, type badges and price. The click listener
 * it installs logs an analytics event before starting the player activity.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.ui.ds.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class CourseByCategoryAdapter extends ArrayAdapter<Course> {

    private FragmentManager fragmentManager;
    private Context mContext;

    public CourseByCategoryAdapter(Context context, FragmentManager manager) {
        super(context, R.layout.ds_item_course_recommand);
        fragmentManager = manager;
        mContext = context;
    }

    @Override
    public void onPostCreateView(View itemView, int viewType) {
        // The holder must be stored here because onBindView casts the tag back to
        // CourseViewHolder; a row whose tag was set elsewhere would fail that cast.
        itemView.setTag(new CourseViewHolder(itemView));
    }

    @Override
    public void onBindView(Course item, int position, View itemView, boolean isNewView) {
        CourseViewHolder viewHolder = (CourseViewHolder) itemView.getTag();
        viewHolder.bind(item);
    }


    /**
     * Serves only as a container of child views kept in the row's tag; no RecyclerView manages it
     * in this adapter.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        private ImageView         seriesBadge;
        private ImageView         singleBadge;
        private RoundRectImageView courseImage;
        private TextView           titleView;
        private TextView           countView;
        private TextView           subTitleView;
        private TextView           priceView;
        private TextView           originalPriceView;
        private RelativeLayout     courseLayout;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            seriesBadge = itemView.findViewById(R.id.ivSeries);
            singleBadge = itemView.findViewById(R.id.ivSingle);
            courseImage = itemView.findViewById(R.id.ivCourse);
            titleView = itemView.findViewById(R.id.tvTitle);
            countView = itemView.findViewById(R.id.tvCount);
            subTitleView = itemView.findViewById(R.id.tvSubTitle);
            priceView = itemView.findViewById(R.id.tvPrice);
            originalPriceView = itemView.findViewById(R.id.tvOriginalPrice);
            courseLayout = itemView.findViewById(R.id.rlCourse);
        }


        /**
         * bind course data to viewholder
         * @param course
         */
        public void bind(final Course course) {

            // 课程封面
            Skeleton.component().appNavigator().loadUrlToImageView(courseImage, mContext, course.cover);
            // 课程标题
            titleView.setText(course.title);
            countView.setText(String.valueOf(course.learnTime));
            subTitleView.setText(String.valueOf(course.subTitle));
            // 课程类型
            seriesBadge.setVisibility(course.courseType == 1 ? View.VISIBLE : View.GONE);
            // The badges are mutually exclusive: courseType 1 shows only the series badge, 2 only
            // the single badge, and any other value hides both.
            singleBadge.setVisibility(course.courseType == 2 ? View.VISIBLE : View.GONE);
            // 课程价格计算

            originalPriceView.setText("¥"+course.originalPrice);
            // The strike-through flag is set on the view's own paint, so the original price always
            // draws crossed out.
            TextPaint tp = originalPriceView.getPaint();
            tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // isFree equal to 1 shows the free label and skips the discount-price formatting
            // entirely.
            if(course.isFree ==1){//是否免费
                priceView.setText( mContext.getResources().getString(R.string.free));
            } else{
                String priceString =String.valueOf(course.discountPrice);
                if(!TextUtils.isEmpty(priceString)){
                    String decimalStr = "";
                    // Trailing zeros, then a trailing dot, are stripped only when a dot appears
                    // after the first character; for example "19.50" becomes "19.5", and "20.00"
                    // becomes "20." and then "20".
                    if(priceString.indexOf(".") > 0){
                        decimalStr =priceString.replaceAll("0+?$", "");
                        decimalStr = decimalStr.replaceAll("[.]$", "");
                    }
                    SpannableString sp = new SpannableString("¥" + decimalStr);
                    // The currency sign at index 0 is drawn at 10 and the digits from index 1 on
                    // at 20; the true flag makes both sizes density-independent pixels.
                    sp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(20, true), 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.setText(sp);
                }
            }
            // Each bind replaces the previous listener, so a reused row always opens the course it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title",course.title);
                    map.put("unionId",String.valueOf(course.id));
                    // The event is logged before navigation, with the course id converted to a
                    // string under unionId.
                    MobclickAgent.onEventObject(mContext,"course_home_course",map);

                    // jump to course detail
                    mContext.startActivity(AliyunPlayerSkinActivity.actionView(mContext,course.id));
                }
            });
        }
    }

}
