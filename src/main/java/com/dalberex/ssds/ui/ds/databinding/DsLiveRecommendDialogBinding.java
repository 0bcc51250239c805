/*
 * Gives typed access to the recommendation dialog layout, whose root is a LinearLayout: a close
 * icon, a container LinearLayout and a change-batch text. inflate builds
 * R.layout.ds_live_recommend_dialog and hands the root to bind, which resolves each child by id or
 * throws naming the first one absent.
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

public final class DsLiveRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvChangeBatch;

  private DsLiveRecommendDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContainer, @NonNull TextView tvChangeBatch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvChangeBatch = tvChangeBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLiveRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached anywhere. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the new root rather than the parent. addView
    // below does the optional attaching, and passing true there with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ds_live_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveRecommendDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, ll_container, tv_change_batch. The first null breaks out
    // with id still set to that view, so the thrown message names exactly one missing child.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_batch;
      TextView tvChangeBatch = rootView.findViewById(id);
      if (tvChangeBatch == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // even though every child was found.
      return new DsLiveRecommendDialogBinding((LinearLayout) rootView, ivClose, llContainer,
          tvChangeBatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
