/*
 * Holds typed references to the views of the activity_bind_wx_and_phone layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up each child ID in
 * order and throws a NullPointerException naming the first one it cannot find. The tool_bar entry
 * is an included layout: bind finds its root view and wraps it in a CommonToolBarBinding, so
 * toolBar holds a nested binding rather than a view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityBindWxAndPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvBind;

  /**
   * Holds the nested binding object for the included toolbar, not the toolbar View itself.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final CustomTextView tvAddBind;

  @NonNull
  public final TextView tvKindTips;

  private ActivityBindWxAndPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvBind,
      @NonNull CommonToolBarBinding toolBar, @NonNull CustomTextView tvAddBind,
      @NonNull TextView tvKindTips) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvBind = rvBind;
    this.toolBar = toolBar;
    this.tvAddBind = tvAddBind;
    this.tvKindTips = tvKindTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxAndPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxAndPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own ConstraintLayout. parent,
    // when given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_wx_and_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxAndPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_bind;
      RecyclerView rvBind = rootView.findViewById(id);
      if (rvBind == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because the ID belongs to an included layout. The null check
      // must come before the wrap on the next line, which takes this view as its root.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Delegates the toolbar's own children to CommonToolBarBinding.bind. Anything thrown there
      // propagates out of this call instead of reaching the missing-ID throw below.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_add_bind;
      CustomTextView tvAddBind = rootView.findViewById(id);
      if (tvAddBind == null) {
        break missingId;
      }

      id = R.id.tv_kind_tips;
      TextView tvKindTips = rootView.findViewById(id);
      if (tvKindTips == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout. binding_toolBar, not the raw
      // toolBar view, is what the constructor receives.
      return new ActivityBindWxAndPhoneBinding((ConstraintLayout) rootView, emptyView, rvBind,
          binding_toolBar, tvAddBind, tvKindTips);
    }
    // Reached only by a break. id still holds the lookup that failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
