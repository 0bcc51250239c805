/*
 * Binds the intercept screen layout: an empty-state view, a ListView, a bottom panel of image,
 * label and text views, and a toolbar that comes as its own nested binding. inflate inflates
 * R.layout.ds_activity_intercept and passes the root to bind. bind resolves each id in order,
 * wraps the toolbar view with CommonToolBarBinding.bind, and builds the instance only when every
 * view is present; otherwise it throws naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.view.BorderLabelTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsActivityInterceptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CircleImageView ivBottomGreat;

  @NonNull
  public final ImageView ivBottomQuit;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llBottomGreat;

  @NonNull
  public final RelativeLayout rlBottomGreat;

  /**
   * Holds the CommonToolBarBinding built over the view with id toolbar, not that view itself, so
   * toolbar children are reached through this object's own fields.
   */
  @NonNull
  public final CommonToolBarBinding toolbar;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final BorderLabelTextView tvBottomLevel;

  @NonNull
  public final TextView tvBottomName;

  private DsActivityInterceptBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull CircleImageView ivBottomGreat,
      @NonNull ImageView ivBottomQuit, @NonNull ListView list, @NonNull LinearLayout llBottomGreat,
      @NonNull RelativeLayout rlBottomGreat, @NonNull CommonToolBarBinding toolbar,
      @NonNull TextView tvBottomDesc, @NonNull BorderLabelTextView tvBottomLevel,
      @NonNull TextView tvBottomName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBottomGreat = ivBottomGreat;
    this.ivBottomQuit = ivBottomQuit;
    this.list = list;
    this.llBottomGreat = llBottomGreat;
    this.rlBottomGreat = rlBottomGreat;
    this.toolbar = toolbar;
    this.tvBottomDesc = tvBottomDesc;
    this.tvBottomLevel = tvBottomLevel;
    this.tvBottomName = tvBottomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_activity_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityInterceptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id first, so after a break id names the view that was not found.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBottomGreat;
      CircleImageView ivBottomGreat = rootView.findViewById(id);
      if (ivBottomGreat == null) {
        break missingId;
      }

      id = R.id.ivBottomQuit;
      ImageView ivBottomQuit = rootView.findViewById(id);
      if (ivBottomQuit == null) {
        break missingId;
      }

      // Uses the framework id android.R.id.list, not this module's R, so the layout must declare
      // the list as @android:id/list or this lookup fails.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llBottomGreat;
      LinearLayout llBottomGreat = rootView.findViewById(id);
      if (llBottomGreat == null) {
        break missingId;
      }

      id = R.id.rlBottomGreat;
      RelativeLayout rlBottomGreat = rootView.findViewById(id);
      if (rlBottomGreat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind call below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from CommonToolBarBinding.bind propagates straight out of this method and
      // skips the missing-id message below; because it runs here, toolbar problems surface before
      // any check of the three remaining views.
      CommonToolBarBinding binding_toolbar = CommonToolBarBinding.bind(toolbar);

      id = R.id.tvBottomDesc;
      TextView tvBottomDesc = rootView.findViewById(id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvBottomLevel;
      BorderLabelTextView tvBottomLevel = rootView.findViewById(id);
      if (tvBottomLevel == null) {
        break missingId;
      }

      id = R.id.tvBottomName;
      TextView tvBottomName = rootView.findViewById(id);
      if (tvBottomName == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, and passes the nested toolbar binding
      // rather than the raw toolbar view.
      return new DsActivityInterceptBinding((RelativeLayout) rootView, emptyView, ivBottomGreat,
          ivBottomQuit, list, llBottomGreat, rlBottomGreat, binding_toolbar, tvBottomDesc,
          tvBottomLevel, tvBottomName);
    }
    // Resolves the numeric id to its resource name so the unchecked NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
