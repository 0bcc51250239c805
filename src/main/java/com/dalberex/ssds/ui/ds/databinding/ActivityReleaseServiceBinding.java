/*
 * Binds the activity_release_service layout, whose root is a LinearLayout, to four required views:
 * another LinearLayout, a ListView and two TextViews. inflate builds the tree and bind looks up
 * the four ids in turn. bind then either throws a NullPointerException naming the first absent id
 * or builds the binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityReleaseServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ListView lvService;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private ActivityReleaseServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ListView lvService, @NonNull TextView tvAllPrice,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lvService = lvService;
    this.tvAllPrice = tvAllPrice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout params; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_release_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseServiceBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves its id in `id` for the error message.
    int id;
    // Example: if lvService is missing, llBottom is found, id is left at R.id.lvService, and the
    // throw below names it.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lvService;
      ListView lvService = rootView.findViewById(id);
      if (lvService == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityReleaseServiceBinding((LinearLayout) rootView, llBottom, lvService,
          tvAllPrice, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
