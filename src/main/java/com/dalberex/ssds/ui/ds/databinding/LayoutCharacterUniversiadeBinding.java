/*
 * Holds typed references to the universiade-character layout: age, sub label, year and zodiac
 * texts plus a divider line inside a ConstraintLayout root. inflate turns the layout resource into
 * a tree and forwards the root to bind. bind resolves each required child by ID, one after
 * another, so no holder is ever built with a null field. A lookup that comes back empty stops the
 * sequence and raises an exception naming that ID. The same tree can be bound again, and each call
 * yields a fresh holder over the same views.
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

public final class LayoutCharacterUniversiadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root under its layout name, set from the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintUniversiade;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZodiac;

  @NonNull
  public final View viewFleetingLine;

  private LayoutCharacterUniversiadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintUniversiade, @NonNull TextView tvAge,
      @NonNull TextView tvSubLabel, @NonNull TextView tvYear, @NonNull TextView tvZodiac,
      @NonNull View viewFleetingLine) {
    this.rootView = rootView;
    this.constraintUniversiade = constraintUniversiade;
    this.tvAge = tvAge;
    this.tvSubLabel = tvSubLabel;
    this.tvYear = tvYear;
    this.tvZodiac = tvZodiac;
    this.viewFleetingLine = viewFleetingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharacterUniversiadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharacterUniversiadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because the view is added with parent.addView
    // after inflation, not by the inflater.
    View root = inflater.inflate(R.layout.layout_character_universiade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharacterUniversiadeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so the code after this block can report exactly which
    // view was missing.
    missingId: {
      // The root is cast first, so a root of the wrong type throws ClassCastException before any
      // missing child could be reported.
      ConstraintLayout constraintUniversiade = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants, returning the first match, so a
      // duplicate ID deeper in the tree never replaces the first one found.
      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = (TextView) rootView.findViewById(id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = (TextView) rootView.findViewById(id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.view_fleeting_line;
      // Typed as View, so no cast is needed and any view class the layout declares for this ID is
      // accepted.
      View viewFleetingLine = rootView.findViewById(id);
      if (viewFleetingLine == null) {
        break missingId;
      }

      return new LayoutCharacterUniversiadeBinding((ConstraintLayout) rootView,
          constraintUniversiade, tvAge, tvSubLabel, tvYear, tvZodiac, viewFleetingLine);
    }
    // The resource name, such as a package:id/tv_age form, makes the failure message readable
    // without looking up the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
