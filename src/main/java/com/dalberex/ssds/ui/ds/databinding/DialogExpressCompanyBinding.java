/*
 * Wraps the dialog_express_company layout, a LinearLayout holding a RecyclerView and a TextView.
 * inflate always finishes in bind. bind looks up both children in order and either returns a
 * binding with both set or throws naming the first one missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DialogExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExpressCompany;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so each instance comes from bind with both children already checked non-null.
   */
  private DialogExpressCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExpressCompany, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rvExpressCompany = rvExpressCompany;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its layout_ attributes wait until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's root rather than parent.
    // attachToParent true with parent null makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_express_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressCompanyBinding bind(@NonNull View rootView) {
    // After a break this holds the failing id: rv_express_company if both are absent, since it is
    // checked first.
    int id;
    missingId: {
      id = R.id.rv_express_company;
      RecyclerView rvExpressCompany = (RecyclerView) rootView.findViewById(id);
      if (rvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogExpressCompanyBinding((LinearLayout) rootView, rvExpressCompany, tvSubmit);
    }
    // Converts the failing id to its package:id/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
