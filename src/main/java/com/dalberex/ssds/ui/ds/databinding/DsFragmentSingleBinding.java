/*
 * Gives typed access to the views of the ds_fragment_single layout, whose ConstraintLayout root
 * holds a banner, a scroll view, four RecyclerViews and two text views. inflate builds the tree
 * from the layout resource and passes it to bind; bind can also be called on an existing tree.
 * bind resolves the eleven required children in a fixed order. It then either constructs the
 * binding with all of them or throws naming the first one that is absent, so every public field is
 * non-null once an instance exists.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.youth.banner.Banner;

public final class DsFragmentSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind's cast makes that root class a requirement of
   * the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Banner comes from the com.youth.banner library but is found like any other view. bind
   * requires it, so a layout without this ID cannot be bound at all.
   */
  @NonNull
  public final Banner advertiseTop;

  @NonNull
  public final RelativeLayout rlSingleHead;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final ScrollView singleScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  private DsFragmentSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner advertiseTop, @NonNull RelativeLayout rlSingleHead,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvOne, @NonNull RecyclerView rvTeacher,
      @NonNull RecyclerView rvThree, @NonNull RecyclerView rvTwo,
      @NonNull ScrollView singleScrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvTeacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.advertiseTop = advertiseTop;
    this.rlSingleHead = rlSingleHead;
    this.rlTop = rlTop;
    this.rvOne = rvOne;
    this.rvTeacher = rvTeacher;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.singleScrollView = singleScrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for it; attachToRoot stays
    // false and the attach, if requested, happens through addView. Requesting attachment with a
    // null parent reaches addView on null.
    View root = inflater.inflate(R.layout.ds_fragment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Each break leaves id holding the lookup that failed, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.advertiseTop;
      Banner advertiseTop = rootView.findViewById(id);
      if (advertiseTop == null) {
        break missingId;
      }

      id = R.id.rl_single_head;
      RelativeLayout rlSingleHead = rootView.findViewById(id);
      if (rlSingleHead == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The four lists are checked in the order rv_one, rv_teacher, rv_three, rv_two, not in
      // numeric order. If rv_one and rv_two are both absent, the message names rv_one.
      id = R.id.rv_one;
      RecyclerView rvOne = rootView.findViewById(id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rv_teacher;
      RecyclerView rvTeacher = rootView.findViewById(id);
      if (rvTeacher == null) {
        break missingId;
      }

      id = R.id.rv_three;
      RecyclerView rvThree = rootView.findViewById(id);
      if (rvThree == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = rootView.findViewById(id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.single_scroll_view;
      ScrollView singleScrollView = rootView.findViewById(id);
      if (singleScrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the layout's ConstraintLayout root; passing a
      // child view instead fails either in a lookup or in this cast.
      return new DsFragmentSingleBinding((ConstraintLayout) rootView, advertiseTop, rlSingleHead,
          rlTop, rvOne, rvTeacher, rvThree, rvTwo, singleScrollView, swipeRefresh, tvTeacher,
          tvTitle);
    }
    // Only reached through a break, so id is always one of the eleven required IDs here and never
    // an unassigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
