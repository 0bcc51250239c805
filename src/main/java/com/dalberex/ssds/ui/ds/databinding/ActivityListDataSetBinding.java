/*
 * Wraps the layout activity_list_data_set and exposes each required child view as a final field,
 * so callers need no lookups of their own. Both inflate overloads end in bind. bind looks up every
 * child by ID in a fixed order and throws on the first one that is absent, naming it. If all are
 * found, it builds the binding in one constructor call. The included tool bar is stored as a
 * CommonToolBarBinding built from the view with ID layoutBar, not as a raw view. The binding keeps
 * no state beyond these references, which are set once and never change.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.NestedListView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityListDataSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EmptyView headerEmptyView;

  @NonNull
  public final ImageView iconNationalAgent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds a binding of the included tool bar rather than the view itself. bind finds the view with
   * ID layoutBar and stores what CommonToolBarBinding.bind returns for it.
   */
  @NonNull
  public final CommonToolBarBinding layoutBar;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutTab;

  /**
   * Looked up under the platform ID android.R.id.list instead of an ID from this module's R class.
   * The layout must give the NestedListView that framework ID.
   */
  @NonNull
  public final NestedListView list;

  @NonNull
  public final LinearLayout llOwnSale;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTeamSales;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final CustomScrollView partnerScrollView;

  @NonNull
  public final View strut;

  @NonNull
  public final TextView tvContributionSort;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberTeam;

  @NonNull
  public final TextView tvOwnSaleTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTeamSaleTitle;

  @NonNull
  public final TextView tvTeamSales;

  @NonNull
  public final TextView tvTimeSort;

  @NonNull
  public final View viewStart;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null. The
   * argument order must match the call at the end of bind one for one: many neighbouring
   * parameters share a type, so a swap would still compile.
   */
  private ActivityListDataSetBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText etSearch, @NonNull EmptyView headerEmptyView,
      @NonNull ImageView iconNationalAgent, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivDoubt, @NonNull ImageView ivEditTextClear, @NonNull ImageView ivSearch,
      @NonNull CommonToolBarBinding layoutBar, @NonNull LinearLayout layoutList,
      @NonNull LinearLayout layoutTab, @NonNull NestedListView list,
      @NonNull LinearLayout llOwnSale, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTeamSales, @NonNull LinearLayout llTitleBar,
      @NonNull CustomScrollView partnerScrollView, @NonNull View strut,
      @NonNull TextView tvContributionSort, @NonNull TextView tvName,
      @NonNull TextView tvNumberTeam, @NonNull TextView tvOwnSaleTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvTeamSaleTitle, @NonNull TextView tvTeamSales,
      @NonNull TextView tvTimeSort, @NonNull View viewStart) {
    this.rootLayout = rootLayout;
    this.etSearch = etSearch;
    this.headerEmptyView = headerEmptyView;
    this.iconNationalAgent = iconNationalAgent;
    this.ivAvatar = ivAvatar;
    this.ivDoubt = ivDoubt;
    this.ivEditTextClear = ivEditTextClear;
    this.ivSearch = ivSearch;
    this.layoutBar = layoutBar;
    this.layoutList = layoutList;
    this.layoutTab = layoutTab;
    this.list = list;
    this.llOwnSale = llOwnSale;
    this.llParent = llParent;
    this.llTeamSales = llTeamSales;
    this.llTitleBar = llTitleBar;
    this.partnerScrollView = partnerScrollView;
    this.strut = strut;
    this.tvContributionSort = tvContributionSort;
    this.tvName = tvName;
    this.tvNumberTeam = tvNumberTeam;
    this.tvOwnSaleTitle = tvOwnSaleTitle;
    this.tvSearch = tvSearch;
    this.tvTeamSaleTitle = tvTeamSaleTitle;
    this.tvTeamSales = tvTeamSales;
    this.tvTimeSort = tvTimeSort;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. The root element's layout_ attributes are
   * therefore not turned into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivityListDataSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDataSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams
    // suited to parent. The returned view is still the layout's own root, so bind casts that root
    // and never parent.
    View root = inflater.inflate(R.layout.activity_list_data_set, parent, false);
    // Adding to parent happens before bind. If a required child is missing, the view is already in
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and all its descendants with findViewById, so each ID may sit at any depth.
   * The view may come from the inflate overloads or be inflated elsewhere.
   */
  @NonNull
  public static ActivityListDataSetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the exception message relies on.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Lookups run in the order written, so only the first absent ID is reported. If
    // tvName and tvSearch were both missing, the message would name tvName only.
    missingId: {
      id = R.id.etSearch;
      // Each cast assumes the view under that ID has the matching class. A view of another type
      // throws ClassCastException here, not the missing-view exception.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerEmptyView;
      EmptyView headerEmptyView = (EmptyView) rootView.findViewById(id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = R.id.icon_national_agent;
      ImageView iconNationalAgent = (ImageView) rootView.findViewById(id);
      if (iconNationalAgent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDoubt;
      ImageView ivDoubt = (ImageView) rootView.findViewById(id);
      if (ivDoubt == null) {
        break missingId;
      }

      id = R.id.ivEditTextClear;
      ImageView ivEditTextClear = (ImageView) rootView.findViewById(id);
      if (ivEditTextClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // Fetched as a plain View because only its CommonToolBarBinding wrapper is kept. The null
      // check runs first, so an absent tool bar is reported like any other missing ID.
      id = R.id.layoutBar;
      View layoutBar = rootView.findViewById(id);
      if (layoutBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_layoutBar = CommonToolBarBinding.bind(layoutBar);

      id = R.id.layout_list;
      LinearLayout layoutList = (LinearLayout) rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = (LinearLayout) rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      // The only lookup under a platform ID. A layout that gives this list an ID of its own would
      // fail here.
      id = android.R.id.list;
      NestedListView list = (NestedListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llOwnSale;
      LinearLayout llOwnSale = (LinearLayout) rootView.findViewById(id);
      if (llOwnSale == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = (LinearLayout) rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llTeamSales;
      LinearLayout llTeamSales = (LinearLayout) rootView.findViewById(id);
      if (llTeamSales == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = (LinearLayout) rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.partner_scroll_view;
      CustomScrollView partnerScrollView = (CustomScrollView) rootView.findViewById(id);
      if (partnerScrollView == null) {
        break missingId;
      }

      id = R.id.strut;
      View strut = rootView.findViewById(id);
      if (strut == null) {
        break missingId;
      }

      id = R.id.tvContributionSort;
      TextView tvContributionSort = (TextView) rootView.findViewById(id);
      if (tvContributionSort == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberTeam;
      TextView tvNumberTeam = (TextView) rootView.findViewById(id);
      if (tvNumberTeam == null) {
        break missingId;
      }

      id = R.id.tvOwnSaleTitle;
      TextView tvOwnSaleTitle = (TextView) rootView.findViewById(id);
      if (tvOwnSaleTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTeamSaleTitle;
      TextView tvTeamSaleTitle = (TextView) rootView.findViewById(id);
      if (tvTeamSaleTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamSales;
      TextView tvTeamSales = (TextView) rootView.findViewById(id);
      if (tvTeamSales == null) {
        break missingId;
      }

      id = R.id.tvTimeSort;
      TextView tvTimeSort = (TextView) rootView.findViewById(id);
      if (tvTimeSort == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = rootView.findViewById(id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. rootView itself becomes the stored
      // RelativeLayout root.
      return new ActivityListDataSetBinding((RelativeLayout) rootView, etSearch, headerEmptyView,
          iconNationalAgent, ivAvatar, ivDoubt, ivEditTextClear, ivSearch, binding_layoutBar,
          layoutList, layoutTab, list, llOwnSale, llParent, llTeamSales, llTitleBar,
          partnerScrollView, strut, tvContributionSort, tvName, tvNumberTeam, tvOwnSaleTitle,
          tvSearch, tvTeamSaleTitle, tvTeamSales, tvTimeSort, viewStart);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/tvName. The message
    // then shows which view the layout lacks rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
