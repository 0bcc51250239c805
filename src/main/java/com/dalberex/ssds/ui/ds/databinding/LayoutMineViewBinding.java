/*
 * Binds the layout_mine_view layout to twenty-two typed view fields under a LinearLayout root. The
 * fields cover several view types, including the project's FlowLayout and CustomTextView and a
 * CircleImageView. inflate builds the tree and hands it to bind. bind resolves all twenty-two ids
 * one after another, in alphabetical order of the field names, and constructs the object only at
 * the end. A caller therefore either gets every reference or an exception naming the first missing
 * id. The fields are public and final, so callers read them directly instead of calling
 * findViewById again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout constraintUser;

  /**
   * Typed as the project's FlowLayout. The view with id flLabel must be that class, or a subclass
   * of it, for bind to complete.
   */
  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final ImageView iconLoginRegister;

  /**
   * Declared as CircleImageView rather than ImageView, so the layout element with id ivAvatar must
   * be of that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFateLevel;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llGreatFan;

  @NonNull
  public final LinearLayout llInviteUserPhone;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvCertifiedAnchor;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvInviteUserPhone;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * The only field typed as CustomTextView. The element with id tv_user_name must be that class,
   * or a subclass, for bind to succeed.
   */
  @NonNull
  public final CustomTextView tvUserName;

  /**
   * Takes the root and the twenty-two views in field order, and bind passes them by position.
   * Adding or reordering a view therefore means changing the parameter list, the assignments and
   * the call in bind together.
   */
  private LayoutMineViewBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout constraintUser, @NonNull FlowLayout flLabel,
      @NonNull ImageView iconLoginRegister, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivFateLevel, @NonNull LinearLayout llFans, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llGreatFan, @NonNull LinearLayout llInviteUserPhone,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llUserName, @NonNull TextView tvCertifiedAnchor,
      @NonNull TextView tvFans, @NonNull TextView tvFocus, @NonNull TextView tvInviteUserPhone,
      @NonNull TextView tvPraise, @NonNull TextView tvUserAddress, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserId, @NonNull TextView tvUserInfo,
      @NonNull CustomTextView tvUserName) {
    this.root = root;
    this.constraintUser = constraintUser;
    this.flLabel = flLabel;
    this.iconLoginRegister = iconLoginRegister;
    this.ivAvatar = ivAvatar;
    this.ivFateLevel = ivFateLevel;
    this.llFans = llFans;
    this.llFocus = llFocus;
    this.llGreatFan = llGreatFan;
    this.llInviteUserPhone = llInviteUserPhone;
    this.llLayout = llLayout;
    this.llPraise = llPraise;
    this.llUserName = llUserName;
    this.tvCertifiedAnchor = tvCertifiedAnchor;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.tvInviteUserPhone = tvInviteUserPhone;
    this.tvPraise = tvPraise;
    this.tvUserAddress = tvUserAddress;
    this.tvUserAge = tvUserAge;
    this.tvUserId = tvUserId;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are resolved against parent if one is given, but adding the root to it is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_mine_view, parent, false);
    // Needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id pointing at exactly the view that
      // was not found. Reordering the assignment after the lookup would report the previous view
      // instead.
      id = R.id.constraint_user;
      ConstraintLayout constraintUser = rootView.findViewById(id);
      if (constraintUser == null) {
        break missingId;
      }

      id = R.id.flLabel;
      // findViewById is generic, so its result is cast to FlowLayout on assignment. A view with
      // this id but of another class throws ClassCastException here rather than taking the
      // missing-view path.
      FlowLayout flLabel = rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.icon_login_register;
      ImageView iconLoginRegister = rootView.findViewById(id);
      if (iconLoginRegister == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The same implied cast applies here to CircleImageView, and again below for CustomTextView
      // at tv_user_name.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fate_level;
      ImageView ivFateLevel = rootView.findViewById(id);
      if (ivFateLevel == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_great_fan;
      LinearLayout llGreatFan = rootView.findViewById(id);
      if (llGreatFan == null) {
        break missingId;
      }

      id = R.id.ll_invite_user_phone;
      LinearLayout llInviteUserPhone = rootView.findViewById(id);
      if (llInviteUserPhone == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_certified_anchor;
      TextView tvCertifiedAnchor = rootView.findViewById(id);
      if (tvCertifiedAnchor == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_phone;
      TextView tvInviteUserPhone = rootView.findViewById(id);
      if (tvInviteUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The root cast means the
      // layout's top element must be a LinearLayout.
      return new LayoutMineViewBinding((LinearLayout) rootView, constraintUser, flLabel,
          iconLoginRegister, ivAvatar, ivFateLevel, llFans, llFocus, llGreatFan, llInviteUserPhone,
          llLayout, llPraise, llUserName, tvCertifiedAnchor, tvFans, tvFocus, tvInviteUserPhone,
          tvPraise, tvUserAddress, tvUserAge, tvUserId, tvUserInfo, tvUserName);
    }
    // Example: with ll_praise absent but every earlier id present, id holds ll_praise's id. The
    // message reads the fixed prefix followed by the package-qualified name ending in
    // id/ll_praise. Later views such as tv_fans are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
