/*
 * Lists customer-service choices inside one chat message. statusType decides the look of each
 * item: 0 is normal, 1 is greyed out and 2 is highlighted. When the user taps an item, every item
 * that is not already 2 becomes 1. If selection is still allowed, the tapped item becomes 2 and
 * the listener is told about it; otherwise an "option expired" toast is shown. In both cases
 * setStatus writes the updated list back into the message's local custom data, so the choice
 * survives rebinding.
 */
package com.tencent.qcloud.tim.scs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

public class ConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;   //用来加载布局
    /**
     * Public and changed in place by clicks; setStatus serialises it as the message content.
     */
    public List<CustomService> mCustomService;

    private OnConsultListener mListener;
    /**
     * The message this list belongs to; its TIM custom element holds the JSON that setStatus
     * rewrites.
     */
    private MessageInfo currentMsgInfo;

    public ConsultAdapter(Context cx, List<CustomService> customService, MessageInfo currentMsgInfo) {
        this.context = cx;
        this.mCustomService = customService;
        this.currentMsgInfo = currentMsgInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_cus_consult, parent, false);
        return new ConsultViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ConsultViewHolder consultViewHolder = (ConsultViewHolder) viewHolder;
        final CustomService customService = mCustomService.get(position);
        consultViewHolder.tvConsult.setText(customService.storeName);

        // The robot setting is read when the row is bound, not when it is clicked, so a click uses
        // the value from the last bind.
        final int robot = SettingsManager.getRobot();
        if (customService.statusType == 0) {
            consultViewHolder.tvConsult.setBackgroundResource(R.drawable.sl_stroke_gray_orange_radius_22);
            consultViewHolder.tvConsult.setTextColor(Color.parseColor("#FF333333"));
        } else if(customService.statusType == 1) {
            consultViewHolder.tvConsult.setBackgroundResource(R.drawable.common_shape_gray_radius_22);
            consultViewHolder.tvConsult.setTextColor(Color.parseColor("#999999"));
        }else {
            consultViewHolder.tvConsult.setBackgroundResource(R.drawable.sl_stroke_orange_radius_22);
            consultViewHolder.tvConsult.setTextColor(Color.parseColor("#FFFFFF"));
        }

        consultViewHolder.llConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the previous one on this row are ignored.
                if (ClickHelper.isRepidClick(viewHolder.itemView,500)) {
                    return;
                }
                // Items already at 2 keep their highlight, so an earlier choice stays visible next
                // to a new one.
                for(CustomService customService : mCustomService){
                    if(customService.statusType == 2){
                        continue;
                    }
                    customService.statusType = 1;
                }
                // Selection needs the robot setting to be 0 and the message to allow clicks.
                // Either way the other items have already been set to 1 above.
                if (robot == 0 && currentMsgInfo.isCanCSListClick()) {
                    mCustomService.get(position).statusType = 2;
                    if (mListener != null) {
                        mListener.onItemClick(customService);
                    }
                    setStatus();
                } else {
                    Toaster.show(context, "选项已过期");
                    setStatus();
                }
            }
        });
    }

    /**
     * 修改本地状态
     */
    private void setStatus(){
        V2TIMMessage v2TIMMessage = currentMsgInfo.getTimMessage();
        // The custom element's data is parsed again instead of cached. If it parses to null, local
        // data is left alone, but the list still refreshes.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        CustomGoodMessage customGoodMessage = new Gson().fromJson(jsonStr, CustomGoodMessage.class);
        if(customGoodMessage != null) {
            customGoodMessage.content = new Gson().toJson(mCustomService);
            // Only the local custom data is changed, with content replaced by the current list as
            // JSON. The original payload bytes are not touched.
            v2TIMMessage.setLocalCustomData(new Gson().toJson(customGoodMessage));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCustomService != null ? mCustomService.size() : 0;
    }

    public void setOnConsultListener(OnConsultListener listener) {
        this.mListener = listener;
    }

    public interface OnConsultListener {
        void onItemClick(CustomService customService);
    }

    public class ConsultViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llConsult;
        public TextView tvConsult;
        public ConsultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvConsult = itemView.findViewById(R.id.tv_consult);
            this.llConsult = itemView.findViewById(R.id.ll_consult);
        }
    }
}
