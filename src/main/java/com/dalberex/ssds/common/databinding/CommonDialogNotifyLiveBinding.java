/*
 * Binds the live notify dialog layout: a RelativeLayout root with two text views, an image view
 * and a text view. Callers reach them through public fields instead of calling findViewById
 * themselves. Inflation goes through inflate, which detaches, optionally attaches, and then calls
 * bind. Existing trees can be bound directly with bind. Either way, all four children must be
 * present under the given root.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonDialogNotifyLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * This field holds an ImageView, so it accepts image calls, not text calls, despite sharing its
   * name prefix with the text fields.
   */
  @NonNull
  public final ImageView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private CommonDialogNotifyLiveBinding(@NonNull RelativeLayout root, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull ImageView tvNegative, @NonNull TextView tvPositive) {
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogNotifyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNotifyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. The parent is used only for
    // layout params, and addView below performs the attachment.
    View root = inflater.inflate(R.layout.common__dialog_notify_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNotifyLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Order matters for error reporting only: tv1 is checked first, so a layout missing every
      // child reports tv1.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      // The id must resolve to an ImageView. A different view type here fails with
      // ClassCastException at the assignment, not with the missing-view message.
      ImageView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes rootView is the root of this layout rather than some
      // other container.
      return new CommonDialogNotifyLiveBinding((RelativeLayout) rootView, tv1, tv2, tvNegative,
          tvPositive);
    }
    // Runs only after a break has left id set to the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
