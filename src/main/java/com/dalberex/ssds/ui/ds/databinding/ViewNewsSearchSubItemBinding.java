/*
 * Holds typed references to the views of the view_news_search_sub_item layout so callers do not
 * repeat id lookups. Both inflate overloads end in bind, which finds each child by id, casts it,
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The root must be a LinearLayout, and it is stored twice, as rootView and as llParent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ViewNewsSearchSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayToggle;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by a lookup, so it is
   * never missing once bind succeeds.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  private ViewNewsSearchSubItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlayToggle, @NonNull LinearLayout llParent, @NonNull TextView tvListen,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPlayToggle = ivPlayToggle;
    this.llParent = llParent;
    this.tvListen = tvListen;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params. Attaching is done
    // by addView below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_news_search_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsSearchSubItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block. The
    // code after the block then reports that id, while a full set of views returns from inside the
    // block.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_toggle;
      ImageView ivPlayToggle = (ImageView) rootView.findViewById(id);
      if (ivPlayToggle == null) {
        break missingId;
      }

      // This cast runs after the two image lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those two views were found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_listen;
      TextView tvListen = (TextView) rootView.findViewById(id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewNewsSearchSubItemBinding((LinearLayout) rootView, ivMore, ivPlayToggle,
          llParent, tvListen, tvNewsTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
