/*
 * Binds the item_util layout: a RelativeLayout root with an image and a title. inflate builds the
 * tree and hands it to bind, which finds ivSingle and then tvSingleTitle. If either is missing,
 * bind throws a NullPointerException naming the first one not found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemUtilBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSingle;

    @NonNull
    public final TextView tvSingleTitle;

    /**
     * Private; reached only through bind, after both views are found.
     */
    private ItemUtilBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSingle,
            @NonNull TextView tvSingleTitle) {
        this.rootView = rootView;
        this.ivSingle = ivSingle;
        this.tvSingleTitle = tvSingleTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUtilBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUtilBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching needs attachToParent true and a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_util, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUtilBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivSingle;
            ImageView ivSingle = rootView.findViewById(id);
            if (ivSingle == null) {
                break missingId;
            }

            id = R.id.tvSingleTitle;
            TextView tvSingleTitle = rootView.findViewById(id);
            if (tvSingleTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemUtilBinding((RelativeLayout) rootView, ivSingle, tvSingleTitle);
        }
        // If ivSingle is missing, id still holds R.id.ivSingle and tvSingleTitle is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
