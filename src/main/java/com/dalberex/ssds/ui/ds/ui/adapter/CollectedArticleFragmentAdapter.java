/*
 * Fills each collected-article row from a CollectedArticle and handles its open and delete taps.
 * onPostCreateView builds a CollectedArticleViewHolder and stores it as the row's tag, and
 * onBindView reads that tag back, so a row must pass through onPostCreateView before it is bound.
 * bindDataToUI sets the cover, title, introduction, date and read count, then wires the click
 * handlers. A delete tap calls requestDelete, which drops the row on a true result. That call's
 * result shows a toast and, once the list is empty, notifies the registered
 * OnCollectedArticleListener.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CollectedArticle;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectedArticleFragmentAdapter extends ArrayAdapter<CollectedArticle> {
    private FragmentManager fragmentManager;
    /**
     * Points back at this adapter so the anonymous listeners and the task in requestDelete can
     * reach it; inside them, this names the anonymous object instead.
     */
    public CollectedArticleFragmentAdapter adapter;
    private long userId;
    public Context context;

    private OnCollectedArticleListener listener;

    public CollectedArticleFragmentAdapter(Context context, FragmentManager fragmentManager, long userId) {
        super(context, R.layout.article_item_collected);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.userId = userId;
        adapter = this;
    }

    public class CollectedArticleViewHolder extends ViewFinder {
        public RelativeLayout deleteLayout;
        public RoundRectImageView avatarView;
        public TextView titleView;
        public TextView descView;
        public RelativeLayout collectLayout;
        public TextView tagView;
        public TextView readNumView;

        public CollectedArticleViewHolder(View v) {
            super(v);
            collectLayout = v.findViewById(R.id.rlCollect);
            tagView = v.findViewById(R.id.tvBiaoQian);
            avatarView = v.findViewById(R.id.ivAvatar);
            titleView = v.findViewById(R.id.tvTitle);
            descView = v.findViewById(R.id.tvDesc);
            deleteLayout = v.findViewById(R.id.rlDelete);
            readNumView = v.findViewById(R.id.tv_read);
        }
    }

    @Override
    public void onPostCreateView(View convertView, int position) {
        // Runs once per newly created row view; the tag set here is what onBindView casts back, so
        // the holder type must match.
        CollectedArticleViewHolder holder = new CollectedArticleViewHolder(convertView);
        convertView.setTag(holder);
    }

    private void bindDataToUI(final CollectedArticleViewHolder holder, final int position, final CollectedArticle article) {
        if (article != null) {
            Drawable defaultDrawable = getContext().getResources().getDrawable(R.drawable.ic_default_avatar);
            String coverImgStr = article.coverImgStr;
            // With no cover, an empty URL is passed along with the default avatar drawable.
            // Otherwise the comma-separated list is split and only its first entry is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg". An empty string splits to one empty entry, so get(0)
            // still finds an element.
            if (coverImgStr == null) {
                Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarView, context, "", defaultDrawable);

            } else {
                String[] imageUrl = coverImgStr.split(",");
                List<String> strings = new ArrayList<>();
                Collections.addAll(strings, imageUrl);
                Skeleton.component().appNavigator().loadUrlToImageView(holder.avatarView, context, strings.get(0));
            }
            holder.titleView.setText(article.title);
            holder.descView.setText(article.introduction);
            // publishTime is read as epoch milliseconds and shown as a date only.
            holder.tagView.setText(stampToDate(article.publishTime));
            holder.readNumView.setText(article.readNum + "人阅读");
        }
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed in onSuccess only when the server confirms, before the
                // empty-list check there.
                requestDelete(article.id, position);
            }
        });
        holder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("unionId", article.id);
                map.put("title", article.title);
                Intent intent = new Intent(WebArticleActivity.actionView(context, article.articleUrl));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Takes milliseconds since the epoch, as java.util.Date does, and formats in the device's
     * default time zone; 86400000 gives 1970-01-02 in UTC. A new SimpleDateFormat per call means
     * no instance of that non-thread-safe class is shared.
     */
    public static String stampToDate(long timeStamp) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeStamp);
        res = simpleDateFormat.format(date);
        return res;
    }

    public void requestDelete(final long collectId, final int position) {
        new ProgressDialogTask<Void, Void, Boolean>(fragmentManager, null) {

            @Override
            public void onException(Exception e) {
                Toasts.show(context, e);
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                // Sends the article id with the fixed values 0 and 5 and this adapter's userId;
                // the Boolean returned here is what onSuccess receives.
                return KTMainModel.Companion.get().updateUserCollect(collectId, 0, 5, userId);
            }

            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (data) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        CollectedArticle item = adapter.getItem(i);
                        if (item != null && item.id == collectId) {
                            adapter.remove(i);
                            break;
                        }
                    }
                }
                Toaster.show(context, data ? "删除成功" : "删除失败");
                // getCount already reflects the removal, so deleting the last row calls the
                // listener.
                if (adapter.getCount() <= 0) {
                    if (listener != null) {
                        listener.collectedArticle();
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    public void setOnCollectedArticleListener(OnCollectedArticleListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired from requestDelete's success path when the adapter has no rows left.
     */
    public interface OnCollectedArticleListener {
        void collectedArticle();
    }

    @Override
    public void onBindView(CollectedArticle item, int position, View convertView, boolean isSelected) {
        CollectedArticleViewHolder holder = (CollectedArticleViewHolder) convertView.getTag();
        bindDataToUI(holder, position, item);
    }
}
