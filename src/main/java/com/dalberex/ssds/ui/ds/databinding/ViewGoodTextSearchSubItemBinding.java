/*
 * Binds the view_good_text_search_sub_item layout: a LinearLayout root holding a rounded cover
 * image and three text views. The inflate methods produce the root view and hand it to bind. bind
 * collects the children by id and throws naming the first absent one; the resulting object only
 * holds the references it was given.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewGoodTextSearchSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewGoodTextSearchSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView iconCover, @NonNull LinearLayout llParent,
      @NonNull TextView tvRead, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconCover = iconCover;
    this.llParent = llParent;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodTextSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodTextSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The addView below then does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_good_text_search_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodTextSearchSubItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      // llParent is the root itself rather than a child lookup, so it can never be reported
      // missing, and id keeps its previous value here. llParent and rootView refer to the same
      // object. A root that is not a LinearLayout throws ClassCastException at this point, before
      // the text views are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewGoodTextSearchSubItemBinding((LinearLayout) rootView, iconCover, llParent,
          tvRead, tvTime, tvTitle);
    }
    // For example, if tv_time is absent, id is R.id.tv_time at the break, and the exception
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
