/*
 * Binds the ds_activity_diversion_report layout, whose root is a RelativeLayout, to typed fields:
 * a report icon, a loading container with its text, a download text view and a nested toolbar
 * binding. inflate creates the view tree and passes its root to bind. bind checks the five
 * children in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityDiversionReportBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot. bind casts it to RelativeLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconReport;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Nested binding that wraps the included toolbar layout. Its own child views are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvLoading;

  private DsActivityDiversionReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconReport, @NonNull LinearLayout llLoading,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvDownloadFile,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.iconReport = iconReport;
    this.llLoading = llLoading;
    this.toolBar = toolBar;
    this.tvDownloadFile = tvDownloadFile;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityDiversionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityDiversionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the attach step is done explicitly below so that bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.ds_activity_diversion_report, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityDiversionReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so on a break id names the view that was not found.
    // For example, if icon_report is found but ll_loading is not, the message names ll_loading.
    missingId: {
      id = R.id.icon_report;
      ImageView iconReport = (ImageView) rootView.findViewById(id);
      if (iconReport == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs before tv_download_file and tv_loading are checked. Any exception raised by
      // CommonToolBarBinding.bind therefore appears before those two views are verified.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_download_file;
      TextView tvDownloadFile = (TextView) rootView.findViewById(id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new DsActivityDiversionReportBinding((RelativeLayout) rootView, iconReport, llLoading,
          binding_toolBar, tvDownloadFile, tvLoading);
    }
    // Converts the failing ID to its resource name for the exception text. Only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
