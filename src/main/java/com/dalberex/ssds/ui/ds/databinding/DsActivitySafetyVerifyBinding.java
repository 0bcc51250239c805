/*
 * Gives typed access to the three child views of the ds_activity_safety_verify layout, rooted in a
 * LinearLayout. inflate creates the tree and calls bind. bind finds ll_topic, tv_submit_verify and
 * tv_title in that order and builds the holder, or throws, naming the first id it could not find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivitySafetyVerifyBinding implements ViewBinding {
  /**
   * Outer view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final CustomTextView tvSubmitVerify;

  @NonNull
  public final TextView tvTitle;

  private DsActivitySafetyVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopic, @NonNull CustomTextView tvSubmitVerify,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTopic = llTopic;
    this.tvSubmitVerify = tvSubmitVerify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivitySafetyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivitySafetyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned and not the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_activity_safety_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivitySafetyVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ll_topic;
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.tv_submit_verify;
      CustomTextView tvSubmitVerify = rootView.findViewById(id);
      if (tvSubmitVerify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DsActivitySafetyVerifyBinding((LinearLayout) rootView, llTopic, tvSubmitVerify,
          tvTitle);
    }
    // Example: if only tv_title is missing, id holds R.id.tv_title after the break, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
