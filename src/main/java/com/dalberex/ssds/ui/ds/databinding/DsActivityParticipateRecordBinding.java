/*
 * Binds the four views of the ds_activity_participate_record layout, whose root is a LinearLayout,
 * into typed public fields. inflate inflates the layout and passes its root to bind; bind checks
 * each id in turn and builds the object only when all four are present, otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class DsActivityParticipateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so no widget-specific calls are available through this field without a
   * cast.
   */
  @NonNull
  public final View bgStatusBar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TabLayout participateRecordTab;

  @NonNull
  public final HackyViewPager vpParticipateRecord;

  private DsActivityParticipateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull View bgStatusBar, @NonNull ImageView iconBack,
      @NonNull TabLayout participateRecordTab, @NonNull HackyViewPager vpParticipateRecord) {
    this.rootView = rootView;
    this.bgStatusBar = bgStatusBar;
    this.iconBack = iconBack;
    this.participateRecordTab = participateRecordTab;
    this.vpParticipateRecord = vpParticipateRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityParticipateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityParticipateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment, when asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_activity_participate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityParticipateRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // After a break, id still holds the last value assigned, which is the id whose lookup returned
    // null; if only iconBack is missing, the error names icon_back.
    missingId: {
      id = R.id.bg_status_bar;
      View bgStatusBar = rootView.findViewById(id);
      if (bgStatusBar == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.participate_record_tab;
      TabLayout participateRecordTab = rootView.findViewById(id);
      if (participateRecordTab == null) {
        break missingId;
      }

      id = R.id.vp_participate_record;
      HackyViewPager vpParticipateRecord = rootView.findViewById(id);
      if (vpParticipateRecord == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DsActivityParticipateRecordBinding((LinearLayout) rootView, bgStatusBar, iconBack,
          participateRecordTab, vpParticipateRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
