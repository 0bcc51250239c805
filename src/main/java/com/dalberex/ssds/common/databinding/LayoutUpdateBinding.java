/*
 * Binds R.layout.layout_update to typed fields for its button, text views, image view, nested
 * layouts and ScrollView. inflate inflates the layout and passes the root to bind. bind resolves
 * eight child ids in a fixed order and builds the binding only when all eight are found; otherwise
 * it throws with the resource name of the first one missing. The root must be a LinearLayout. The
 * field ll is a separate LinearLayout found by id, not the root.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutUpdateBinding implements ViewBinding {
    /**
     * The root returned by getRoot. It is different from the ll field, which bind finds by R.id.ll
     * below the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btUpdate;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivUpdateCancle;

    /**
     * Declared as a TextView, so the view with this id must be a TextView or a subclass of it. If
     * not, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivUpdateCancle2;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final RelativeLayout rl;

    /**
     * Looked up under R.id.scroll_view, even though the field is camel-cased, so renaming the id
     * in the layout breaks bind.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvup1;

    private LayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btUpdate,
                                @NonNull TextView content, @NonNull ImageView ivUpdateCancle,
                                @NonNull TextView ivUpdateCancle2, @NonNull LinearLayout ll,
                                @NonNull RelativeLayout rl, @NonNull ScrollView scrollView,
                                @NonNull TextView tvup1) {
        this.rootView = rootView;
        this.btUpdate = btUpdate;
        this.content = content;
        this.ivUpdateCancle = ivUpdateCancle;
        this.ivUpdateCancle2 = ivUpdateCancle2;
        this.ll = ll;
        this.rl = rl;
        this.scrollView = scrollView;
        this.tvup1 = tvup1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that bind receives the layout root, not the parent. When
        // attaching is requested, it happens explicitly just below.
        View root = inflater.inflate(R.layout.layout_update, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpdateBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the first missing view's id.
        int id;
        // The ids are checked in the order btUpdate, content, ivUpdateCancle, ivUpdateCancle2, ll,
        // rl, scroll_view, tvup1. The first null stops the search, and later views are never
        // looked up.
        missingId: {
            id = R.id.btUpdate;
            Button btUpdate = rootView.findViewById(id);
            if (btUpdate == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivUpdateCancle;
            ImageView ivUpdateCancle = rootView.findViewById(id);
            if (ivUpdateCancle == null) {
                break missingId;
            }

            id = R.id.ivUpdateCancle2;
            // findViewById is generic, so a view with this id that is not a TextView fails here
            // with ClassCastException rather than returning null.
            TextView ivUpdateCancle2 = rootView.findViewById(id);
            if (ivUpdateCancle2 == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvup1;
            TextView tvup1 = rootView.findViewById(id);
            if (tvup1 == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The cast of rootView fails if the root
            // is not a LinearLayout.
            return new LayoutUpdateBinding((LinearLayout) rootView, btUpdate, content, ivUpdateCancle,
                    ivUpdateCancle2, ll, rl, scrollView, tvup1);
        }
        // Converts the stored id into a package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
