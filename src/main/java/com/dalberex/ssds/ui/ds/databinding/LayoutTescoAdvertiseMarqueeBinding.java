/*
 * Binds layout_tescoadvertise_marquee: a LinearLayout root with two CircleImageViews, a nested
 * LinearLayout and two TextViews. The inflate overloads create the tree and pass its root to bind,
 * which finds each child by id in a fixed order. bind throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only the root and one child reference, both set once in the constructor.
 */
public final class LayoutTescoAdvertiseMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarOne;

  @NonNull
  public final LinearLayout llParent2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOne;

  private LayoutTescoAdvertiseMarqueeBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarOne,
      @NonNull LinearLayout llParent2, @NonNull TextView tvTitle, @NonNull TextView tvTitleOne) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivAvatarOne = ivAvatarOne;
    this.llParent2 = llParent2;
    this.tvTitle = tvTitle;
    this.tvTitleOne = tvTitleOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTescoAdvertiseMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTescoAdvertiseMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tesco_advertise_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTescoAdvertiseMarqueeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order ivAvatar, ivAvatarOne, ll_parent2, tv_title, tv_title_one. If the
    // first two are found and ll_parent2 is missing, id is R.id.ll_parent2 when the block is left,
    // and the last two are never searched.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarOne;
      CircleImageView ivAvatarOne = rootView.findViewById(id);
      if (ivAvatarOne == null) {
        break missingId;
      }

      id = R.id.ll_parent2;
      // llParent2 is found by searching the whole tree under rootView, so it can sit at any depth
      // below the root.
      LinearLayout llParent2 = rootView.findViewById(id);
      if (llParent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = rootView.findViewById(id);
      if (tvTitleOne == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new LayoutTescoAdvertiseMarqueeBinding((LinearLayout) rootView, ivAvatar, ivAvatarOne,
          llParent2, tvTitle, tvTitleOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
