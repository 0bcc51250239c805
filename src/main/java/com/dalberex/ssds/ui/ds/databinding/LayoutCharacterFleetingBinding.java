/*
 * Gives typed access to the views of the layout_character_fleeting layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind, which finds four
 * TextViews and one plain View by id and then calls the private constructor. constraintFleeting is
 * the root itself, so it and root always name the same view, and a missing child ends in a
 * NullPointerException naming its id.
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

public final class LayoutCharacterFleetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintFleeting;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZodiac;

  /**
   * Typed as View, so a view of any class with the view_fleeting_line id passes the lookup.
   */
  @NonNull
  public final View viewFleetingLine;

  private LayoutCharacterFleetingBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintFleeting, @NonNull TextView tvLabel,
      @NonNull TextView tvSubLabel, @NonNull TextView tvYear, @NonNull TextView tvZodiac,
      @NonNull View viewFleetingLine) {
    this.root = root;
    this.constraintFleeting = constraintFleeting;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
    this.tvYear = tvYear;
    this.tvZodiac = tvZodiac;
    this.viewFleetingLine = viewFleetingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCharacterFleetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams and the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharacterFleetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of its type; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_character_fleeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharacterFleetingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException and never reaches the id checks.
      ConstraintLayout constraintFleeting = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = rootView.findViewById(id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = rootView.findViewById(id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.view_fleeting_line;
      View viewFleetingLine = rootView.findViewById(id);
      if (viewFleetingLine == null) {
        break missingId;
      }

      return new LayoutCharacterFleetingBinding((ConstraintLayout) rootView, constraintFleeting,
          tvLabel, tvSubLabel, tvYear, tvZodiac, viewFleetingLine);
    }
    // id holds the id whose lookup just failed, for example tv_label when that is the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
