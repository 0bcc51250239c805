/*
 * Binds the user scan code screen, whose root is a RelativeLayout, to typed fields for an
 * ImageView, a RecyclerView, a SurfaceView, a ViewfinderView from com.google.zxing.view and some
 * TextViews. inflate builds the tree and defers to bind, which fetches each child by id in
 * declared order. bind either returns a fully populated holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.google.zxing.view.ViewfinderView;

public final class ActivityUserScanCodeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final ViewfinderView viewfinderContent;

  private ActivityUserScanCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyAvatar, @NonNull LinearLayout ll1, @NonNull RecyclerView rvStudent,
      @NonNull SurfaceView scannerView, @NonNull TextView tvShowMore, @NonNull TextView tvSigned,
      @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.ivMyAvatar = ivMyAvatar;
    this.ll1 = ll1;
    this.rvStudent = rvStudent;
    this.scannerView = scannerView;
    this.tvShowMore = tvShowMore;
    this.tvSigned = tvSigned;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; any attachment to parent happens in the next step and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserScanCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; its last value is what the error path turns into a resource
    // name.
    int id;
    // Any null lookup jumps past the constructor call to the throw below.
    missingId: {
      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = (ImageView) rootView.findViewById(id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rvStudent;
      RecyclerView rvStudent = (RecyclerView) rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // If the view with this id is not a SurfaceView, this cast throws ClassCastException instead
      // of the missing-view error.
      SurfaceView scannerView = (SurfaceView) rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = (TextView) rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvSigned;
      TextView tvSigned = (TextView) rootView.findViewById(id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The root is cast only after all seven children have been found.
      return new ActivityUserScanCodeBinding((RelativeLayout) rootView, ivMyAvatar, ll1, rvStudent,
          scannerView, tvShowMore, tvSigned, viewfinderContent);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/tvSigned when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
