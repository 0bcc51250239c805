/*
 * Gives typed access to the ds_view_tab_home layout: an indicator view and two text views, one a
 * GradientTextView and one a plain TextView, inside a RelativeLayout root. inflate creates the
 * view tree and passes its root to bind. bind looks up the three children by id and throws, naming
 * the id, if one is absent. A returned binding therefore never holds a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.GradientTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsViewTabHomeBinding implements ViewBinding {
  /**
   * A RelativeLayout root, unlike the partner tab binding, whose root is a LinearLayout with the
   * same three child ids. bind's cast means each layout must keep its own root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view type under tab_item_indicator binds without a cast failure.
   */
  @NonNull
  public final View tabItemIndicator;

  @NonNull
  public final GradientTextView tabItemTextSelect;

  @NonNull
  public final TextView tabItemTextUnselect;

  private DsViewTabHomeBinding(@NonNull RelativeLayout rootView, @NonNull View tabItemIndicator,
      @NonNull GradientTextView tabItemTextSelect, @NonNull TextView tabItemTextUnselect) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tabItemTextSelect = tabItemTextSelect;
    this.tabItemTextUnselect = tabItemTextUnselect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsViewTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent.
    // addView then does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_view_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewTabHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // The layout ids are snake_case while the fields are camelCase. Lookup goes by the R.id
      // constant, so renaming a field does not change which view is found.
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

      return new DsViewTabHomeBinding((RelativeLayout) rootView, tabItemIndicator,
          tabItemTextSelect, tabItemTextUnselect);
    }
    // Example: if tab_item_indicator is found but tab_item_text_select is not, the message ends
    // with the full resource name for id/tab_item_text_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
