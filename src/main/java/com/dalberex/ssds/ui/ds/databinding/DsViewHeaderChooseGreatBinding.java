/*
 * Gives typed access to the five child views of the ds_view_header_choose_great layout: two
 * LinearLayout rows and two RecyclerView lists under a LinearLayout root. You get an instance
 * either from inflate, which builds the layout and passes its root to bind, or from bind on a view
 * that already holds this layout. bind looks up each child by id in a fixed order and throws on
 * the first one it cannot find, so a returned binding always has every field non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsViewHeaderChooseGreatBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollectGreat;

  @NonNull
  public final LinearLayout llHeaderDesc;

  @NonNull
  public final LinearLayout llHistoryGreat;

  /**
   * This class only holds the two list references and sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final RecyclerView rvHistory;

  private DsViewHeaderChooseGreatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCollectGreat, @NonNull LinearLayout llHeaderDesc,
      @NonNull LinearLayout llHistoryGreat, @NonNull RecyclerView rvCollect,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.llCollectGreat = llCollectGreat;
    this.llHeaderDesc = llHeaderDesc;
    this.llHistoryGreat = llHistoryGreat;
    this.rvCollect = rvCollect;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsViewHeaderChooseGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewHeaderChooseGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root instead of the parent,
    // and parent is still used to build the root's layout params. When attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.ds_view_header_choose_great, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewHeaderChooseGreatBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.llCollectGreat;
      LinearLayout llCollectGreat = rootView.findViewById(id);
      if (llCollectGreat == null) {
        break missingId;
      }

      id = R.id.llHeaderDesc;
      LinearLayout llHeaderDesc = rootView.findViewById(id);
      if (llHeaderDesc == null) {
        break missingId;
      }

      id = R.id.llHistoryGreat;
      LinearLayout llHistoryGreat = rootView.findViewById(id);
      if (llHistoryGreat == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = rootView.findViewById(id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      return new DsViewHeaderChooseGreatBinding((LinearLayout) rootView, llCollectGreat,
          llHeaderDesc, llHistoryGreat, rvCollect, rvHistory);
    }
    // For example, if llCollectGreat and llHeaderDesc are found but llHistoryGreat is not, id
    // still holds R.id.llHistoryGreat. The message then ends with that id's full resource name, in
    // the form <package>:id/llHistoryGreat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
