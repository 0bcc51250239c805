/*
 * Binds the activity_register layout: its root RelativeLayout plus twenty-one required views,
 * namely three EditTexts, seven ImageViews, a LinearLayout, three nested RelativeLayouts and seven
 * TextViews. The inflate overloads only create the view tree and hand it to bind, which resolves
 * each id against that tree in the order the fields are declared. A missing id stops the search at
 * once and becomes a NullPointerException carrying the resource name. Otherwise all the views go
 * to the private constructor together. Callers read the public final fields directly, and getRoot
 * returns the root without a cast.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * Created only by bind through the private constructor, so each public field refers to a view that
 * was in the tree when bind ran.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRecommenderPhone;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWeiboLogin;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final LinearLayout llAreaCode;

  /**
   * rlPwd, rlTop and rlYzm share the root's class but are separate views found by their own ids;
   * findViewById matches on id, not on type.
   */
  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlYzm;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVoiceCaptcha;

  @NonNull
  public final TextView tvYzm;

  /**
   * All twenty-one views and the root arrive here already non-null; the constructor only stores
   * them.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etRecommenderPhone, @NonNull EditText etYzm, @NonNull ImageView ivAgree,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivEditTextClear, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivWeiboLogin, @NonNull ImageView ivWeixinLogin,
      @NonNull LinearLayout llAreaCode, @NonNull RelativeLayout rlPwd,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlYzm, @NonNull TextView tvAreaCode,
      @NonNull TextView tvLogin, @NonNull TextView tvRegisterNow, @NonNull TextView tvSecret,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVoiceCaptcha,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etRecommenderPhone = etRecommenderPhone;
    this.etYzm = etYzm;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivEditTextClear = ivEditTextClear;
    this.ivQqLogin = ivQqLogin;
    this.ivWeiboLogin = ivWeiboLogin;
    this.ivWeixinLogin = ivWeixinLogin;
    this.llAreaCode = llAreaCode;
    this.rlPwd = rlPwd;
    this.rlTop = rlTop;
    this.rlYzm = rlYzm;
    this.tvAreaCode = tvAreaCode;
    this.tvLogin = tvLogin;
    this.tvRegisterNow = tvRegisterNow;
    this.tvSecret = tvSecret;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVoiceCaptcha = tvVoiceCaptcha;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the inflated root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching happens only after inflation, and parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves its id in `id` for the error message.
    int id;
    // Leaving this labelled block by break is the only route to the throw below, because the block
    // ends in a return.
    missingId: {
      id = R.id.etPhone;
      // If the view under etPhone is not an EditText, the generic findViewById result fails its
      // cast with ClassCastException.
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRecommenderPhone;
      EditText etRecommenderPhone = rootView.findViewById(id);
      if (etRecommenderPhone == null) {
        break missingId;
      }

      id = R.id.etYzm;
      EditText etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivEditTextClear;
      ImageView ivEditTextClear = rootView.findViewById(id);
      if (ivEditTextClear == null) {
        break missingId;
      }

      id = R.id.ivQqLogin;
      ImageView ivQqLogin = rootView.findViewById(id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.ivWeiboLogin;
      ImageView ivWeiboLogin = rootView.findViewById(id);
      if (ivWeiboLogin == null) {
        break missingId;
      }

      id = R.id.ivWeixinLogin;
      ImageView ivWeixinLogin = rootView.findViewById(id);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = rootView.findViewById(id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.rlPwd;
      RelativeLayout rlPwd = rootView.findViewById(id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlYzm;
      RelativeLayout rlYzm = rootView.findViewById(id);
      if (rlYzm == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegisterNow;
      TextView tvRegisterNow = rootView.findViewById(id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.tvSecret;
      TextView tvSecret = rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVoiceCaptcha;
      TextView tvVoiceCaptcha = rootView.findViewById(id);
      if (tvVoiceCaptcha == null) {
        break missingId;
      }

      id = R.id.tvYzm;
      TextView tvYzm = rootView.findViewById(id);
      if (tvYzm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, etPhone, etRecommenderPhone,
          etYzm, ivAgree, ivBack, ivBackground, ivEditTextClear, ivQqLogin, ivWeiboLogin,
          ivWeixinLogin, llAreaCode, rlPwd, rlTop, rlYzm, tvAreaCode, tvLogin, tvRegisterNow,
          tvSecret, tvUserAgreement, tvVoiceCaptcha, tvYzm);
    }
    // Example: with every view present except tvSecret, seventeen lookups succeed and id holds
    // R.id.tvSecret. getResourceName turns it into a name of the form package:id/tvSecret for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
