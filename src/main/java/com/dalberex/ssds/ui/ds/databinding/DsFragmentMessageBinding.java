/*
 * Binds the views of the ds_fragment_message layout to typed fields so callers avoid repeated
 * lookups by id. Callers either inflate the layout through one of the inflate methods or wrap an
 * existing view tree with bind. Both paths end in bind, which finds each view under the root,
 * fails on the first one that is absent, and otherwise builds the binding. After that the instance
 * is read only: every field is final and points at the same view object for the life of that tree.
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

public final class DsFragmentMessageBinding implements ViewBinding {
  /**
   * Holds the tree's top view, which getRoot returns; bind casts it to LinearLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is never null, because
   * bind refuses to build a binding while any lookup failed.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAnswerMessage;

  @NonNull
  public final RelativeLayout rlBaiyiBaiwen;

  @NonNull
  public final RelativeLayout rlBaiyiGreat;

  @NonNull
  public final RelativeLayout rlFlashMessage;

  @NonNull
  public final RelativeLayout rlKfMessage;

  @NonNull
  public final RelativeLayout rlMarketCustomerService;

  @NonNull
  public final TextView tvBaiWen;

  @NonNull
  public final TextView tvCountAnswer;

  @NonNull
  public final TextView tvCountKf;

  @NonNull
  public final TextView tvCountMessage;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvMarketKf;

  /**
   * The constructor is private so that only bind can create a binding, and bind passes only views
   * it has already checked.
   */
  private DsFragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlAnswerMessage,
      @NonNull RelativeLayout rlBaiyiBaiwen, @NonNull RelativeLayout rlBaiyiGreat,
      @NonNull RelativeLayout rlFlashMessage, @NonNull RelativeLayout rlKfMessage,
      @NonNull RelativeLayout rlMarketCustomerService, @NonNull TextView tvBaiWen,
      @NonNull TextView tvCountAnswer, @NonNull TextView tvCountKf,
      @NonNull TextView tvCountMessage, @NonNull TextView tvCustomerService, @NonNull TextView tvGreat,
      @NonNull TextView tvMarketKf) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.rlAnswerMessage = rlAnswerMessage;
    this.rlBaiyiBaiwen = rlBaiyiBaiwen;
    this.rlBaiyiGreat = rlBaiyiGreat;
    this.rlFlashMessage = rlFlashMessage;
    this.rlKfMessage = rlKfMessage;
    this.rlMarketCustomerService = rlMarketCustomerService;
    this.tvBaiWen = tvBaiWen;
    this.tvCountAnswer = tvCountAnswer;
    this.tvCountKf = tvCountKf;
    this.tvCountMessage = tvCountMessage;
    this.tvCustomerService = tvCustomerService;
    this.tvGreat = tvGreat;
    this.tvMarketKf = tvMarketKf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root has no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static DsFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so that root is the layout's
    // own top view rather than the parent; bind needs that view to find the children and cast it.
    View root = inflater.inflate(R.layout.ds_fragment_message, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing the error names the
      // earliest one; for example, if emptyView exists but llContent does not, id stops at
      // R.id.llContent.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlAnswerMessage;
      RelativeLayout rlAnswerMessage = rootView.findViewById(id);
      if (rlAnswerMessage == null) {
        break missingId;
      }

      id = R.id.rlBaiyiBaiwen;
      RelativeLayout rlBaiyiBaiwen = rootView.findViewById(id);
      if (rlBaiyiBaiwen == null) {
        break missingId;
      }

      id = R.id.rlBaiyiGreat;
      RelativeLayout rlBaiyiGreat = rootView.findViewById(id);
      if (rlBaiyiGreat == null) {
        break missingId;
      }

      id = R.id.rlFlashMessage;
      RelativeLayout rlFlashMessage = rootView.findViewById(id);
      if (rlFlashMessage == null) {
        break missingId;
      }

      id = R.id.rlKfMessage;
      RelativeLayout rlKfMessage = rootView.findViewById(id);
      if (rlKfMessage == null) {
        break missingId;
      }

      id = R.id.rlMarketCustomerService;
      RelativeLayout rlMarketCustomerService = rootView.findViewById(id);
      if (rlMarketCustomerService == null) {
        break missingId;
      }

      id = R.id.tvBaiWen;
      TextView tvBaiWen = rootView.findViewById(id);
      if (tvBaiWen == null) {
        break missingId;
      }

      id = R.id.tvCountAnswer;
      TextView tvCountAnswer = rootView.findViewById(id);
      if (tvCountAnswer == null) {
        break missingId;
      }

      id = R.id.tvCountKf;
      TextView tvCountKf = rootView.findViewById(id);
      if (tvCountKf == null) {
        break missingId;
      }

      id = R.id.tvCountMessage;
      TextView tvCountMessage = rootView.findViewById(id);
      if (tvCountMessage == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvGreat;
      TextView tvGreat = rootView.findViewById(id);
      if (tvGreat == null) {
        break missingId;
      }

      id = R.id.tvMarketKf;
      TextView tvMarketKf = rootView.findViewById(id);
      if (tvMarketKf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // after every child was found.
      return new DsFragmentMessageBinding((LinearLayout) rootView, emptyView, llContent,
          rlAnswerMessage, rlBaiyiBaiwen, rlBaiyiGreat, rlFlashMessage, rlKfMessage,
          rlMarketCustomerService, tvBaiWen, tvCountAnswer, tvCountKf, tvCountMessage,
          tvCustomerService, tvGreat, tvMarketKf);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch the lookup failure must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
