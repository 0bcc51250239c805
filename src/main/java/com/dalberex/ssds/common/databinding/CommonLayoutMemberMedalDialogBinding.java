/*
 * Binds the member medal dialog layout: a LinearLayout root holding a close icon, a level image,
 * and title, description and more text views. inflate creates the view tree, optionally attaches
 * it, and passes it to bind. bind resolves the five children in a fixed order and constructs the
 * binding only after all succeed. If any is absent, it throws with that id's resource name, so
 * callers never hold a partially filled binding.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonLayoutMemberMedalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the icon_close id. The fields mix naming styles because each follows its own layout
   * id, for example ivLevel against tv_title.
   */
  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private CommonLayoutMemberMedalDialogBinding(@NonNull LinearLayout root,
      @NonNull ImageView iconClose, @NonNull ImageView ivLevel, @NonNull TextView tvDesc,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.root = root;
    this.iconClose = iconClose;
    this.ivLevel = ivLevel;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonLayoutMemberMedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutMemberMedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.common_layout_member_medal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutMemberMedalDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The five ids are checked in field order. If only tv_more is missing, the first three
      // lookups succeed and tv_more is reported.
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires a LinearLayout.
      return new CommonLayoutMemberMedalDialogBinding((LinearLayout) rootView, iconClose, ivLevel,
          tvDesc, tvMore, tvTitle);
    }
    // id still identifies the failed lookup, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
