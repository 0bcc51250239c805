/*
 * Binds R.layout.layout_show_disblock, whose RelativeLayout root contains four TextViews, to typed
 * fields. inflate builds the view tree and hands the root to bind. bind checks each child id in
 * order and either builds the binding through the private constructor or throws with the name of
 * the first id it could not find. As a result, a binding instance never holds a null field.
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

public final class LayoutShowDisblockBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to RelativeLayout, so any other root
     * type fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvSpendScore;

    @NonNull
    public final TextView tvTotalScore;

    private LayoutShowDisblockBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNegative,
                                      @NonNull TextView tvPositive, @NonNull TextView tvSpendScore,
                                      @NonNull TextView tvTotalScore) {
        this.rootView = rootView;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvSpendScore = tvSpendScore;
        this.tvTotalScore = tvTotalScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShowDisblockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShowDisblockBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the returned view is the layout root. Adding to the
        // parent is done separately below when the caller asks for it.
        View root = inflater.inflate(R.layout.layout_show_disblock, parent, false);
        // A true attachToParent with a null parent fails at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShowDisblockBinding bind(@NonNull View rootView) {
        // When the block is left by break, id holds the first missing view's id.
        int id;
        // The lookups run tvNegative, tvPositive, tvSpendScore, tvTotalScore. When several are
        // missing, the earliest one in this order is reported.
        missingId: {
            id = R.id.tvNegative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            TextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tvSpendScore;
            TextView tvSpendScore = rootView.findViewById(id);
            if (tvSpendScore == null) {
                break missingId;
            }

            id = R.id.tvTotalScore;
            TextView tvTotalScore = rootView.findViewById(id);
            if (tvTotalScore == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed, so the constructor never receives null.
            return new LayoutShowDisblockBinding((RelativeLayout) rootView, tvNegative, tvPositive,
                    tvSpendScore, tvTotalScore);
        }
        // getResourceName produces a readable name such as package:id/tvSpendScore for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
