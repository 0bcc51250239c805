/*
 * Wraps the dialog_new_year_bless layout so callers reach its ivCancle and ivOpen images and its
 * tvUserName text without repeated lookups. Either inflate overload builds the layout and hands
 * the root to bind, which resolves every required child once and fails fast if one is missing. The
 * resulting instance only holds references and never looks views up again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DialogNewYearBlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that every instance comes from bind, which has already checked that all four
   * references are non-null.
   */
  private DialogNewYearBlessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ImageView ivOpen, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivOpen = ivOpen;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewYearBlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearBlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attaching
    // to the addView below; attachToParent true with a null parent ends in a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_new_year_bless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearBlessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancle;
      ImageView ivCancle = (ImageView) rootView.findViewById(id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DialogNewYearBlessBinding((LinearLayout) rootView, ivCancle, ivOpen, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
