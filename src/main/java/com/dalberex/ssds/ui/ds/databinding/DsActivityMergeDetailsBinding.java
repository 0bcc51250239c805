/*
 * Gives typed access to four views of a details layout whose root is a LinearLayout. inflate
 * builds the view tree and hands its root to bind. bind finds each required ID in order and throws
 * on the first one that is absent, so every field of a returned instance is non-null.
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

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityMergeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CustomTextView tvConfirmUnbind;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CommonTitleBar tvvTitleBar;

  /**
   * Only bind calls this, after verifying every argument.
   */
  private DsActivityMergeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull CustomTextView tvConfirmUnbind,
      @NonNull TextView tvDesc, @NonNull CommonTitleBar tvvTitleBar) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvConfirmUnbind = tvConfirmUnbind;
    this.tvDesc = tvDesc;
    this.tvvTitleBar = tvvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityMergeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityMergeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, with parent used only for layout
    // params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.ds_activity_merge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityMergeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_info, tv_confirm_unbind, tv_desc, tvv_title_bar; a break leaves
    // id set to the first one that is missing.
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_unbind;
      CustomTextView tvConfirmUnbind = (CustomTextView) rootView.findViewById(id);
      if (tvConfirmUnbind == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvv_title_bar;
      CommonTitleBar tvvTitleBar = (CommonTitleBar) rootView.findViewById(id);
      if (tvvTitleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of a different type fails with
      // ClassCastException.
      return new DsActivityMergeDetailsBinding((LinearLayout) rootView, llInfo, tvConfirmUnbind,
          tvDesc, tvvTitleBar);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
