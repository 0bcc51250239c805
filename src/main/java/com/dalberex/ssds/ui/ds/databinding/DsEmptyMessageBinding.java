/*
 * Binding of ds_empty_message, the market search footer: an empty-result tip and picture, and a
 * recommendation section (llRecommend) holding its grid (rvRecommend). The market search screen
 * includes it under the emptyView id; the search adapters inflate it as their footer row.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * Holds the root and the four child views found by bind. The constructor is private, so instances
 * come only from inflate or bind.
 */
public final class DsEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvTip;

  private DsEmptyMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llRecommend = llRecommend;
    this.rvRecommend = rvRecommend;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ds_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsEmptyMessageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a view is missing, breaking out of the labeled block
    // leaves id naming the first view not found.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DsEmptyMessageBinding((LinearLayout) rootView, ivPic, llRecommend, rvRecommend,
          tvTip);
    }
    // The message names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
