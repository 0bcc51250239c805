/*
 * Gives typed access to the twelve views of the ds_activity_quick_question_list layout, with a
 * RelativeLayout as the root. inflate creates the tree and delegates to bind. bind looks up every
 * child by id, in declaration order, and fills the final fields through the private constructor in
 * one step. Because every field is final and checked, no held reference is ever null once an
 * instance exists; a layout lacking any of the ids produces no instance at all.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.MeasureListView;

public final class DsActivityQuickQuestionListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; its type fixes the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llQuestion;

  /**
   * Typed as MeasureListView, so the layout must declare that exact class under lvQuestion for the
   * lookup to match.
   */
  @NonNull
  public final MeasureListView lvQuestion;

  @NonNull
  public final RelativeLayout rlSystemMatch;

  @NonNull
  public final TextView tvChooseYourself;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvTell;

  private DsActivityQuickQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llQuestion, @NonNull MeasureListView lvQuestion,
      @NonNull RelativeLayout rlSystemMatch, @NonNull TextView tvChooseYourself,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrentPage,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvOthers, @NonNull TextView tvPayPrice,
      @NonNull TextView tvTell) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llBottom = llBottom;
    this.llQuestion = llQuestion;
    this.lvQuestion = lvQuestion;
    this.rlSystemMatch = rlSystemMatch;
    this.tvChooseYourself = tvChooseYourself;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPage = tvCurrentPage;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOthers = tvOthers;
    this.tvPayPrice = tvPayPrice;
    this.tvTell = tvTell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityQuickQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityQuickQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root rather than the
    // parent; the parent only supplies layout params. Attaching is done by hand afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_activity_quick_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityQuickQuestionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup writes its id first, so a break always leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.lvQuestion;
      MeasureListView lvQuestion = rootView.findViewById(id);
      if (lvQuestion == null) {
        break missingId;
      }

      id = R.id.rlSystemMatch;
      RelativeLayout rlSystemMatch = rootView.findViewById(id);
      if (rlSystemMatch == null) {
        break missingId;
      }

      id = R.id.tvChooseYourself;
      TextView tvChooseYourself = rootView.findViewById(id);
      if (tvChooseYourself == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrentPage;
      TextView tvCurrentPage = rootView.findViewById(id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = rootView.findViewById(id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvTell;
      TextView tvTell = rootView.findViewById(id);
      if (tvTell == null) {
        break missingId;
      }

      // All twelve views exist at this point. A root that is not a RelativeLayout still fails here
      // with ClassCastException.
      return new DsActivityQuickQuestionListBinding((RelativeLayout) rootView, emptyView, llBottom,
          llQuestion, lvQuestion, rlSystemMatch, tvChooseYourself, tvConfirm, tvCurrentPage,
          tvDiscountPrice, tvOthers, tvPayPrice, tvTell);
    }
    // Example: if tvTell alone is missing, eleven lookups succeed, and then the break leaves id
    // equal to R.id.tvTell; getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
