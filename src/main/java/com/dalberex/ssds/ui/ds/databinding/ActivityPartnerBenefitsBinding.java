/*
 * Holds typed references to every view this screen needs from the
 * R.layout.activity_partner_benefits tree, so callers avoid repeated lookups. Callers get an
 * instance in one of two ways: through inflate, which builds the layout and passes its root to
 * bind, or by calling bind directly on a tree that is already inflated. bind resolves all
 * twenty-five child views by id before the private constructor runs, so every public field of an
 * existing instance is non-null. Every field refers to a view inside the tree returned by getRoot.
 * The instance holds no other state and never queries the tree again after construction.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.util.TextCircleView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.partner.RingView;

public final class ActivityPartnerBenefitsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout lljiang1;

  @NonNull
  public final LinearLayout llrmb;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RingView rvPartner;

  @NonNull
  public final TextView tvBuy;

  /**
   * Declared as TextCircleView rather than TextView, so the view carrying its id must be that
   * class or a subclass.
   */
  @NonNull
  public final TextCircleView tvCircle;

  @NonNull
  public final TextView tvDaiLi;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvLaXin;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMyBenefit;

  @NonNull
  public final TextView tvSeeTheChart;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvZhiTui;

  @NonNull
  public final TextView tvzsy;

  /**
   * Typed as plain View, so any view class carrying R.id.view satisfies its lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null; the
   * constructor itself checks nothing and only stores each reference.
   */
  private ActivityPartnerBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivCircle,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout lljiang1, @NonNull LinearLayout llrmb,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlTop, @NonNull RingView rvPartner,
      @NonNull TextView tvBuy, @NonNull TextCircleView tvCircle, @NonNull TextView tvDaiLi,
      @NonNull TextView tvFirst, @NonNull TextView tvLaXin, @NonNull TextView tvManager,
      @NonNull TextView tvMyBenefit, @NonNull TextView tvSeeTheChart, @NonNull TextView tvShare,
      @NonNull TextView tvSort, @NonNull TextView tvTeam, @NonNull TextView tvTime,
      @NonNull TextView tvTopName, @NonNull TextView tvZhiTui, @NonNull TextView tvzsy,
      @NonNull View view) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivCircle = ivCircle;
    this.llDialog = llDialog;
    this.lljiang1 = lljiang1;
    this.llrmb = llrmb;
    this.recycler = recycler;
    this.rlTop = rlTop;
    this.rvPartner = rvPartner;
    this.tvBuy = tvBuy;
    this.tvCircle = tvCircle;
    this.tvDaiLi = tvDaiLi;
    this.tvFirst = tvFirst;
    this.tvLaXin = tvLaXin;
    this.tvManager = tvManager;
    this.tvMyBenefit = tvMyBenefit;
    this.tvSeeTheChart = tvSeeTheChart;
    this.tvShare = tvShare;
    this.tvSort = tvSort;
    this.tvTeam = tvTeam;
    this.tvTime = tvTime;
    this.tvTopName = tvTopName;
    this.tvZhiTui = tvZhiTui;
    this.tvzsy = tvzsy;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that the call
    // returns the layout root and not the parent; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_partner_benefits, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, but its root must itself be a LinearLayout, because the final
   * constructor call casts it.
   */
  @NonNull
  public static ActivityPartnerBenefitsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed.
    // This skips the constructor and falls through to the throw below, and no lookup after the
    // failed one is made.
    missingId: {
      id = R.id.emptyView;
      // findViewById searches rootView and all its descendants; its generic result is cast at this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.lljiang1;
      LinearLayout lljiang1 = rootView.findViewById(id);
      if (lljiang1 == null) {
        break missingId;
      }

      id = R.id.llrmb;
      LinearLayout llrmb = rootView.findViewById(id);
      if (llrmb == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvPartner;
      RingView rvPartner = rootView.findViewById(id);
      if (rvPartner == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      // The id name here is tv_circle, while the field is tvCircle, the one place in this binding
      // where the field name and the id name differ.
      id = R.id.tv_circle;
      TextCircleView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvDaiLi;
      TextView tvDaiLi = rootView.findViewById(id);
      if (tvDaiLi == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvLaXin;
      TextView tvLaXin = rootView.findViewById(id);
      if (tvLaXin == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvMyBenefit;
      TextView tvMyBenefit = rootView.findViewById(id);
      if (tvMyBenefit == null) {
        break missingId;
      }

      id = R.id.tvSeeTheChart;
      TextView tvSeeTheChart = rootView.findViewById(id);
      if (tvSeeTheChart == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.tvZhiTui;
      TextView tvZhiTui = rootView.findViewById(id);
      if (tvZhiTui == null) {
        break missingId;
      }

      id = R.id.tvzsy;
      TextView tvzsy = rootView.findViewById(id);
      if (tvzsy == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the arguments must stay in the
      // constructor's parameter order, because many neighbouring parameters share the TextView
      // type and a swap would still compile.
      return new ActivityPartnerBenefitsBinding((LinearLayout) rootView, emptyView, ivBack, ivCircle,
          llDialog, lljiang1, llrmb, recycler, rlTop, rvPartner, tvBuy, tvCircle, tvDaiLi, tvFirst,
          tvLaXin, tvManager, tvMyBenefit, tvSeeTheChart, tvShare, tvSort, tvTeam, tvTime, tvTopName,
          tvZhiTui, tvzsy, view);
    }
    // Example: if tvFirst is absent, id still equals R.id.tvFirst here, so the message ends with
    // that id's full resource name in package:type/entry form, and tvLaXin through view were never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
