/*
 * Binds view_hao_wen: a LinearLayout root holding a MarqueeView and a text view for more. The
 * inflate overloads create the root and optionally attach it. bind then looks up both children by
 * id and throws with the resource name of the missing id if either is absent.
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

import com.dalberex.ssds.common.widget.MarqueeView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHaoWenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeView marqueeHaowen;

  @NonNull
  public final TextView tvHaowenMore;

  private ViewHaoWenBinding(@NonNull LinearLayout rootView, @NonNull MarqueeView marqueeHaowen,
      @NonNull TextView tvHaowenMore) {
    this.rootView = rootView;
    this.marqueeHaowen = marqueeHaowen;
    this.tvHaowenMore = tvHaowenMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHaoWenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root lacks layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHaoWenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with layout params from parent, then attaches by hand; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_hao_wen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHaoWenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If marquee_haowen is missing, the block exits at once with id equal to R.id.marquee_haowen,
    // and tv_haowen_more is never searched.
    missingId: {
      id = R.id.marquee_haowen;
      MarqueeView marqueeHaowen = rootView.findViewById(id);
      if (marqueeHaowen == null) {
        break missingId;
      }

      id = R.id.tv_haowen_more;
      TextView tvHaowenMore = rootView.findViewById(id);
      if (tvHaowenMore == null) {
        break missingId;
      }

      return new ViewHaoWenBinding((LinearLayout) rootView, marqueeHaowen, tvHaowenMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
