/*
 * Binds the logistics_layout_item_view layout, a LinearLayout root with three required TextViews
 * and one plain View, to public final fields. inflate builds the tree and delegates to bind. bind
 * resolves each id in order and throws naming the first absent one; otherwise it wraps the root
 * and children in a new binding.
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

public final class LogisticsLayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTracking;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final View viewLines;

  private LogisticsLayoutItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuery,
      @NonNull TextView tvTracking, @NonNull TextView tvTrackingNumber, @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvQuery = tvQuery;
    this.tvTracking = tvTracking;
    this.tvTrackingNumber = tvTrackingNumber;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, so the returned root,
    // not parent, goes to bind. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.logistics_layout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsLayoutItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    // Each check assigns id before its lookup, so after a break id always refers to the view that
    // was not found. With four checks, a tree lacking only view_lines passes three and breaks on
    // the fourth.
    missingId: {
      id = R.id.tv_query;
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      TextView tvTracking = rootView.findViewById(id);
      if (tvTracking == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      TextView tvTrackingNumber = rootView.findViewById(id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LogisticsLayoutItemViewBinding((LinearLayout) rootView, tvQuery, tvTracking,
          tvTrackingNumber, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
