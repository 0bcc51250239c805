/*
 * Wraps R.layout.layout_toast, whose whole layout is a single TextView. inflate inflates it and
 * passes the result to bind. bind has no child lookups and simply wraps the root, so getRoot is
 * the only view the binding holds.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutToastBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // This check runs even though the parameter is annotated @NonNull, so a null root fails
        // here with the message "rootView" instead of later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or passed-in root is not a TextView.
        return new LayoutToastBinding((TextView) rootView);
    }
}
