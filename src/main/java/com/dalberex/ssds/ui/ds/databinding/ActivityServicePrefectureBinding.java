/*
 * Holds direct references to seventeen views of the activity_service_prefecture layout, among them
 * three ViewPager instances, a RecyclerView and a NestedScrollView. The inflate overloads create
 * the view tree from that layout and hand it to bind. bind searches the whole tree by id, one view
 * after another, and builds the binding only when all seventeen are found. Any missing view stops
 * binding at once with an exception naming its id. getRoot returns the RelativeLayout root that
 * was passed to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityServicePrefectureBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed RelativeLayout because bind casts the root view to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appToolbar;

  @NonNull
  public final TextView appToolbarTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final RelativeLayout rlMaster;

  @NonNull
  public final RelativeLayout rlSc;

  @NonNull
  public final LinearLayout rlView;

  @NonNull
  public final RecyclerView rvHotQuestion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager vpBot;

  @NonNull
  public final ViewPager vpMid;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityServicePrefectureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appToolbar, @NonNull TextView appToolbarTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull ImageView ivShare,
      @NonNull ImageView ivShare2, @NonNull ImageView ivTopBack, @NonNull LinearLayout llChange,
      @NonNull RelativeLayout rlMaster, @NonNull RelativeLayout rlSc,
      @NonNull LinearLayout rlView, @NonNull RecyclerView rvHotQuestion,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvChange,
      @NonNull ViewPager viewPager, @NonNull ViewPager vpBot, @NonNull ViewPager vpMid) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appToolbarTitle = appToolbarTitle;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivTopBack = ivTopBack;
    this.llChange = llChange;
    this.rlMaster = rlMaster;
    this.rlSc = rlSc;
    this.rlView = rlView;
    this.rvHotQuestion = rvHotQuestion;
    this.scrollView = scrollView;
    this.tvChange = tvChange;
    this.viewPager = viewPager;
    this.vpBot = vpBot;
    this.vpMid = vpMid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is offered to the inflater only for layout params; attaching is left to the
    // addView call below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePrefectureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so views nested at any depth are
    // found the same way. If, say, vpBot is missing, the first sixteen lookups succeed and id is
    // set to R.id.vpBot. The lookup returns null, and the break jumps past the return to the throw
    // with id still at that value.
    missingId: {
      id = R.id.appToolbar;
      // Each assignment also checks the found view's class: a view with this id that is not a
      // RelativeLayout throws ClassCastException here rather than yielding null.
      RelativeLayout appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.appToolbarTitle;
      TextView appToolbarTitle = rootView.findViewById(id);
      if (appToolbarTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShare2;
      ImageView ivShare2 = rootView.findViewById(id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.ivTopBack;
      ImageView ivTopBack = rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.rlMaster;
      RelativeLayout rlMaster = rootView.findViewById(id);
      if (rlMaster == null) {
        break missingId;
      }

      id = R.id.rlSc;
      RelativeLayout rlSc = rootView.findViewById(id);
      if (rlSc == null) {
        break missingId;
      }

      id = R.id.rlView;
      LinearLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rvHotQuestion;
      RecyclerView rvHotQuestion = rootView.findViewById(id);
      if (rvHotQuestion == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vpBot;
      ViewPager vpBot = rootView.findViewById(id);
      if (vpBot == null) {
        break missingId;
      }

      id = R.id.vpMid;
      ViewPager vpMid = rootView.findViewById(id);
      if (vpMid == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root itself must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new ActivityServicePrefectureBinding((RelativeLayout) rootView, appToolbar,
          appToolbarTitle, ivBack, ivHead, ivShare, ivShare2, ivTopBack, llChange, rlMaster, rlSc,
          rlView, rvHotQuestion, scrollView, tvChange, viewPager, vpBot, vpMid);
    }
    // getResourceName converts the saved integer id into its full resource name for the message,
    // so the failure names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
