/*
 * Binds the info dialog layout: a RelativeLayout root with a cancel image and title and content
 * text views. inflate builds the tree, optionally attaches it, and passes it to bind. bind
 * resolves the three children by id and throws with the missing id's resource name if any is
 * absent. Callers therefore always receive all three views together or none.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The field name is used as it stands. It must match the ivCancle id in the layout, which is the
   * id bind looks up.
   */
  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CommonInfoDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView ivCancle,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCancle = ivCancle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and then attached only when attachToParent is true. This
    // means a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cancel image is checked first, so it is the one reported when the whole layout lacks
      // these ids.
      id = R.id.ivCancle;
      ImageView ivCancle = rootView.findViewById(id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the bound root to be this layout's root type.
      return new CommonInfoDialogBinding((RelativeLayout) rootView, ivCancle, tvContent, tvTitle);
    }
    // The resource name comes from the id that caused the break, so the message pinpoints the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
