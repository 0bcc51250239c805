/*
 * Binds the ds_activity_ask_character layout, rooted at a LinearLayout, into final fields for its
 * inputs, radio buttons and labels, plus a nested CommonToolBarBinding. inflate creates the tree
 * and delegates to bind, which looks up each id in a fixed order and throws on the first one that
 * is absent, so every field of a built binding is non-null. The toolbar is found as a plain View
 * and wrapped by CommonToolBarBinding.bind, so callers get that binding rather than the raw view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;

/**
 * 录入生辰界面
 */
public final class DsActivityAskCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final RadioGroup radioGroupMaleFemale;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * Holds the nested binding for the toolbar, not the toolbar View itself; the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvPlatoon;

  private DsActivityAskCharacterBinding(@NonNull LinearLayout root, @NonNull EditText etName,
      @NonNull LinearLayout llBirthday, @NonNull RadioGroup radioGroupMaleFemale,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvPlatoon) {
    this.root = root;
    this.etName = etName;
    this.llBirthday = llBirthday;
    this.radioGroupMaleFemale = radioGroupMaleFemale;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.toolBar = toolBar;
    this.tvBirthday = tvBirthday;
    this.tvPlatoon = tvPlatoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsActivityAskCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAskCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the new root itself. The addView below then
    // attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ds_activity_ask_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAskCharacterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = (LinearLayout) rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.radio_group_male_female;
      RadioGroup radioGroupMaleFemale = (RadioGroup) rootView.findViewById(id);
      if (radioGroupMaleFemale == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = (RadioButton) rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = (RadioButton) rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The toolbar is found as a plain View because only the nested binding needs it.
      // CommonToolBarBinding.bind runs before the remaining lookups, so if tvBirthday or
      // tv_platoon is then missing, that nested binding is dropped along with the exception.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tvBirthday;
      TextView tvBirthday = (TextView) rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_platoon;
      TextView tvPlatoon = (TextView) rootView.findViewById(id);
      if (tvPlatoon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. tvBirthday and tvPlatoon share the
      // TextView type, as do rbFemale and rbMale, so swapping either pair would still compile but
      // bind the wrong views.
      return new DsActivityAskCharacterBinding((LinearLayout) rootView, etName, llBirthday,
          radioGroupMaleFemale, rbFemale, rbMale, binding_toolBar, tvBirthday, tvPlatoon);
    }
    // Reached only through a break, so id names the first missing view in lookup order. With both
    // et_name and tv_platoon absent, for example, the message names et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
