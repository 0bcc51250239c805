/*
 * Binds live-room chat entries into ListView rows and turns link-like messages into in-app
 * navigation. Each row's content depends on the entry's type code, and the adapter's type (1 or 2)
 * decides which click and long-press actions are wired. The adapter registers itself as the list's
 * scroll listener. After every data change it posts a jump to the last row when the user is on the
 * first page or already near the bottom. Setters for owner id, own user level, ranking list, page
 * size and save-picture listener change state that getView reads at bind time. Deleting a wall
 * message goes through a confirm dialog, an IM delete notice sent via the activity, and a
 * background model call that removes the row on success.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.audience.OnSavePictureListener;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.tencent.qcloud.xiaozhibo.audience.TIMCustomMessageMaker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;

/**
 * 消息流列表数据适配器
 */

public class TCChatMsgListAdapter extends BaseAdapter implements AbsListView.OnScrollListener{
    private static String TAG = TCChatMsgListAdapter.class.getSimpleName();
    private Context mContext;
    private List<TCChatEntity> mList;
    private ListView mListView;
    private boolean mScrolling = false;
    /**
     * Only the six-argument constructor sets this; getView, clickItem and deleteWallMessage call
     * into it when it is set.
     */
    private TCAudienceActivity audienceActivity;
    /**
     * Feed the auto-scroll rule in notifyDataSetChanged; set directly or through setPageSize.
     */
    public int pageSize = 10, page = 1;
    /**
     * Chooses layout and behaviour: 1 and 2 both use the message row layout, 1 adds link clicks
     * and long-press deletion, 2 adds the avatar long-press mention.
     */
    private int type;
    /**
     * liveId comes from the constructor and userId from setMyUserLevel; both go to the server
     * delete call, while ownerId only tags shopping intents.
     */
    private long userId, liveId, ownerId;
    /**
     * Level 0 enables the avatar mention in type 2; any level above 0 enables wall-message
     * deletion.
     */
    private int myUserLevel;

    /**
     * IM ids in rank order; only the first three entries earn a reward badge in getView.
     */
    private List<String> rankingTopList;

    private OnSavePictureListener mOnSavePictureListener;
    /**
     * Same as the six-argument constructor but leaves audienceActivity unset; registering the
     * scroll listener here replaces any listener the ListView already had.
     */
    public TCChatMsgListAdapter(Context context,
                                ListView listView,
                                List<TCChatEntity> data,long liveId,int type) {
        mContext = context;
        mListView = listView;
        mList = data;
        this.type = type;
        this.liveId = liveId;
        mListView.setOnScrollListener(this);
    }

    public TCChatMsgListAdapter(Context context,
                                ListView listView,
                                List<TCChatEntity> data, long liveId, int type, TCAudienceActivity activity) {
        mContext = context;
        mListView = listView;
        mList = data;
        this.type = type;
        this.liveId = liveId;
        audienceActivity = activity;
        mListView.setOnScrollListener(this);
    }

