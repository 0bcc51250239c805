/*
 * Holds typed references to the views of the ds_activity_modify_pwd layout: three EditText inputs,
 * three ImageView views and the tvConform TextView, all under a LinearLayout root. Both inflate
 * overloads lead into bind, and callers may also pass an existing view tree to bind directly. bind
 * finds every id once and stops at the first one it cannot find. Only a complete set reaches the
 * private constructor, so every instance has all eight references set, and they never change.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivShowNewPwd;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView ivShowPwdAgain;

  @NonNull
  public final TextView tvConform;

  private DsActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPwd,
      @NonNull EditText etPwd, @NonNull EditText etPwdAgain, @NonNull ImageView ivShowNewPwd,
      @NonNull ImageView ivShowPwd, @NonNull ImageView ivShowPwdAgain,
      @NonNull TextView tvConform) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivShowNewPwd = ivShowNewPwd;
    this.ivShowPwd = ivShowPwd;
    this.ivShowPwdAgain = ivShowPwdAgain;
    this.tvConform = tvConform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater use parent to build layout
    // params but return the layout's own root; with true it would return parent, and bind's cast
    // would then apply to the wrong view.
    View root = inflater.inflate(R.layout.ds_activity_modify_pwd, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names exactly the missing view;
    // lookups run in field order and only the first gap is reported.
    missingId: {
      id = R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdAgain;
      EditText etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.ivShowNewPwd;
      ImageView ivShowNewPwd = rootView.findViewById(id);
      if (ivShowNewPwd == null) {
        break missingId;
      }

      id = R.id.ivShowPwd;
      ImageView ivShowPwd = rootView.findViewById(id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.ivShowPwdAgain;
      ImageView ivShowPwdAgain = rootView.findViewById(id);
      if (ivShowPwdAgain == null) {
        break missingId;
      }

      id = R.id.tvConform;
      TextView tvConform = rootView.findViewById(id);
      if (tvConform == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new DsActivityModifyPwdBinding((LinearLayout) rootView, etNewPwd, etPwd, etPwdAgain,
          ivShowNewPwd, ivShowPwd, ivShowPwdAgain, tvConform);
    }
    // Example: etNewPwd is found but etPwd is not, so id is still R.id.etPwd and the message ends
    // with a name of the form package:id/etPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
