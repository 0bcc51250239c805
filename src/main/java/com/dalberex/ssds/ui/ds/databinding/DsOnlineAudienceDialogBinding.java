/*
 * Binds the ds_online_audience_dialog layout, whose root is a LinearLayout holding an
 * XRefreshView, a RecyclerView, a SearchEditTextView and plain views. inflate creates the tree and
 * passes its root to bind, which looks up the five children in order and builds the binding only
 * when all of them exist. A missing child ends in a NullPointerException naming its resource id;
 * otherwise the references stay fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.dalberex.ssds.common.widget.SearchEditTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsOnlineAudienceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind assigns the lookup straight to XRefreshView, so a view of another class under
   * ns_online_audience makes that assignment throw ClassCastException.
   */
  @NonNull
  public final XRefreshView nsOnlineAudience;

  @NonNull
  public final RecyclerView rvOnlineAudience;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final SearchEditTextView tvSearchView;

  private DsOnlineAudienceDialogBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull XRefreshView nsOnlineAudience, @NonNull RecyclerView rvOnlineAudience,
      @NonNull TextView tvEmptyView, @NonNull SearchEditTextView tvSearchView) {
    this.root = root;
    this.ivClose = ivClose;
    this.nsOnlineAudience = nsOnlineAudience;
    this.rvOnlineAudience = rvOnlineAudience;
    this.tvEmptyView = tvEmptyView;
    this.tvSearchView = tvSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsOnlineAudienceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsOnlineAudienceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which bind
    // relies on; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_online_audience_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsOnlineAudienceDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first, starting
    // with iv_close, is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ns_online_audience;
      XRefreshView nsOnlineAudience = rootView.findViewById(id);
      if (nsOnlineAudience == null) {
        break missingId;
      }

      id = R.id.rv_online_audience;
      RecyclerView rvOnlineAudience = rootView.findViewById(id);
      if (rvOnlineAudience == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_search_view;
      SearchEditTextView tvSearchView = rootView.findViewById(id);
      if (tvSearchView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DsOnlineAudienceDialogBinding((LinearLayout) rootView, ivClose, nsOnlineAudience,
          rvOnlineAudience, tvEmptyView, tvSearchView);
    }
    // getResourceName converts the failing int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
