/*
 * Gives typed access to the goods share poster content layout, a LinearLayout root with twelve
 * required child views covering images, texts, separators and nested containers. inflate builds
 * the tree and calls bind, which finds every child by ID in a fixed order and fails on the first
 * one that is absent. The object keeps only these references and the root; filling texts and
 * loading images is left to the code that holds it.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GoodsSharePosterImageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabelContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Declared as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View lineSeparate1;

  @NonNull
  public final View lineSeparate2;

  @NonNull
  public final LinearLayout llGoodsInfo;

  /**
   * Found by ID under the root, so it is a different view from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlShareInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which ensures every argument was found.
   */
  private GoodsSharePosterImageContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flLabelContainer, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivPoster, @NonNull ImageView ivQrcode, @NonNull View lineSeparate1,
      @NonNull View lineSeparate2, @NonNull LinearLayout llGoodsInfo,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlShareInfo,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flLabelContainer = flLabelContainer;
    this.ivAvatar = ivAvatar;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.lineSeparate1 = lineSeparate1;
    this.lineSeparate2 = lineSeparate2;
    this.llGoodsInfo = llGoodsInfo;
    this.rlParent = rlParent;
    this.rlShareInfo = rlShareInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSharePosterImageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSharePosterImageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the poster root itself. With a parent, the root
    // still gains the parent's layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.goods_share_poster_image_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSharePosterImageContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Twelve lookups share one exit: whichever returns null breaks out with id still set to its
    // own ID, so the message names exactly that view. For example, a layout lacking only tv_price
    // passes ten checks and reports tv_price; tv_user_name is never searched.
    missingId: {
      id = R.id.fl_label_container;
      FlowLayout flLabelContainer = rootView.findViewById(id);
      if (flLabelContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.line_separate_1;
      View lineSeparate1 = rootView.findViewById(id);
      if (lineSeparate1 == null) {
        break missingId;
      }

      id = R.id.line_separate_2;
      View lineSeparate2 = rootView.findViewById(id);
      if (lineSeparate2 == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = rootView.findViewById(id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rl_share_info;
      RelativeLayout rlShareInfo = rootView.findViewById(id);
      if (rlShareInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast here, so a root that is not
      // a LinearLayout fails with a ClassCastException instead of the missing-view message.
      return new GoodsSharePosterImageContentBinding((LinearLayout) rootView, flLabelContainer,
          ivAvatar, ivPoster, ivQrcode, lineSeparate1, lineSeparate2, llGoodsInfo, rlParent,
          rlShareInfo, tvGoodsName, tvPrice, tvUserName);
    }
    // The thrown exception is an unchecked NullPointerException, so callers see it as a crash
    // unless they catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
