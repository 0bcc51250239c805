/*
 * Binds the views of the ds_item_processing_details layout into typed final fields so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id, throws if any is absent, and otherwise
 * calls the private constructor with all of them. The root must be a LinearLayout because bind
 * casts it, and getRoot returns that same root.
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

import com.dalberex.ssds.ui.ds.R;

public final class DsItemProcessingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field was found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvSuitableAvoid;

  @NonNull
  public final TextView tvTime;

  private DsItemProcessingDetailsBinding(@NonNull LinearLayout rootView, @NonNull View lines,
      @NonNull TextView tvMsgDesc, @NonNull TextView tvSuitableAvoid, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lines = lines;
    this.tvMsgDesc = tvMsgDesc;
    this.tvSuitableAvoid = tvSuitableAvoid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemProcessingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemProcessingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent supplies only layout params. Attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ds_item_processing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemProcessingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.tv_msg_desc;
      TextView tvMsgDesc = (TextView) rootView.findViewById(id);
      if (tvMsgDesc == null) {
        break missingId;
      }

      id = R.id.tv_suitable_avoid;
      TextView tvSuitableAvoid = (TextView) rootView.findViewById(id);
      if (tvSuitableAvoid == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DsItemProcessingDetailsBinding((LinearLayout) rootView, lines, tvMsgDesc,
          tvSuitableAvoid, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
