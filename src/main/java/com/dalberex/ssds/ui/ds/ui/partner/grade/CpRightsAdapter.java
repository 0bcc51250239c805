/*
 * Binds rights entries into grid cells, each showing an icon loaded from a URL and a name. The
 * first call for a cell inflates the layout and caches its child views in a ViewHolder stored in
 * the view's tag; later calls read them back. The activity creates one instance per pager page
 * over a slice of at most four entries.
 */
package com.dalberex.ssds.ui.ds.ui.partner.grade;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.data.GradeData;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class CpRightsAdapter extends BaseAdapter {

    private Context context;
    private boolean isLock;
    private List<GradeData.GradeRatios> cpUnlockedRights;

    public CpRightsAdapter(Context context, boolean isLock, List<GradeData.GradeRatios> cpUnlockedRights) {
        this.context = context;
        this.isLock = isLock;
        this.cpUnlockedRights = cpUnlockedRights;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        return cpUnlockedRights != null ? cpUnlockedRights.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cpUnlockedRights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cp_rights, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_item_icon);
            holder.name = convertView.findViewById(R.id.tv_item_name);
            holder.parentLayout = convertView.findViewById(R.id.llParent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GradeData.GradeRatios gradeRatios = cpUnlockedRights.get(position);

        // A new fallback drawable is fetched on every bind and passed to the app navigator's
        // loader as the image for a failed URL load.
        Drawable failed = context.getDrawable(R.drawable.ic_default_avatar);

        Skeleton.component().appNavigator().loadUrlToImageView(holder.icon, context, gradeRatios.icon, failed);

        // The name is set on every bind, so a recycled cell never keeps the previous entry's text.
        holder.name.setText(gradeRatios.name);

        return convertView;
    }

    public class ViewHolder {

        private ImageView icon;

        private TextView name;

        private LinearLayout parentLayout;
    }
}
