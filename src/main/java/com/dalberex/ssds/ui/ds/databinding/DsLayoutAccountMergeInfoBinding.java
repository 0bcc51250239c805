/*
 * Binds the account-merge info block: a LinearLayout root holding a custom title view, nickname,
 * user id and phone text views, and a plain View found as view_lines. inflate reads the layout and
 * passes it to bind, which checks the five children in order and constructs the holder only once
 * all are found. A failed lookup ends in a NullPointerException carrying the resource name of the
 * first missing id, so a layout missing several views reports them one at a time.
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

public final class DsLayoutAccountMergeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final CustomTextView tvTitleInfo;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Typed as plain View, so any widget class with the id view_lines passes the lookup. Only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View viewLines;

  private DsLayoutAccountMergeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNickName, @NonNull CustomTextView tvTitleInfo,
      @NonNull TextView tvUserId, @NonNull TextView tvUserPhone, @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvNickName = tvNickName;
    this.tvTitleInfo = tvTitleInfo;
    this.tvUserId = tvUserId;
    this.tvUserPhone = tvUserPhone;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLayoutAccountMergeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLayoutAccountMergeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_layout_account_merge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLayoutAccountMergeInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // tv_title_info must be a CustomTextView, not just any TextView. A plain TextView with this
      // id would fail at the assignment with a ClassCastException.
      id = R.id.tv_title_info;
      CustomTextView tvTitleInfo = rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, in the same order as the constructor's
      // parameters.
      return new DsLayoutAccountMergeInfoBinding((LinearLayout) rootView, tvNickName, tvTitleInfo,
          tvUserId, tvUserPhone, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
