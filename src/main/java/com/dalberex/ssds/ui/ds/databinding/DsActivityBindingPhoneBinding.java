/*
 * Gives typed access to the children of the ds_activity_binding_phone layout so callers never look
 * views up by hand. Callers get an instance from either static inflate overload, which inflates
 * the layout and passes its root to bind, or by calling bind on a view they already inflated. bind
 * looks up all twelve required children by id and calls the private constructor only when every
 * lookup succeeded, so a live instance never holds a null view. All fields are final, and getRoot
 * hands back the LinearLayout that bind received.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityBindingPhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the exact view bind was given, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCaptcha;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final EditText etRefer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEditTextClear;

    @NonNull
    public final LinearLayout llAreaCode;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvBindingNow;

    @NonNull
    public final TextView tvGetCaptcha;

    @NonNull
    public final TextView tvJump;

    @NonNull
    public final TextView tvVoiceCaptcha;

    /**
     * Private, so every instance comes from bind, which has already null-checked each argument;
     * the constructor itself only stores references and checks nothing.
     */
    private DsActivityBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCaptcha,
            @NonNull EditText etPhoneNum, @NonNull EditText etRefer, @NonNull ImageView ivBack,
            @NonNull ImageView ivEditTextClear, @NonNull LinearLayout llAreaCode, @NonNull RelativeLayout rlTop,
            @NonNull TextView tvAreaCode, @NonNull TextView tvBindingNow, @NonNull TextView tvGetCaptcha,
            @NonNull TextView tvJump, @NonNull TextView tvVoiceCaptcha) {
        this.rootView = rootView;
        this.etCaptcha = etCaptcha;
        this.etPhoneNum = etPhoneNum;
        this.etRefer = etRefer;
        this.ivBack = ivBack;
        this.ivEditTextClear = ivEditTextClear;
        this.llAreaCode = llAreaCode;
        this.rlTop = rlTop;
        this.tvAreaCode = tvAreaCode;
        this.tvBindingNow = tvBindingNow;
        this.tvGetCaptcha = tvGetCaptcha;
        this.tvJump = tvJump;
        this.tvVoiceCaptcha = tvVoiceCaptcha;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root is detached and its XML
        // layout params are not resolved against any parent; the caller must add getRoot() to the
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but attaching
        // is always false here, so inflate returns the layout root rather than the parent and bind
        // receives the right view.
        View root = inflater.inflate(R.layout.ds_activity_binding_phone, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsActivityBindingPhoneBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing; its id goes into the error.
        int id;
        // Every failed check leaves this labeled block with one break, skipping the constructor
        // call and landing on the shared error path below, so the throw is not repeated twelve
        // times.
        missingId: {
            id = R.id.etCaptcha;
            // findViewById checks rootView itself and then its descendants, returning the first
            // match; if two views share this id, only the first one found is bound.
            EditText etCaptcha = rootView.findViewById(id);
            if (etCaptcha == null) {
                break missingId;
            }

            id = R.id.etPhoneNum;
            EditText etPhoneNum = rootView.findViewById(id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.etRefer;
            EditText etRefer = rootView.findViewById(id);
            if (etRefer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivEditTextClear;
            ImageView ivEditTextClear = rootView.findViewById(id);
            if (ivEditTextClear == null) {
                break missingId;
            }

            id = R.id.llAreaCode;
            LinearLayout llAreaCode = rootView.findViewById(id);
            if (llAreaCode == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvAreaCode;
            TextView tvAreaCode = rootView.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tvBindingNow;
            TextView tvBindingNow = rootView.findViewById(id);
            if (tvBindingNow == null) {
                break missingId;
            }

            id = R.id.tvGetCaptcha;
            TextView tvGetCaptcha = rootView.findViewById(id);
            if (tvGetCaptcha == null) {
                break missingId;
            }

            id = R.id.tvJump;
            TextView tvJump = rootView.findViewById(id);
            if (tvJump == null) {
                break missingId;
            }

            id = R.id.tvVoiceCaptcha;
            TextView tvVoiceCaptcha = rootView.findViewById(id);
            if (tvVoiceCaptcha == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast requires the layout root to
            // be a LinearLayout, and any other root type fails here with ClassCastException
            // instead of the missing-view error.
            return new DsActivityBindingPhoneBinding((LinearLayout) rootView, etCaptcha, etPhoneNum, etRefer,
                    ivBack, ivEditTextClear, llAreaCode, rlTop, tvAreaCode, tvBindingNow, tvGetCaptcha, tvJump,
                    tvVoiceCaptcha);
        }
        // Runs only after a break; getResourceName turns the numeric id into its readable
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name, so a layout missing any required
        // view never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
