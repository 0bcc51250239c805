/*
 * Wraps the fleeting-item layout so callers reach its year label flow, two year texts and divider
 * line through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves every required child once and either returns a
 * fully populated holder or throws an exception naming the first absent ID. All fields are final,
 * so a holder stays tied to the one tree it was bound to.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutCharacterFleetingItemBinding implements ViewBinding {
  /**
   * The same object as constraintFleetingItem, kept private so that getRoot is the only way the
   * root is handed out through ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintFleetingItem;

  @NonNull
  public final FlowLayout flYearLabel;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearSub;

  @NonNull
  public final View viewFleetingLine;

  private LayoutCharacterFleetingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFleetingItem, @NonNull FlowLayout flYearLabel,
      @NonNull TextView tvYear, @NonNull TextView tvYearSub, @NonNull View viewFleetingLine) {
    this.rootView = rootView;
    this.constraintFleetingItem = constraintFleetingItem;
    this.flYearLabel = flYearLabel;
    this.tvYear = tvYear;
    this.tvYearSub = tvYearSub;
    this.viewFleetingLine = viewFleetingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharacterFleetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharacterFleetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_character_fleeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharacterFleetingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      // The root itself serves as this field, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before any child lookup.
      ConstraintLayout constraintFleetingItem = (ConstraintLayout) rootView;

      id = R.id.fl_year_label;
      FlowLayout flYearLabel = (FlowLayout) rootView.findViewById(id);
      if (flYearLabel == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_sub;
      TextView tvYearSub = (TextView) rootView.findViewById(id);
      if (tvYearSub == null) {
        break missingId;
      }

      id = R.id.view_fleeting_line;
      View viewFleetingLine = rootView.findViewById(id);
      if (viewFleetingLine == null) {
        break missingId;
      }

      return new LayoutCharacterFleetingItemBinding((ConstraintLayout) rootView,
          constraintFleetingItem, flYearLabel, tvYear, tvYearSub, viewFleetingLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
