/*
 * Wraps the fragment_paipan_year layout: a RelativeLayout root and one LinearLayout child,
 * llLiuNian. inflate builds the tree and delegates to bind, which must find that child or throw
 * with its resource name.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class FragmentPaipanYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLiuNian;

  private FragmentPaipanYearBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLiuNian) {
    this.rootView = rootView;
    this.llLiuNian = llLiuNian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaipanYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaipanYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching is done explicitly when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_paipan_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaipanYearBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only ever report llLiuNian.
    missingId: {
      id = R.id.llLiuNian;
      // findViewById searches the whole subtree under rootView; a view with this ID that is not a
      // LinearLayout makes the cast throw ClassCastException.
      LinearLayout llLiuNian = (LinearLayout) rootView.findViewById(id);
      if (llLiuNian == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentPaipanYearBinding((RelativeLayout) rootView, llLiuNian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
