/*
 * Collects the eleven views of the layout_select_address_dialog layout into final fields so dialog
 * code can reach the expandable list, close image, side bar and the paired ch_mainland and
 * non_local row, label and view sets without searching. inflate creates the tree under a
 * LinearLayout root and hands it to bind, which looks up each id in a fixed order and builds the
 * private instance only when all exist. Any missing id ends binding with a NullPointerException
 * naming that id, so a partly bound object never escapes.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.AZSideBar;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutSelectAddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvAddress;

  @NonNull
  public final ImageView ivClose;

  /**
   * layoutAddress and llAddress are both LinearLayouts but come from different ids, layout_address
   * and llAddress; keep them apart when editing the layout.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llChMainland;

  @NonNull
  public final LinearLayout llNonLocal;

  /**
   * Declared as AZSideBar, so the view with id side_bar must be that class or a subclass, or the
   * typed assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AZSideBar sideBar;

  @NonNull
  public final TextView tvChMainland;

  @NonNull
  public final TextView tvNonLocal;

  @NonNull
  public final View viewChMainland;

  @NonNull
  public final View viewNonLocal;

  /**
   * Private, so every instance comes from bind with all eleven references already checked non-null
   * there.
   */
  private LayoutSelectAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvAddress, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llChMainland, @NonNull LinearLayout llNonLocal,
      @NonNull AZSideBar sideBar, @NonNull TextView tvChMainland, @NonNull TextView tvNonLocal,
      @NonNull View viewChMainland, @NonNull View viewNonLocal) {
    this.rootView = rootView;
    this.elvAddress = elvAddress;
    this.ivClose = ivClose;
    this.layoutAddress = layoutAddress;
    this.llAddress = llAddress;
    this.llChMainland = llChMainland;
    this.llNonLocal = llNonLocal;
    this.sideBar = sideBar;
    this.tvChMainland = tvChMainland;
    this.tvNonLocal = tvNonLocal;
    this.viewChMainland = viewChMainland;
    this.viewNonLocal = viewNonLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params from the
    // parent's type while still returning the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_select_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAddressDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.elv_address;
      ExpandableListView elvAddress = rootView.findViewById(id);
      if (elvAddress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case; R.id.llAddress must match the
      // layout file exactly, and renaming only one side breaks compilation.
      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_ch_mainland;
      LinearLayout llChMainland = rootView.findViewById(id);
      if (llChMainland == null) {
        break missingId;
      }

      id = R.id.ll_non_local;
      LinearLayout llNonLocal = rootView.findViewById(id);
      if (llNonLocal == null) {
        break missingId;
      }

      id = R.id.side_bar;
      AZSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_ch_mainland;
      TextView tvChMainland = rootView.findViewById(id);
      if (tvChMainland == null) {
        break missingId;
      }

      id = R.id.tv_non_local;
      TextView tvNonLocal = rootView.findViewById(id);
      if (tvNonLocal == null) {
        break missingId;
      }

      id = R.id.view_ch_mainland;
      View viewChMainland = rootView.findViewById(id);
      if (viewChMainland == null) {
        break missingId;
      }

      id = R.id.view_non_local;
      View viewNonLocal = rootView.findViewById(id);
      if (viewNonLocal == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups returned non-null; if only view_non_local were
      // missing, the ten earlier checks would pass and the message would name view_non_local, the
      // last id tried.
      return new LayoutSelectAddressDialogBinding((LinearLayout) rootView, elvAddress, ivClose,
          layoutAddress, llAddress, llChMainland, llNonLocal, sideBar, tvChMainland, tvNonLocal,
          viewChMainland, viewNonLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
