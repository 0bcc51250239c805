/*
 * Binds the item_paipan_liulian layout, whose LinearLayout root holds two required TextViews.
 * inflate creates the view tree and hands it to bind, which finds both children and checks them
 * for null before building the binding; getRoot returns the same root that was bound.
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

public final class ItemPaipanLiulianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDaYun;

  @NonNull
  public final TextView tvNian;

  private ItemPaipanLiulianBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDaYun,
      @NonNull TextView tvNian) {
    this.rootView = rootView;
    this.tvDaYun = tvDaYun;
    this.tvNian = tvNian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaipanLiulianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaipanLiulianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view as
    // the layout root; with true, inflate would return parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.item_paipan_liulian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaipanLiulianBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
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

      return new ItemPaipanLiulianBinding((LinearLayout) rootView, tvDaYun, tvNian);
    }
    // Reached only through a break; a missing tvNian, for example, leaves id at R.id.tvNian, which
    // getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
