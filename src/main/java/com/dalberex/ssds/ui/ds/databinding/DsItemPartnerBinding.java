/*
 * Binds a LinearLayout-rooted item layout to its single text view tvItemTitle, found once and kept
 * in a final field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTitle;

  private DsItemPartnerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; any attachment happens through addView on the
    // next lines.
    View root = inflater.inflate(R.layout.ds_item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPartnerBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: the null check throws directly, naming the
    // ID through getResourceName.
    int id = R.id.tvItemTitle;
    TextView tvItemTitle = (TextView) rootView.findViewById(id);
    if (tvItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout after the lookup, so a wrong root type throws
    // ClassCastException only once tvItemTitle has been found.
    return new DsItemPartnerBinding((LinearLayout) rootView, tvItemTitle);
  }
}
