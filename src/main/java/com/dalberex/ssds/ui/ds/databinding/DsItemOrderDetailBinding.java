/*
 * Wraps an item layout whose root is a LinearLayout, exposing that root again as llSettled
 * together with a RelativeLayout, three text views and a plain View found by ID. bind is the only
 * path to an instance: it resolves rl_layout, tv_money, tv_name, tv_time and view_line in order
 * and throws on the first missing one. inflate creates the tree, optionally adds it to a parent,
 * then calls bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llSettled;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private DsItemOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettled, @NonNull RelativeLayout rlLayout, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llSettled = llSettled;
    this.rlLayout = rlLayout;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the settled container
      LinearLayout llSettled = (LinearLayout) rootView;

      // llSettled needs no check because it is the root itself, so rl_layout is the first ID that
      // can trigger the missing-view error.
      id = R.id.rl_layout;
      RelativeLayout rlLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed: view_line is kept as a plain View, so any view type with that ID is
      // accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the root field and once earlier for llSettled. A
      // non-LinearLayout root fails at that earlier cast, before any lookup.
      return new DsItemOrderDetailBinding((LinearLayout) rootView, llSettled, rlLayout, tvMoney,
          tvName, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
