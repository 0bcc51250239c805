/*
 * Binds the item_suitable_avoid layout, whose root is a LinearLayout holding a FlowLayout and
 * eight text views. Inflating builds the tree and passes it to bind, which looks up the nine
 * children in field order and builds the binding only if every one is found. The first missing
 * child stops the search and its resource name goes into a NullPointerException, so later ids are
 * never checked. Ids mix two naming styles, such as tvAvoid and tv_good_bad, and each lookup must
 * match the id exactly as declared in the layout.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class ItemSuitableAvoidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Custom FlowLayout from the common widget package; bind requires the view with id flChongsha
     * to be of this type.
     */
    @NonNull
    public final FlowLayout flChongsha;

    @NonNull
    public final TextView tvAvoid;

    @NonNull
    public final TextView tvGoodBad;

    @NonNull
    public final TextView tvJi;

    @NonNull
    public final TextView tvShould;

    @NonNull
    public final TextView tvSuitableAvoid;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvTimeTitle;

    @NonNull
    public final TextView tvYi;

    /**
     * Private; instances only come from bind once all nine views are non-null.
     */
    private ItemSuitableAvoidBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout flChongsha, @NonNull TextView tvAvoid, @NonNull TextView tvGoodBad,
            @NonNull TextView tvJi, @NonNull TextView tvShould, @NonNull TextView tvSuitableAvoid,
            @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeTitle,
            @NonNull TextView tvYi) {
        this.rootView = rootView;
        this.flChongsha = flChongsha;
        this.tvAvoid = tvAvoid;
        this.tvGoodBad = tvGoodBad;
        this.tvJi = tvJi;
        this.tvShould = tvShould;
        this.tvSuitableAvoid = tvSuitableAvoid;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTimeTitle = tvTimeTitle;
        this.tvYi = tvYi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuitableAvoidBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: default layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuitableAvoidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the inflated root; it is not attached at this
        // point.
        View root = inflater.inflate(R.layout.item_suitable_avoid, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so the same missing-view check applies to freshly
        // inflated trees and to trees passed to bind directly.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout, not only one made by inflate; each
     * lookup reaches rootView and every descendant.
     */
    @NonNull
    public static ItemSuitableAvoidBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.flChongsha;
            // The lookup result takes the variable's type, so a view with this id that is not a
            // FlowLayout causes a ClassCastException rather than the missing-view error.
            FlowLayout flChongsha = rootView.findViewById(id);
            if (flChongsha == null) {
                break missingId;
            }

            id = R.id.tvAvoid;
            TextView tvAvoid = rootView.findViewById(id);
            if (tvAvoid == null) {
                break missingId;
            }

            id = R.id.tv_good_bad;
            TextView tvGoodBad = rootView.findViewById(id);
            if (tvGoodBad == null) {
                break missingId;
            }

            id = R.id.tvJi;
            TextView tvJi = rootView.findViewById(id);
            if (tvJi == null) {
                break missingId;
            }

            id = R.id.tvShould;
            TextView tvShould = rootView.findViewById(id);
            if (tvShould == null) {
                break missingId;
            }

            id = R.id.tv_suitable_avoid;
            TextView tvSuitableAvoid = rootView.findViewById(id);
            if (tvSuitableAvoid == null) {
                break missingId;
            }

            id = R.id.tv_time_label;
            TextView tvTimeLabel = rootView.findViewById(id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            TextView tvTimeTitle = rootView.findViewById(id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvYi;
            TextView tvYi = rootView.findViewById(id);
            if (tvYi == null) {
                break missingId;
            }

            // The root cast happens last, so a tree that has all the children but a root other
            // than a LinearLayout fails with ClassCastException.
            return new ItemSuitableAvoidBinding((LinearLayout) rootView, flChongsha, tvAvoid,
                    tvGoodBad, tvJi, tvShould, tvSuitableAvoid, tvTimeLabel, tvTimeTitle, tvYi);
        }
        // Example: if flChongsha through tvShould are found but tv_suitable_avoid is not, id still
        // holds R.id.tv_suitable_avoid and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
