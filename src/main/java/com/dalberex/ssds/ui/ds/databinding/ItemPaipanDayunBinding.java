/*
 * Wraps the item_paipan_dayun layout, whose LinearLayout root holds an ImageView, an inner
 * LinearLayout and two TextViews. Control runs from either inflate overload into bind, which finds
 * each child and only then calls the private constructor. getRoot returns the root that was handed
 * to bind.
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

public final class ItemPaipanDayunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSanJiao;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDaYun;

  @NonNull
  public final TextView tvNian;

  private ItemPaipanDayunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSanJiao,
      @NonNull LinearLayout llItem, @NonNull TextView tvDaYun, @NonNull TextView tvNian) {
    this.rootView = rootView;
    this.ivSanJiao = ivSanJiao;
    this.llItem = llItem;
    this.tvDaYun = tvDaYun;
    this.tvNian = tvNian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaipanDayunBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so layout_
    // attributes on the root element stay unapplied until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaipanDayunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paipan_dayun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaipanDayunBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivSanJiao;
      // findViewById searches rootView and all its descendants, so the cast assumes this ID
      // belongs to an ImageView; a view of any other type throws ClassCastException.
      ImageView ivSanJiao = (ImageView) rootView.findViewById(id);
      if (ivSanJiao == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tvDaYun;
      TextView tvDaYun = (TextView) rootView.findViewById(id);
      if (tvDaYun == null) {
        break missingId;
      }

      id = R.id.tvNian;
      TextView tvNian = (TextView) rootView.findViewById(id);
      if (tvNian == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the layout's root itself; any other
      // view type throws here even after every lookup has succeeded.
      return new ItemPaipanDayunBinding((LinearLayout) rootView, ivSanJiao, llItem, tvDaYun,
          tvNian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
