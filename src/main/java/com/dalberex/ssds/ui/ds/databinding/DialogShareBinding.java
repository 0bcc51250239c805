/*
 * Binds the dialog_share layout, whose ConstraintLayout root holds a LinearLayout container,
 * tv_cancel, tv_download and tvWeChat texts and a plain view_line view. inflate creates the tree
 * and passes its root to bind, which resolves the five children in order and throws on the first
 * one missing. A returned binding therefore always carries every reference.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Declared as plain View, so bind needs no cast for it and any view class placed at view_line in
   * the layout is accepted.
   */
  @NonNull
  public final View viewLine;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvCancel, @NonNull TextView tvDownload, @NonNull TextView tvWeChat,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvWeChat = tvWeChat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater so that root is always the
    // inflated ConstraintLayout; passing true to the inflater would return the parent instead and
    // break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = (TextView) rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind fails with ClassCastException on a root of
      // any other type, even after all five lookups succeed.
      return new DialogShareBinding((ConstraintLayout) rootView, layout, tvCancel, tvDownload,
          tvWeChat, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
