/*
 * Inflates or wraps a layout resource and resolves fifteen child views by ID into typed, final
 * public fields, with a LinearLayout as the root. Both inflate overloads end in bind, which is the
 * only caller of the private constructor. bind checks every lookup before building the object, so
 * a returned instance never holds a null field. Callers must pass bind a view whose root is a
 * LinearLayout and whose subtree contains every listed ID, or bind throws.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * Instances are immutable holders: every field is set once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLanguageAuto;

  @NonNull
  public final RelativeLayout btnLanguageCn;

  @NonNull
  public final RelativeLayout btnLanguageEn;

  @NonNull
  public final Button btnLanguageTw;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCn;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final LinearLayout rgLanguageLanguages;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLanguageApp;

  @NonNull
  public final TextView tvLanguageSystem;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments as given
   * and relies on bind to have rejected nulls.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLanguageAuto, @NonNull RelativeLayout btnLanguageCn,
      @NonNull RelativeLayout btnLanguageEn, @NonNull Button btnLanguageTw, @NonNull Button btnSecond,
      @NonNull ImageView ivBack, @NonNull ImageView ivCn, @NonNull ImageView ivEn,
      @NonNull LinearLayout rgLanguageLanguages, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCn, @NonNull TextView tvEn, @NonNull TextView tvJump,
      @NonNull TextView tvLanguageApp, @NonNull TextView tvLanguageSystem) {
    this.rootView = rootView;
    this.btnLanguageAuto = btnLanguageAuto;
    this.btnLanguageCn = btnLanguageCn;
    this.btnLanguageEn = btnLanguageEn;
    this.btnLanguageTw = btnLanguageTw;
    this.btnSecond = btnSecond;
    this.ivBack = ivBack;
    this.ivCn = ivCn;
    this.ivEn = ivEn;
    this.rgLanguageLanguages = rgLanguageLanguages;
    this.rlTop = rlTop;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvJump = tvJump;
    this.tvLanguageApp = tvLanguageApp;
    this.tvLanguageSystem = tvLanguageSystem;
  }

  /**
   * Returns the same view object that was passed to bind, so callers can place it in a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout's own root
    // rather than the parent; the parent is used only to build layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID in a fixed order with findViewById, which searches the whole subtree of
   * rootView; the first ID that is not found stops the search.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Holds the ID tried most recently, so after a break it is exactly the ID whose view was
    // missing.
    int id;
    // Labelled block: a successful run returns from inside it, and any break falls through to the
    // error path below.
    missingId: {
      id = R.id.btn_language_auto;
      Button btnLanguageAuto = (Button) rootView.findViewById(id);
      if (btnLanguageAuto == null) {
        break missingId;
      }

      id = R.id.btn_language_cn;
      RelativeLayout btnLanguageCn = (RelativeLayout) rootView.findViewById(id);
      if (btnLanguageCn == null) {
        break missingId;
      }

      id = R.id.btn_language_en;
      RelativeLayout btnLanguageEn = (RelativeLayout) rootView.findViewById(id);
      if (btnLanguageEn == null) {
        break missingId;
      }

      id = R.id.btn_language_tw;
      Button btnLanguageTw = (Button) rootView.findViewById(id);
      if (btnLanguageTw == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = (Button) rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCn;
      ImageView ivCn = (ImageView) rootView.findViewById(id);
      if (ivCn == null) {
        break missingId;
      }

      id = R.id.ivEn;
      ImageView ivEn = (ImageView) rootView.findViewById(id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.rg_language_languages;
      LinearLayout rgLanguageLanguages = (LinearLayout) rootView.findViewById(id);
      if (rgLanguageLanguages == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = (TextView) rootView.findViewById(id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = (TextView) rootView.findViewById(id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = (TextView) rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_language_app;
      TextView tvLanguageApp = (TextView) rootView.findViewById(id);
      if (tvLanguageApp == null) {
        break missingId;
      }

      id = R.id.tv_language_system;
      TextView tvLanguageSystem = (TextView) rootView.findViewById(id);
      if (tvLanguageSystem == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, btnLanguageAuto, btnLanguageCn,
          btnLanguageEn, btnLanguageTw, btnSecond, ivBack, ivCn, ivEn, rgLanguageLanguages, rlTop,
          tvCn, tvEn, tvJump, tvLanguageApp, tvLanguageSystem);
    }
    // Converts the numeric ID into its resource name in the package:type/entry form, so the
    // message names the view; if tv_cn were absent, the lookups up to rl_top succeed and the
    // message names tvCn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
