/*
 * Binds the ds_view_tab_live layout: a RelativeLayout holding an indicator view, a
 * GradientTextView for selected text and a plain TextView for unselected text. Both inflate
 * overloads end in bind, which looks up the three children and only then calls the private
 * constructor. As a result, every field is non-null for the life of the instance.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.GradientTextView;

public final class DsViewTabLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class under tab_item_indicator satisfies bind.
   */
  @NonNull
  public final View tabItemIndicator;

  @NonNull
  public final GradientTextView tabItemTextSelect;

  @NonNull
  public final TextView tabItemTextUnselect;

  private DsViewTabLiveBinding(@NonNull RelativeLayout rootView, @NonNull View tabItemIndicator,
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
  public static DsViewTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it afterwards only when
    // attachToParent is true, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.ds_view_tab_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewTabLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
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

      // The cast runs only after all three lookups succeed. A missing child is therefore reported
      // before a root of the wrong type can raise ClassCastException.
      return new DsViewTabLiveBinding((RelativeLayout) rootView, tabItemIndicator,
          tabItemTextSelect, tabItemTextUnselect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