    /**
     * Swaps the backing list reference, then runs the overridden notifyDataSetChanged, which may
     * also scroll to the bottom.
     */
    public void resetDatas(List<TCChatEntity> data){
        mList = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the ListView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final TCChatEntity item = mList.get(position);
        View contentView = convertView;
        ViewHolder holder;
        // A holder is created once per inflated view and stored under tag_first, so a recycled
        // view gets its holder back from the tag.
        if (contentView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(mContext);

            if(type == 1||type == 2) {
                contentView = mInflater.inflate(R.layout.listview_msg_item, null);
            }
            contentView.setTag(R.id.tag_first,holder);
        }else{
            holder = (ViewHolder) contentView.getTag(R.id.tag_first);
        }
        // Child views are looked up again on every bind, including for recycled rows.
        if(type == 1||type == 2) {
            holder.llContent = contentView.findViewById(R.id.llContent);
            holder.sendContext = contentView.findViewById(R.id.sendcontext);
            holder.tvQuote = contentView.findViewById(R.id.tvQuote);
            holder.viewLine = contentView.findViewById(R.id.viewLine);
            holder.tvName = contentView.findViewById(R.id.tvName);
            holder.ivAvatar = contentView.findViewById(R.id.ivAvatar);
            holder.ivRewardTop = contentView.findViewById(R.id.ivRewardTop);
            holder.ivFateLevel = contentView.findViewById(R.id.ivFateLevel);
            holder.tvLevel = contentView.findViewById(R.id.tvLevel);
            holder.ivManage = contentView.findViewById(R.id.ivManage);
            holder.tvTip = contentView.findViewById(R.id.tvTip);

            // Reset to hidden first because a recycled row may still show the previous entry's
            // role label; only levels 1 to 3 show a label.
            holder.tvLevel.setVisibility(View.GONE);
            if (item.getuserLevel() == 1) {
                holder.tvLevel.setVisibility(View.VISIBLE);
                holder.tvLevel.setText("助教");
            } else if (item.getuserLevel() == 2) {
                holder.tvLevel.setVisibility(View.VISIBLE);
                holder.tvLevel.setText("主持人");
            }else if (item.getuserLevel() == 3) {
                holder.tvLevel.setVisibility(View.VISIBLE);
                holder.tvLevel.setText("主讲人");
            }
        }

        // 显示文本消息和系统消息
        String context = item.getContent();
        if (type == 1||type == 2) {
            // Any fate level string that matches none of the listed names, including null, falls
            // through to the last, default badge.
            String levelStr = item.getFateLevel();
            if ("翰林文圣".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_hlws);
            } else if ("大学士".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_daxueshi);
            } else if ("状元".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_zhuangyuan);
            } else if ("榜眼".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_bangyan);
            } else if ("探花".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tanhua);
            } else if ("进士".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_jinshi);
            } else if ("举人".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_juren);
            } else if ("秀才".equals(levelStr)) {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_xiucai);
            } else {
                holder.ivFateLevel.setImageResource(R.drawable.ic_fate_level_tongsheng);
            }
            // The fate badge shows only for level 0 users, so role-labelled senders never show
            // both.
            holder.ivFateLevel.setVisibility(item.getuserLevel() == 0 ? View.VISIBLE : View.GONE);
            // Hidden first, then each of the top three ids is compared in turn; if an id sits in
            // two slots, the later check sets the final image.
            holder.ivRewardTop.setVisibility(View.GONE);
            if(rankingTopList!=null){
                try {
                    if(rankingTopList.size()>=1&&rankingTopList.get(0).equals(item.getimId())){
                        holder.ivRewardTop.setVisibility(View.VISIBLE);
                        holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no1);
                    }
                    if(rankingTopList.size()>=2&&rankingTopList.get(1).equals(item.getimId())){
                        holder.ivRewardTop.setVisibility(View.VISIBLE);
                        holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no2);
                    }
                    if(rankingTopList.size()>=3&&rankingTopList.get(2).equals(item.getimId())){
                        holder.ivRewardTop.setVisibility(View.VISIBLE);
                        holder.ivRewardTop.setImageResource(R.drawable.ic_reward_no3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every optional part goes back to its default here, because a recycled row keeps the
            // state of the entry it showed before.
            holder.tvTip.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
            holder.ivManage.setVisibility(View.GONE);
            holder.tvTip.setVisibility(View.GONE);
            holder.tvQuote.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            String atName = item.getAtName();
            // Names longer than 11 characters keep their first and last five; for example, a
            // 14-character name becomes 5 + "..." + 5 = 13 characters.
            if(!TextUtils.isEmpty(item.getAtName())&&atName.length()>11){
                atName = atName.substring(0, 5) + "..." + atName.substring(atName.length() - 5);
            }
            // Type 50 shows a quote line (target name and quoted message) above the plain content,
            // with a divider line.
            if(50 == item.getType()){
                holder.tvQuote.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvQuote.setText(atName + " " +item.getAtMsg());
                holder.sendContext.setText(context);
            }else if(51 == item.getType()){
                // Type 51 is a reply: any existing reply prefix is stripped from the content so it
                // isn't doubled, then the prefix is rebuilt and grey-coloured while the body gets
                // the darker colour.
                String headStr = "回复 "+ atName+" ";
                String otherStr =  item.getContent().replace(headStr,"");
                String str = headStr +" "+otherStr;
                SpannableString spannableString = new SpannableString(str);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                spannableString.setSpan(foregroundColorSpan, 0, headStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                spannableString.setSpan(foregroundColorSpan2, headStr.length(), str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.sendContext.setText(spannableString);
            }else if(52 == item.getType()){
                // Type 52 is a mention; with atName "Tom" the text is "@ Tom  hi", the grey span
                // covers the 6 characters of "@ Tom ", and the dark span covers the rest.
                String str = "@ "+ atName+" "+" "+item.getContent();
                SpannableString spannableString = new SpannableString(str);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                spannableString.setSpan(foregroundColorSpan, 0, ("@ "+ atName+" ").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                spannableString.setSpan(foregroundColorSpan2, ("@ "+ atName+" ").length(), str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.sendContext.setText(spannableString);
            }else if(8 == item.getType()){
                // Type 8 shows plain content unless a target name is present, in which case it
                // uses the same mention styling as type 52.
                if(TextUtils.isEmpty(item.getAtName())){
                    holder.sendContext.setText(context);
                }else{
                    String str = "@ "+ atName+" "+" "+item.getContent();
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff666666"));
                    spannableString.setSpan(foregroundColorSpan, 0, ("@ "+ atName+" ").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                    spannableString.setSpan(foregroundColorSpan2, ("@ "+ atName+" ").length(), str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.sendContext.setText(spannableString);
                }
            }else if(11 == item.getType()){
                // Type 11 with an image hides the text block and shows the picture; the tip
                // appears only when the message content equals the current user's IM id.
                holder.sendContext.setText(context);
                if(!TextUtils.isEmpty(item.getimg())){
                    holder.llContent.setVisibility(View.GONE);
                    holder.ivManage.setVisibility(View.VISIBLE);
                    if(AccountCache.getInstance().getAccount()!=null&&(AccountCache.getInstance().getAccount().imId+"").equals(item.getContent())){
                        holder.tvTip.setVisibility(View.VISIBLE);
                    }

                    if (audienceActivity == null || !audienceActivity.isFinishing()) {
                        Skeleton.component().appNavigator().loadUrlToImageView(holder.ivManage, mContext, item.getimg());
                    }
                }
            }else {
                holder.sendContext.setText(context);
            }

        }
        if(type == 1){
            // Uses the same link test as clickItem, so blue text marks exactly the rows that react
            // to a tap with navigation.
            if(context.contains("http") && (context.contains("/courseLive")||context.contains("/tq_detail")||context.contains("/course_detail")||context.contains("/master_index")||context.contains("/shoppingDetail"))||context.startsWith("https://")||context.startsWith("http://")){
                holder.sendContext.setTextColor(mContext.getResources().getColor(R.color.blue));
            }else{
                holder.sendContext.setTextColor(mContext.getResources().getColor(R.color.colorTextG4));
            }
            // Both the text and the whole row route taps to clickItem with the entry's content.
            holder.sendContext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = item.getContent();
                    clickItem(content);
                }
            });

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = item.getContent();
                    clickItem(content);
                }
            });
            // The image long-press is attached only for users above level 0 and asks with an
            // image-specific confirmation message.
            if(myUserLevel>0){
                holder.ivManage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        deleteWallMessage(item.getid(),"确定删除该图片吗？");
                        return true;
                    }
                });
            }
            // Attached for every type 1 row; deleteWallMessage itself returns early for users at
            // level 0 or below.
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteWallMessage(item.getid(),item.getContent());
                    return true;
                }
            });
        }else if(type == 2){
            // Ordinary viewers (level 0) can long-press an avatar to send a type 52 mention to
            // that sender; their own messages are skipped by comparing the IM id as a string.
            if(myUserLevel==0){
                holder.ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Account account = AccountCache.getInstance().getAccount();
                        if(account != null){
                            if(audienceActivity != null && !(""+account.imId).equals(item.getimId())) {
                                audienceActivity.adapterSendText(52, item.getimId(), item.getSenderName(), context);
                            }
                        }
                        return true;
                    }
                });
            }
        }

        if(type == 1||type == 2) {
            String senderName = item.getSenderName();
            // Same 5 + "..." + 5 truncation as the target name, applied to every sender name.
            if(senderName.length()>11){
                senderName = senderName.substring(0, 5) + "..." + senderName.substring(senderName.length() - 5, senderName.length());
            }
            holder.tvName.setText(senderName);
        }
        // The avatar loads for every adapter type, but only while the activity, when set, is still
        // running.
        Drawable defaultHeadPic = mContext.getResources().getDrawable(R.drawable.ic_default_avatar);
        if (audienceActivity == null || !audienceActivity.isFinishing()){
            Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar, mContext, item.getHeadPic(), defaultHeadPic);
        }
        if(type == 1||type == 2) {
            // A tap on the image hands its URL to the save-picture listener when both are present.
            holder.ivManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(item.getimg())&&mOnSavePictureListener!=null){
                        mOnSavePictureListener.savePicture(audienceActivity,item.getimg() , false);
                    }
                }
            });
        }

        return contentView;
    }

    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + mScrolling);
        super.notifyDataSetChanged();
        // Types 1 and 2 stay put when the user has scrolled back into history; every other type
        // always jumps to the last row.
        if(type == 2||type == 1){
            // 首页或正在看最新几条消息时，滚动到最后一行
            if (page==1 || mListView.getFirstVisiblePosition() >= (getCount() - pageSize)) {
                // Posted so the selection runs after the ListView has laid out the new row count.
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListView.setSelection(mListView.getCount() - 1);
                    }
                });
            }
        }else{
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(mListView.getCount() - 1);
                }
            });
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // mScrolling is true during touch scrolling and false when idle; fling leaves it
        // unchanged, and it is read only by the log line in notifyDataSetChanged.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mScrolling = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                mScrolling = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Takes the first web URL found in the content and routes it by exact path to a native screen
     * or deep link; any other path opens as a web article when the content itself starts with
     * http.
     */
    private void clickItem(String content){
        if(TextUtils.isEmpty(content)){
            return;
        }
        // Same link test as the blue text colour in getView.
        if((content.startsWith("https://") || content.startsWith("http://"))||(content.contains("http") && (content.contains("/courseLive")||content.contains("/tq_detail")||content.contains("/course_detail")||content.contains("/master_index")||content.contains("/shoppingDetail")))) {
            String url = "";
            // Only the first URL match is used; text before or after it in the message is ignored.
            Matcher m = Patterns.WEB_URL.matcher(content);
            if (m.find()) {
                url = m.group(0);
            }
            Uri mUri = Uri.parse(url);
            if (mUri != null && mUri.getEncodedPath() != null) {
                String path = mUri.getEncodedPath();
                // Only the path decides the route, so the host of the link is not checked.
                if (path.equals("/tq_detail")) {
                    // Each route requires its id query parameter; if it is missing or empty, the
                    // route shows the error toast and stops.
                    if (mUri.getQueryParameter("questionId") == null
                            || TextUtils.isEmpty(mUri.getQueryParameter("questionId"))) {
                        showMessage();
                        return;
                    }
                    // A value that fails to parse shows the error toast and the route stops.
                    long questionId = 0;
                    try {
                        questionId = Long.parseLong(mUri.getQueryParameter("questionId"));
                    } catch (Exception e) {
                        showMessage();
                        return;
                    }
                    Skeleton.component().dsNavigator().gotoQuestionDetail(mContext, questionId);
                } else if (path.equals("/course_detail")) {
                    if (mUri.getQueryParameter("courseId") == null
                            || TextUtils.isEmpty(mUri.getQueryParameter("courseId"))) {
                        showMessage();
                        return;
                    }

                    Intent intent = new Intent();
                    // Rebuilds the link as an app-scheme deep link carrying courseId as parentid,
                    // leaving the target screen to a matching intent filter.
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/courseDetail?parentid=" + mUri.getQueryParameter("courseId")));
                    intent.setAction(Intent.ACTION_VIEW);
                    mContext.startActivity(intent);

                } else if (path.equals("/courseLive")) {
                    if (mUri.getQueryParameter("id") == null
                            || TextUtils.isEmpty(mUri.getQueryParameter("id"))) {
                        showMessage();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/liveCourse?liveid=" + mUri.getQueryParameter("id")));
                    intent.setAction(Intent.ACTION_VIEW);
                    mContext.startActivity(intent);
                    // Opening another live course mutes the current room when an activity is
                    // attached.
                    if(audienceActivity!=null) {
                        audienceActivity.setMute();
                    }
                } else if (path.equals("/master_index")) {
                    if (mUri.getQueryParameter("greatId") == null
                            || TextUtils.isEmpty(mUri.getQueryParameter("greatId"))) {
                        showMessage();
                        return;
                    }
                    // A value that fails to parse shows the error toast and the route stops.
                    long greatId = 0;
                    try {
                        greatId = Long.parseLong(mUri.getQueryParameter("greatId"));
                    } catch (Exception e) {
                        showMessage();
                        return;
                    }
                    Skeleton.component().dsNavigator().gotoGreatDetails(mContext, greatId);

                } else if (path.equals("/shoppingDetail")) {
                    if (mUri.getQueryParameter("goodId") == null
                            || TextUtils.isEmpty(mUri.getQueryParameter("goodId"))) {
                        showMessage();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/shoppingDetail?goodId=" + mUri.getQueryParameter("goodId")));
                    intent.setAction(Intent.ACTION_VIEW);
                    // Both order-source extras carry the room owner, for example ownerId 42 gives
                    // "LIVE-42".
                    intent.putExtra("PRODUCT_ORDER_SOURCE", "LIVE-" + ownerId);
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", "LIVE-" + ownerId);
                    mContext.startActivity(intent);

                } else if (content.startsWith("https://") || content.startsWith("http://")) {
                    if (audienceActivity == null || !audienceActivity.isFinishing()) {
                        mContext.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
                    }
                }
            }
        }
    }
    /**
     * 提示数据错误
     */
    private void showMessage(){
        Toaster.show(mContext,"数据错误");
    }
    /**
     * Caches a row's child views; getView stores it on the row under tag_first.
     */
    public static class ViewHolder {
        public TextView sendContext;
        // 昵称
        public TextView tvName;

        // 头像
        public CircleImageView ivAvatar;
        // 引用内容
        public TextView tvQuote;
        public LinearLayout llContent;
        public ImageView ivRewardTop;
        public View viewLine;
        public ImageView ivFateLevel;
        public TextView tvLevel;
        public ImageView ivManage;
        public TextView tvTip;
    }

    /**
     * Read only when building the shopping-detail extras in clickItem.
     */
    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * userId goes into the server delete call; level decides which long-press actions getView
     * attaches.
     */
    public void setMyUserLevel(long userId, int level) {
        this.userId = userId;
        myUserLevel = level;
    }

    public void setOnSavePictureListener(OnSavePictureListener listener) {
        mOnSavePictureListener = listener;
    }
    /**
     * Sets the two values the auto-scroll rule in notifyDataSetChanged compares against.
     */
    public void setPageSize(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Posted so the jump lands after any pending layout pass.
     */
    public void scrollToLast() {
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    /**
     * Removes the row by index from the shared backing list, then refreshes, which may also
     * auto-scroll.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void setRankingTopList(List<String> rankingTopList) {
        // A null or empty list is ignored, so the previous ranking and its badges stay in place.
        if(rankingTopList!=null&&rankingTopList.size()>0) {
            this.rankingTopList = rankingTopList;
            notifyDataSetChanged();
        }
    }
    /**
     * 删除上墙消息
     */
    private void deleteWallMessage(final String id, String msg) {
        // A second guard, because the row long-press in getView is attached no matter what the
        // user's level is.
        if (myUserLevel <= 0)
            return;
        CommonDialogUtils.showCommonDialog(mContext, "删除上墙消息", msg, "取消",
                "确定", new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        // 发送IM (only through an activity that is set)
                        if (audienceActivity != null) {
                            audienceActivity.sendMessage(TIMCustomMessageMaker.getCustomMessageDelete(12,id), new TIMCustomMessageMaker.TIMSenderCallBack() {
                                @Override
                                public void onError(int errorCode, String errorInfo) {
                                    Toaster.show(TCChatMsgListAdapter.this.mContext, "删除失败");
                                }

                                @Override
                                public void onSuccess() {
                                    Toaster.show(TCChatMsgListAdapter.this.mContext, "删除成功");
                                }
                            });
                        }
                        // Runs the server deletion on the default thread pool; the null arguments
                        // go to the task's constructor.
                        ProgressDialogTask<Void, Void, Boolean> deleteWallMessage = new ProgressDialogTask<Void, Void, Boolean>(null, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                Toaster.show(TCChatMsgListAdapter.this.mContext, e, "删除上墙消息失败");

                            }

                            @Override
                            public Boolean doTask(Void... params) throws Exception {
                                return TCModel.model().deleteWallMessage(TCChatMsgListAdapter.this.liveId,TCChatMsgListAdapter.this.userId,id);

                            }

                            @Override
                            public void onSuccess(Boolean success) {
                                super.onSuccess(success);
                                // Removes the entry whose id matches, looked up when the server
                                // call returns, because the backing list may have shifted.
                                if (success) {
                                    for (int i = 0; mList != null && i < mList.size(); i++) {
                                        if (TextUtils.equals(id, mList.get(i).getid())) {
                                            TCChatMsgListAdapter.this.remove(i);
                                            break;
                                        }
                                    }
                                    Toaster.show(TCChatMsgListAdapter.this.mContext, "删除上墙消息成功");
                                }
                            }
                        };
                        deleteWallMessage.executeOnDefaultThreadPool();
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }
}
