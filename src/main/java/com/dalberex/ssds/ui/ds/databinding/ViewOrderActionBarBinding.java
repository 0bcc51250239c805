/*
 * Gives typed access to the four text views of the view_order_action_bar layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves each view by id in a fixed
 * order and throws a NullPointerException naming the first one absent.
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

public final class ViewOrderActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRight;

  private ViewOrderActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvMiddle, @NonNull TextView tvMore, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvMore = tvMore;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which is the view to add to a container when
    // inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static ViewOrderActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it. Attaching happens separately
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderActionBarBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    // The lookup order tv_left, tv_middle, tv_more, tv_right decides which id is reported. If
    // tv_middle and tv_right are both absent, the loop stops at tv_middle and the message names
    // only that id.
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = (TextView) rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type raises
      // ClassCastException here rather than the missing-view exception.
      return new ViewOrderActionBarBinding((ConstraintLayout) rootView, tvLeft, tvMiddle, tvMore,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
