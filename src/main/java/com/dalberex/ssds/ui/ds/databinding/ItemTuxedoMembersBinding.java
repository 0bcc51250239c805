/*
 * Binds the item_tuxedo_members layout. inflate builds the tree and hands it to bind, which first
 * takes the root itself as constraintItemMembers and then looks up six children by id, stopping at
 * the first one missing. As a result, getRoot and constraintItemMembers always return the same
 * ConstraintLayout. The child stored in layout_2 is looked up by the id layout, so the field name
 * and the id differ.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTuxedoMembersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns the root to both fields.
     */
    @NonNull
    public final ConstraintLayout constraintItemMembers;

    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * Holds the LinearLayout found by R.id.layout.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSpell;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTuxedoNumber;

    /**
     * Private; only bind, which has checked each child, builds instances.
     */
    private ItemTuxedoMembersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintItemMembers, @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayout layout_2, @NonNull TextView tvMoney, @NonNull TextView tvName,
            @NonNull TextView tvSpell, @NonNull TextView tvTime,
            @NonNull TextView tvTuxedoNumber) {
        this.rootView = rootView;
        this.constraintItemMembers = constraintItemMembers;
        this.ivAvatar = ivAvatar;
        this.layout_2 = layout_2;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvSpell = tvSpell;
        this.tvTime = tvTime;
        this.tvTuxedoNumber = tvTuxedoNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTuxedoMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root keeps default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTuxedoMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching, if asked for, happens next and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_tuxedo_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTuxedoMembersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException here, ahead of the missing-view check. This field has no id
            // lookup of its own.
            ConstraintLayout constraintItemMembers = (ConstraintLayout) rootView;

            id = R.id.ivAvatar;
            // CircleImageView comes from the de.hdodenhof library; a view with this id of another
            // type raises ClassCastException.
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout_2 = rootView.findViewById(id);
            if (layout_2 == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_spell;
            TextView tvSpell = rootView.findViewById(id);
            if (tvSpell == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tuxedo_number;
            TextView tvTuxedoNumber = rootView.findViewById(id);
            if (tvTuxedoNumber == null) {
                break missingId;
            }

            // Passes the same root twice: once as rootView and once as constraintItemMembers.
            return new ItemTuxedoMembersBinding((ConstraintLayout) rootView, constraintItemMembers,
                    ivAvatar, layout_2, tvMoney, tvName, tvSpell, tvTime, tvTuxedoNumber);
        }
        // id is the last value assigned, which is the failed lookup. For example, if tv_name is
        // absent, the message names tv_name and tv_spell onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
