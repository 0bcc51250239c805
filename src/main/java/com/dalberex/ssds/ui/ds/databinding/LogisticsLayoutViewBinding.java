/*
 * Binds the logistics_layout_view layout to three required children plus its LinearLayout root.
 * The inflate overloads create the tree and pass it to bind. bind looks up iv_logistics,
 * ll_container and tv_logistics_name in that order and builds the binding only when all three are
 * present.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LogisticsLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogistics;

  /**
   * Looked up by id, so it is a separate LinearLayout from rootView unless the root itself carries
   * ll_container, since findViewById also checks the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvLogisticsName;

  private LogisticsLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogistics, @NonNull LinearLayout llContainer,
      @NonNull TextView tvLogisticsName) {
    this.rootView = rootView;
    this.ivLogistics = ivLogistics;
    this.llContainer = llContainer;
    this.tvLogisticsName = tvLogisticsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the view passed to bind is always the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.logistics_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsLayoutViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_logistics;
      ImageView ivLogistics = rootView.findViewById(id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = rootView.findViewById(id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      return new LogisticsLayoutViewBinding((LinearLayout) rootView, ivLogistics, llContainer,
          tvLogisticsName);
    }
    // Only a break reaches here. For example, a tree without tv_logistics_name yields a message
    // ending in id/tv_logistics_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
