/*
 * Gives typed access to the views of the ds_item_express_company layout, a LinearLayout root
 * holding a CheckBox and a TextView. Both inflate overloads end in bind, which finds each child by
 * id once and hands them to the private constructor, so every field is set whenever an instance
 * exists. Callers that already hold an inflated row can call bind directly, and a missing child or
 * a root of another type fails there rather than later.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final TextView tvName;

  private DsItemExpressCompanyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checked,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checked = checked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are dropped; use the three-argument form when the row will live in a
    // known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_express_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemExpressCompanyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checked;
      CheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DsItemExpressCompanyBinding((LinearLayout) rootView, checked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
