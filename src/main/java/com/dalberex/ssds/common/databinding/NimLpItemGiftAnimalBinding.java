/*
 * Binds R.layout.nim_lp_item_gift_animal, a RelativeLayout item made of text views, image views, a
 * MagicTextView and a nested RelativeLayout, to typed fields. inflate produces the tree and passes
 * its root to bind. bind resolves six ids in a fixed order and either returns a complete binding
 * or throws naming the first missing id. Every field of a returned binding is non-null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.anim.MagicTextView;

public final class NimLpItemGiftAnimalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView giftName;

    /**
     * Typed as the project's MagicTextView, so the element with id giftNum must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final MagicTextView giftNum;

    @NonNull
    public final ImageView ivgift;

    /**
     * A separate RelativeLayout found by R.id.rlparent. It is not the same object as rootView
     * unless the layout gives the root that id.
     */
    @NonNull
    public final RelativeLayout rlparent;

    @NonNull
    public final TextView sendUser;

    @NonNull
    public final ImageView userIcon;

    private NimLpItemGiftAnimalBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftName,
                                       @NonNull MagicTextView giftNum, @NonNull ImageView ivgift,
                                       @NonNull RelativeLayout rlparent, @NonNull TextView sendUser,
                                       @NonNull ImageView userIcon) {
        this.rootView = rootView;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.ivgift = ivgift;
        this.rlparent = rlparent;
        this.sendUser = sendUser;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimLpItemGiftAnimalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimLpItemGiftAnimalBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that the returned view is the item root that bind expects to
        // cast to RelativeLayout.
        View root = inflater.inflate(R.layout.nim_lp_item_gift_animal, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimLpItemGiftAnimalBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the first missing view's id.
        int id;
        // Lookups use the ids gift_name, giftNum, ivgift, rlparent, send_user and user_icon. Some
        // are snake_case and some are not, so a field name does not always match its id. The
        // earliest missing id in this order is the one reported.
        missingId: {
            id = R.id.gift_name;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.giftNum;
            MagicTextView giftNum = rootView.findViewById(id);
            if (giftNum == null) {
                break missingId;
            }

            id = R.id.ivgift;
            ImageView ivgift = rootView.findViewById(id);
            if (ivgift == null) {
                break missingId;
            }

            id = R.id.rlparent;
            RelativeLayout rlparent = rootView.findViewById(id);
            if (rlparent == null) {
                break missingId;
            }

            id = R.id.send_user;
            TextView sendUser = rootView.findViewById(id);
            if (sendUser == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = rootView.findViewById(id);
            if (userIcon == null) {
                break missingId;
            }

            // Runs only after all six lookups returned non-null views.
            return new NimLpItemGiftAnimalBinding((RelativeLayout) rootView, giftName, giftNum, ivgift,
                    rlparent, sendUser, userIcon);
        }
        // The exception message carries the full resource name, for example the name for
        // send_user, instead of the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
