/*
 * Binds the ds_header_member layout into final typed fields: a LinearLayout root holding an
 * empty-state view, a level icon, a circular avatar, two top containers and four text views.
 * inflate produces the tree and passes it to bind. bind also works on a tree inflated elsewhere,
 * as long as its root is a LinearLayout. Lookups run in a fixed order and the first miss aborts
 * with an exception, so no partly bound object is ever returned.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsHeaderMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView iconLevelName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAccruedIncome;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private DsHeaderMemberBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView iconLevelName, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTop, @NonNull TextView tvAccruedIncome,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconLevelName = iconLevelName;
    this.ivAvatar = ivAvatar;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.tvAccruedIncome = tvAccruedIncome;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsHeaderMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsHeaderMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added afterwards, so a
    // null parent then fails.
    View root = inflater.inflate(R.layout.ds_header_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsHeaderMemberBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iconLevelName;
      ImageView iconLevelName = rootView.findViewById(id);
      if (iconLevelName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAccruedIncome;
      TextView tvAccruedIncome = rootView.findViewById(id);
      if (tvAccruedIncome == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The id is tv_message although the field is tvMessage, so the layout's id, not the field
      // name, decides which view is found.
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DsHeaderMemberBinding((LinearLayout) rootView, emptyView, iconLevelName, ivAvatar,
          llTop, rlTop, tvAccruedIncome, tvDate, tvMessage, tvName);
    }
    // For example, if every view through tvDate is found but tv_message is not, id holds
    // R.id.tv_message. The exception then names that resource, not the field name tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
