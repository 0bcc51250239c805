/*
 * Binds a header layout holding an icon, two LinearLayout groups, a ProductTescoSignView, a
 * RelativeLayout and eight text views, all as non-null final fields. inflate creates the hierarchy
 * and delegates to bind. bind resolves each view in a fixed order and throws on the first one
 * absent. The binding is built only after all thirteen lookups pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.ProductTescoSignView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutMallHeadBinding implements ViewBinding {
  /**
   * Filled by casting the bound view, so the layout must be rooted in a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * Resolved from R.id.product_tesco_sign. The lookup's result is assigned to this custom type
   * without a check, so a view with that ID of another class fails with a ClassCastException.
   */
  @NonNull
  public final ProductTescoSignView productTescoSign;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGotoMall;

  @NonNull
  public final TextView tvLeftOption;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreProducts;

  @NonNull
  public final TextView tvPaySuccessDesc;

  @NonNull
  public final TextView tvRightOption;

  @NonNull
  public final TextView tvSuccessfulTeacher;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only assigns the references; bind supplies them in field order once all are verified.
   */
  private LayoutMallHeadBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llOptions,
      @NonNull ProductTescoSignView productTescoSign, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvGotoMall, @NonNull TextView tvLeftOption, @NonNull TextView tvMoney,
      @NonNull TextView tvMoreProducts, @NonNull TextView tvPaySuccessDesc,
      @NonNull TextView tvRightOption, @NonNull TextView tvSuccessfulTeacher,
      @NonNull TextView tvTimer) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.llMore = llMore;
    this.llOptions = llOptions;
    this.productTescoSign = productTescoSign;
    this.rlTop = rlTop;
    this.tvGotoMall = tvGotoMall;
    this.tvLeftOption = tvLeftOption;
    this.tvMoney = tvMoney;
    this.tvMoreProducts = tvMoreProducts;
    this.tvPaySuccessDesc = tvPaySuccessDesc;
    this.tvRightOption = tvRightOption;
    this.tvSuccessfulTeacher = tvSuccessfulTeacher;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMallHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached, and its XML layout params have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.layout_mall_head, parent, false);
    // Manual attachment. This branch calls addView on parent, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs mix camel-case names such as ivIcon with underscore names such as tv_goto_mall; each
   * lookup uses the exact R.id constant shown. For example, if only tvRightOption is absent, ten
   * lookups succeed and the eleventh breaks with id equal to R.id.tvRightOption. The exception
   * names that ID, and tvSuccessfulTeacher and tv_timer are never checked.
   */
  @NonNull
  public static LayoutMallHeadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break exits this block past the return, so control reaches the error path with id still
    // holding the ID just searched for.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.product_tesco_sign;
      ProductTescoSignView productTescoSign = rootView.findViewById(id);
      if (productTescoSign == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_goto_mall;
      TextView tvGotoMall = rootView.findViewById(id);
      if (tvGotoMall == null) {
        break missingId;
      }

      id = R.id.tvLeftOption;
      TextView tvLeftOption = rootView.findViewById(id);
      if (tvLeftOption == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_products;
      TextView tvMoreProducts = rootView.findViewById(id);
      if (tvMoreProducts == null) {
        break missingId;
      }

      id = R.id.tvPaySuccessDesc;
      TextView tvPaySuccessDesc = rootView.findViewById(id);
      if (tvPaySuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvRightOption;
      TextView tvRightOption = rootView.findViewById(id);
      if (tvRightOption == null) {
        break missingId;
      }

      id = R.id.tvSuccessfulTeacher;
      TextView tvSuccessfulTeacher = rootView.findViewById(id);
      if (tvSuccessfulTeacher == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, which is what makes every field safe to
      // mark @NonNull.
      return new LayoutMallHeadBinding((ConstraintLayout) rootView, ivIcon, llMore, llOptions,
          productTescoSign, rlTop, tvGotoMall, tvLeftOption, tvMoney, tvMoreProducts,
          tvPaySuccessDesc, tvRightOption, tvSuccessfulTeacher, tvTimer);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
