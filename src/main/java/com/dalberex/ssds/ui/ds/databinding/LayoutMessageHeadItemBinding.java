/*
 * Binds the layout_message_head_item layout to typed fields: an ImageView, a RelativeLayout and
 * four text views, plus the root exposed a second time as llParent. inflate creates the tree and
 * passes it to bind. bind resolves each id in turn and stops at the first one that is absent,
 * reporting it by name. Otherwise it builds an instance whose final fields never change.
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

import com.dalberex.ssds.ui.ds.R;

public final class LayoutMessageHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivKf;

  /**
   * Same object as root. bind takes it straight from rootView instead of searching by id, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlKf;

  @NonNull
  public final TextView tvKfCount;

  @NonNull
  public final TextView tvKfName;

  @NonNull
  public final TextView tvKfTime;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances only come from bind, which supplies views it has already checked for
   * null.
   */
  private LayoutMessageHeadItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivKf,
      @NonNull LinearLayout llParent, @NonNull RelativeLayout rlKf, @NonNull TextView tvKfCount,
      @NonNull TextView tvKfName, @NonNull TextView tvKfTime, @NonNull TextView tvMessage) {
    this.root = root;
    this.ivKf = ivKf;
    this.llParent = llParent;
    this.rlKf = rlKf;
    this.tvKfCount = tvKfCount;
    this.tvKfName = tvKfName;
    this.tvKfTime = tvKfTime;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMessageHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when one is given, only shapes the root's layout
    // parameters at this point.
    View root = inflater.inflate(R.layout.layout_message_head_item, parent, false);
    // When this is true, parent must be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_kf;
      ImageView ivKf = rootView.findViewById(id);
      if (ivKf == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast straight to LinearLayout. A
      // root of another type therefore fails here with ClassCastException, but only after iv_kf
      // has already been found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rl_kf;
      RelativeLayout rlKf = rootView.findViewById(id);
      if (rlKf == null) {
        break missingId;
      }

      id = R.id.tv_kf_count;
      TextView tvKfCount = rootView.findViewById(id);
      if (tvKfCount == null) {
        break missingId;
      }

      id = R.id.tv_kf_name;
      TextView tvKfName = rootView.findViewById(id);
      if (tvKfName == null) {
        break missingId;
      }

      id = R.id.tv_kf_time;
      TextView tvKfTime = rootView.findViewById(id);
      if (tvKfTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutMessageHeadItemBinding((LinearLayout) rootView, ivKf, llParent, rlKf,
          tvKfCount, tvKfName, tvKfTime, tvMessage);
    }
    // id still holds the last value assigned before the break. For example, if tv_kf_name was
    // found but tv_kf_time was not, id holds tv_kf_time's id and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
