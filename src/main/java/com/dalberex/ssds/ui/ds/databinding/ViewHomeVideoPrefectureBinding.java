/*
 * Wraps the home video-prefecture layout and keeps its root, an item container, a "more" label and
 * a title in final fields. The inflate overloads inflate the layout and call bind, which finds
 * every child by id before the private constructor runs, so a returned instance never holds a null
 * view. Callers that already have a root can call bind directly.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeVideoPrefectureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final CustomTextView tvViewTitle;

  private ViewHomeVideoPrefectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull TextView tvMore,
      @NonNull CustomTextView tvViewTitle) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.tvMore = tvMore;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeVideoPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeVideoPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_video_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVideoPrefectureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Whichever of ll_item_container, tv_more and tv_view_title findViewById fails to find first
    // stops the checks and is the one named in the exception.
    missingId: {
      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_view_title;
      CustomTextView tvViewTitle = rootView.findViewById(id);
      if (tvViewTitle == null) {
        break missingId;
      }

      return new ViewHomeVideoPrefectureBinding((ConstraintLayout) rootView, llItemContainer,
          tvMore, tvViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
