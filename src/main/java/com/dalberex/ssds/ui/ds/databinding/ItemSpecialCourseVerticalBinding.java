/*
 * Wraps the view tree of the item_special_course_vertical layout in an object whose public fields
 * point straight at its child views, so callers can set text and images without repeated lookups.
 * Either inflate overload builds the tree and hands it to bind. bind finds each required child by
 * id and returns a binding only when all eight are present; otherwise it throws, naming the first
 * missing id. The root must be a ConstraintLayout, and the final fields keep a binding tied to the
 * one tree it was built from.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemSpecialCourseVerticalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: changing its visibility changes every view it references in the
     * layout, so those views can be shown or hidden together.
     */
    @NonNull
    public final Group groupPrice;

    @NonNull
    public final RoundRectImageView ivCover;

    @NonNull
    public final TextView tvChapter;

    @NonNull
    public final TextView tvHasLearned;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so instances only come from bind, which has already checked every view for null.
     */
    private ItemSpecialCourseVerticalBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupPrice, @NonNull RoundRectImageView ivCover,
            @NonNull TextView tvChapter, @NonNull TextView tvHasLearned,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvRealPrice,
            @NonNull TextView tvTeacher, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.groupPrice = groupPrice;
        this.ivCover = ivCover;
        this.tvChapter = tvChapter;
        this.tvHasLearned = tvHasLearned;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvRealPrice = tvRealPrice;
        this.tvTeacher = tvTeacher;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets default layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemSpecialCourseVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialCourseVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching is left to the step
        // below.
        View root = inflater.inflate(R.layout.item_special_course_vertical, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and findViewById searches rootView and its descendants, so the
     * reported id is the first one in this order that has no match.
     */
    @NonNull
    public static ItemSpecialCourseVerticalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.group_price;
            Group groupPrice = rootView.findViewById(id);
            if (groupPrice == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundRectImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_chapter;
            TextView tvChapter = rootView.findViewById(id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tv_has_learned;
            TextView tvHasLearned = rootView.findViewById(id);
            if (tvHasLearned == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            TextView tvRealPrice = rootView.findViewById(id);
            if (tvRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            TextView tvTeacher = rootView.findViewById(id);
            if (tvTeacher == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            // That check only happens after all the children were found.
            return new ItemSpecialCourseVerticalBinding((ConstraintLayout) rootView, groupPrice,
                    ivCover, tvChapter, tvHasLearned, tvOriginalPrice, tvRealPrice, tvTeacher,
                    tvTitle);
        }
        // Reaching here means one lookup failed; id still holds that lookup's value, and
        // getResourceName turns it into the full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
