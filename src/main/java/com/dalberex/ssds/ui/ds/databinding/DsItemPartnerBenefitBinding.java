/*
 * Binds the text views tvCountItem, tvTimeItem and tvTitle of an item layout rooted in a
 * RelativeLayout, so each is found once and then read from a final field. Creation always goes
 * inflate then bind, and bind throws on the first absent ID instead of returning a partly filled
 * instance.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemPartnerBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCountItem;

  @NonNull
  public final TextView tvTimeItem;

  @NonNull
  public final TextView tvTitle;

  private DsItemPartnerBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCountItem, @NonNull TextView tvTimeItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCountItem = tvCountItem;
    this.tvTimeItem = tvTimeItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPartnerBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller gets a detached root to add
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPartnerBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_partner_benefit, parent, false);
    // attachToParent true requires a non-null parent, as the root is added here by addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPartnerBenefitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check jump to one shared throw, with id recording which
    // of the three lookups came back null.
    missingId: {
      id = R.id.tvCountItem;
      TextView tvCountItem = (TextView) rootView.findViewById(id);
      if (tvCountItem == null) {
        break missingId;
      }

      id = R.id.tvTimeItem;
      TextView tvTimeItem = (TextView) rootView.findViewById(id);
      if (tvTimeItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DsItemPartnerBenefitBinding((RelativeLayout) rootView, tvCountItem, tvTimeItem,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
