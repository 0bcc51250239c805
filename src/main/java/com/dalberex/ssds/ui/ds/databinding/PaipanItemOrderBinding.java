/*
 * Holds typed references for the paipan_item_order layout: a RelativeLayout root with an
 * ImageView, two nested RelativeLayouts and six TextViews. inflate creates the tree and passes it
 * to bind. bind resolves the nine children in alphabetical ID order and builds the binding only
 * when all are present. The first absent ID ends binding with a NullPointerException naming it, so
 * fields are never partially set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class PaipanItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBeiZhu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGongLi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNongLi;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments arrive in the same order bind resolves them. Adding a view means adding it here, as
   * a field, and in bind, all three in step.
   */
  private PaipanItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlTop, @NonNull TextView tvBeiZhu,
      @NonNull TextView tvDelete, @NonNull TextView tvGongLi, @NonNull TextView tvName,
      @NonNull TextView tvNongLi, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.rlDetails = rlDetails;
    this.rlTop = rlTop;
    this.tvBeiZhu = tvBeiZhu;
    this.tvDelete = tvDelete;
    this.tvGongLi = tvGongLi;
    this.tvName = tvName;
    this.tvNongLi = tvNongLi;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaipanItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaipanItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind
    // requires to be a RelativeLayout.
    View root = inflater.inflate(R.layout.paipan_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaipanItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With both rlTop and tvName missing, the error names rlTop
    // because it is checked earlier.
    missingId: {
      id = R.id.ivSex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      // rlDetails and rlTop are cast to RelativeLayout. Changing either element's type in the
      // layout requires changing the cast and the field.
      RelativeLayout rlDetails = (RelativeLayout) rootView.findViewById(id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBeiZhu;
      TextView tvBeiZhu = (TextView) rootView.findViewById(id);
      if (tvBeiZhu == null) {
        break missingId;
      }

      // tvDelete is bound like the other TextViews; bind attaches no click handling to it or any
      // other view.
      id = R.id.tvDelete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvGongLi;
      TextView tvGongLi = (TextView) rootView.findViewById(id);
      if (tvGongLi == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNongLi;
      TextView tvNongLi = (TextView) rootView.findViewById(id);
      if (tvNongLi == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new PaipanItemOrderBinding((RelativeLayout) rootView, ivSex, rlDetails, rlTop,
          tvBeiZhu, tvDelete, tvGongLi, tvName, tvNongLi, tvType);
    }
    // Only reachable by break, so id always holds the ID whose findViewById call returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
