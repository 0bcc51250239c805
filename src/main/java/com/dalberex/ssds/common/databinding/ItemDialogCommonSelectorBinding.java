/*
 * Binds the item_dialog_common_selector layout: a LinearLayout root with a CheckBox and a name
 * TextView. inflate builds the tree and passes it to bind, which finds both children before
 * calling the private constructor. On any built instance, checked and tvName are never null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class ItemDialogCommonSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.checked, which ItemOrderPaymentBinding also looks up. findViewById returns
   * the first match in the tree, so only one view with this ID in the layout is bound.
   */
  @NonNull
  public final CheckBox checked;

  @NonNull
  public final TextView tvName;

  private ItemDialogCommonSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checked = checked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCommonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_common_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCommonSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.checked;
      CheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDialogCommonSelectorBinding((LinearLayout) rootView, checked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
