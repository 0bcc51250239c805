/*
 * Gives typed access to the views of the ds_item_list_partner row layout: national-agent icon,
 * avatar, price container, date, name, price and price type. inflate creates the tree and
 * delegates to bind, which resolves seven ids in a fixed order. The first absent id stops the
 * lookups and is reported by name in a NullPointerException. No binding is built with a null
 * field.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemListPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNationalAgent;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Declared and looked up as a LinearLayout despite its prefix. findViewById's generic result is
   * cast on assignment, so the layout must give rlPrice a LinearLayout or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPrice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  private DsItemListPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconNationalAgent, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout rlPrice, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceType) {
    this.rootView = rootView;
    this.iconNationalAgent = iconNationalAgent;
    this.ivAvatar = ivAvatar;
    this.rlPrice = rlPrice;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemListPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemListPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the new root. Attaching, when asked, is done
    // by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_list_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemListPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.icon_national_agent;
      ImageView iconNationalAgent = rootView.findViewById(id);
      if (iconNationalAgent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      LinearLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = rootView.findViewById(id);
      if (tvPriceType == null) {
        break missingId;
      }

      // The root cast happens only once every lookup has succeeded. A root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new DsItemListPartnerBinding((LinearLayout) rootView, iconNationalAgent, ivAvatar,
          rlPrice, tvDate, tvName, tvPrice, tvPriceType);
    }
    // Turns the failing id into its full resource name, such as one ending in id/tvPriceType, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
