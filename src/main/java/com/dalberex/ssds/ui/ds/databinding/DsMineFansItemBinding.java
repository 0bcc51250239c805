/*
 * Gives typed access to one fans list item layout: a LinearLayout root with a circular avatar, a
 * CustomTextView button and three text views. inflate builds R.layout.ds_mine_fans_item and passes
 * the root to bind. bind resolves the five children by id in a fixed order and throws, naming the
 * first missing one, if any is absent.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsMineFansItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar view is CircleImageView from the de.hdodenhof library, so the layout must declare
   * that exact class under id ivAvatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final CustomTextView tvFocusSubmit;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserName;

  private DsMineFansItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvFans, @NonNull CustomTextView tvFocusSubmit, @NonNull TextView tvPraise,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFans = tvFans;
    this.tvFocusSubmit = tvFocusSubmit;
    this.tvPraise = tvPraise;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsMineFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. List
    // adapters usually pass a parent with attach false instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsMineFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the item root and not the parent. A list container
    // can then attach the row itself.
    View root = inflater.inflate(R.layout.ds_mine_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsMineFansItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw, and id still names that view. With tv_praise
    // missing, tv_user_name is never looked up.
    missingId: {
      // This id is camelCase, unlike the underscore ids below. The lookup must use the layout's
      // exact name, ivAvatar.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus_submit;
      CustomTextView tvFocusSubmit = rootView.findViewById(id);
      if (tvFocusSubmit == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the item's root is not a LinearLayout,
      // even when all five children were found.
      return new DsMineFansItemBinding((LinearLayout) rootView, ivAvatar, tvFans, tvFocusSubmit,
          tvPraise, tvUserName);
    }
    // getResourceName gives the missing view's full resource name. It throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
