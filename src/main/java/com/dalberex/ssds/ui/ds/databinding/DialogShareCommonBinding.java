/*
 * Binds the dialog_share_common layout: a LinearLayout root with a RecyclerView, a cancel text and
 * a title text. inflate builds the tree and forwards to bind, which checks the three children in
 * order and throws naming the first missing one. The root itself is never searched for by id, so
 * the layout needs no id on its root element.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DialogShareCommonBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it and the public rootView field always hold the same object,
   * because bind passes rootView2 for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogShareCommonBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShare, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException immediately rather than reporting a missing id.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // If rv_share is absent, id already holds its value when the block is left, so the error
      // names rv_share and neither text view is checked.
      id = R.id.rv_share;
      RecyclerView rvShare = (RecyclerView) rootView.findViewById(id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root layout is also exposed as the public rootView field.
      return new DialogShareCommonBinding(rootView2, rootView2, rvShare, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
