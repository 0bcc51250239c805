/*
 * Holds typed references to the six views of the activity_birthday layout under its LinearLayout
 * root: a ChineseLimitEditText, a RadioGroup with two RadioButtons, and two TextViews. inflate
 * creates the tree, and bind looks up each ID in order. bind returns an instance only when every
 * ID is present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ChineseLimitEditText;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseLimitEditText etName;

  /**
   * Bound to R.id.radio_group, the only snake_case ID here; every other field has the same name as
   * its ID.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbFemale and rbMale are bound as separate fields. bind only checks that each ID exists
   * somewhere under the root, not that the buttons are children of radioGroup.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSubmit;

  private ActivityBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseLimitEditText etName, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull TextView tvBirthday,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.radioGroup = radioGroup;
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
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout's root.
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etName;
      // Assigning to ChineseLimitEditText casts the found view, so a different widget under this
      // ID fails with ClassCastException rather than the missing-ID exception.
      ChineseLimitEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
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

      // The LinearLayout cast throws ClassCastException if the layout's root element is some other
      // type.
      return new ActivityBirthdayBinding((LinearLayout) rootView, etName, radioGroup, rbFemale,
          rbMale, tvBirthday, tvSubmit);
    }
    // id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
