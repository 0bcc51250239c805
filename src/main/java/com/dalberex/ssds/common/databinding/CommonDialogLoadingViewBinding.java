/*
 * Gives callers typed access to the loading dialog's progress bar and tip text, so they never have
 * to look those views up by id. Both inflate overloads lead to bind. bind searches the tree for
 * each required child, casts the root to LinearLayout, and fails at once if any child is missing.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonDialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTip;

  private CommonDialogLoadingViewBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar progress, @NonNull TextView tvTip) {
    this.root = root;
    this.progress = progress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added only afterward, so bind sees the same
    // tree either way. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common__dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonDialogLoadingViewBinding((LinearLayout) rootView, progress, tvTip);
    }
    // Reached only through a break, with id naming the failed lookup. For example, if the progress
    // bar is found but not the tip, id is R.id.tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
