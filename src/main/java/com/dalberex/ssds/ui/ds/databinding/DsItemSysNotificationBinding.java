/*
 * Wraps one inflated system-notification row, keeping direct references to its icon, two relative
 * containers and four text views so callers need no repeated lookups. Either inflate overload
 * reads the layout resource and passes the resulting tree to bind. bind finds each child by id and
 * then either builds the holder or throws, naming the first id it could not find. All references
 * are final and fixed at construction, so nothing is looked up again later.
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

public final class DsItemSysNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so a layout whose top element is
   * not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotificationDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  private DsItemSysNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLayout,
      @NonNull TextView tvContent, @NonNull TextView tvNotificationDesc, @NonNull TextView tvTime,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.rlLayout = rlLayout;
    this.tvContent = tvContent;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemSysNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done explicitly below, which keeps the value passed to bind
    // the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.ds_item_sys_notification, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException, so a parent must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemSysNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error always names
      // the earliest one, ivIcon before rlContent and so on.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The field rlLayout is filled from the id rl_layout. Field and id names follow different
      // styles, so a rename on either side must keep this pairing in step.
      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_desc;
      TextView tvNotificationDesc = rootView.findViewById(id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      return new DsItemSysNotificationBinding((LinearLayout) rootView, ivIcon, rlContent, rlLayout,
          tvContent, tvNotificationDesc, tvTime, tvUnread);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
