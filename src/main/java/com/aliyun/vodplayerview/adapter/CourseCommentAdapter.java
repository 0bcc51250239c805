/*
 * Binds comment records to item_comments rows in a list adapter. Each new row gets a MyViewHolder
 * stored as its tag, and every bind reads that tag back to fill in the date, user name, text and
 * avatar. The avatar is loaded from its URL through the app navigator, with ic_default as the
 * fallback drawable.
 */
package com.aliyun.vodplayerview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.data.CourseCommon;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseCommentAdapter extends ArrayAdapter<CourseCommon> {
    private Context context;

    public CourseCommentAdapter(Context context) {
        super(context, R.layout.item_comments);
        this.context = context;
    }

    @Override
    public void onPostCreateView(View view, int viewType) {
        view.setTag(new MyViewHolder(view));
    }

    @Override
    public void onBindView(CourseCommon item, int position, View view, boolean selected) {
        // This relies on onPostCreateView having set the tag. A view without the tag yields a null
        // holder, and bindDataToUI then skips the row.
        bindDataToUI((MyViewHolder) view.getTag(), position, item);
    }

    private void bindDataToUI(MyViewHolder h, int position, CourseCommon item) {
        if (item != null && h != null) {
            // createTime is rendered to day precision only, as year-month-day with no clock time.
            String date = DateTimeUtils.longToString(item.createTime, "yyyy-MM-dd");
            h.tvDate.setText(date);
            h.tvUserName.setText(item.accountName);
            h.tvDesc.setText(item.content);
            Drawable defaultBitmap = context.getResources().getDrawable(R.drawable.ic_default);
            Skeleton.component().appNavigator().loadUrlToImageView(h.ivAvatarUser, context, item.accountAvatar,
                    defaultBitmap);
        }

    }

    /**
     * Looks up the row's child views once, when the row is created, so each bind avoids repeated
     * findViewById calls.
     */
    public class MyViewHolder extends ViewFinder {
        private CircleImageView ivAvatarUser;
        private TextView tvUserName, tvDate, tvDesc;
        private View viewDivider;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivAvatarUser = itemView.findViewById(R.id.ivAvatarUser);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvDate = itemView.findViewById(R.id.tvDate);
            viewDivider = itemView.findViewById(R.id.viewDivider);
        }
    }
}
