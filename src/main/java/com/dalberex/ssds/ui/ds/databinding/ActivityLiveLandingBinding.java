/*
 * Binds activity_live_landing: a LinearLayout root holding a FrameLayout, a CommonTitleBar, and
 * two CustomTextView fields named tvApply and tvConsult. Both inflate overloads end in bind. bind
 * resolves the four IDs in declaration order and fails on the first missing one. The binding holds
 * no state besides these references.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityLiveLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Typed as the CommonTitleBar class from com.bc.ymwh.view. bind casts to it, so the view under
   * title_bar must be that class.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final CustomTextView tvApply;

  @NonNull
  public final CustomTextView tvConsult;

  private ActivityLiveLandingBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flFragmentContainer, @NonNull CommonTitleBar titleBar,
      @NonNull CustomTextView tvApply, @NonNull CustomTextView tvConsult) {
    this.rootLayout = rootLayout;
    this.flFragmentContainer = flFragmentContainer;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
    this.tvConsult = tvConsult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent. The returned view stays the layout's own LinearLayout for bind to cast.
    View root = inflater.inflate(R.layout.activity_live_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveLandingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which ID is reported. If title_bar and tv_consult are both absent,
    // only title_bar appears in the message.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      CustomTextView tvApply = (CustomTextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      CustomTextView tvConsult = (CustomTextView) rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      // rootView is both the tree that was searched and the stored root, so it must be a
      // LinearLayout or this cast throws.
      return new ActivityLiveLandingBinding((LinearLayout) rootView, flFragmentContainer, titleBar,
          tvApply, tvConsult);
    }
    // Resolves the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
