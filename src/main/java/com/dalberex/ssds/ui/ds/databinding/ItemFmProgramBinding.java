/*
 * Gives typed, direct access to the root and the nine required child views of the item_fm_program
 * layout. A caller either inflates the layout through one of the inflate overloads or passes an
 * already inflated root to bind. Both paths end in bind, which finds every child by id and hands
 * them all to the private constructor. All fields are final and set once, so a binding always
 * refers to one root and the children found under it at bind time.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemFmProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so visibility
   * set directly on one of those views can be overridden by this group.
   */
  @NonNull
  public final Group groupLastTime;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayToggle;

  @NonNull
  public final TextView tvHasListened;

  @NonNull
  public final TextView tvLastLabel;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvTimeSeparate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemFmProgramBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLastTime,
      @NonNull ImageView ivMore, @NonNull ImageView ivPlayToggle, @NonNull TextView tvHasListened,
      @NonNull TextView tvLastLabel, @NonNull TextView tvLastTime, @NonNull TextView tvTimeSeparate,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.groupLastTime = groupLastTime;
    this.ivMore = ivMore;
    this.ivPlayToggle = ivPlayToggle;
    this.tvHasListened = tvHasListened;
    this.tvLastLabel = tvLastLabel;
    this.tvLastTime = tvLastTime;
    this.tvTimeSeparate = tvTimeSeparate;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so layout_
    // attributes on the item root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, because the inflater would otherwise
    // return the parent instead of the item root; parent still supplies the layout params. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fm_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmProgramBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. For example, if both tv_title
      // and tv_total_time are missing, the error names tv_title.
      id = R.id.group_last_time;
      Group groupLastTime = rootView.findViewById(id);
      if (groupLastTime == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_toggle;
      ImageView ivPlayToggle = rootView.findViewById(id);
      if (ivPlayToggle == null) {
        break missingId;
      }

      id = R.id.tv_has_listened;
      TextView tvHasListened = rootView.findViewById(id);
      if (tvHasListened == null) {
        break missingId;
      }

      id = R.id.tv_last_label;
      TextView tvLastLabel = rootView.findViewById(id);
      if (tvLastLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_time_separate;
      TextView tvTimeSeparate = rootView.findViewById(id);
      if (tvTimeSeparate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a root of any other
      // type fails here with a ClassCastException rather than the missing-view error.
      return new ItemFmProgramBinding((ConstraintLayout) rootView, groupLastTime, ivMore,
          ivPlayToggle, tvHasListened, tvLastLabel, tvLastTime, tvTimeSeparate, tvTitle,
          tvTotalTime);
    }
    // getResourceName gives the full package:type/entry name of the id that caused the break, so
    // the message points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
