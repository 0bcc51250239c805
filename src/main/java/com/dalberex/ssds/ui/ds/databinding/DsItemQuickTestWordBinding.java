/*
 * Caches the four required views of the ds_item_quick_test_word layout, two containers and two
 * text views, in final fields. inflate creates the tree and defers to bind. bind resolves each
 * view by id and fails with a NullPointerException naming the first missing id; otherwise it wraps
 * the LinearLayout root with the views it found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemQuickTestWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  /**
   * This cannot be the root itself: the root is cast to LinearLayout, and a RelativeLayout is not
   * one, so this is always a descendant.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvQuestion;

  private DsItemQuickTestWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlParent, @NonNull TextView tvHot,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.rlParent = rlParent;
    this.tvHot = tvHot;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemQuickTestWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemQuickTestWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the layout root, not the parent, comes back. Attaching
    // waits for addView so that it happens only when asked.
    View root = inflater.inflate(R.layout.ds_item_quick_test_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemQuickTestWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llRight;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the tree.
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = (RelativeLayout) rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new DsItemQuickTestWordBinding((LinearLayout) rootView, llRight, rlParent, tvHot,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
