/*
 * Wraps LightProgressDialog in a DialogFragment so the given fragment manager handles showing and
 * dismissing it. Each factory stores either text or a string resource ID for the dialog's message.
 */
package com.dalberex.ssds.common.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    private CharSequence message;
    private int messageId;

    public static ProgressDialogFragment newInstance(@NonNull CharSequence message) {
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.message = message;
        final Bundle args = new Bundle();
        args.putCharSequence("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    public static ProgressDialogFragment newInstance(int message) {
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.messageId = message;
        final Bundle args = new Bundle();
        args.putInt("messageId", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            message = args.getCharSequence("message");
            messageId = args.getInt("messageId");
        }
        // A nonzero resource ID wins; an ID of 0 means the text given to the other factory is
        // used.
        if (messageId != 0) {
            return LightProgressDialog.create(getActivity(), messageId);
        } else {
            return LightProgressDialog.create(getActivity(), message);
        }
    }
}
