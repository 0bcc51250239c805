/*
 * Binds the dialog_comment_input layout, a ConstraintLayout root with an input field and a send
 * label. bind looks up et_input and tv_send by ID and reports the first one absent; the root
 * itself needs no lookup, so it can never be the missing view.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class DialogCommentInputBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as the public rootView field; both are the view handed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSend;

  private DialogCommentInputBinding(@NonNull ConstraintLayout root, @NonNull EditText etInput,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvSend) {
    this.root = root;
    this.etInput = etInput;
    this.rootView = rootView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    // Adding after inflation means a true flag with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The root is reused for the rootView field rather than searched for, so this cast fails
      // with ClassCastException, not the missing-view error, when bind receives a view that is not
      // a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is passed twice, filling both root and rootView.
      return new DialogCommentInputBinding((ConstraintLayout) rootView, etInput, rootView_, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
