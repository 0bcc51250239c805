/*
 * Binds the ds_advertising_live_sub_view layout to an object with typed references to its
 * ConstraintLayout root and ten descendants: two image views, a RoundRectImageView, two
 * LinearLayouts and five TextViews. Both inflate overloads route through bind. Bind performs ten
 * lookups in a fixed order and builds the object only when all of them succeed. Every field is
 * final, so once built, a binding always points at the same views.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsAdvertisingLiveSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  /**
   * Declared as RoundRectImageView rather than ImageView, so the view with ID icon_live_cover must
   * be that class or a subclass. A different view type throws ClassCastException at its assignment
   * in bind.
   */
  @NonNull
  public final RoundRectImageView iconLiveCover;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvLiveSubTitle;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvSubmitWatch;

  @NonNull
  public final TextView tvWatch;

  /**
   * Private, so instances come only from bind, which has already ensured that no argument is null.
   */
  private DsAdvertisingLiveSubViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconCircuitClose, @NonNull ImageView iconCover,
      @NonNull RoundRectImageView iconLiveCover, @NonNull LinearLayout llLive,
      @NonNull LinearLayout llMore, @NonNull TextView tvHeat, @NonNull TextView tvLiveSubTitle,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvSubmitWatch, @NonNull TextView tvWatch) {
    this.rootLayout = rootLayout;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
    this.iconLiveCover = iconLiveCover;
    this.llLive = llLive;
    this.llMore = llMore;
    this.tvHeat = tvHeat;
    this.tvLiveSubTitle = tvLiveSubTitle;
    this.tvLiveTitle = tvLiveTitle;
    this.tvSubmitWatch = tvSubmitWatch;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsAdvertisingLiveSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdvertisingLiveSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below, so bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.ds_advertising_live_sub_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdvertisingLiveSubViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure. For example, a layout lacking both
    // tv_heat and tv_watch reports only tv_heat, because the remaining IDs are never checked.
    missingId: {
      id = R.id.icon_circuit_close;
      ImageView iconCircuitClose = rootView.findViewById(id);
      if (iconCircuitClose == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.icon_live_cover;
      RoundRectImageView iconLiveCover = rootView.findViewById(id);
      if (iconLiveCover == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_heat;
      TextView tvHeat = rootView.findViewById(id);
      if (tvHeat == null) {
        break missingId;
      }

      id = R.id.tv_live_sub_title;
      TextView tvLiveSubTitle = rootView.findViewById(id);
      if (tvLiveSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_watch;
      TextView tvSubmitWatch = rootView.findViewById(id);
      if (tvSubmitWatch == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // Arguments are positional and five of them share the TextView type, so reordering them
      // would still compile yet bind the wrong views to fields. The cast requires a
      // ConstraintLayout root, or it throws ClassCastException.
      return new DsAdvertisingLiveSubViewBinding((ConstraintLayout) rootView, iconCircuitClose,
          iconCover, iconLiveCover, llLive, llMore, tvHeat, tvLiveSubTitle, tvLiveTitle,
          tvSubmitWatch, tvWatch);
    }
    // id names the lookup that failed, and getResourceName converts it to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
