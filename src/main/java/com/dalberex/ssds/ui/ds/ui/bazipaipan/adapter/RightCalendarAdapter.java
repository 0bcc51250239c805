/*
 * Shows a list of day labels, one TextView per row, and highlights the row at selectedPosition
 * with a different background drawable. setData supplies the list, and setScrollPosition moves the
 * highlight from outside. A tap on a row moves the highlight and reports the position to the
 * listener. Each of these calls notifyDataSetChanged, so every visible row is rebound and only one
 * row keeps the selected look.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class RightCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public interface OnRightItemClickListener {
        void onItemClick(int position);
    }
    
    /**
     * Starts at 0, so the first row is drawn as selected until setScrollPosition or a tap changes
     * it.
     */
    private int selectedPosition;
    private final Context context;
    private OnRightItemClickListener itemClickListener;
    private List<String> dayLabels;
    
    public RightCalendarAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getItemCount()
    {
        return (null != dayLabels) ? dayLabels.size() : 0;
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {

        final CalendarItemHolder itemHolder = (CalendarItemHolder) holder;
        // dayLabels is non-null here because getItemCount reports zero rows until setData stores a
        // list.
        String label = dayLabels.get(position);
        itemHolder.dayText.setText(label);
        
        final int color_text = Color.parseColor((position == selectedPosition) ? "" : "");
        final int background = (position == selectedPosition) ? R.drawable.common_iv_right_calendar_sel : R.drawable.common_iv_right_calendar_nor;
        itemHolder.dayText.setTextColor(color_text);
        itemHolder.dayText.setBackgroundResource(background);
        
        itemHolder.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Taps do nothing, including the highlight change, until a listener has been
                // registered.
                if (null != itemClickListener) {
                    selectedPosition = position;
                    
                    itemClickListener.onItemClick(position);
                    
                    // Rebinding every row clears the old highlight; e.g. moving from 2 to 5
                    // redraws row 2 with the normal background and row 5 with the selected one.
                    notifyDataSetChanged();
                }
            }
        });
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_right_calendar, parent, false);
        
        return new CalendarItemHolder(rootView);
    }
    
    public void setData(List<String> dayLabels)
    {
        // A null list is ignored, leaving the previous list and row count in place.
        if (null == dayLabels) {
            return;
        }
        
        this.dayLabels = dayLabels;
        
        // 刷新数据
        notifyDataSetChanged();
    }
    
    public void setOnRightItemClickListener(OnRightItemClickListener listener)
    {
        this.itemClickListener = listener;
    }
    
    public void setScrollPosition(int scrollToPosition) {
        // Negative positions are dropped; positions past the end are stored but match no row, so
        // nothing is highlighted.
        if (scrollToPosition < 0) return;
        this.selectedPosition = scrollToPosition;
        notifyDataSetChanged();
    }
    
    public class CalendarItemHolder extends RecyclerView.ViewHolder
    {
        private TextView dayText;
        
        public CalendarItemHolder(@NonNull View itemView)
        {
            super(itemView);
            
            dayText = itemView.findViewById(R.id.tvRightCalendar);
        }
    }
}
