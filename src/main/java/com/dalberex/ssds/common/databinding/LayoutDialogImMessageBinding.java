/*
 * Binds the IM message dialog layout. It keeps the launcher icon, three text views and the
 * ConstraintLayout root as final references. The inflate overloads delegate to bind. bind casts
 * the root first and then finds each child by id, throwing as soon as one is absent. Callers then
 * fill the name, content and tvCurrent text views through these fields rather than searching the
 * tree again.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutDialogImMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns. bind fills it by casting rootView rather than by
   * a lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconImLauncher;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvImMessageContent;

  @NonNull
  public final TextView tvImMessageName;

  private LayoutDialogImMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconImLauncher,
      @NonNull TextView tvCurrent, @NonNull TextView tvImMessageContent,
      @NonNull TextView tvImMessageName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconImLauncher = iconImLauncher;
    this.tvCurrent = tvCurrent;
    this.tvImMessageContent = tvImMessageContent;
    this.tvImMessageName = tvImMessageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogImMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogImMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so the inflater and the manual addView never both attach
    // the view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_im_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogImMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.icon_im_launcher;
      ImageView iconImLauncher = rootView.findViewById(id);
      if (iconImLauncher == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_im_message_content;
      TextView tvImMessageContent = rootView.findViewById(id);
      if (tvImMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_im_message_name;
      TextView tvImMessageName = rootView.findViewById(id);
      if (tvImMessageName == null) {
        break missingId;
      }

      return new LayoutDialogImMessageBinding((ConstraintLayout) rootView, constraintLayout,
          iconImLauncher, tvCurrent, tvImMessageContent, tvImMessageName);
    }
    // The name comes from the last id assigned in the block. For example, if tv_current is absent,
    // the chain stops there and the two message text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
