/*
 * Shows recommended questions from a custom message as a list of checkbox labels. The label is
 * orange when status is 1 and blue otherwise. Tapping a row refreshes the list and passes that
 * recommendation to the listener, but only while the robot setting read at bind time is 0;
 * otherwise an "option expired" toast is shown. The adapter itself never changes status, so the
 * colours only change if the listener edits the shared mRecommends items.
 */
package com.tencent.qcloud.tim.scs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

public class RecommendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;   //用来加载布局
    /**
     * Public and shared with the caller; getItemCount gives 0 when it is null.
     */
    public List<CustomGoodMessage.Recommends> mRecommends;
    private OnRecommendsListener mListener;

    public RecommendsAdapter(Context cx, List<CustomGoodMessage.Recommends> datas) {
        this.context = cx;
        this.mRecommends = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_cus_recommends, parent, false);
        return new RecommendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RecommendsViewHolder recommendsViewHolder = (RecommendsViewHolder) viewHolder;
        final CustomGoodMessage.Recommends recommends = mRecommends.get(position);
        recommendsViewHolder.checkbox.setText(recommends.Title);
        recommendsViewHolder.checkbox.setTextColor(Color.parseColor(recommends.status ==1?"#FF7A23":"#4CAFE9"));
        // Clears any check listener left from an earlier binding of this recycled view before the
        // row is reused.
        recommendsViewHolder.checkbox.setOnCheckedChangeListener(null);

        final int robot = SettingsManager.getRobot();
        // Clicks are handled on the row layout, not through the checkbox's checked state.
        recommendsViewHolder.llRecommends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if( robot ==0){
                    notifyDataSetChanged();
                    if(mListener!=null){
                        mListener.onItemClick(recommends);
                    }
                }else{
                    Toaster.show(context,"选项已过期");
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return mRecommends != null ? mRecommends.size() : 0;
    }

    public class RecommendsViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRecommends;
        public CheckBox checkbox;

        public RecommendsViewHolder(@NonNull View itemView) {
            super(itemView);

            this.checkbox = itemView.findViewById(R.id.cb_recommends_name);
            this.llRecommends = itemView.findViewById(R.id.ll_recommends);
        }
    }

    public void setOnRecommendsListener(OnRecommendsListener listener) {
        this.mListener = listener;
    }

    public interface OnRecommendsListener {
        void onItemClick(CustomGoodMessage.Recommends recommends);
    }
}
