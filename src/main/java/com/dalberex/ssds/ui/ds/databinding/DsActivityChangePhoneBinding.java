/*
 * Gives typed access to the eight children of the ds_activity_change_phone layout, whose root is a
 * LinearLayout: two EditTexts, a LinearLayout and five TextViews. The inflate overloads inflate
 * the layout and forward its root to bind. bind looks each child up in field order and stops at
 * the first absent one, so construction happens only when all are present. The finished instance
 * holds final references, and getRoot returns the bound root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityChangePhoneBinding implements ViewBinding {
    /**
     * Private, read only through getRoot, and always the same view that was given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCaptcha;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final LinearLayout llAreaCode;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvGetCaptcha;

    @NonNull
    public final TextView tvUserNub;

    @NonNull
    public final TextView tvVoiceCaptcha;

    /**
     * Private so that instances exist only after bind has confirmed all eight views; it performs
     * no checks of its own.
     */
    private DsActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCaptcha,
            @NonNull EditText etPhoneNum, @NonNull LinearLayout llAreaCode, @NonNull TextView tvAreaCode,
            @NonNull TextView tvFinish, @NonNull TextView tvGetCaptcha, @NonNull TextView tvUserNub,
            @NonNull TextView tvVoiceCaptcha) {
        this.rootView = rootView;
        this.etCaptcha = etCaptcha;
        this.etPhoneNum = etPhoneNum;
        this.llAreaCode = llAreaCode;
        this.tvAreaCode = tvAreaCode;
        this.tvFinish = tvFinish;
        this.tvGetCaptcha = tvGetCaptcha;
        this.tvUserNub = tvUserNub;
        this.tvVoiceCaptcha = tvVoiceCaptcha;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor given parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so bind sees the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.ds_activity_change_phone, parent, false);
        // addView is called on parent directly, so a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsActivityChangePhoneBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing; its id goes into the error.
        int id;
        // The labeled block gives every null check one exit; after a break, id still holds the
        // failed lookup's id.
        missingId: {
            id = R.id.etCaptcha;
            EditText etCaptcha = rootView.findViewById(id);
            if (etCaptcha == null) {
                break missingId;
            }

            id = R.id.etPhoneNum;
            EditText etPhoneNum = rootView.findViewById(id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.llAreaCode;
            LinearLayout llAreaCode = rootView.findViewById(id);
            if (llAreaCode == null) {
                break missingId;
            }

            id = R.id.tvAreaCode;
            TextView tvAreaCode = rootView.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvGetCaptcha;
            TextView tvGetCaptcha = rootView.findViewById(id);
            if (tvGetCaptcha == null) {
                break missingId;
            }

            // Lookup order matches field order, so with several views missing, only the first in
            // this order, such as tvUserNub before tvVoiceCaptcha, is reported.
            id = R.id.tvUserNub;
            TextView tvUserNub = rootView.findViewById(id);
            if (tvUserNub == null) {
                break missingId;
            }

            id = R.id.tvVoiceCaptcha;
            TextView tvVoiceCaptcha = rootView.findViewById(id);
            if (tvVoiceCaptcha == null) {
                break missingId;
            }

            // Runs only when all eight lookups found a view; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new DsActivityChangePhoneBinding((LinearLayout) rootView, etCaptcha, etPhoneNum, llAreaCode,
                    tvAreaCode, tvFinish, tvGetCaptcha, tvUserNub, tvVoiceCaptcha);
        }
        // Converts the id from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
