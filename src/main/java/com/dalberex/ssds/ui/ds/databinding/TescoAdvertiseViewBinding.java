/*
 * Binds a tesco_advertise_view layout, whose root is a RelativeLayout, and exposes its single
 * MarqueeView child. inflate builds the tree and calls bind. bind returns the binding, or throws
 * when marquee_view is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.MarqueeView;
import com.dalberex.ssds.ui.ds.R;

public final class TescoAdvertiseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only required child; bind never produces an instance in which it is null.
   */
  @NonNull
  public final MarqueeView marqueeView;

  private TescoAdvertiseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TescoAdvertiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TescoAdvertiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params derived from
    // parent but is still the returned view.
    View root = inflater.inflate(R.layout.tesco_advertise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TescoAdvertiseViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, unlike the LinearLayout roots of the other
      // bindings, so the layout's top element must match this type.
      return new TescoAdvertiseViewBinding((RelativeLayout) rootView, marqueeView);
    }
    // Reached only when marquee_view was not found, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
