/*
 * Binds the ds_activity_tesco_details layout to typed fields: a ConstraintLayout, a FrameLayout, a
 * CommonTitleBar and four TextViews under a LinearLayout root. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind. In both cases, bind finds
 * every required view or throws before any instance exists. The references are final, so the
 * binding must be rebuilt if the view tree is replaced.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityTescoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * The title_bar id is also used by the ds_activity_tesco layout. Because R.id constants are
   * shared across layouts, the same id appears in both, but each bind searches only inside its own
   * root.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvScoreEvery;

  @NonNull
  public final TextView tvTescoNow;

  /**
   * The argument order must match the field order passed in bind; swapping two TextView arguments
   * would compile but bind the wrong views.
   */
  private DsActivityTescoDetailsBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout constraintBottom, @NonNull FrameLayout flFragmentContainer,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvCustomerService, @NonNull TextView tvMore,
      @NonNull TextView tvScoreEvery, @NonNull TextView tvTescoNow) {
    this.root = root;
    this.constraintBottom = constraintBottom;
    this.flFragmentContainer = flFragmentContainer;
    this.titleBar = titleBar;
    this.tvCustomerService = tvCustomerService;
    this.tvMore = tvMore;
    this.tvScoreEvery = tvScoreEvery;
    this.tvTescoNow = tvTescoNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsActivityTescoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no LayoutParams until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityTescoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag keeps the inflater returning the layout root while still building
    // LayoutParams from the parent's type.
    View root = inflater.inflate(R.layout.ds_activity_tesco_details, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only on this path, so it must be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DsActivityTescoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in declaration order: constraint_bottom first and tv_tesco_now last. The
      // first one missing is the one named in the exception.
      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = rootView.findViewById(id);
      if (constraintBottom == null) {
        break missingId;
      }

      // The FrameLayout is only looked up here; nothing in this binding adds content to it.
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_score_every;
      TextView tvScoreEvery = rootView.findViewById(id);
      if (tvScoreEvery == null) {
        break missingId;
      }

      id = R.id.tv_tesco_now;
      TextView tvTescoNow = rootView.findViewById(id);
      if (tvTescoNow == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if the layout's top element has a
      // different type.
      return new DsActivityTescoDetailsBinding((LinearLayout) rootView, constraintBottom,
          flFragmentContainer, titleBar, tvCustomerService, tvMore, tvScoreEvery, tvTescoNow);
    }
    // For an absent tv_more, the message reads "Missing required view with ID:
    // <package>:id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
