/*
 * Holds one inflated row view for a list adapter, stored as the view's tag so that a recycled row
 * hands back the same holder. Child views are cached by id after their first lookup. The setters
 * look the child up through getView and return the holder, so calls can be chained.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * description：通用ViewHolder的封装  利用SparseArray缓存view，避免重复的findViewById
 */

public class CommonViewHolder {

    private final SparseArray<View> views;
    private View convertView;
    private int position;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder as the tag is what lets get() recover it from a recycled convertView.
        convertView.setTag(this);
    }

    /**
     * 通用ViewHolder
     *
     * @param context     上下文
     * @param convertView view
     * @param parent      ViewGroup
     * @param layoutId    布局Id
     * @param position    当前的index
     * @return ViewHolder
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // A recycled row keeps the holder made when it was first inflated, so that holder's
        // position field is updated to the new position.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 泛型避免强转
     *
     * @param viewId view的Id
     * @return 泛型view
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only the first call for an id searches the row; later calls are served from the
            // SparseArray.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the actual view class, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }


    public CommonViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder setImageResoure(int viewId, int resoureId) {
        ImageView view = getView(viewId);
        view.setImageResource(resoureId);
        return this;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setText(TextView view, String text) {
        view.setText(text);
        return this;
    }
}
