/*
 * Binds the market_classify_dialog layout: a ConstraintLayout root whose only tracked child is the
 * RecyclerView rv_classify. inflate builds the tree and calls bind. bind returns the binding or
 * throws with the ID's resource name when rv_classify is absent.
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

public final class MarketClassifyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClassify;

  private MarketClassifyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClassify) {
    this.rootView = rootView;
    this.rvClassify = rvClassify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketClassifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with no parent and no attachment. The root's layout_
    // attributes take effect only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketClassifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the returned binding wraps the ConstraintLayout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.market_classify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketClassifyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child the labeled block has one exit path. A missing rv_classify skips the
      // constructor and falls through to the throw.
      id = R.id.rv_classify;
      RecyclerView rvClassify = (RecyclerView) rootView.findViewById(id);
      if (rvClassify == null) {
        break missingId;
      }

      return new MarketClassifyDialogBinding((ConstraintLayout) rootView, rvClassify);
    }
    // The message is built from the resource name of rv_classify, the only ID that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
