/*
 * Binds the three TextViews of the ds_activity_change_avatar layout, tvCamera, tvCancel and
 * tvPhoto, to final fields under a RelativeLayout root. inflate inflates the layout and passes the
 * root to bind, which checks each child in turn and builds the instance only when all three exist.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityChangeAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPhoto;

    /**
     * Reached only from bind once all three views are known to be non-null.
     */
    private DsActivityChangeAvatarBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCamera,
            @NonNull TextView tvCancel, @NonNull TextView tvPhoto) {
        this.rootView = rootView;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvPhoto = tvPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params; attaching, when asked for, is done by the addView
        // below, and requires a non-null parent.
        View root = inflater.inflate(R.layout.ds_activity_change_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsActivityChangeAvatarBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing; its id goes into the error.
        int id;
        // A null lookup breaks out with id still set to that view's id, skipping the return; for
        // example, a missing tvCancel leaves id at the tvCancel id for the error below.
        missingId: {
            id = R.id.tvCamera;
            TextView tvCamera = rootView.findViewById(id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvPhoto;
            TextView tvPhoto = rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; otherwise ClassCastException is thrown.
            return new DsActivityChangeAvatarBinding((RelativeLayout) rootView, tvCamera, tvCancel, tvPhoto);
        }
        // Only reached after a break, never on success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
