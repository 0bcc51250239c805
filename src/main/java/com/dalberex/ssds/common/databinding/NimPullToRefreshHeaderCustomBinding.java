/*
 * Binds R.layout.nim_pull_to_refresh_header_custom, which is inflated directly into a parent
 * instead of having its own root. The only inflate overload requires a parent, inflates the layout
 * into it, and then binds against that parent. bind finds custom_loading and fl_inner anywhere
 * below the given view and throws with the first missing id's name. Because getRoot returns the
 * parent, the binding does not own a separate root view.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.ptr2.LoadingView;

public final class NimPullToRefreshHeaderCustomBinding implements ViewBinding {
    /**
     * Typed as plain View with no cast in bind, so any view that contains the two required ids can
     * serve as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingView customLoading;

    @NonNull
    public final FrameLayout flInner;

    private NimPullToRefreshHeaderCustomBinding(@NonNull View rootView,
                                                @NonNull LoadingView customLoading,
                                                @NonNull FrameLayout flInner) {
        this.rootView = rootView;
        this.customLoading = customLoading;
        this.flInner = flInner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NimPullToRefreshHeaderCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        // This check runs despite the @NonNull annotation, so a null parent fails here with the
        // message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent and returns parent, so
        // the layout's views end up inside the caller's container.
        inflater.inflate(R.layout.nim_pull_to_refresh_header_custom, parent);
        // Binds against parent instead of an inflated root, so getRoot() later returns the
        // caller's own container.
        return bind(parent);
    }

    @NonNull
    public static NimPullToRefreshHeaderCustomBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the first missing view's id.
        int id;
        // The lookups run custom_loading then fl_inner. If both are missing, custom_loading is the
        // one reported.
        missingId: {
            id = R.id.custom_loading;
            LoadingView customLoading = rootView.findViewById(id);
            if (customLoading == null) {
                break missingId;
            }

            id = R.id.fl_inner;
            FrameLayout flInner = rootView.findViewById(id);
            if (flInner == null) {
                break missingId;
            }

            // No cast is applied, so rootView is stored exactly as given. After inflate, that is
            // the parent.
            return new NimPullToRefreshHeaderCustomBinding(rootView, customLoading, flInner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
