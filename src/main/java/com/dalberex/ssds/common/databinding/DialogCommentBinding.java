/*
 * Binds the dialog_comment layout, whose root is a LinearLayout holding a BackEditText, an
 * ImageView and two TextViews. inflate delegates to bind, and bind runs the lookups in field order
 * and only then calls the private constructor, so callers get either a fully populated object or
 * an exception. getRoot returns the view bind was called with.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.view.BackEditText;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackEditText editText;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull BackEditText editText,
      @NonNull ImageView ivFolder, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivFolder = ivFolder;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent only in the
    // branch below, after inflation finishes.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_text;
      // The cast assumes the layout declares edit_text as a BackEditText; any other class there
      // fails with ClassCastException rather than the missing-view error.
      BackEditText editText = (BackEditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = (ImageView) rootView.findViewById(id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the view passed to bind to be a LinearLayout, as the
      // dialog_comment root is.
      return new DialogCommentBinding((LinearLayout) rootView, editText, ivFolder, tvSend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
