/*
 * Binds one instance of R.layout.view_live_search_sub_item, whose root is a LinearLayout, to typed
 * fields for its required children. inflate creates the tree and passes it to bind, which resolves
 * each child by ID and throws on the first one that is absent. The root itself is not looked up:
 * it is used directly and stored twice, as the private root and as llParent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Created only by bind, so every public field is non-null in a returned binding.
 */
public final class ViewLiveSearchSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RoundRectImageView iconLiveCourse;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed as plain View, so any view class with the view_lines ID is accepted.
   */
  @NonNull
  public final View viewLines;

  /**
   * Private; called once every lookup in bind has succeeded.
   */
  private ViewLiveSearchSubItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundRectImageView iconLiveCourse, @NonNull LinearLayout llParent,
      @NonNull TextView tvLiveDesc, @NonNull TextView tvLiveName, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvStartTime, @NonNull View viewLines) {
    this.rootLayout = rootLayout;
    this.iconLiveCourse = iconLiveCourse;
    this.llParent = llParent;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveName = tvLiveName;
    this.tvLiveStatus = tvLiveStatus;
    this.tvStartTime = tvStartTime;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as llParent.
    return rootLayout;
  }

  @NonNull
  public static ViewLiveSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item root, not the parent, reaches bind; a non-null
    // parent can still supply its layout params.
    View root = inflater.inflate(R.layout.view_live_search_sub_item, parent, false);
    if (attachToParent) {
      // attachToParent true must come with a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveSearchSubItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID is still available after a break.
    int id;
    missingId: {
      id = R.id.icon_live_course;
      // This is the first check, so when the tree is missing several children, a missing
      // icon_live_course is the one reported.
      RoundRectImageView iconLiveCourse = (RoundRectImageView) rootView.findViewById(id);
      if (iconLiveCourse == null) {
        break missingId;
      }

      // The root layout itself is the llParent view.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_live_desc;
      TextView tvLiveDesc = (TextView) rootView.findViewById(id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = (TextView) rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = (TextView) rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails unless the root is a
      // LinearLayout, which the earlier llParent cast has already required.
      return new ViewLiveSearchSubItemBinding((LinearLayout) rootView, iconLiveCourse, llParent,
          tvLiveDesc, tvLiveName, tvLiveStatus, tvStartTime, viewLines);
    }
    // Turns the stored ID into its resource name so the thrown message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
