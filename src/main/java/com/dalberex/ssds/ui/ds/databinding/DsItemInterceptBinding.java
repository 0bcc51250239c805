/*
 * Wraps the ds_item_intercept row layout so callers reach its avatar, sound, amount, date,
 * description, name, score and tag views through typed final fields. Both inflate overloads end in
 * bind, which finds each child by id under the root and passes the results to the private
 * constructor. bind can also be called on a view that was inflated elsewhere. Lookups run in a
 * fixed order and stop at the first absent id, so a binding either has every field set or is never
 * created.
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

import com.dalberex.ssds.common.widget.view.BorderLabelTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemInterceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarUser;

  @NonNull
  public final ImageView ivSound;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final BorderLabelTextView tvTag;

  /**
   * Private so that instances come only from bind, and only after every lookup has returned a
   * non-null view.
   */
  private DsItemInterceptBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatarUser, @NonNull ImageView ivSound,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlSound, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull BorderLabelTextView tvTag) {
    this.rootView = rootView;
    this.ivAvatarUser = ivAvatarUser;
    this.ivSound = ivSound;
    this.llItem = llItem;
    this.rlSound = rlSound;
    this.rlTop = rlTop;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because true would make inflate return the parent
    // instead of the new root; attaching is done by addView below. The parent is still used to
    // build the root's layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemInterceptBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ivAvatarUser;
      CircleImageView ivAvatarUser = rootView.findViewById(id);
      if (ivAvatarUser == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout therefore
      // fails here with ClassCastException once ivAvatarUser and ivSound are found, and never
      // reaches the missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rlSound;
      RelativeLayout rlSound = rootView.findViewById(id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTag;
      BorderLabelTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new DsItemInterceptBinding((LinearLayout) rootView, ivAvatarUser, ivSound, llItem,
          rlSound, rlTop, tvAmount, tvDate, tvDesc, tvName, tvScore, tvTag);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example,
    // when tvTag is absent, the message ends in id/tvTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
