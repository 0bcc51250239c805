/*
 * Gives typed access to the three text views of the layout_rule_desc_dialog layout, whose root is
 * a LinearLayout. inflate creates the tree and passes it to bind, which checks that tv_know,
 * tv_name and tv_rule_description all exist before building the private instance.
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

public final class LayoutRuleDescDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRuleDescription;

  private LayoutRuleDescDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnow,
      @NonNull TextView tvName, @NonNull TextView tvRuleDescription) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvName = tvName;
    this.tvRuleDescription = tvRuleDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuleDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always detaches: the root is neither attached to nor given layout
    // params by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuleDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rule_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuleDescDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule_description;
      TextView tvRuleDescription = rootView.findViewById(id);
      if (tvRuleDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast still requires the view passed in to
      // be a LinearLayout, so a root of another type whose children carry these ids fails here
      // with ClassCastException.
      return new LayoutRuleDescDialogBinding((LinearLayout) rootView, tvKnow, tvName,
          tvRuleDescription);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
