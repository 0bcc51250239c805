/*
 * Binds the market base layout, whose RelativeLayout root holds one required RelativeLayout with
 * id content. inflate produces the tree and bind checks for that single child.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityMarketBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  private ActivityMarketBaseBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMarketBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_market_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBaseBinding bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed. A missing content view throws at once with
    // its resource name in the message.
    int id = R.id.content;
    RelativeLayout content = rootView.findViewById(id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast to RelativeLayout, so a layout with another root type fails here even when
    // content exists.
    return new ActivityMarketBaseBinding((RelativeLayout) rootView, content);
  }
}
