/*
 * Binds the item_paipan_mingpan layout, a LinearLayout root with a single required TextView,
 * checking that view once in bind so callers can use the field without null checks. Both inflate
 * overloads end in bind.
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

public final class ItemPaipanMingpanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMingPan;

  private ItemPaipanMingpanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMingPan) {
    this.rootView = rootView;
    this.tvItemMingPan = tvItemMingPan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaipanMingpanBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither attaches the view nor resolves the root's layout params
    // against a parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaipanMingpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paipan_mingpan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaipanMingpanBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvItemMingPan;
      TextView tvItemMingPan = (TextView) rootView.findViewById(id);
      if (tvItemMingPan == null) {
        break missingId;
      }

      return new ItemPaipanMingpanBinding((LinearLayout) rootView, tvItemMingPan);
    }
    // Runs only when the lookup above failed, so the caller gets a NullPointerException carrying
    // the full resource name rather than a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
