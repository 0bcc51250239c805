/*
 * The coupon rows of the coupon dialog (CommonDialogUtils.showcopDialog): each row of the given
 * layout shows the coupon's title and its expiry date.
 */
package com.dalberex.ssds.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.skeleton.model.Coupon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per coupon in the list given, using the row layout passed as resource.
 */
public class CouponListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Coupon> list;
    private final int resource;

    public CouponListAdapter(Context context, List<Coupon> list, int resource) {
        this.context = context;
        this.list = list;
        this.resource = resource;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when there is none;
        // false leaves attaching the row to the ListView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        // expiryDate is read as milliseconds for Date and printed after the valid_till text as
        // year.month.day, with month and day padded to two digits.
        Coupon coupon = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvhowmuch)).setText(coupon.title);
        ((TextView) convertView.findViewById(R.id.tvcoudate)).setText(context.getString(R.string.valid_till)
                + new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(coupon.expiryDate)));
        return convertView;
    }
}
