/*
 * Binds chat entries into rows of a vertical-screen ListView. Each row shows the sender name in
 * yellow and the message in white, a level badge chosen from the entity's fate level string, and a
 * reward badge when the sender's IM id is among the first three entries of the ranking list. The
 * adapter registers itself as the ListView's scroll listener to track dragging. Every data change,
 * including a new ranking list, scrolls the list to its last row. A private helper can size the
 * ListView to fit up to seven of the newest rows within 160dp.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

/**
 * 观众端聊天消息适配器
 */
public class LiveVerticalUserMsgAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    /**
     * Holds the caller's list reference. getCount treats null as empty, but the other methods
     * index it directly.
     */
    private List<TCChatEntity> mList;
    /**
     * IM ids in ranking order; indices 0 to 2 select the first, second and third reward badges.
     * Null until a non-empty list is set.
     */
    private List<String> rankingTopList;
    private ListView mListView;
    private Context mContext;
    /**
     * Sum of measured row heights from the last redrawListViewHeight run, capped at 160dp and 0
     * before any run. Once it reaches the cap, later runs skip measuring.
     */
    private int mTotalHeight;

    public class ViewHolder {
        public ImageView ivFateLevel;
        public ImageView ivRewardTop;
        public TextView sendContext;

        private ViewHolder() {}
    }

    //最多计算高度的消息数
    private static final int ITEM_COUNT = 7;
    private static String TAG = LiveVerticalUserMsgAdapter.class.getSimpleName();
    //是否正在滚动
    private boolean mScrolling = false;

    /**
     * Registering here replaces any OnScrollListener previously set on the ListView.
     */
    public LiveVerticalUserMsgAdapter(Context context, ListView list, List<TCChatEntity> data) {
        mContext = context;
        mListView = list;
        mList = data;
        mListView.setOnScrollListener(this);
    }

    /**
     * Measures rows from the newest backwards until ITEM_COUNT rows are counted or the sum passes
     * 160dp. It then sets the ListView height to that sum plus the dividers between the counted
     * rows. With 100 px rows and a 480 px cap, the fifth row makes 500 > 480, so sum becomes 480
     * and the loop stops with count 4; the height is 480 plus 3 divider heights.
     */
    private void redrawListViewHeight() {
        if (mList.size() <= 0) {//没数据就不用算了
            return;
        }
        int height = (int) AndroidUtils.dp2px(mContext, 160);//listView的最大高度
        if (mTotalHeight < height) {
            int listViewItemHeight = 0;
            int sum = 0;
            int count = 0;
            for (int i = mList.size() - 1; i >= 0; i--) {
                if (count < ITEM_COUNT) {
                    // Passing a null convertView inflates a fresh row for measuring instead of
                    // reusing one from the ListView.
                    View listItem = getView(i, null, mListView);
                    //第一个参数，widthMeasureSpec：水平方向上的规格(大小和模式)；
                    //第二个参数，heightMeasureSpec：垂直方向上的规格(大小和模式)。
                    listItem.measure(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    listViewItemHeight = listItem.getMeasuredHeight();
                    sum += listViewItemHeight;
                    if (sum > height) {
                        sum = height;
                        break;
                    }
                    count++;
                }
            }
            mTotalHeight = sum;
            ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
            layoutParams.height = sum + mListView.getDividerHeight() * (count - 1);
            mListView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getCount() {
        return (null == mList) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_msg_item_vertical_screen, null);
            holder.ivFateLevel = convertView.findViewById(R.id.ivFateLevel);
            holder.ivRewardTop = convertView.findViewById(R.id.ivRewardTop);
            holder.sendContext = convertView.findViewById(R.id.sendcontext);
            convertView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        TCChatEntity entity = mList.get(position);
        String senderName = entity.getSenderName();
        // Names longer than 11 chars keep their first 11 and gain "...".
        if (senderName.length() > 11) {
            senderName = senderName.substring(0, 11) + "...";
        }

        String at = entity.getContent();
        // The @ target name is inserted as it is, without the length cut that senderName gets.
        if (52 == entity.getType()) {//@别人
            at = "@ " + entity.getAtName() + " " + entity.getContent();
        }

        String sendContent = senderName + "   " + at;
        // The name span, from 0 to the name's length, is yellow. Everything after it, including
        // the three spaces, is white.
        SpannableString msp = new SpannableString(sendContent);
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.vertical_message_yellow)), 0, senderName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.WHITE), senderName.length(), sendContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.sendContext.setText(msp);

        String fateLevel = entity.getFateLevel();
        // Each of the eight known level strings selects its own badge. Any other value, null
        // included, falls to ic_fate_level_tongsheng. Calling equals on the literal keeps a null
        // level from throwing.
        if ("翰林文圣".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_hlws);
        } else if ("大学士".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_daxueshi);
        } else if ("状元".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_zhuangyuan);
        } else if ("榜眼".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_bangyan);
        } else if ("探花".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tanhua);
        } else if ("进士".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_jinshi);
        } else if ("举人".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_juren);
        } else if ("秀才".equals(fateLevel)) {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_xiucai);
        } else {
            holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tongsheng);
        }

        // The level badge is always set, but it is shown only for userLevel 0.
        holder.ivFateLevel.setVisibility(entity.getuserLevel()==0 ? View.VISIBLE : View.GONE);

        //榜一大哥等图标显示
        holder.ivRewardTop.setVisibility(View.GONE);
        // The badge was hidden just above, so a recycled row cannot keep another sender's badge.
        if (rankingTopList != null) {
            // The size checks guard each index. The checks run in order, so an id found at both
            // index 0 and index 2 ends up with the no3 badge.
            if (rankingTopList.size() >= 1&& rankingTopList.get(0).equals(entity.getimId())) {
                holder.ivRewardTop.setVisibility(View.VISIBLE);
                holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no1);
            }

            if ( rankingTopList.size() >= 2&& rankingTopList.get(1).equals(entity.getimId())) {
                holder.ivRewardTop.setVisibility(View.VISIBLE);
                holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no2);
            }

            if (rankingTopList.size() >= 3&& rankingTopList.get(2).equals(entity.getimId())) {
                holder.ivRewardTop.setVisibility(View.VISIBLE);
                holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no3);
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh posts a scroll to the last row, which runs after the ListView has handled
        // the change.
        super.notifyDataSetChanged();
        mListView.post(new Runnable() {
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    /**
     * Replaces the list reference and refreshes, which also scrolls to the end.
     */
    public void resetDatas(List<TCChatEntity> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void setRankingTopList(List<String> rankingTopList) {
        // Null or empty input is ignored: an earlier ranking list stays in effect and no refresh
        // happens.
        if (rankingTopList != null&&rankingTopList.size()>0) {
            this.rankingTopList = rankingTopList;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                mScrolling = false;
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                mScrolling = true;
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
