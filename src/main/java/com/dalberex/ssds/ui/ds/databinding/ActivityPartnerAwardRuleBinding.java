/*
 * Binds the activity_partner_award_rule layout, a LinearLayout root with a single required
 * TextView, tvCommissionRule. inflate creates the tree, and bind finds the TextView by ID and
 * wraps both views in an immutable holder, or throws if the TextView is absent.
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

public final class ActivityPartnerAwardRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommissionRule;

  private ActivityPartnerAwardRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommissionRule) {
    this.rootView = rootView;
    this.tvCommissionRule = tvCommissionRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerAwardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerAwardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is given layout parameters for parent but is attached only through the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_partner_award_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerAwardRuleBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold R.id.tvCommissionRule when the throw is reached.
    int id;
    missingId: {
      id = R.id.tvCommissionRule;
      TextView tvCommissionRule = (TextView) rootView.findViewById(id);
      if (tvCommissionRule == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws before the holder is built.
      return new ActivityPartnerAwardRuleBinding((LinearLayout) rootView, tvCommissionRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
