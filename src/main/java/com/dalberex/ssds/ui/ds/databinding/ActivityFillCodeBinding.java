/*
 * Wraps the activity_fill_code layout in a typed holder for its root LinearLayout and eleven child
 * views. Both inflate methods build the view tree and pass its root to bind. bind finds every
 * child by id and throws on the first one absent, so the private constructor only ever receives a
 * complete set. Callers may also call bind directly on a tree inflated elsewhere, as long as its
 * root is a LinearLayout holding all eleven ids.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityFillCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView ivShowPwdAgain;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlPwdAgain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBindingNow;

  @NonNull
  public final TextView tvJump;

  /**
   * Private, so an instance exists only after bind has checked every view; each argument is stored
   * once into a final field.
   */
  private ActivityFillCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInvite,
      @NonNull EditText etPwd, @NonNull EditText etPwdAgain, @NonNull ImageView ivBack,
      @NonNull ImageView ivShowPwd, @NonNull ImageView ivShowPwdAgain,
      @NonNull RelativeLayout rlPwd, @NonNull RelativeLayout rlPwdAgain,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvBindingNow, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.etInvite = etInvite;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivBack = ivBack;
    this.ivShowPwd = ivShowPwd;
    this.ivShowPwdAgain = ivShowPwdAgain;
    this.rlPwd = rlPwd;
    this.rlPwdAgain = rlPwdAgain;
    this.rlTop = rlTop;
    this.tvBindingNow = tvBindingNow;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root gets no layout params from a parent, so the
    // caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies the root's layout
    // params. Attaching with true would make inflate return the parent rather than the layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_fill_code, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.etInvite;
      EditText etInvite = rootView.findViewById(id);
      if (etInvite == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.rlPwd;
      RelativeLayout rlPwd = rootView.findViewById(id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rlPwdAgain;
      RelativeLayout rlPwdAgain = rootView.findViewById(id);
      if (rlPwdAgain == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBindingNow;
      TextView tvBindingNow = rootView.findViewById(id);
      if (tvBindingNow == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast also requires the root to be a
      // LinearLayout, or a ClassCastException is thrown even with every child present.
      return new ActivityFillCodeBinding((LinearLayout) rootView, etInvite, etPwd, etPwdAgain,
          ivBack, ivShowPwd, ivShowPwdAgain, rlPwd, rlPwdAgain, rlTop, tvBindingNow, tvJump);
    }
    // Only reached through a break, so id holds the first missing view in lookup order. For
    // example, if etInvite is found and etPwd is not, the message names etPwd's resource as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
