/*
 * Binds the ds_header_fans layout into one object with final typed fields: a RelativeLayout root
 * carrying an empty-state view, a circular avatar, a top row and two text views. Both inflate
 * overloads end in bind, which resolves each id in declaration order. It either returns a fully
 * populated binding or throws, naming the first id it could not find. getRoot returns the
 * RelativeLayout that bind cast the passed view to.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsHeaderFansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeamSales;

  private DsHeaderFansBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llTop, @NonNull TextView tvName,
      @NonNull TextView tvTeamSales) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAvatar = ivAvatar;
    this.llTop = llTop;
    this.tvName = tvName;
    this.tvTeamSales = tvTeamSales;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsHeaderFansBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsHeaderFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_header_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsHeaderFansBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the failing lookup,
    // which skips the constructor.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTeamSales;
      TextView tvTeamSales = rootView.findViewById(id);
      if (tvTeamSales == null) {
        break missingId;
      }

      return new DsHeaderFansBinding((RelativeLayout) rootView, emptyView, ivAvatar, llTop, tvName,
          tvTeamSales);
    }
    // For example, with emptyView and ivAvatar present but llTop absent, id is R.id.llTop and the
    // message ends with llTop's full resource name. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
