/*
 * Gives typed access to the views of ds_activity_choose_great_activity: an EmptyView, a ListView,
 * a description row, a nested toolbar binding and four text views. The inflate overloads create
 * the tree and pass it to bind, which looks up each child in a fixed order and stops at the first
 * one that is absent, so the exception names only that id. The toolbar is wrapped in its own
 * CommonToolBarBinding, so callers reach its inner views through the toolbar field rather than
 * through this class.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityChooseGreatActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * Holds a nested binding, not a view; it is built from the view found under the toolbar id.
   */
  @NonNull
  public final CommonToolBarBinding toolbar;

  @NonNull
  public final TextView tvGotoPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvSystemMatch;

  /**
   * Private, so instances exist only after bind has found all eight children; the fields are final
   * and never reassigned.
   */
  private DsActivityChooseGreatActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ListView list, @NonNull LinearLayout llDesc,
      @NonNull CommonToolBarBinding toolbar, @NonNull TextView tvGotoPay,
      @NonNull TextView tvMoney, @NonNull TextView tvReplyTime, @NonNull TextView tvSystemMatch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.llDesc = llDesc;
    this.toolbar = toolbar;
    this.tvGotoPay = tvGotoPay;
    this.tvMoney = tvMoney;
    this.tvReplyTime = tvReplyTime;
    this.tvSystemMatch = tvSystemMatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityChooseGreatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityChooseGreatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attaching happens
    // below, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ds_activity_choose_great_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityChooseGreatActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // This id comes from the platform's android.R.id set rather than the module's own ids, so
      // the layout must give its ListView that framework id or this lookup fails.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to CommonToolBarBinding.bind; an exception thrown
      // inside that nested bind propagates from there, not through the missing-id message below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolbar = CommonToolBarBinding.bind(toolbar);

      id = R.id.tvGotoPay;
      TextView tvGotoPay = rootView.findViewById(id);
      if (tvGotoPay == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvSystemMatch;
      TextView tvSystemMatch = rootView.findViewById(id);
      if (tvSystemMatch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DsActivityChooseGreatActivityBinding((RelativeLayout) rootView, emptyView, list,
          llDesc, binding_toolbar, tvGotoPay, tvMoney, tvReplyTime, tvSystemMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
