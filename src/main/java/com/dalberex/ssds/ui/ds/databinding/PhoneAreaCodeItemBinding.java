/*
 * Wraps the phone_area_code_item layout, whose LinearLayout root must contain a single TextView
 * with id tv_phone_area_name. inflate creates the tree and bind resolves that one child. If the
 * child is absent, bind throws instead of returning.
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

public final class PhoneAreaCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneAreaName;

  private PhoneAreaCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPhoneAreaName) {
    this.rootView = rootView;
    this.tvPhoneAreaName = tvPhoneAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAreaCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneAreaCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. It is added to only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.phone_area_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAreaCodeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The id is snake_case while the field is camelCase. This lookup is the only link between
      // them.
      id = R.id.tv_phone_area_name;
      TextView tvPhoneAreaName = (TextView) rootView.findViewById(id);
      if (tvPhoneAreaName == null) {
        break missingId;
      }

      return new PhoneAreaCodeItemBinding((LinearLayout) rootView, tvPhoneAreaName);
    }
    // With a single lookup, this line is reached only when tv_phone_area_name is absent, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
