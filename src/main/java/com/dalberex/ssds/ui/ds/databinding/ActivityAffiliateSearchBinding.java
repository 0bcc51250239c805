/*
 * Gives typed access to the views of the activity_affiliate_search layout. These are a search row
 * (an emoji-aware edit text, clear and search icons, a container and a search label), a
 * RecyclerView, an EmptyView and an included toolbar. inflate builds the layout and passes the
 * root to bind. bind resolves each ID in order, wraps the toolbar view in its own
 * CommonToolBarBinding, and either returns the full binding or throws on the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityAffiliateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ContainsEmojiEditText etSearch;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvContract;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvSearch;

  private ActivityAffiliateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ContainsEmojiEditText etSearch,
      @NonNull ImageView ivEditTextClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvContract,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivEditTextClear = ivEditTextClear;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvContract = rvContract;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is a ConstraintLayout here, unlike the LinearLayout roots of the other address and
    // after-sales screens.
    return rootView;
  }

  @NonNull
  public static ActivityAffiliateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffiliateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view to it is decided by attachToParent
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_affiliate_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffiliateSearchBinding bind(@NonNull View rootView) {
    int id;
    // IDs mix camelCase and snake_case names as defined in the layout; each is assigned to id
    // before its check so the error names the right one.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ContainsEmojiEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivEditTextClear;
      ImageView ivEditTextClear = rootView.findViewById(id);
      if (ivEditTextClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_contract;
      RecyclerView rvContract = rootView.findViewById(id);
      if (rvContract == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because only the nested binding needs to know its structure.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before tv_search is looked up, so the toolbar is wrapped even when the lookup that
      // follows fails.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityAffiliateSearchBinding((ConstraintLayout) rootView, emptyView, etSearch,
          ivEditTextClear, ivSearch, llSearch, rvContract, binding_toolBar, tvSearch);
    }
    // Turns the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
