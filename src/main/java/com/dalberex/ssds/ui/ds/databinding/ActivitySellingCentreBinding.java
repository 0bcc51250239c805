/*
 * Holds direct references to the nine views of the activity_selling_centre layout, so callers can
 * use them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass it to bind. bind finds each view by id in a fixed order and builds the binding only
 * when every one is present. bind can also be called on a tree inflated elsewhere. An instance
 * keeps no state beyond these references, all set once in the constructor.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivitySellingCentreBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed LinearLayout because bind casts the root view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout rlOrderDetails;

  @NonNull
  public final TextView tvCumulativeSales;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHistoricalOrders;

  @NonNull
  public final TextView tvIncomeTotal;

  @NonNull
  public final TextView tvLeaderBoard;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSalesRanking;

  private ActivitySellingCentreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RelativeLayout rlOrderDetails,
      @NonNull TextView tvCumulativeSales, @NonNull TextView tvDesc,
      @NonNull TextView tvHistoricalOrders, @NonNull TextView tvIncomeTotal,
      @NonNull TextView tvLeaderBoard, @NonNull TextView tvRank, @NonNull TextView tvSalesRanking) {
    this.rootView = rootView;
    this.layout = layout;
    this.rlOrderDetails = rlOrderDetails;
    this.tvCumulativeSales = tvCumulativeSales;
    this.tvDesc = tvDesc;
    this.tvHistoricalOrders = tvHistoricalOrders;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvLeaderBoard = tvLeaderBoard;
    this.tvRank = tvRank;
    this.tvSalesRanking = tvSalesRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellingCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellingCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, and the attach is done separately below; a
    // true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_selling_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellingCentreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If tv_desc is absent, the first three lookups succeed and id is then set to R.id.tv_desc.
    // findViewById returns null, and the break skips the constructor with id still holding that
    // value for the message below.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rl_order_details;
      RelativeLayout rlOrderDetails = rootView.findViewById(id);
      if (rlOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_sales;
      TextView tvCumulativeSales = rootView.findViewById(id);
      if (tvCumulativeSales == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_historical_orders;
      TextView tvHistoricalOrders = rootView.findViewById(id);
      if (tvHistoricalOrders == null) {
        break missingId;
      }

      id = R.id.tv_income_total;
      TextView tvIncomeTotal = rootView.findViewById(id);
      if (tvIncomeTotal == null) {
        break missingId;
      }

      id = R.id.tv_leader_board;
      TextView tvLeaderBoard = rootView.findViewById(id);
      if (tvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_sales_ranking;
      TextView tvSalesRanking = rootView.findViewById(id);
      if (tvSalesRanking == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivitySellingCentreBinding((LinearLayout) rootView, layout, rlOrderDetails,
          tvCumulativeSales, tvDesc, tvHistoricalOrders, tvIncomeTotal, tvLeaderBoard, tvRank,
          tvSalesRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
