/*
 * Binds the view_show_more_btn layout, a ConstraintLayout root with one TextView,
 * tv_contact_service. bind finds that TextView and throws if it is absent, so both inflate
 * overloads return a binding whose fields are all non-null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class ViewShowMoreBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public handle on the root. bind passes rootView here as well, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContactService;

  private ViewShowMoreBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvContactService) {
    this.rootView = rootView;
    this.root = root;
    this.tvContactService = tvContactService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_show_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowMoreBtnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // The root was cast just above, so a root that is not a ConstraintLayout throws
    // ClassCastException before tv_contact_service is looked up.
    missingId: {
      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      return new ViewShowMoreBtnBinding((ConstraintLayout) rootView, root, tvContactService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
