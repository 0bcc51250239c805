/*
 * Holds typed references to the views of the ds_fragment_live_video layout. The inflate overloads
 * create the tree and hand it to bind, which looks up nine required ids in a fixed order. A
 * missing id ends bind with a NullPointerException naming it, and success yields a binding whose
 * fields are final and non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.youth.banner.Banner;

public final class DsFragmentLiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Banner bannerLiveVideo;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvFocus;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvFocusOn;

  @NonNull
  public final TextView tvLiveRecommended;

  private DsFragmentLiveVideoBinding(@NonNull LinearLayout root, @NonNull Banner bannerLiveVideo,
      @NonNull EmptyView emptyView, @NonNull LinearLayout loading, @NonNull RecyclerView recycler,
      @NonNull RecyclerView rvFocus, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvFocusOn,
      @NonNull TextView tvLiveRecommended) {
    this.root = root;
    this.bannerLiveVideo = bannerLiveVideo;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recycler = recycler;
    this.rvFocus = rvFocus;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvFocusOn = tvFocusOn;
    this.tvLiveRecommended = tvLiveRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsFragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attaching happens separately so
    // that the value handed to bind is the layout root. attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ds_fragment_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentLiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out on the first null skips the return, leaving id set to the lookup that failed.
    // If recycler is found but rv_focus is not, the error names rv_focus.
    missingId: {
      id = R.id.banner_live_video;
      Banner bannerLiveVideo = rootView.findViewById(id);
      if (bannerLiveVideo == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_focus;
      RecyclerView rvFocus = rootView.findViewById(id);
      if (rvFocus == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      id = R.id.tv_focus_on;
      TextView tvFocusOn = rootView.findViewById(id);
      if (tvFocusOn == null) {
        break missingId;
      }

      id = R.id.tv_live_recommended;
      TextView tvLiveRecommended = rootView.findViewById(id);
      if (tvLiveRecommended == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new DsFragmentLiveVideoBinding((LinearLayout) rootView, bannerLiveVideo, emptyView,
          loading, recycler, rvFocus, swipeRefresh, swipeRefreshEmpty, tvFocusOn,
          tvLiveRecommended);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
