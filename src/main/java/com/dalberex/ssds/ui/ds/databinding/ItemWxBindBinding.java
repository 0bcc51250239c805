/*
 * Binds the item_wx_bind layout, a LinearLayout root with an avatar, two text views and a plain
 * view_lines view. inflate builds the tree and passes it to bind, which looks up the four children
 * in order and builds the binding only when all are present. The first missing child ends the
 * search, and its resource name is put in a NullPointerException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWxBindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvUnbind;

    @NonNull
    public final TextView tvWxName;

    /**
     * Plain View, so any view class under view_lines is accepted.
     */
    @NonNull
    public final View viewLines;

    /**
     * Private; instances come only from bind, after every child is checked.
     */
    private ItemWxBindBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull TextView tvUnbind, @NonNull TextView tvWxName, @NonNull View viewLines) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvUnbind = tvUnbind;
        this.tvWxName = tvWxName;
        this.viewLines = viewLines;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWxBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWxBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; with attachToParent true, the parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_wx_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWxBindBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            // A view with this id that is not a CircleImageView makes this assignment throw
            // ClassCastException.
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_unbind;
            TextView tvUnbind = rootView.findViewById(id);
            if (tvUnbind == null) {
                break missingId;
            }

            id = R.id.tv_wx_name;
            TextView tvWxName = rootView.findViewById(id);
            if (tvWxName == null) {
                break missingId;
            }

            id = R.id.view_lines;
            View viewLines = rootView.findViewById(id);
            if (viewLines == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ItemWxBindBinding((LinearLayout) rootView, ivAvatar, tvUnbind, tvWxName,
                    viewLines);
        }
        // id holds the failed lookup; for example, a missing view_lines gives its name after the
        // other three were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
