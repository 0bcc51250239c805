/*
 * Binds layout_tag_member_medal, a LinearLayout root holding one ImageView exposed as ivLabel.
 * Both inflate overloads end in bind, which also accepts a tree inflated elsewhere. bind throws a
 * NullPointerException with the id's resource name if the ImageView is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutTagMemberMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivLabel;

  private LayoutTagMemberMedalBinding(@NonNull LinearLayout root, @NonNull ImageView ivLabel) {
    this.root = root;
    this.ivLabel = ivLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTagMemberMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagMemberMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params means the inflater returns this layout's root.
    // Attaching happens through addView, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_tag_member_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagMemberMedalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_label;
      // findViewById assigns to an ImageView, so a view with id iv_label of another type throws
      // ClassCastException rather than reaching the null check.
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      return new LayoutTagMemberMedalBinding((LinearLayout) rootView, ivLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
