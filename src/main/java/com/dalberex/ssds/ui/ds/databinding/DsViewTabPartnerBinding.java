/*
 * Gives typed access to the ds_view_tab_partner layout, whose LinearLayout root holds an indicator
 * view, a GradientTextView and a TextView. inflate creates the layout and hands its root to bind.
 * bind looks up the three children by id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first one
 * absent.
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

import com.dalberex.ssds.common.widget.GradientTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsViewTabPartnerBinding implements ViewBinding {
  /**
   * Same child ids as the home tab binding, but a LinearLayout root. bind casts to LinearLayout,
   * so swapping the root element in this layout breaks binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabItemIndicator;

  /**
   * The lookup result is assigned to GradientTextView, so a plain TextView under
   * tab_item_text_select would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final GradientTextView tabItemTextSelect;

  @NonNull
  public final TextView tabItemTextUnselect;

  private DsViewTabPartnerBinding(@NonNull LinearLayout rootView, @NonNull View tabItemIndicator,
      @NonNull GradientTextView tabItemTextSelect, @NonNull TextView tabItemTextUnselect) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tabItemTextSelect = tabItemTextSelect;
    this.tabItemTextUnselect = tabItemTextUnselect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsViewTabPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewTabPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so it returns the layout's own root instead of the parent. When
    // attachToParent is true, the following addView attaches it and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.ds_view_tab_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewTabPartnerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.tab_item_indicator;
      View tabItemIndicator = rootView.findViewById(id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.tab_item_text_select;
      GradientTextView tabItemTextSelect = rootView.findViewById(id);
      if (tabItemTextSelect == null) {
        break missingId;
      }

      id = R.id.tab_item_text_unselect;
      TextView tabItemTextUnselect = rootView.findViewById(id);
      if (tabItemTextUnselect == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. A root of another type fails here
      // at the cast, not with the missing-view message.
      return new DsViewTabPartnerBinding((LinearLayout) rootView, tabItemIndicator,
          tabItemTextSelect, tabItemTextUnselect);
    }
    // Example: a layout lacking only tab_item_text_unselect leaves id at
    // R.id.tab_item_text_unselect, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
