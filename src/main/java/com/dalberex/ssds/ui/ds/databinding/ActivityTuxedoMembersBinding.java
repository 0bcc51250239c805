/*
 * Binds the tuxedo members screen's layout to typed fields: a RecyclerView, a nested toolbar
 * binding and an EmptyView. Inflation goes through bind, which looks up each child by id in order.
 * It throws a NullPointerException naming the first absent child, so a returned object never has
 * an empty field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityTuxedoMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTuxedoMembers;

  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final EmptyView tuxedoEmptyView;

  private ActivityTuxedoMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTuxedoMembers, @NonNull CommonToolBarBinding toolBar,
      @NonNull EmptyView tuxedoEmptyView) {
    this.rootView = rootView;
    this.rvTuxedoMembers = rvTuxedoMembers;
    this.toolBar = toolBar;
    this.tuxedoEmptyView = tuxedoEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuxedoMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuxedoMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tuxedo_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuxedoMembersBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the id that failed, such as tool_bar
    // when the list is found but the toolbar is not.
    int id;
    missingId: {
      id = R.id.rv_tuxedo_members;
      RecyclerView rvTuxedoMembers = (RecyclerView) rootView.findViewById(id);
      if (rvTuxedoMembers == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; the wrapper exposes its children through the
      // toolBar field.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tuxedo_empty_view;
      EmptyView tuxedoEmptyView = (EmptyView) rootView.findViewById(id);
      if (tuxedoEmptyView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive a ConstraintLayout.
      return new ActivityTuxedoMembersBinding((ConstraintLayout) rootView, rvTuxedoMembers,
          binding_toolBar, tuxedoEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
