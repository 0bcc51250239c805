/*
 * Holds typed references to the flowing-character layout: a day text, solar-terms text, sub label,
 * zodiac text and a divider line, all under a ConstraintLayout root. inflate creates the tree from
 * the layout resource and hands the root to bind. bind looks each child up exactly once and
 * returns a holder only when all of them exist. Otherwise it throws an exception whose message
 * names the first missing ID. Callers then work with the fields directly and never call
 * findViewById again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutCharacterFlowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view under a second name; it is never looked up separately.
   */
  @NonNull
  public final ConstraintLayout constraintFlowing;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvSolarTerms;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvZodiac;

  @NonNull
  public final View viewFleetingLine;

  private LayoutCharacterFlowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFlowing, @NonNull TextView tvDateDay,
      @NonNull TextView tvSolarTerms, @NonNull TextView tvSubLabel, @NonNull TextView tvZodiac,
      @NonNull View viewFleetingLine) {
    this.rootView = rootView;
    this.constraintFlowing = constraintFlowing;
    this.tvDateDay = tvDateDay;
    this.tvSolarTerms = tvSolarTerms;
    this.tvSubLabel = tvSubLabel;
    this.tvZodiac = tvZodiac;
    this.viewFleetingLine = viewFleetingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharacterFlowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharacterFlowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params on the root while
    // leaving the choice to add it to the caller's flag; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_character_flowing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharacterFlowingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and jumps to the exception, with id
    // still set to the ID that failed.
    missingId: {
      ConstraintLayout constraintFlowing = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so when several views are absent only the first is reported;
      // for example, missing tv_date_day and tv_zodiac names just tv_date_day.
      id = R.id.tv_date_day;
      TextView tvDateDay = (TextView) rootView.findViewById(id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_solar_terms;
      TextView tvSolarTerms = (TextView) rootView.findViewById(id);
      if (tvSolarTerms == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = (TextView) rootView.findViewById(id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = (TextView) rootView.findViewById(id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.view_fleeting_line;
      // Kept as a plain View, so this cast-free lookup accepts whatever view class the layout uses
      // for the line.
      View viewFleetingLine = rootView.findViewById(id);
      if (viewFleetingLine == null) {
        break missingId;
      }

      return new LayoutCharacterFlowingBinding((ConstraintLayout) rootView, constraintFlowing,
          tvDateDay, tvSolarTerms, tvSubLabel, tvZodiac, viewFleetingLine);
    }
    // Only reached through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
