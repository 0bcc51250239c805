/*
 * Binds R.layout.layout_toast_center: a RelativeLayout root with one required TextView,
 * tv_content. inflate creates the view tree and passes its root to bind. bind either finds
 * tv_content and builds the binding, or throws an exception that names the missing id. A returned
 * binding therefore always holds a non-null tvContent.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutToastCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found through findViewById on the root, so it may sit at any depth inside the
     * RelativeLayout.
     */
    @NonNull
    public final TextView tvContent;

    private LayoutToastCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that the call returns the layout root itself. This matters
        // because bind casts that root to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_toast_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastCenterBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the missing view's id.
        int id;
        // There is only one lookup, so a break always means tv_content was not found.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new LayoutToastCenterBinding((RelativeLayout) rootView, tvContent);
        }
        // Reached only through the break, with id still set to R.id.tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
