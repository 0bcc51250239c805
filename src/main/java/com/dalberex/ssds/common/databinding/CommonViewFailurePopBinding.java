/*
 * Binds common_view_failure_pop, a LinearLayout holding a Button, a ListView and a TextView, and
 * exposes them as public final fields. inflate creates the tree and calls bind. bind resolves the
 * three children in order and constructs the binding only when all are present.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonViewFailurePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ListView lvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the static inflate and bind methods are the only way to get an instance, and they
   * guarantee non-null views.
   */
  private CommonViewFailurePopBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ListView lvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lvReason = lvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFailurePopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until it is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewFailurePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return parent. The attach is done
    // below, keeping root as the layout's own root.
    View root = inflater.inflate(R.layout.common_view_failure_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFailurePopBinding bind(@NonNull View rootView) {
    int id;
    // The first null found breaks out with id set to that view's identifier. Later lookups are
    // skipped.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lvReason;
      ListView lvReason = (ListView) rootView.findViewById(id);
      if (lvReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new CommonViewFailurePopBinding((LinearLayout) rootView, btnSubmit, lvReason, tvTitle);
    }
    // getResourceName gives a package:type/entry name, so a missing lvReason is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
