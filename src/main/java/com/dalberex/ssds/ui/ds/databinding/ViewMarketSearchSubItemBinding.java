/*
 * Binds the view_market_search_sub_item layout, whose root is a LinearLayout, to typed fields for
 * a label flow, a cover image and four text views. inflate builds the tree and hands it to bind,
 * which checks each id in order and throws on the first one missing. Only then is the private
 * constructor called to store the references.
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
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewMarketSearchSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final SelectableRoundedImageView iconMarketCover;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by an id lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvBlessingValue;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvStoreName;

  private ViewMarketSearchSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flLabel, @NonNull SelectableRoundedImageView iconMarketCover,
      @NonNull LinearLayout llParent, @NonNull TextView tvBlessingValue,
      @NonNull TextView tvMarketName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.iconMarketCover = iconMarketCover;
    this.llParent = llParent;
    this.tvBlessingValue = tvBlessingValue;
    this.tvMarketName = tvMarketName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewMarketSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, which
    // bind requires. parent is still used for layout params.
    View root = inflater.inflate(R.layout.view_market_search_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketSearchSubItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls to the throw, with id still holding the id that failed.
    // flLabel is checked first, so if it and tv_store_name were both absent, only flLabel would be
    // named.
    missingId: {
      id = R.id.flLabel;
      FlowLayout flLabel = (FlowLayout) rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.icon_market_cover;
      SelectableRoundedImageView iconMarketCover = (SelectableRoundedImageView) rootView.findViewById(id);
      if (iconMarketCover == null) {
        break missingId;
      }

      // No lookup or null check here. The root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException before any text view is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_blessing_value;
      TextView tvBlessingValue = (TextView) rootView.findViewById(id);
      if (tvBlessingValue == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = (TextView) rootView.findViewById(id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = (TextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ViewMarketSearchSubItemBinding((LinearLayout) rootView, flLabel, iconMarketCover,
          llParent, tvBlessingValue, tvMarketName, tvOriginalPrice, tvStoreName);
    }
    // getResourceName turns the failing numeric id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
