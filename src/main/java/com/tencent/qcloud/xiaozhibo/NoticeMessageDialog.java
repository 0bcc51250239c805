/*
 * Shows a bottom-anchored dialog that lists chat messages in a vertical RecyclerView, with an
 * empty-state image and tip when there are none. The caller passes the total window height in
 * pixels, and the list area takes that height minus 110dp. setMessageList stores the ranking ids
 * and hands the messages to the inner MyAdapter, whose onBindViewHolder renders each TCChatEntity
 * with name, avatar, quote or reply styling, a rank icon for its fate level and a badge for the
 * top three ranked ids. Back and outside touches are disabled, so only the close icon dismisses
 * it.
 */
package com.tencent.qcloud.xiaozhibo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NoticeMessageDialog extends Dialog {

    private RecyclerView recyclerView;
    private ImageView ivEmpty;
    private TextView tvEmptyTip;
    private MyAdapter adapter;
    private List<String> rankingTopList;
    private Context mContext;
    /**
     * Total dialog height in pixels; the list and content heights are derived from it.
     */
    private int height;

    public NoticeMessageDialog(@NonNull Context context, int height) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.height = height;
        init(context);
    }

    private void init(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(context, R.layout.dialog_notice_message, null);
        recyclerView = v.findViewById(R.id.rvNoticeMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        RelativeLayout rlContent = v.findViewById(R.id.rlContent);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        // The content layout and the list both get height minus 110dp; for example height 1200px
        // at density 3 gives 1200 - 330 = 870px. The params object is edited in place, so the new
        // height applies at the next layout.
        params.height = (int) (height - AndroidUtils.dp2px(context, 110));

        ivEmpty = v.findViewById(R.id.ivEmpty);
        ImageView ivClose = v.findViewById(R.id.ivClose);
        tvEmptyTip = v.findViewById(R.id.tvEmptyTip);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.height = (int) (height - AndroidUtils.dp2px(context, 110));
        recyclerView.setLayoutParams(layoutParams);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        setContentView(v);
        // The window height is fixed to the given value instead of wrapping content, and the
        // theme's window background is replaced by the transparent color.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog占满屏幕
        lp.height = height;
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

    }


    /**
     * rankingTopList is stored before the adapter refresh so the rebound rows see it. A null or
     * empty list hides the RecyclerView and shows the empty image and tip; the adapter still
     * receives the list, and a null list counts as zero items.
     */
    public void setMessageList(List<TCChatEntity> list, List<String> rankingTopList) {
        this.rankingTopList = rankingTopList;
        boolean empty = (null == list || list.size() <= 0);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        ivEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvEmptyTip.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.setData(list);
    }


    public class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<TCChatEntity> entityList;

        private MyAdapter() {
        }

        public void setData(List<TCChatEntity> list) {
            // The list is kept by reference and every row is rebound; later changes to it show
            // only after another notify.
            this.entityList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return entityList == null ? 0 : entityList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Holders are recycled, so every optional view is reset to its default before this row
            // decides what to show.
            holder.llContent.setVisibility(View.VISIBLE);
            holder.ivManage.setVisibility(View.GONE);
            holder.tvTip.setVisibility(View.GONE);
            holder.tvQuote.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            TCChatEntity chatEntity = entityList.get(position);
            String name = chatEntity.getSenderName();
            // Names longer than 11 characters keep the first and last 5 around an ellipsis:
            // "abcdefghijkl" (12) becomes "abcde...hijkl".
            if (name.length() > 11) {
                name = name.substring(0, 5) + "..." + name.substring(name.length() - 5, name.length());
            }
            holder.tvName.setText(name);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_default_avatar);
            Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar, mContext, chatEntity.getHeadPic(), drawable);
            String str = chatEntity.getContent();
            // Type 50 shows the quoted sender and message above a divider line, with the content
            // as sent.
            if (50 == chatEntity.getType()) {
                holder.tvQuote.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvQuote.setText(chatEntity.getAtName() + "：" + chatEntity.getAtMsg());
                holder.sendContext.setText(str);
            } else if (51 == chatEntity.getType()) {
                // Type 51 removes any reply prefix already in the content and adds it back with an
                // extra space, then colors the prefix grey and the rest dark. Example: atName Tom
                // and content "回复 Tom hi" give "回复 Tom  hi" with the first 7 characters grey.
                String replyContent = "回复 " + chatEntity.getAtName() + " ";
                String content = replyContent + " " + chatEntity.getContent().replace(replyContent, "");
                SpannableString spannable = new SpannableString(content);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), 0, replyContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 高亮颜色
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), replyContent.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//默认颜色
                holder.sendContext.setText(spannable);
            } else if (52 == chatEntity.getType()) {
                // Type 52 prepends the @ prefix and a space to the content as is and colors them
                // the same way.
                String replyContent = "@ " + chatEntity.getAtName() + " ";
                String content = replyContent + " " + chatEntity.getContent();
                SpannableString spannable = new SpannableString(content);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), 0, replyContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 高亮颜色
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), replyContent.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//默认颜色
                holder.sendContext.setText(spannable);
            } else {
                holder.sendContext.setText(str);
            }


            // The fate level string picks one of nine rank icons; null or any other value hides
            // the icon.
            String fateLevelStr = chatEntity.getFateLevel();
            holder.ivFateLevel.setVisibility(View.VISIBLE);
            if ("翰林文圣".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_hlws);
            } else if ("大学士".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_daxueshi);
            } else if ("状元".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_zhuangyuan);
            } else if ("榜眼".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_bangyan);
            } else if ("探花".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tanhua);
            } else if ("进士".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_jinshi);
            } else if ("举人".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_juren);
            } else if ("秀才".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_xiucai);
            } else if ("童生".equals(fateLevelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tongsheng);
            } else {
                holder.ivFateLevel.setVisibility(View.GONE);
            }

            holder.ivRewardTop.setVisibility(View.GONE);
            // Badges are checked only when at least three ranking ids exist; the sender's imId is
            // compared with the first three in order, and senders outside them keep the badge
            // hidden.
            if (rankingTopList != null && rankingTopList.size() >= 3) {
                if (chatEntity.getimId().equals(rankingTopList.get(0))) {
                    holder.ivRewardTop.setVisibility(View.VISIBLE);
                    holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no1);
                } else if (chatEntity.getimId().equals(rankingTopList.get(1))) {
                    holder.ivRewardTop.setVisibility(View.VISIBLE);
                    holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no2);
                } else if (chatEntity.getimId().equals(rankingTopList.get(2))) {
                    holder.ivRewardTop.setVisibility(View.VISIBLE);
                    holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no3);
                }
            }

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the RecyclerView's
            // layout params without adding it to the parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_msg_item, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Looks up the row's views once per holder so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llContent;
        public TextView sendContext, tvQuote;
        public View viewLine;
        public TextView tvName;
        public CircleImageView ivAvatar;
        public ImageView ivFateLevel, ivManage, ivRewardTop;
        public TextView tvLevel, tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.llContent);
            sendContext = itemView.findViewById(R.id.sendcontext);
            tvQuote = itemView.findViewById(R.id.tvQuote);
            viewLine = itemView.findViewById(R.id.viewLine);
            tvName = itemView.findViewById(R.id.tvName);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            ivRewardTop = itemView.findViewById(R.id.ivRewardTop);
            ivFateLevel = itemView.findViewById(R.id.ivFateLevel);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            ivManage = itemView.findViewById(R.id.ivManage);
            tvTip = itemView.findViewById(R.id.tvTip);
        }

    }


}
