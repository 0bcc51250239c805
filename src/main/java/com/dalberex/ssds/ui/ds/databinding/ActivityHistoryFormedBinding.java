/*
 * Binds the activity_history_formed layout, a ConstraintLayout root holding a HeaderRecyclerView,
 * a shared tool bar and an EmptyView. inflate builds the layout and passes its root to bind, which
 * looks up the three ids in order and either throws a NullPointerException naming the first one
 * absent or returns an instance whose fields stay fixed.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public final class ActivityHistoryFormedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as HeaderRecyclerView, so the view at rv_history_formed must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HeaderRecyclerView rvHistoryFormed;

  /**
   * A nested binding built from the tool_bar view rather than the view itself.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final EmptyView tuxedoEmptyView;

  private ActivityHistoryFormedBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRecyclerView rvHistoryFormed, @NonNull CommonToolBarBinding toolBar,
      @NonNull EmptyView tuxedoEmptyView) {
    this.rootView = rootView;
    this.rvHistoryFormed = rvHistoryFormed;
    this.toolBar = toolBar;
    this.tuxedoEmptyView = tuxedoEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryFormedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryFormedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_history_formed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryFormedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, with id left at the failed id.
    missingId: {
      id = R.id.rv_history_formed;
      HeaderRecyclerView rvHistoryFormed = rootView.findViewById(id);
      if (rvHistoryFormed == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only reached once tool_bar has been found, so CommonToolBarBinding.bind always receives a
      // non-null view.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tuxedo_empty_view;
      EmptyView tuxedoEmptyView = rootView.findViewById(id);
      if (tuxedoEmptyView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityHistoryFormedBinding((ConstraintLayout) rootView, rvHistoryFormed,
          binding_toolBar, tuxedoEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
