/*
 * Binds the two-action character_item_dialog layout, rooted in a ConstraintLayout, to its modify
 * and share text views. inflate builds the tree and calls bind. bind finds both views or throws,
 * naming the missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class CharacterItemDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvShare;

  private CharacterItemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvModify, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvModify = tvModify;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. The parent, when given, only provides layout params, and
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.character_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterItemDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // If tv_modify is absent, tv_share is never looked up, and the error names tv_modify.
      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Both text views are non-null here.
      return new CharacterItemDialogBinding((ConstraintLayout) rootView, tvModify, tvShare);
    }
    // Builds the message from the resource name of whichever ID failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
