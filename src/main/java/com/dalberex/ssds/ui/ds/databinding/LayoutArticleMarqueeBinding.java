/*
 * Gives typed access to the two TextViews of the layout_article_marquee layout, whose root must be
 * a LinearLayout. The inflate overloads build the tree and pass it to bind, which looks up both
 * views by id and throws a NullPointerException naming the first one that is absent.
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

public final class LayoutArticleMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleTow;

  private LayoutArticleMarqueeBinding(@NonNull LinearLayout root, @NonNull TextView tvTitleOne,
      @NonNull TextView tvTitleTow) {
    this.root = root;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTow = tvTitleTow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutArticleMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_article_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleMarqueeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // tv_title_one is checked before tv_title_tow; if both are missing only tv_title_one is named.
    missingId: {
      id = R.id.tv_title_one;
      TextView tvTitleOne = rootView.findViewById(id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_tow;
      TextView tvTitleTow = rootView.findViewById(id);
      if (tvTitleTow == null) {
        break missingId;
      }

      return new LayoutArticleMarqueeBinding((LinearLayout) rootView, tvTitleOne, tvTitleTow);
    }
    // id is the failing id at this point, since each break happens right after it was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
