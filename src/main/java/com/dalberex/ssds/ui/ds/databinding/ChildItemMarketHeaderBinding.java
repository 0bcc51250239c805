/*
 * Binds child_item_market_header, a RelativeLayout root holding a constraint container, a rounded
 * icon and a header text. inflate creates the views and passes the root to bind. bind checks the
 * three IDs in order, then either returns a binding or throws, naming the first ID not found. The
 * result only caches references.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ChildItemMarketHeaderBinding implements ViewBinding {
  /**
   * Exposed via getRoot. It must be a RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMarketHeader;

  @NonNull
  public final SelectableRoundedImageView iconMarketHeader;

  @NonNull
  public final TextView tvMarketHeader;

  /**
   * Private, so the three children are guaranteed non-null through bind.
   */
  private ChildItemMarketHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintMarketHeader,
      @NonNull SelectableRoundedImageView iconMarketHeader, @NonNull TextView tvMarketHeader) {
    this.rootView = rootView;
    this.constraintMarketHeader = constraintMarketHeader;
    this.iconMarketHeader = iconMarketHeader;
    this.tvMarketHeader = tvMarketHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemMarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The optional parent shapes layout params, and addView
    // attaches afterwards if requested.
    View root = inflater.inflate(R.layout.child_item_market_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemMarketHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves the failing ID in place for the
      // message.
      id = R.id.constraint_market_header;
      ConstraintLayout constraintMarketHeader = rootView.findViewById(id);
      if (constraintMarketHeader == null) {
        break missingId;
      }

      id = R.id.icon_market_header;
      // A view with this ID that is not a SelectableRoundedImageView makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      SelectableRoundedImageView iconMarketHeader = rootView.findViewById(id);
      if (iconMarketHeader == null) {
        break missingId;
      }

      id = R.id.tv_market_header;
      TextView tvMarketHeader = rootView.findViewById(id);
      if (tvMarketHeader == null) {
        break missingId;
      }

      // All three children were found when control gets here.
      return new ChildItemMarketHeaderBinding((RelativeLayout) rootView, constraintMarketHeader,
          iconMarketHeader, tvMarketHeader);
    }
    // Resolves the failing ID to its name and throws, ending bind without a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
