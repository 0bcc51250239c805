/*
 * Binds an auspicious-day list item: a LinearLayout root with two nested LinearLayouts and six
 * text views for Gregorian and lunar dates, a label and day counts. inflate creates the tree and
 * hands it to bind, which finds all eight children by ID in a fixed order. It either returns a
 * fully populated binding or throws, naming the first missing ID. The binding holds only these
 * view references, so setting texts and visibility is up to whoever owns it.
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

public final class ItemAuspiciousDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGregorianLunar;

  @NonNull
  public final LinearLayout llStartGregorian;

  @NonNull
  public final TextView tvGregorian;

  @NonNull
  public final TextView tvHowManyDays;

  @NonNull
  public final TextView tvHowManyDaysLater;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvStartGregorian;

  /**
   * Private constructor: all nine references come from bind after each was checked non-null, which
   * is what backs the NonNull annotations on the fields.
   */
  private ItemAuspiciousDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGregorianLunar, @NonNull LinearLayout llStartGregorian,
      @NonNull TextView tvGregorian, @NonNull TextView tvHowManyDays,
      @NonNull TextView tvHowManyDaysLater, @NonNull TextView tvLabel, @NonNull TextView tvLunar,
      @NonNull TextView tvStartGregorian) {
    this.rootView = rootView;
    this.llGregorianLunar = llGregorianLunar;
    this.llStartGregorian = llStartGregorian;
    this.tvGregorian = tvGregorian;
    this.tvHowManyDays = tvHowManyDays;
    this.tvHowManyDaysLater = tvHowManyDaysLater;
    this.tvLabel = tvLabel;
    this.tvLunar = tvLunar;
    this.tvStartGregorian = tvStartGregorian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ItemAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auspicious_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuspiciousDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Eight lookups in a row, with id overwritten before each one. For a layout missing tvLunar,
    // the first six succeed and id holds R.id.tvLunar when the break jumps to the error code.
    missingId: {
      id = R.id.llGregorianLunar;
      LinearLayout llGregorianLunar = rootView.findViewById(id);
      if (llGregorianLunar == null) {
        break missingId;
      }

      id = R.id.llStartGregorian;
      LinearLayout llStartGregorian = rootView.findViewById(id);
      if (llStartGregorian == null) {
        break missingId;
      }

      id = R.id.tvGregorian;
      TextView tvGregorian = rootView.findViewById(id);
      if (tvGregorian == null) {
        break missingId;
      }

      id = R.id.tvHowManyDays;
      TextView tvHowManyDays = rootView.findViewById(id);
      if (tvHowManyDays == null) {
        break missingId;
      }

      id = R.id.tvHowManyDaysLater;
      TextView tvHowManyDaysLater = rootView.findViewById(id);
      if (tvHowManyDaysLater == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvStartGregorian;
      TextView tvStartGregorian = rootView.findViewById(id);
      if (tvStartGregorian == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The cast of the root to LinearLayout happens
      // here and would throw a ClassCastException for any other root type.
      return new ItemAuspiciousDayBinding((LinearLayout) rootView, llGregorianLunar,
          llStartGregorian, tvGregorian, tvHowManyDays, tvHowManyDaysLater, tvLabel, tvLunar,
          tvStartGregorian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
