/*
 * Binds the luopan_styles layout, a RelativeLayout root, to a nested RelativeLayout, a cancel
 * ImageView, a TextView, a CircleLayout and four CircleImageView children. inflate creates the
 * tree and calls bind. bind checks the eight ids one after another and stops at the first that is
 * absent, naming it in a NullPointerException. Only when all are found does it cast the root and
 * call the private constructor, so a returned binding never holds a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.luopan.CircleImageView;
import com.dalberex.ssds.ui.ds.view.luopan.CircleLayout;

public final class LuopanStylesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final CircleLayout vCircle;

  /**
   * The four CircleImageView fields are looked up independently by their own ids; bind does not
   * require them to sit inside vCircle.
   */
  @NonNull
  public final CircleImageView vGudai;

  @NonNull
  public final CircleImageView vJianyue;

  @NonNull
  public final CircleImageView vMingg;

  @NonNull
  public final CircleImageView vNow;

  private LuopanStylesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flLayout,
      @NonNull ImageView ivCancel, @NonNull TextView tvStyle, @NonNull CircleLayout vCircle,
      @NonNull CircleImageView vGudai, @NonNull CircleImageView vJianyue,
      @NonNull CircleImageView vMingg, @NonNull CircleImageView vNow) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.ivCancel = ivCancel;
    this.tvStyle = tvStyle;
    this.vCircle = vCircle;
    this.vGudai = vGudai;
    this.vJianyue = vJianyue;
    this.vMingg = vMingg;
    this.vNow = vNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuopanStylesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, so nothing is attached and the root has
    // no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuopanStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the returned view is the layout root. addView below attaches it only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.luopan_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuopanStylesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      id = R.id.flLayout;
      RelativeLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.v_circle;
      CircleLayout vCircle = rootView.findViewById(id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.v_gudai;
      CircleImageView vGudai = rootView.findViewById(id);
      if (vGudai == null) {
        break missingId;
      }

      id = R.id.v_jianyue;
      CircleImageView vJianyue = rootView.findViewById(id);
      if (vJianyue == null) {
        break missingId;
      }

      id = R.id.v_mingg;
      CircleImageView vMingg = rootView.findViewById(id);
      if (vMingg == null) {
        break missingId;
      }

      id = R.id.v_now;
      CircleImageView vNow = rootView.findViewById(id);
      if (vNow == null) {
        break missingId;
      }

      // Casting the root last means an absent id is reported before a wrong root type would raise
      // ClassCastException.
      return new LuopanStylesBinding((RelativeLayout) rootView, flLayout, ivCancel, tvStyle, vCircle,
          vGudai, vJianyue, vMingg, vNow);
    }
    // For example, if v_mingg is the first missing id, the five lookups before it succeed and id
    // still holds R.id.v_mingg, so the message ends in id/v_mingg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
