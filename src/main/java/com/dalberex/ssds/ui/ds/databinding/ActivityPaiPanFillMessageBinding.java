/*
 * Gives typed access to the five input views of the activity_pai_pan_fill_message layout, which
 * has a LinearLayout root. Either inflate method builds the layout and passes its root to bind.
 * bind resolves each view by id and constructs the binding only when all are present, otherwise it
 * throws NullPointerException naming the missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ChineseLimitEditText;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityPaiPanFillMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ChineseLimitEditText, so the view behind R.id.etName must be of that class or a
   * subclass, or the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ChineseLimitEditText etName;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPaiPanFillMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseLimitEditText etName, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull TextView tvBirthday, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvBirthday = tvBirthday;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiPanFillMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself, and a true attachToParent needs a non-null parent
   * for addView.
   */
  @NonNull
  public static ActivityPaiPanFillMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pai_pan_fill_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiPanFillMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Example: if tvBirthday is missing, the break leaves id at R.id.tvBirthday, the message names
    // it, and tvSubmit is never searched.
    missingId: {
      id = R.id.etName;
      ChineseLimitEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a root of any other type throws
      // ClassCastException even when all five views are found.
      return new ActivityPaiPanFillMessageBinding((LinearLayout) rootView, etName, rbFemale, rbMale,
          tvBirthday, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
