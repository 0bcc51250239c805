/*
 * Binds the common_simple_logout_dialog layout: a LinearLayout root with a ScrollView, title,
 * subtitle, message, sub-message, positive and negative TextViews, and two plain divider views.
 * inflate creates the tree and bind collects all nine children. Any missing child stops binding
 * with an exception, so callers can use every field without a null check.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonSimpleLogoutDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubMessage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout can use any view class for this line.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSubLine;

  private CommonSimpleLogoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView tvMessage, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvSubMessage, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewSubLine) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubMessage = tvSubMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSubLine = viewSubLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_simple_logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleLogoutDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup. For example, if tv_message and view_line are both absent,
    // the message names tv_message because it is checked earlier.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // tvNegative and tvPositive are camel-case IDs, while the rest of this layout uses
      // snake-case. Each must match the layout exactly or the lookup returns null.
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

      id = R.id.tv_sub_message;
      TextView tvSubMessage = rootView.findViewById(id);
      if (tvSubMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_sub_line;
      View viewSubLine = rootView.findViewById(id);
      if (viewSubLine == null) {
        break missingId;
      }

      // The root is cast only once all nine children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new CommonSimpleLogoutDialogBinding((LinearLayout) rootView, scrollView, tvMessage,
          tvNegative, tvPositive, tvSubMessage, tvSubTitle, tvTitle, viewLine, viewSubLine);
    }
    // Converts the recorded ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
