/*
 * Binds the bank list layout: a RelativeLayout root holding an empty-state view, a RecyclerView of
 * cards and an add-card text view. inflate creates the tree without attaching and hands it to
 * bind, which resolves the three IDs and either builds the instance or throws naming the first
 * missing one.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityBanklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvBankCard;

  @NonNull
  public final TextView tvAddCard;

  private DsActivityBanklistBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rvBankCard, @NonNull TextView tvAddCard) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvBankCard = rvBankCard;
    this.tvAddCard = tvAddCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityBanklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityBanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ds_activity_banklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityBanklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // If emptyView is found but rvBankCard is not, id holds rvBankCard when the block is left,
      // so that is the name reported.
      id = R.id.rvBankCard;
      RecyclerView rvBankCard = rootView.findViewById(id);
      if (rvBankCard == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = rootView.findViewById(id);
      if (tvAddCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new DsActivityBanklistBinding((RelativeLayout) rootView, emptyView, rvBankCard,
          tvAddCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
