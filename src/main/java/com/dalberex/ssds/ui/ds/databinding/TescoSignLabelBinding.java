/*
 * Binds a tesco_sign_label layout: a LinearLayout root with two LinearLayout containers and four
 * text views, one of them a CustomTextView. inflate produces the view tree and passes its root to
 * bind. bind resolves all six children in order and constructs the binding only when every one is
 * present. Otherwise it throws with the resource name of the missing id. The fields are final, and
 * the binding never looks anything up again.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class TescoSignLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSignLeftBg;

  @NonNull
  public final LinearLayout llSignRightBg;

  @NonNull
  public final CustomTextView tvTescoCode;

  @NonNull
  public final TextView tvTescoCount;

  @NonNull
  public final TextView tvTescoLabel;

  @NonNull
  public final TextView tvWinningStatus;

  /**
   * Only bind calls this, after it has null-checked every argument.
   */
  private TescoSignLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSignLeftBg, @NonNull LinearLayout llSignRightBg,
      @NonNull CustomTextView tvTescoCode, @NonNull TextView tvTescoCount,
      @NonNull TextView tvTescoLabel, @NonNull TextView tvWinningStatus) {
    this.rootView = rootView;
    this.llSignLeftBg = llSignLeftBg;
    this.llSignRightBg = llSignRightBg;
    this.tvTescoCode = tvTescoCode;
    this.tvTescoCount = tvTescoCount;
    this.tvTescoLabel = tvTescoLabel;
    this.tvWinningStatus = tvWinningStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TescoSignLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params stay unset until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TescoSignLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the root itself, which bind needs. Attaching
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.tesco_sign_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TescoSignLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break from any lookup skips the constructor call and lands at the throw, with id naming
    // that view.
    missingId: {
      id = R.id.ll_sign_left_bg;
      LinearLayout llSignLeftBg = rootView.findViewById(id);
      if (llSignLeftBg == null) {
        break missingId;
      }

      id = R.id.ll_sign_right_bg;
      LinearLayout llSignRightBg = rootView.findViewById(id);
      if (llSignRightBg == null) {
        break missingId;
      }

      id = R.id.tv_tesco_code;
      // The findViewById result is cast to CustomTextView on assignment. The view with id
      // tv_tesco_code must therefore be that class or a subclass, or a ClassCastException is
      // thrown here.
      CustomTextView tvTescoCode = rootView.findViewById(id);
      if (tvTescoCode == null) {
        break missingId;
      }

      id = R.id.tv_tesco_count;
      TextView tvTescoCount = rootView.findViewById(id);
      if (tvTescoCount == null) {
        break missingId;
      }

      id = R.id.tv_tesco_label;
      TextView tvTescoLabel = rootView.findViewById(id);
      if (tvTescoLabel == null) {
        break missingId;
      }

      id = R.id.tv_winning_status;
      TextView tvWinningStatus = rootView.findViewById(id);
      if (tvWinningStatus == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new TescoSignLabelBinding((LinearLayout) rootView, llSignLeftBg, llSignRightBg,
          tvTescoCode, tvTescoCount, tvTescoLabel, tvWinningStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Although no null is dereferenced, the exception type is NullPointerException. It reports the
    // first id, in lookup order, for which nothing was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
