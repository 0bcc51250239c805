/*
 * Binds the four views of the fragment_home_sc layout, whose root must be a RelativeLayout, into
 * final fields. The inflate overloads build the layout and delegate to bind. bind resolves the
 * four ids in declaration order and throws on the first one that is absent, so any instance it
 * returns holds no null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class FragmentHomeScBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvFlashQuestion;

  @NonNull
  public final TextView tvName;

  private FragmentHomeScBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvFlashQuestion, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rvFlashQuestion = rvFlashQuestion;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the view is added to parent only afterwards; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvFlashQuestion;
      RecyclerView rvFlashQuestion = rootView.findViewById(id);
      if (rvFlashQuestion == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new FragmentHomeScBinding((RelativeLayout) rootView, ivAvatar, ivIcon,
          rvFlashQuestion, tvName);
    }
    // For example, if only tvName is absent, id still holds R.id.tvName, so the message ends in
    // :id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
