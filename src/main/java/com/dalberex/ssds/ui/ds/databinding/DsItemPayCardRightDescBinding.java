/*
 * Binds the ds_item_pay_card_right_desc layout, a RelativeLayout root with three TextViews:
 * tvName, tvNumber and tvValue. Instances come only from bind, called directly or through inflate,
 * and hold every child found at bind time. As in the pay card binding, rlParent refers to the root
 * view itself, not to a separate child.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemPayCardRightDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvValue;

  private DsItemPayCardRightDescBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPayCardRightDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPayCardRightDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.ds_item_pay_card_right_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPayCardRightDescBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // rlParent is the root cast to RelativeLayout, not a child search. A root of another type
      // fails here with ClassCastException before any id lookup runs.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // Only three views are searched, and the first null breaks out with id naming it. For
      // example, a missing tvNumber yields a message for tvNumber after tvName was already found.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new DsItemPayCardRightDescBinding((RelativeLayout) rootView, rlParent, tvName,
          tvNumber, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
