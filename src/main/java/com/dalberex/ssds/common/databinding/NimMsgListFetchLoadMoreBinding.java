/*
 * Binds R.layout.nim_msg_list_fetch_load_more: a FrameLayout root holding three child views,
 * looked up as the end view, the fail view and the loading view. inflate inflates the layout and
 * passes the root to bind. bind requires all three ids and throws with the first missing id's
 * resource name if any is absent. A binding that is returned therefore holds three non-null
 * children.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class NimMsgListFetchLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A FrameLayout found by R.id.load_more_load_end_view. Like the other two children, it sits
     * inside the same FrameLayout root.
     */
    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    @NonNull
    public final FrameLayout loadMoreLoadFailView;

    /**
     * Unlike the other two children, this is a LinearLayout, so the layout element must be a
     * LinearLayout or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout loadMoreLoadingView;

    private NimMsgListFetchLoadMoreBinding(@NonNull FrameLayout rootView,
                                           @NonNull FrameLayout loadMoreLoadEndView,
                                           @NonNull FrameLayout loadMoreLoadFailView,
                                           @NonNull LinearLayout loadMoreLoadingView) {
        this.rootView = rootView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMsgListFetchLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMsgListFetchLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that bind receives the FrameLayout root and not the parent.
        View root = inflater.inflate(R.layout.nim_msg_list_fetch_load_more, parent, false);
        // A true attachToParent with a null parent fails at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMsgListFetchLoadMoreBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the first missing view's id.
        int id;
        // The ids are checked as end, fail, then loading. If the fail view and the loading view
        // are both missing, load_more_load_fail_view is the one reported.
        missingId: {
            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = rootView.findViewById(id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = rootView.findViewById(id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = rootView.findViewById(id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            // Reached only when all three views exist. rootView is cast to FrameLayout, and any
            // other root type throws ClassCastException.
            return new NimMsgListFetchLoadMoreBinding((FrameLayout) rootView, loadMoreLoadEndView,
                    loadMoreLoadFailView, loadMoreLoadingView);
        }
        // Turns the failing id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
