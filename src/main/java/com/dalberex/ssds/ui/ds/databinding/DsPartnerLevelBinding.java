/*
 * Binds the ds_partner_level layout, whose RelativeLayout root doubles as the rlMain field, so
 * only four children are looked up. inflate builds the tree and calls bind, which resolves
 * llBottom, lvLevel, tvCancel and tvSure in that order and throws a NullPointerException naming
 * the first missing id. On success all references, including the root under both names, are stored
 * for later use.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.MeasureListView;

public final class DsPartnerLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MeasureListView lvLevel;

  /**
   * rlMain is the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DsPartnerLevelBinding(@NonNull RelativeLayout root, @NonNull LinearLayout llBottom,
      @NonNull MeasureListView lvLevel, @NonNull RelativeLayout rlMain, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.root = root;
    this.llBottom = llBottom;
    this.lvLevel = lvLevel;
    this.rlMain = rlMain;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsPartnerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsPartnerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the RelativeLayout root that bind casts;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_partner_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsPartnerLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in order, so the error names the first missing id among llBottom, lvLevel,
    // tvCancel and tvSure.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lvLevel;
      MeasureListView lvLevel = rootView.findViewById(id);
      if (lvLevel == null) {
        break missingId;
      }

      // There is no lookup here and id is left untouched, so this step can never reach the
      // missing-view path; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Passes rootView twice, once as root and once through rlMain.
      return new DsPartnerLevelBinding((RelativeLayout) rootView, llBottom, lvLevel, rlMain,
          tvCancel, tvSure);
    }
    // Converts the last assigned id, for example R.id.tvSure if only that view is absent, into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
