/*
 * Wraps the item_cashrules layout, whose LinearLayout root must contain one text view with the
 * cashRules ID. inflate creates the tree with or without a parent and always finishes in bind.
 * bind checks for that view, then returns the binding or throws.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemCashrulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashRules;

  private ItemCashrulesBinding(@NonNull LinearLayout rootView, @NonNull TextView cashRules) {
    this.rootView = rootView;
    this.cashRules = cashRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashrulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashrulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cashrules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashrulesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cashRules;
      TextView cashRules = rootView.findViewById(id);
      if (cashRules == null) {
        break missingId;
      }

      // The root is cast rather than checked. A root of another type fails here with a
      // ClassCastException, not with the missing-ID message.
      return new ItemCashrulesBinding((LinearLayout) rootView, cashRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
