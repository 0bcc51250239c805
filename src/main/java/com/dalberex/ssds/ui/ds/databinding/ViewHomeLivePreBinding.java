/*
 * Wraps the home live-preview layout and keeps its root and three required children in final
 * fields. Both inflate overloads end in bind, which also accepts a root inflated elsewhere. bind
 * finds every child before the private constructor runs, so a returned instance never holds a null
 * view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeLivePreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLiveContainer;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final CustomTextView tvViewTitle;

  private ViewHomeLivePreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLiveContainer, @NonNull TextView tvMore,
      @NonNull CustomTextView tvViewTitle) {
    this.rootView = rootView;
    this.llLiveContainer = llLiveContainer;
    this.tvMore = tvMore;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLivePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLivePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, but a non-null parent still gives the root its
    // layout params. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_home_live_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLivePreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Lookups run in a fixed order and stop at the first null. If ll_live_container and tv_more
    // are both absent, only ll_live_container is named.
    missingId: {
      id = R.id.ll_live_container;
      LinearLayout llLiveContainer = rootView.findViewById(id);
      if (llLiveContainer == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_view_title;
      CustomTextView tvViewTitle = rootView.findViewById(id);
      if (tvViewTitle == null) {
        break missingId;
      }

      return new ViewHomeLivePreBinding((ConstraintLayout) rootView, llLiveContainer, tvMore,
          tvViewTitle);
    }
    // getResourceName turns the int id into a package:id/name string for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
