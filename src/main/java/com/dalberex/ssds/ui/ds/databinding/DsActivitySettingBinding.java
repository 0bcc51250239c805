/*
 * Wraps the ds_activity_setting layout and exposes its 21 child views, plus the LinearLayout root,
 * as final fields, so callers do not need their own lookups. Both inflate overloads end in bind,
 * which finds each view by ID in a fixed order and passes them to the private constructor. bind
 * throws a NullPointerException naming the first ID it cannot find, so a returned binding never
 * holds a null field. Each call builds a new binding over the views it is given.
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

public final class DsActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatArrow;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutMerge;

  @NonNull
  public final RelativeLayout rlBindingPhone;

  @NonNull
  public final RelativeLayout rlBindingWechat;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores views that bind has already checked; it does no lookups or null checks of its own.
   */
  private DsActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewVersion,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPhoneArrow, @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeChatArrow, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutMerge, @NonNull RelativeLayout rlBindingPhone,
      @NonNull RelativeLayout rlBindingWechat, @NonNull RelativeLayout rlChangePassword,
      @NonNull RelativeLayout rlCleanCache, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvAboutUs, @NonNull TextView tvCacheSize,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvLoginOut, @NonNull TextView tvLogout,
      @NonNull TextView tvMerge, @NonNull TextView tvSecret, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivNewVersion = ivNewVersion;
    this.ivPhone = ivPhone;
    this.ivPhoneArrow = ivPhoneArrow;
    this.ivWeChat = ivWeChat;
    this.ivWeChatArrow = ivWeChatArrow;
    this.layoutLogout = layoutLogout;
    this.layoutMerge = layoutMerge;
    this.rlBindingPhone = rlBindingPhone;
    this.rlBindingWechat = rlBindingWechat;
    this.rlChangePassword = rlChangePassword;
    this.rlCleanCache = rlCleanCache;
    this.rlVersion = rlVersion;
    this.tvAboutUs = tvAboutUs;
    this.tvCacheSize = tvCacheSize;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvLoginOut = tvLoginOut;
    this.tvLogout = tvLogout;
    this.tvMerge = tvMerge;
    this.tvSecret = tvSecret;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout because bind accepts no other root
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true LayoutInflater
    // returns the parent rather than the inflated layout, and bind would then search and cast the
    // wrong view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.ds_activity_setting, parent, false);
    // A true flag needs a non-null parent, since addView is called on it. The root is added before
    // bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The exception from bind is unchecked and passes out of both inflate overloads unchanged.
    return bind(root);
  }

  /**
   * Also works on a layout inflated elsewhere, as long as its root is a LinearLayout. A found view
   * of the wrong class throws ClassCastException at its cast, and a root of the wrong class throws
   * it at the constructor call.
   */
  @NonNull
  public static DsActivitySettingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Each null result breaks out of this labeled block. Only a full fall-through returns, so
    // every break reaches the throw below.
    missingId: {
      // Lookups run in field order, and that order decides what is reported: if ivNewVersion and
      // tvVersion are both absent, the message names ivNewVersion.
      id = R.id.ivNewVersion;
      ImageView ivNewVersion = (ImageView) rootView.findViewById(id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivPhoneArrow;
      ImageView ivPhoneArrow = (ImageView) rootView.findViewById(id);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = (ImageView) rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeChatArrow;
      ImageView ivWeChatArrow = (ImageView) rootView.findViewById(id);
      if (ivWeChatArrow == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = (LinearLayout) rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_merge;
      LinearLayout layoutMerge = (LinearLayout) rootView.findViewById(id);
      if (layoutMerge == null) {
        break missingId;
      }

      id = R.id.rlBindingPhone;
      RelativeLayout rlBindingPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlBindingPhone == null) {
        break missingId;
      }

      id = R.id.rlBindingWechat;
      RelativeLayout rlBindingWechat = (RelativeLayout) rootView.findViewById(id);
      if (rlBindingWechat == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      RelativeLayout rlChangePassword = (RelativeLayout) rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlCleanCache;
      RelativeLayout rlCleanCache = (RelativeLayout) rootView.findViewById(id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = (RelativeLayout) rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = (TextView) rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = (TextView) rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      TextView tvChangeLanguage = (TextView) rootView.findViewById(id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = (TextView) rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = (TextView) rootView.findViewById(id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tvSecret;
      TextView tvSecret = (TextView) rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = (TextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root is cast last, so a missing ID is
      // reported ahead of a wrong root type.
      return new DsActivitySettingBinding((LinearLayout) rootView, ivNewVersion, ivPhone,
          ivPhoneArrow, ivWeChat, ivWeChatArrow, layoutLogout, layoutMerge, rlBindingPhone,
          rlBindingWechat, rlChangePassword, rlCleanCache, rlVersion, tvAboutUs, tvCacheSize,
          tvChangeLanguage, tvLoginOut, tvLogout, tvMerge, tvSecret, tvUserAgreement, tvVersion);
    }
    // getResourceName gives the package:type/entry name of id, so the message points at the
    // missing entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
