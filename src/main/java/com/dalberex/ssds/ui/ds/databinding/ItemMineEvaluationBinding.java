/*
 * Binds the views of the item_mine_evaluation layout to typed final fields, so callers reach the
 * icon, picture list, star bar and text views without looking them up themselves. A caller either
 * uses inflate, which builds the tree from that layout and passes it to bind, or calls bind on a
 * tree it already holds. bind resolves the required ids in a fixed order and throws on the first
 * one that is absent, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.ui.ds.R;

public final class ItemMineEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout llMineEvaluation;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvEvaluationDesc;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvThankEvaluation;

  /**
   * Private, so every instance comes from bind after each view has been found. Arguments follow
   * the field order, and swapping two TextViews would still compile but would wire the wrong view.
   */
  private ItemMineEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout llMineEvaluation, @NonNull RecyclerView rvPicture,
      @NonNull StarBar starBar, @NonNull TextView tvEvaluationDesc, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvLabel, @NonNull TextView tvThankEvaluation) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.llMineEvaluation = llMineEvaluation;
    this.rvPicture = rvPicture;
    this.starBar = starBar;
    this.tvEvaluationDesc = tvEvaluationDesc;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvLabel = tvLabel;
    this.tvThankEvaluation = tvThankEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params while
    // leaving attachment to the next step. With a null parent, the root's layout attributes from
    // the XML are dropped.
    View root = inflater.inflate(R.layout.item_mine_evaluation, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEvaluationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup here, and id is left unchanged: the root itself is this view. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llMineEvaluation = (LinearLayout) rootView;

      id = R.id.rv_picture;
      RecyclerView rvPicture = rootView.findViewById(id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.star_bar;
      StarBar starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_desc;
      TextView tvEvaluationDesc = rootView.findViewById(id);
      if (tvEvaluationDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_thank_evaluation;
      TextView tvThankEvaluation = rootView.findViewById(id);
      if (tvThankEvaluation == null) {
        break missingId;
      }

      return new ItemMineEvaluationBinding((LinearLayout) rootView, iconImage, llMineEvaluation,
          rvPicture, starBar, tvEvaluationDesc, tvGoodsDesc, tvLabel, tvThankEvaluation);
    }
    // Example: if tv_label is absent, the break leaves id at R.id.tv_label, and the message ends
    // in that resource's full name in package:id/tv_label form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
