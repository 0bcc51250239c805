/*
 * Binds the dialog_goto_sign layout, whose root is a RelativeLayout, exposing an ImageView, a
 * LinearLayout and two TextViews as fields. The inflate overloads load the layout and defer to
 * bind; bind searches the tree in the order ivCancle, llMain, tvSign, tvSubTitle, then calls the
 * private constructor. getRoot is typed RelativeLayout, so bind must receive a RelativeLayout or
 * its final cast throws ClassCastException.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class DialogGotoSignBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubTitle;

  private DialogGotoSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancle,
      @NonNull LinearLayout llMain, @NonNull TextView tvSign, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.llMain = llMain;
    this.tvSign = tvSign;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotoSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it even when the root
    // is not attached.
    View root = inflater.inflate(R.layout.dialog_goto_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotoSignBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivCancle;
      ImageView ivCancle = (ImageView) rootView.findViewById(id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new DialogGotoSignBinding((RelativeLayout) rootView, ivCancle, llMain, tvSign,
          tvSubTitle);
    }
    // The ID is named through the root's Resources, for example the resource name of tvSign when
    // ivCancle and llMain were found but tvSign was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
