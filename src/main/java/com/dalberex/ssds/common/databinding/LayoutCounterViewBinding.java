/*
 * Wraps the counter layout. It either inflates the layout or takes a tree that is already
 * inflated, finds the text field and the add and minus images by id once, and keeps them in final
 * fields. Both inflate overloads end in bind, which is the only place the lookups and the root
 * cast happen.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutCounterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivCountMinus;

  private LayoutCounterViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull ImageView ivCountAdd, @NonNull ImageView ivCountMinus) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivCountAdd = ivCountAdd;
    this.ivCountMinus = ivCountMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from, and
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with false, so the inflater can build layout params for it. The
    // view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds that view's id, so the
    // exception names the first view that was missing.
    missingId: {
      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_count_add;
      ImageView ivCountAdd = rootView.findViewById(id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_count_minus;
      ImageView ivCountMinus = rootView.findViewById(id);
      if (ivCountMinus == null) {
        break missingId;
      }

      return new LayoutCounterViewBinding((LinearLayout) rootView, etCount, ivCountAdd,
          ivCountMinus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
