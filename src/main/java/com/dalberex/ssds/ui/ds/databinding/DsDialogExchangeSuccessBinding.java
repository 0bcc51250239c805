/*
 * Binds the ds_dialog_exchange_success layout, with a RelativeLayout root and three TextViews in
 * final fields. Both inflate overloads end in bind, which looks each TextView up by id and throws
 * if one is missing. Every instance therefore holds views from one tree and nothing null.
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

public final class DsDialogExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSignSuccess;

  private DsDialogExchangeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGotIt, @NonNull TextView tvMessage, @NonNull TextView tvSignSuccess) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
    this.tvMessage = tvMessage;
    this.tvSignSuccess = tvSignSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the return value the layout root even when a parent is given. The
    // parent contributes only layout params until the addView below.
    View root = inflater.inflate(R.layout.ds_dialog_exchange_success, parent, false);
    // parent must not be null when attachToParent is true, since it is used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogExchangeSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    // Ids are tried in the order tvGotIt, tv_message, tvSignSuccess. For example, when tv_message
    // is absent, id ends at R.id.tv_message and tvSignSuccess is never searched.
    missingId: {
      id = R.id.tvGotIt;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSignSuccess;
      TextView tvSignSuccess = rootView.findViewById(id);
      if (tvSignSuccess == null) {
        break missingId;
      }

      // A root view that is not a RelativeLayout throws ClassCastException at this cast.
      return new DsDialogExchangeSuccessBinding((RelativeLayout) rootView, tvGotIt, tvMessage,
          tvSignSuccess);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
