/*
 * RecyclerView adapter that renders each Coupon from the inherited items list as one
 * item_auspicious_day row. Each bind writes the coupon's code into the label and puts a styled
 * day-count string into a second TextView. It also makes two layouts in the row open
 * AuspiciousDayDetailsActivity. The click path goes from each anonymous listener through the
 * static onDetailsClick to the private openDetails, which uses the Context saved at construction.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.AuspiciousDayDetailsActivity;

public class AuspiciousDayAdapter extends DataSetRecyclerAdapter<Coupon> {

    /**
     * Kept for inflating rows and for starting the details activity.
     */
    private Context context;

    public AuspiciousDayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts the inherited items list directly, with no null guard of its own.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever returns DayViewHolder.
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        Coupon couponss = items.get(position);

        DayViewHolder.getLabel(dayViewHolder).setText(couponss.code);

       // The text is the same literal at every position. The spans cover index 1 to 2, which is
       // the single middle character, in orange (#FFA416) at 2.5 times size. Because a
       // SpannableString's text cannot be edited, the differing span flags have no visible effect.
       SpannableString spannableString =  new SpannableString("第2天") ;
        //设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA416")), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//适当增大字体大小
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        DayViewHolder.getHowManyDays(dayViewHolder).setText(spannableString);

        // Listeners are reassigned on every bind and replace those from the holder's earlier uses.
        // Neither listener reads the position or the coupon, so every row opens the same screen.
        DayViewHolder.getStartLayout(dayViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailsClick(AuspiciousDayAdapter.this);
            }
        });

        DayViewHolder.getGregorianLunarLayout(dayViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailsClick(AuspiciousDayAdapter.this);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row keep its layout params while
        // RecyclerView does the attaching itself.
        View calendarView = LayoutInflater.from(context).inflate(R.layout.item_auspicious_day, parent, false);
        return new DayViewHolder(calendarView);
    }

    /**
     * Looks up every row view once per holder, so binds don't repeat findViewById.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {

        private TextView startGregorian;
        private TextView howManyDays;
        private TextView label;
        private LinearLayout startLayout;
        private LinearLayout gregorianLunarLayout;
        private TextView gregorian;
        private TextView lunar;
        private TextView howManyDaysLater;

        public DayViewHolder(@NonNull View view) {
            super(view);
            startGregorian = view.findViewById(R.id.tvStartGregorian);
            howManyDays = view.findViewById(R.id.tvHowManyDays);
            label = view.findViewById(R.id.tvLabel);
            startLayout = view.findViewById(R.id.llStartGregorian);
            gregorianLunarLayout = view.findViewById(R.id.llGregorianLunar);
            gregorian = view.findViewById(R.id.tvGregorian);
            lunar = view.findViewById(R.id.tvLunar);
            howManyDaysLater = view.findViewById(R.id.tvHowManyDaysLater);
        }

        /**
         * Static accessors take the holder as an argument and hand back its private views.
         */
        public static TextView getLabel(DayViewHolder viewHolder) {
            return viewHolder.label;
        }

        public static TextView getHowManyDays(DayViewHolder viewHolder) {
            return viewHolder.howManyDays;
        }

        public static LinearLayout getStartLayout(DayViewHolder dayViewHolder) {
            return dayViewHolder.startLayout ;
        }

        public static LinearLayout getGregorianLunarLayout(DayViewHolder dayViewHolder) {
            return  dayViewHolder.gregorianLunarLayout ;
        }
    }

    /**
     * Static bridge the anonymous listeners call to reach the private openDetails.
     */
    public static void onDetailsClick(AuspiciousDayAdapter auspiciousDayAdapter) {
        auspiciousDayAdapter.openDetails();
    }

    private void openDetails() {
        // The intent carries no extras, so the details screen gets nothing about the tapped row.
        Intent intent = new Intent(context , AuspiciousDayDetailsActivity.class);
        context.startActivity(intent);
    }
}
