/*
 * Wraps a layout whose root LinearLayout also serves as the llEms field, with a single TextView
 * child found by id. The inflate overloads inflate the layout without attaching it and then call
 * bind, which performs the casts and the one lookup.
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

import com.dalberex.ssds.ui.ds.R;

public final class LayoutEmsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEms;

  @NonNull
  public final TextView tvEms;

  private LayoutEmsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEms,
      @NonNull TextView tvEms) {
    this.rootView = rootView;
    this.llEms = llEms;
    this.tvEms = tvEms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ems_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmsViewBinding bind(@NonNull View rootView) {
    // llEms is the root view itself, cast before any lookup, so a root of the wrong type fails
    // with a ClassCastException before tvEms is searched for.
    LinearLayout llEms = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvEms;
      TextView tvEms = rootView.findViewById(id);
      if (tvEms == null) {
        break missingId;
      }

      // rootView and llEms hold the same object, so changes made through either field affect the
      // same view.
      return new LayoutEmsViewBinding((LinearLayout) rootView, llEms, tvEms);
    }
    // Only tvEms can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
