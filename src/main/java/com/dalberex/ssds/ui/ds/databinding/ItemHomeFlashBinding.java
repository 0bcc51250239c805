/*
 * Binds the item_home_flash layout, whose LinearLayout root holds an icon and a description text.
 * bind finds those two by ID and passes the root itself as llRvQuestion, so that field and
 * getRoot() refer to the same view. Both inflate overloads route through bind, which throws with
 * the missing ID if either child is absent.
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

public final class ItemHomeFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivIcon;

  @NonNull
  public final LinearLayout llRvQuestion;

  @NonNull
  public final TextView tvDesc;

  private ItemHomeFlashBinding(@NonNull LinearLayout rootView, @NonNull RoundRectImageView ivIcon,
      @NonNull LinearLayout llRvQuestion, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRvQuestion = llRvQuestion;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means inflation derives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the item root even when a parent is given.
    View root = inflater.inflate(R.layout.item_home_flash, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFlashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only ivIcon and tvDesc are searched, so a reported missing ID is always one of those two.
    missingId: {
      id = R.id.ivIcon;
      RoundRectImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast falls between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException here before tvDesc is searched, so in that case a missing tvDesc is
      // never reported.
      LinearLayout llRvQuestion = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemHomeFlashBinding((LinearLayout) rootView, ivIcon, llRvQuestion, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
