/*
 * Binds the view_choose_sex layout to its RelativeLayout root and three TextViews for cancel,
 * female and male. The inflate overloads feed the new view to bind, which finds all three by ID
 * and throws, naming the ID, if any is missing. The constructor therefore only ever receives
 * non-null views.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class ViewChooseSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSexFemale;

  @NonNull
  public final TextView tvSexMale;

  private ViewChooseSexBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSexFemale, @NonNull TextView tvSexMale) {
    // The constructor is private, so instances come only from bind, which has already checked
    // every view.
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_choose_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseSexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // Lookups run cancel, female, male, and the first absent ID is the one reported; for example,
    // a layout lacking both sex views names tvSexFemale.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSexFemale;
      TextView tvSexFemale = rootView.findViewById(id);
      if (tvSexFemale == null) {
        break missingId;
      }

      id = R.id.tvSexMale;
      TextView tvSexMale = rootView.findViewById(id);
      if (tvSexMale == null) {
        break missingId;
      }

      return new ViewChooseSexBinding((RelativeLayout) rootView, tvCancel, tvSexFemale, tvSexMale);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
