/*
 * Binds layout_tab_label_hour, whose LinearLayout root contains one TextView held in tvTab.
 * inflate builds the view tree, adds it to a parent if asked, and passes the root to bind. bind
 * either returns a binding with a non-null tvTab or throws a NullPointerException naming the
 * missing id.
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

public final class LayoutTabLabelHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTab;

  private LayoutTabLabelHourBinding(@NonNull LinearLayout root, @NonNull TextView tvTab) {
    this.root = root;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTabLabelHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false. The returned root therefore carries no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabLabelHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root, not the parent, comes back. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_label_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabLabelHourBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutTabLabelHourBinding((LinearLayout) rootView, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
