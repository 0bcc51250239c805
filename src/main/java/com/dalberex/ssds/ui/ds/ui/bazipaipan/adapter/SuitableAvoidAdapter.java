/*
 * Binds one row per CalendarData.HourData entry. Each row shows a time title whose first three
 * characters are bold and larger, and a one-character badge that is highlighted when the device
 * clock falls inside that entry's span. It also shows the yi, ji and chongsha texts, plus a flow
 * of labels split out of caixifu. setData stores the list and triggers a full rebind.
 * onBindViewHolder reads the current time on every bind, so the highlight reflects the moment a
 * row is drawn, not the moment the data was set.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;

import java.util.List;

public class SuitableAvoidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    /**
     * Held by reference from setData; it stays null until the first non-null list arrives, which
     * keeps getItemCount at zero.
     */
    private List<CalendarData.HourData> hourData;
    
    public SuitableAvoidAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getItemCount()
    {
        return (null != this.hourData) ? hourData.size() : 0;
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        HourViewHolder hourViewHolder = (HourViewHolder) holder;
        CalendarData.HourData hourData = this.hourData.get(position);
        
        // The trimmed jixiong text chooses which of the two drawables backs goodBadView.
        if ("".equals(hourData.jixiong.trim())) {
            hourViewHolder.goodBadView.setBackground(context.getResources().getDrawable(R.drawable.common_suitable_avoid_ji));
        } else {
            hourViewHolder.goodBadView.setBackground(context.getResources().getDrawable(R.drawable.common_suitable_avoid_xiong));
        }
        
        // 当前时间
        long currentTimeMillis = System.currentTimeMillis();
        Time time = new Time();
        time.set(currentTimeMillis);// 时间
        
        // Hour of day in the device's local time zone, 0 to 23.
        int hour = time.hour;
        boolean dateTimeFlag;
        // 时辰分割
        String[] hours = hourData.time.split("-");
        // Only the part before the first ':' of the text before '-' is used, so time must start
        // like "HH:mm-"; a non-numeric hour makes parseInt throw.
        String[] split_h = hours[0].split(":");
        
        int start = Integer.parseInt(split_h[0]);
        // A start of 23 or 0 is the span that crosses midnight, so it matches hours 23 and 0. Any
        // other start matches itself and the next hour; e.g. "03:00-05:00" gives start 3 and is
        // highlighted while hour is 3 or 4.
        if (start >= 23 || start < 1) {
            dateTimeFlag = hour == 23 || hour == 0;
        } else {
            dateTimeFlag = hour >= start && hour < (start + 2);
        }
        
        String ts = hourData.time_s + "" + hourData.time;
        Spannable span = new SpannableString(ts);
        // The first three characters of ts get 15dp bold text; ts must be at least three
        // characters long or setSpan throws.
        span.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hourViewHolder.timeTitleView.setText(span);
        // Shows only the first character of time_str, which therefore must not be empty.
        hourViewHolder.suitableAvoidText.setText(hourData.time_str.substring(0, 1));
        
        if (dateTimeFlag) {
            hourViewHolder.suitableAvoidText.setTextColor(Color.WHITE);
            hourViewHolder.suitableAvoidText.setBackground(context.getResources().getDrawable(R.drawable.common_suitable_avoid_sel));
        } else {
            hourViewHolder.suitableAvoidText.setTextColor(Color.parseColor("#333333"));
            hourViewHolder.suitableAvoidText.setBackground(context.getResources().getDrawable(R.drawable.common_suitable_avoid_nor));
        }
        
        hourViewHolder.yiView.setText(hourData.shiyi);
        hourViewHolder.jiView.setText(hourData.shiji);
        hourViewHolder.timeLabelView.setText(hourData.chongsha);
        
        if (!TextUtils.isEmpty(hourData.caixifu)) {
            // 分割字符数组; entries are set apart by " | " or by a single space
            String[] labels = hourData.caixifu.split(" \\| | ");
            // Rows are recycled, so labels from the previous binding are removed before new ones
            // are added.
            hourViewHolder.chongshaLayout.removeAllViews();
            
            for (String label : labels) {
                // Consecutive separators yield empty pieces, which are skipped; e.g. "a | b  c"
                // adds a, b and c.
                if (!TextUtils.isEmpty(label)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_item_day, null);
                    TextView tvLabel = view.findViewById(R.id.tvLabel);
                    tvLabel.setText(label);
                    hourViewHolder.chongshaLayout.addView(view);
                }
            }
        } else {
            // With no caixifu, a single label view is still added, so the row keeps one entry in
            // the flow.
            hourViewHolder.chongshaLayout.removeAllViews();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_item_day, null);
            TextView tvLabel = view.findViewById(R.id.tvLabel);
            tvLabel.setText("");
            hourViewHolder.chongshaLayout.addView(view);
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_suitable_avoid, parent, false);
        
        return new HourViewHolder(rootView);
    }
    
    public void setData(List<CalendarData.HourData> hourData)
    {
        if (null == hourData) {
            return;
        }
        
        this.hourData = hourData;
        
        // 刷新数据
        notifyDataSetChanged();
    }
    
    /**
     * Looks up the seven child views once per inflated row, so binding does no view searches.
     */
    public static class HourViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView suitableAvoidText;
        private final TextView timeTitleView;
        private final TextView yiView;
        private final TextView jiView;
        private final TextView timeLabelView;
        private final TextView goodBadView;
        private final FlowLayout chongshaLayout;
        
        public HourViewHolder(@NonNull View itemView)
        {
            super(itemView);
            
            suitableAvoidText = itemView.findViewById(R.id.tv_suitable_avoid);
            timeTitleView = itemView.findViewById(R.id.tv_time_title);
            timeLabelView = itemView.findViewById(R.id.tv_time_label);
            goodBadView = itemView.findViewById(R.id.tv_good_bad);// 吉凶信息
            chongshaLayout = itemView.findViewById(R.id.flChongsha);// 冲信息
            yiView = itemView.findViewById(R.id.tvYi);// 宜
            jiView = itemView.findViewById(R.id.tvJi);// 忌
        }
    }
}
