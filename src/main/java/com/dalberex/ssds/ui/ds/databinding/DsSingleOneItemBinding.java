/*
 * Wraps the ds_single_one_item layout, exposing an avatar drawn by the CircleImageView library, a
 * background image, name and description texts, and the root container. bind derives
 * constraintSingle from the root itself instead of searching for it, then resolves the remaining
 * four views by id in order. Any absent view stops binding with an exception naming that id, so a
 * partly bound object is never returned.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsSingleOneItemBinding implements ViewBinding {
  /**
   * Both this field and constraintSingle end up holding the same root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSingle;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final CircleImageView ivSingleAvatar;

  @NonNull
  public final TextView tvSingleDesc;

  @NonNull
  public final TextView tvSingleName;

  private DsSingleOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSingle, @NonNull ImageView iconBg,
      @NonNull CircleImageView ivSingleAvatar, @NonNull TextView tvSingleDesc,
      @NonNull TextView tvSingleName) {
    this.rootView = rootView;
    this.constraintSingle = constraintSingle;
    this.iconBg = iconBg;
    this.ivSingleAvatar = ivSingleAvatar;
    this.tvSingleDesc = tvSingleDesc;
    this.tvSingleName = tvSingleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsSingleOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. Nothing is attached, and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsSingleOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it size the root correctly without adding it. Adding
    // happens only through the explicit branch below.
    View root = inflater.inflate(R.layout.ds_single_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsSingleOneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // The root doubles as the container, so no id check happens here and id is still unassigned.
      // That is safe only because every later break comes after id has been set.
      ConstraintLayout constraintSingle = (ConstraintLayout) rootView;

      id = R.id.icon_bg;
      ImageView iconBg = rootView.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iv_single_avatar;
      // findViewById returns the declared CircleImageView type, so a view of another class under
      // this id throws ClassCastException rather than producing null.
      CircleImageView ivSingleAvatar = rootView.findViewById(id);
      if (ivSingleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_single_desc;
      TextView tvSingleDesc = rootView.findViewById(id);
      if (tvSingleDesc == null) {
        break missingId;
      }

      id = R.id.tv_single_name;
      TextView tvSingleName = rootView.findViewById(id);
      if (tvSingleName == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as constraintSingle.
      return new DsSingleOneItemBinding((ConstraintLayout) rootView, constraintSingle, iconBg,
          ivSingleAvatar, tvSingleDesc, tvSingleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id name comes from resources, e.g. a missing description view reports one ending in
    // id/tv_single_desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
