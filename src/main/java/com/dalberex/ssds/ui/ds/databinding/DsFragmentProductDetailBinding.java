/*
 * Binds the ds_fragment_product_detail layout, whose root is a ConstraintLayout, to three views:
 * an EmptyView, a ProgressBar and a MyWebView. The inflate methods create that tree and pass it to
 * bind. bind checks each id in a fixed order and either builds the binding or throws, naming the
 * first missing view. The fields are final, so a binding always refers to the views of one tree.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.MyWebView;
import com.dalberex.ssds.ui.ds.R;

public final class DsFragmentProductDetailBinding implements ViewBinding {
  /**
   * Unlike most layouts bound here, the root is a ConstraintLayout, and both getRoot and the cast
   * in bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyViewArticle;

  @NonNull
  public final ProgressBar pbWebArticle;

  @NonNull
  public final MyWebView webProductDetails;

  /**
   * Private, so every binding goes through bind's checks before it exists.
   */
  private DsFragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyViewArticle, @NonNull ProgressBar pbWebArticle,
      @NonNull MyWebView webProductDetails) {
    this.rootView = rootView;
    this.emptyViewArticle = emptyViewArticle;
    this.pbWebArticle = pbWebArticle;
    this.webProductDetails = webProductDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and so lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.ds_fragment_product_detail, parent, false);
    // A null parent cannot be combined with attachToParent set to true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Checked first, so if all three views are missing, empty_view_article is the one the error
      // names.
      id = R.id.empty_view_article;
      EmptyView emptyViewArticle = rootView.findViewById(id);
      if (emptyViewArticle == null) {
        break missingId;
      }

      id = R.id.pbWebArticle;
      ProgressBar pbWebArticle = rootView.findViewById(id);
      if (pbWebArticle == null) {
        break missingId;
      }

      id = R.id.webProductDetails;
      MyWebView webProductDetails = rootView.findViewById(id);
      if (webProductDetails == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookups but fails on this cast.
      return new DsFragmentProductDetailBinding((ConstraintLayout) rootView, emptyViewArticle,
          pbWebArticle, webProductDetails);
    }
    // Resolves the failed id to its resource name, so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
