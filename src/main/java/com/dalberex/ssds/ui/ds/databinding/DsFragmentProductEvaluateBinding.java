/*
 * Wraps the ds_fragment_product_evaluate layout so callers get typed references to its views
 * instead of repeated lookups. Callers either call inflate, which inflates the layout and hands
 * the new root to bind, or call bind on a view tree they already have. bind looks up every child
 * by ID and throws a NullPointerException naming the first ID it cannot find. Only after all
 * lookups succeed does it run the private constructor, so a binding never holds a null view. The
 * fields are final and set once, so a recreated view tree needs a new binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsFragmentProductEvaluateBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout. bind casts the
   * passed root to this type, so a layout whose root is any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvGoodEvaluateRatio;

  private DsFragmentProductEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull EmptyView emptyView,
      @NonNull LinearLayout loading, @NonNull RadioButton rbAll, @NonNull RadioButton rbBad,
      @NonNull RadioButton rbGood, @NonNull RadioButton rbMiddle, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty,
      @NonNull TextView tvGoodEvaluateRatio) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.emptyView = emptyView;
    this.loading = loading;
    this.rbAll = rbAll;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbMiddle = rbMiddle;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvGoodEvaluateRatio = tvGoodEvaluateRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentProductEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no container to build
    // LayoutParams from. The caller is then responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentProductEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // LayoutParams and the explicit addView below does the attach. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.ds_fragment_product_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing a required view throws here before the caller
    // gets anything.
    return bind(root);
  }

  @NonNull
  public static DsFragmentProductEvaluateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id is reassigned before every lookup, so at each break it still holds the ID just tried. The
    // message therefore names the first absent view in this order, from clTop through
    // tvGoodEvaluateRatio, even when several are missing.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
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

      id = R.id.rbAll;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbBad;
      RadioButton rbBad = rootView.findViewById(id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rbGood;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rbMiddle;
      RadioButton rbMiddle = rootView.findViewById(id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.tvGoodEvaluateRatio;
      TextView tvGoodEvaluateRatio = rootView.findViewById(id);
      if (tvGoodEvaluateRatio == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. findViewById searches the root and
      // all its descendants, so these views may sit at any depth in the tree.
      return new DsFragmentProductEvaluateBinding((ConstraintLayout) rootView, clTop, emptyView,
          loading, rbAll, rbBad, rbGood, rbMiddle, recycler, swipeRefresh, swipeRefreshEmpty,
          tvGoodEvaluateRatio);
    }
    // Turns the integer left in id into its resource name, so a missing rbBad produces a message
    // naming that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
