/*
 * Gives typed access to the views of the item_details_info row: a circular avatar plus five labels
 * for name, description, time, an official tag and delete. Both inflate overloads pass the new
 * view to bind, which checks the six ids in turn and throws as soon as one lookup returns null,
 * naming that id. Nothing is cached beyond the final fields, so each inflated row needs its own
 * holder.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUserName;

  private ItemDetailsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvOfficial, @NonNull TextView tvTimer, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvOfficial = tvOfficial;
    this.tvTimer = tvTimer;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the RelativeLayout root are not turned into
    // params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Adding is left to addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The six lookups run in the same order as the constructor arguments. Each one sets id before
    // its search, so a break always leaves id naming the view that failed.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = rootView.findViewById(id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found. A missing child
      // is reported before any cast problem would be.
      return new ItemDetailsInfoBinding((RelativeLayout) rootView, ivAvatar, tvDelete, tvDesc,
          tvOfficial, tvTimer, tvUserName);
    }
    // For example, if tv_desc is absent while ivAvatar and tv_delete are present, the third check
    // breaks out with id equal to R.id.tv_desc, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
