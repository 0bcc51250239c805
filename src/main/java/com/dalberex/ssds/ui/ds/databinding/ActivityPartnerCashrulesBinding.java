/*
 * Binds the R.layout.activity_partner_cashrules tree, a LinearLayout root holding a RecyclerView
 * and a title TextView, into one object whose fields are non-null. inflate builds the layout and
 * passes its root to bind. bind looks up rvRules and then tvRulesTitle, and only then constructs
 * the instance.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPartnerCashrulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final TextView tvRulesTitle;

  private ActivityPartnerCashrulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRules, @NonNull TextView tvRulesTitle) {
    this.rootView = rootView;
    this.rvRules = rvRules;
    this.tvRulesTitle = tvRulesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerCashrulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerCashrulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_partner_cashrules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerCashrulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rvRules;
      RecyclerView rvRules = rootView.findViewById(id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.tvRulesTitle;
      TextView tvRulesTitle = rootView.findViewById(id);
      if (tvRulesTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, otherwise ClassCastException is
      // thrown even though both ids were found.
      return new ActivityPartnerCashrulesBinding((LinearLayout) rootView, rvRules, tvRulesTitle);
    }
    // Example: if rvRules is found but tvRulesTitle is not, id holds R.id.tvRulesTitle, and that
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
