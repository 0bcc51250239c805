/*
 * Binds the ds_activity_flash_message layout, rooted at a LinearLayout, to six required child
 * views. Either inflate overload delegates to bind. bind resolves each view by ID and throws with
 * the resource name of the first one missing, so a successful bind always yields all-non-null
 * fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityFlashMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDate;

  /**
   * Filled from the framework ID android.R.id.list, not from an app ID.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout srlFlash;

  @NonNull
  public final SwipeRefreshLayout srlFlashEmpty;

  private DsActivityFlashMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull EditText etSearch, @NonNull ImageView ivDate,
      @NonNull ListView list, @NonNull SwipeRefreshLayout srlFlash,
      @NonNull SwipeRefreshLayout srlFlashEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.list = list;
    this.srlFlash = srlFlash;
    this.srlFlashEmpty = srlFlashEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityFlashMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityFlashMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attachToParent true and a null parent, the
    // next addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ds_activity_flash_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast runs only after all six lookups pass, so a wrong root type surfaces as
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static DsActivityFlashMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      // Looked up in the platform namespace, so the layout must declare this list as
      // @android:id/list; an app-defined id named list would not match.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // srlFlash and srlFlashEmpty share a type, so swapping their IDs in the layout would bind
      // without error but to the other view.
      id = R.id.srlFlash;
      SwipeRefreshLayout srlFlash = rootView.findViewById(id);
      if (srlFlash == null) {
        break missingId;
      }

      id = R.id.srlFlashEmpty;
      SwipeRefreshLayout srlFlashEmpty = rootView.findViewById(id);
      if (srlFlashEmpty == null) {
        break missingId;
      }

      return new DsActivityFlashMessageBinding((LinearLayout) rootView, emptyView, etSearch, ivDate,
          list, srlFlash, srlFlashEmpty);
    }
    // Only the ID that broke out of the block is reported; lookups after it were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
