/*
 * Binds the ds_dialog_download_file layout, whose root is a ConstraintLayout, to an ImageView, a
 * RecyclerView and a TextView held in final fields. Inflation and lookup go through bind, so a
 * constructed object always has all three views. The RecyclerView is handed out as found: no
 * adapter or layout manager is set here, so the caller must configure it.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsDialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView rvDownloadFile;

  @NonNull
  public final TextView tvDownload;

  private DsDialogDownloadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClose, @NonNull RecyclerView rvDownloadFile,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.rvDownloadFile = rvDownloadFile;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value the inflated root. The parent, if given,
    // only shapes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.ds_dialog_download_file, parent, false);
    // This dereferences parent, so parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogDownloadFileBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    // The three lookups run in order: icon_close, rv_download_file, tv_download. With icon_close
    // present and rv_download_file absent, id is left at R.id.rv_download_file and tv_download is
    // skipped.
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rv_download_file;
      RecyclerView rvDownloadFile = rootView.findViewById(id);
      if (rvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      // bind accepts only a ConstraintLayout root. A view of another type throws
      // ClassCastException on this cast.
      return new DsDialogDownloadFileBinding((ConstraintLayout) rootView, iconClose, rvDownloadFile,
          tvDownload);
    }
    // Converts the failing int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
