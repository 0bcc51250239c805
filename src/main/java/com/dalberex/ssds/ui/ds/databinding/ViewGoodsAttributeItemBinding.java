/*
 * Binds view_goods_attribute_item: a LinearLayout root with an attribute-name label and a
 * FlowLayout. inflate creates the root and delegates to bind. bind finds the two children by id,
 * or throws naming the missing one, and then wraps them.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class ViewGoodsAttributeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flAttr;

  @NonNull
  public final TextView tvAttrName;

  private ViewGoodsAttributeItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flAttr, @NonNull TextView tvAttrName) {
    this.rootView = rootView;
    this.flAttr = flAttr;
    this.tvAttrName = tvAttrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached but with layout params from parent; a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.view_goods_attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsAttributeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in declaration order, so when both children are missing the error reports
    // fl_attr, the first one checked.
    missingId: {
      id = R.id.fl_attr;
      FlowLayout flAttr = rootView.findViewById(id);
      if (flAttr == null) {
        break missingId;
      }

      id = R.id.tv_attr_name;
      TextView tvAttrName = rootView.findViewById(id);
      if (tvAttrName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ViewGoodsAttributeItemBinding((LinearLayout) rootView, flAttr, tvAttrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
