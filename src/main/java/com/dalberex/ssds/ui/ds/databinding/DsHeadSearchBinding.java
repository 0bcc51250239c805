/*
 * Wraps the inflated ds_head_search layout in one object that holds typed references to its three
 * FlowLayouts, its delete icon, its history row and its two description texts. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree they
 * already have. Both paths end in the private constructor, so every instance has all of its views
 * present. bind checks the required ids in a fixed order and throws at the first missing one
 * instead of returning a partly filled binding. The header field is the root itself, so llHeader
 * and getRoot() are the same view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class DsHeadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flHotGreat;

  @NonNull
  public final FlowLayout flHotSearchFound;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final TextView tvHotGreatDesc;

  @NonNull
  public final TextView tvHotSearchFoundDesc;

  private DsHeadSearchBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flHotGreat,
      @NonNull FlowLayout flHotSearchFound, @NonNull FlowLayout flSearchHistory,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlHistory,
      @NonNull TextView tvHotGreatDesc, @NonNull TextView tvHotSearchFoundDesc) {
    this.rootView = rootView;
    this.flHotGreat = flHotGreat;
    this.flHotSearchFound = flHotSearchFound;
    this.flSearchHistory = flSearchHistory;
    this.ivDelete = ivDelete;
    this.llHeader = llHeader;
    this.rlHistory = rlHistory;
    this.tvHotGreatDesc = tvHotGreatDesc;
    this.tvHotSearchFoundDesc = tvHotSearchFoundDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied to the root. The inflater
    // never attaches; that happens through the explicit addView below, and when attachToParent is
    // true the parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.ds_head_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsHeadSearchBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup returns null and
    // the block is left, it names exactly the missing view.
    int id;
    missingId: {
      id = R.id.flHotGreat;
      FlowLayout flHotGreat = rootView.findViewById(id);
      if (flHotGreat == null) {
        break missingId;
      }

      id = R.id.flHotSearchFound;
      FlowLayout flHotSearchFound = rootView.findViewById(id);
      if (flHotSearchFound == null) {
        break missingId;
      }

      id = R.id.flSearchHistory;
      FlowLayout flSearchHistory = rootView.findViewById(id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // No lookup happens here because the header is the root view itself, and id is left
      // unchanged. A root that is not a LinearLayout fails with a ClassCastException rather than
      // the missing-view message.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.rlHistory;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.tvHotGreatDesc;
      TextView tvHotGreatDesc = rootView.findViewById(id);
      if (tvHotGreatDesc == null) {
        break missingId;
      }

      id = R.id.tvHotSearchFoundDesc;
      TextView tvHotSearchFoundDesc = rootView.findViewById(id);
      if (tvHotSearchFoundDesc == null) {
        break missingId;
      }

      return new DsHeadSearchBinding((LinearLayout) rootView, flHotGreat, flHotSearchFound,
          flSearchHistory, ivDelete, llHeader, rlHistory, tvHotGreatDesc, tvHotSearchFoundDesc);
    }
    // This is reached only through a break. For example, if flHotGreat is found but
    // flHotSearchFound is not, id still holds R.id.flHotSearchFound, the remaining lookups never
    // run, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
