/*
 * Binds the ds_item_calendar_cell layout, exposing the day and signed texts, a gift image, the
 * signed container and two plain line views. inflate creates the tree and passes it to bind. bind
 * finds all six children in a fixed order before building the holder, so every field is set and
 * non-null once construction returns.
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

public final class DsItemCalendarCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivGift;

  /**
   * Kept as a plain View because no widget-specific type is required; any view type carrying this
   * ID is accepted.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final RelativeLayout rlSigned;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSigned;

  private DsItemCalendarCellBinding(@NonNull RelativeLayout root, @NonNull ImageView ivGift,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull RelativeLayout rlSigned,
      @NonNull TextView tvDay, @NonNull TextView tvSigned) {
    this.root = root;
    this.ivGift = ivGift;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.rlSigned = rlSigned;
    this.tvDay = tvDay;
    this.tvSigned = tvSigned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsItemCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters; attaching happens just below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCalendarCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      // No cast is made here, so the lineLeft and lineRight lookups can fail only by being absent.
      // The typed lookups can also throw ClassCastException on a wrong view type.
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.rlSigned;
      RelativeLayout rlSigned = (RelativeLayout) rootView.findViewById(id);
      if (rlSigned == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSigned;
      TextView tvSigned = (TextView) rootView.findViewById(id);
      if (tvSigned == null) {
        break missingId;
      }

      return new DsItemCalendarCellBinding((RelativeLayout) rootView, ivGift, lineLeft, lineRight,
          rlSigned, tvDay, tvSigned);
    }
    // id still holds the ID set just before the failed lookup. For example, it is R.id.rlSigned
    // when ivGift, lineLeft and lineRight were found but rlSigned was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
