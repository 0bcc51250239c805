/*
 * Gives typed access to the ds_view_senior_services_intro layout. Its LinearLayout root holds a
 * ListView, a RelativeLayout with an ImageView and a TextView, and a separate TextView. inflate
 * creates the view tree and calls bind. bind resolves the five children by id in field order and
 * throws, naming the id, as soon as one is absent. This way a binding exists only when all five
 * views were present.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsViewSeniorServicesIntroBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts its argument to that type without checking first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowOrHide;

  /**
   * A framework ListView rather than a RecyclerView, so its rows come from a ListAdapter. This
   * class sets none.
   */
  @NonNull
  public final ListView lvSeniorServices;

  @NonNull
  public final RelativeLayout rlShowOrHide;

  @NonNull
  public final TextView tvSeniorQuesDesc;

  @NonNull
  public final TextView tvShowOrHide;

  /**
   * Reached only from bind, so each argument has already passed a null check.
   */
  private DsViewSeniorServicesIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowOrHide, @NonNull ListView lvSeniorServices,
      @NonNull RelativeLayout rlShowOrHide, @NonNull TextView tvSeniorQuesDesc,
      @NonNull TextView tvShowOrHide) {
    this.rootView = rootView;
    this.ivShowOrHide = ivShowOrHide;
    this.lvSeniorServices = lvSeniorServices;
    this.rlShowOrHide = rlShowOrHide;
    this.tvSeniorQuesDesc = tvSeniorQuesDesc;
    this.tvShowOrHide = tvShowOrHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsViewSeniorServicesIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent: the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewSeniorServicesIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root for bind. The
    // parent, when given, only shapes the root's layout params until addView attaches it. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ds_view_senior_services_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewSeniorServicesIntroBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ivShowOrHide;
      ImageView ivShowOrHide = rootView.findViewById(id);
      if (ivShowOrHide == null) {
        break missingId;
      }

      // The order of these lookups decides which id appears in the error when several views are
      // absent.
      id = R.id.lvSeniorServices;
      ListView lvSeniorServices = rootView.findViewById(id);
      if (lvSeniorServices == null) {
        break missingId;
      }

      id = R.id.rlShowOrHide;
      RelativeLayout rlShowOrHide = rootView.findViewById(id);
      if (rlShowOrHide == null) {
        break missingId;
      }

      id = R.id.tvSeniorQuesDesc;
      TextView tvSeniorQuesDesc = rootView.findViewById(id);
      if (tvSeniorQuesDesc == null) {
        break missingId;
      }

      id = R.id.tvShowOrHide;
      TextView tvShowOrHide = rootView.findViewById(id);
      if (tvShowOrHide == null) {
        break missingId;
      }

      return new DsViewSeniorServicesIntroBinding((LinearLayout) rootView, ivShowOrHide,
          lvSeniorServices, rlShowOrHide, tvSeniorQuesDesc, tvShowOrHide);
    }
    // Example: a layout that has ivShowOrHide and lvSeniorServices but no rlShowOrHide leaves id
    // at R.id.rlShowOrHide. The message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
