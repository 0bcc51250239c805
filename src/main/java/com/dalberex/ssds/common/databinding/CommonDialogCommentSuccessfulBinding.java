/*
 * Binds the common__dialog_comment_successful layout: a RelativeLayout root with two images, one
 * LinearLayout and four text views. inflate creates the tree and defers to bind. bind finds each
 * id in turn and builds the binding only when all seven are present, so the public fields are
 * never null. A failed lookup ends in a NullPointerException that names the resource.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonDialogCommentSuccessfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final LinearLayout llNegativePositive;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogCommentSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivQuitDialog,
      @NonNull LinearLayout llNegativePositive, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQuitDialog = ivQuitDialog;
    this.llNegativePositive = llNegativePositive;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCommentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCommentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent argument only decides what kind of LayoutParams
    // the root receives, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.common__dialog_comment_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCommentSuccessfulBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The order below decides which id is reported when several are missing. With tvNegative and
    // tvTitle both absent, tvNegative is named.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivQuitDialog;
      // R.id.ivQuitDialog is the same resource id that CommonDialogAppraiseBinding looks up. The
      // search is limited to this rootView, so the two dialogs do not see each other's views.
      ImageView ivQuitDialog = rootView.findViewById(id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.llNegativePositive;
      LinearLayout llNegativePositive = rootView.findViewById(id);
      if (llNegativePositive == null) {
        break missingId;
      }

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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // R.id.tvTitle is a separate resource id from the R.id.tv_title used by
      // CommonCustomDialogBinding, so each layout must declare the exact spelling its binding
      // searches for.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of the bound tree must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new CommonDialogCommentSuccessfulBinding((RelativeLayout) rootView, ivIcon,
          ivQuitDialog, llNegativePositive, tvNegative, tvPositive, tvSubTitle, tvTitle);
    }
    // This is reached only through a break, so the id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
