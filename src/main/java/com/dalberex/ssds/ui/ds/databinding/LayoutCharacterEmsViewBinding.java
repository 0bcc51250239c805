/*
 * Gives typed access to the views of the layout_character_ems_view layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind, which finds two
 * ImageViews and two TextViews by id and otherwise throws a NullPointerException naming the first
 * missing one. llEms is the root itself, so root and llEms always refer to the same view.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutCharacterEmsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final ImageView iconLabel2;

  @NonNull
  public final LinearLayout llEms;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  private LayoutCharacterEmsViewBinding(@NonNull LinearLayout root, @NonNull ImageView iconLabel,
      @NonNull ImageView iconLabel2, @NonNull LinearLayout llEms, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel2) {
    this.root = root;
    this.iconLabel = iconLabel;
    this.iconLabel2 = iconLabel2;
    this.llEms = llEms;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCharacterEmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharacterEmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_character_ems_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharacterEmsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icon_label;
      ImageView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.icon_label2;
      ImageView iconLabel2 = rootView.findViewById(id);
      if (iconLabel2 == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast throws ClassCastException if it is not a
      // LinearLayout, after the two icon lookups have already succeeded.
      LinearLayout llEms = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      return new LayoutCharacterEmsViewBinding((LinearLayout) rootView, iconLabel, iconLabel2,
          llEms, tvLabel, tvLabel2);
    }
    // For example, if tv_label is present and tv_label2 is absent, id is tv_label2 here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
