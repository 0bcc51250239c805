/*
 * Binds the student_status_card_view layout to its RelativeLayout root and two ImageView children,
 * icon_buy and icon_online. Either inflate overload hands the new view to bind, which resolves
 * both children by ID and throws before construction if one is absent, so every field is non-null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class StudentStatusCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBuy;

  @NonNull
  public final ImageView iconOnline;

  private StudentStatusCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBuy, @NonNull ImageView iconOnline) {
    this.rootView = rootView;
    this.iconBuy = iconBuy;
    this.iconOnline = iconOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentStatusCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentStatusCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_status_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentStatusCardViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      // icon_buy is checked first, so if both icons are missing the exception names icon_buy.
      id = R.id.icon_buy;
      ImageView iconBuy = rootView.findViewById(id);
      if (iconBuy == null) {
        break missingId;
      }

      id = R.id.icon_online;
      ImageView iconOnline = rootView.findViewById(id);
      if (iconOnline == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new StudentStatusCardViewBinding((RelativeLayout) rootView, iconBuy, iconOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
