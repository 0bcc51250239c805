/*
 * Binds layout_common_count_down_pop, exposing tv_jump_over and tv_title under a LinearLayout
 * root. Inflating and binding an existing view both end in bind, which looks up the two text views
 * and throws on the first one absent.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutCommonCountDownPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJumpOver;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonCountDownPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvJumpOver, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvJumpOver = tvJumpOver;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonCountDownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonCountDownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the parent only shapes the root's layout params, and
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_count_down_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonCountDownPopBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls to the code after the block, where id still holds the
    // id of the failed lookup. If both views are missing, only tv_jump_over is reported because it
    // is checked first.
    missingId: {
      id = R.id.tv_jump_over;
      TextView tvJumpOver = (TextView) rootView.findViewById(id);
      if (tvJumpOver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonCountDownPopBinding((LinearLayout) rootView, tvJumpOver, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
