/*
 * Wraps the dialog_bank layout, a ConstraintLayout root holding one RecyclerView. inflate ends in
 * bind. bind either returns a binding with rvBank set or throws naming the missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DialogBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBank;

  /**
   * Only bind calls this, after confirming rvBank exists.
   */
  private DialogBankBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBank) {
    this.rootView = rootView;
    this.rvBank = rvBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_bank;
      // Searches the whole tree under rootView, including rootView itself; a found view that is
      // not a RecyclerView throws ClassCastException.
      RecyclerView rvBank = (RecyclerView) rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      return new DialogBankBinding((ConstraintLayout) rootView, rvBank);
    }
    // Reached only when rv_bank is absent; getResourceName yields its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
