/*
 * Binds the luopan_detail layout, whose root is a FrameLayout, to three TextViews and a
 * LuopanDetail view. inflate builds the tree and hands it to bind. bind finds each required id in
 * order and either constructs the binding or throws naming the first id it could not find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.luopan.LuopanDetail;

public final class LuopanDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvNorth;

  @NonNull
  public final TextView tvSouth;

  /**
   * Typed as LuopanDetail, so the layout must declare v_luopan as that class or a subclass. A view
   * of another type with this id fails with ClassCastException in bind.
   */
  @NonNull
  public final LuopanDetail vLuopan;

  private LuopanDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAccuracy,
      @NonNull TextView tvNorth, @NonNull TextView tvSouth, @NonNull LuopanDetail vLuopan) {
    this.rootView = rootView;
    this.tvAccuracy = tvAccuracy;
    this.tvNorth = tvNorth;
    this.tvSouth = tvSouth;
    this.vLuopan = vLuopan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuopanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuopanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the FrameLayout root even when
    // parent is given; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.luopan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuopanDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_north;
      TextView tvNorth = rootView.findViewById(id);
      if (tvNorth == null) {
        break missingId;
      }

      id = R.id.tv_south;
      TextView tvSouth = rootView.findViewById(id);
      if (tvSouth == null) {
        break missingId;
      }

      id = R.id.v_luopan;
      LuopanDetail vLuopan = rootView.findViewById(id);
      if (vLuopan == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails here with ClassCastException.
      return new LuopanDetailBinding((FrameLayout) rootView, tvAccuracy, tvNorth, tvSouth, vLuopan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
