/*
 * Binds ds_activity_contact_service: three container rows, a CommonTitleBar and eight
 * CustomLinearLayout entries grouped by name into mobile (three), tel (two) and wx (three).
 * inflate creates the tree under a LinearLayout root and calls bind, which resolves the twelve
 * children in declaration order and throws on the first missing id, naming it. Each instance
 * therefore holds non-null references that stay fixed for its lifetime.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.CustomLinearLayout;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityContactServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The numbered entries are separate fields with no array or list behind them; code that walks a
   * group must name each field, and a fourth entry needs a new field, parameter and lookup.
   */
  @NonNull
  public final CustomLinearLayout viewMobile1;

  @NonNull
  public final CustomLinearLayout viewMobile2;

  @NonNull
  public final CustomLinearLayout viewMobile3;

  @NonNull
  public final CustomLinearLayout viewTel1;

  @NonNull
  public final CustomLinearLayout viewTel2;

  @NonNull
  public final CustomLinearLayout viewWx1;

  @NonNull
  public final CustomLinearLayout viewWx2;

  @NonNull
  public final CustomLinearLayout viewWx3;

  /**
   * Private; parameter order matches the lookup order in bind, so all four places must change
   * together when a view is added.
   */
  private DsActivityContactServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llTel, @NonNull LinearLayout llWx,
      @NonNull CommonTitleBar titleBar, @NonNull CustomLinearLayout viewMobile1,
      @NonNull CustomLinearLayout viewMobile2, @NonNull CustomLinearLayout viewMobile3,
      @NonNull CustomLinearLayout viewTel1, @NonNull CustomLinearLayout viewTel2,
      @NonNull CustomLinearLayout viewWx1, @NonNull CustomLinearLayout viewWx2,
      @NonNull CustomLinearLayout viewWx3) {
    this.rootView = rootView;
    this.llMobile = llMobile;
    this.llTel = llTel;
    this.llWx = llWx;
    this.titleBar = titleBar;
    this.viewMobile1 = viewMobile1;
    this.viewMobile2 = viewMobile2;
    this.viewMobile3 = viewMobile3;
    this.viewTel1 = viewTel1;
    this.viewTel2 = viewTel2;
    this.viewWx1 = viewWx1;
    this.viewWx2 = viewWx2;
    this.viewWx3 = viewWx3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attaching happens
    // below, and passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ds_activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityContactServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids here use underscores and map to camelCase fields, e.g. view_mobile1 becomes
      // viewMobile1; a view of another class under an id throws ClassCastException at the
      // assignment rather than reaching the missing-id branch.
      id = R.id.ll_mobile;
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = rootView.findViewById(id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_mobile1;
      CustomLinearLayout viewMobile1 = rootView.findViewById(id);
      if (viewMobile1 == null) {
        break missingId;
      }

      id = R.id.view_mobile2;
      CustomLinearLayout viewMobile2 = rootView.findViewById(id);
      if (viewMobile2 == null) {
        break missingId;
      }

      id = R.id.view_mobile3;
      CustomLinearLayout viewMobile3 = rootView.findViewById(id);
      if (viewMobile3 == null) {
        break missingId;
      }

      id = R.id.view_tel1;
      CustomLinearLayout viewTel1 = rootView.findViewById(id);
      if (viewTel1 == null) {
        break missingId;
      }

      id = R.id.view_tel2;
      CustomLinearLayout viewTel2 = rootView.findViewById(id);
      if (viewTel2 == null) {
        break missingId;
      }

      id = R.id.view_wx1;
      CustomLinearLayout viewWx1 = rootView.findViewById(id);
      if (viewWx1 == null) {
        break missingId;
      }

      id = R.id.view_wx2;
      CustomLinearLayout viewWx2 = rootView.findViewById(id);
      if (viewWx2 == null) {
        break missingId;
      }

      id = R.id.view_wx3;
      CustomLinearLayout viewWx3 = rootView.findViewById(id);
      if (viewWx3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DsActivityContactServiceBinding((LinearLayout) rootView, llMobile, llTel, llWx,
          titleBar, viewMobile1, viewMobile2, viewMobile3, viewTel1, viewTel2, viewWx1, viewWx2,
          viewWx3);
    }
    // Only the first gap is reported: if view_tel2 is missing, every lookup through view_tel1 has
    // succeeded, the message names view_tel2, and the wx ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
