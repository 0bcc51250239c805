/*
 * Binds the ds_item_comment_tag_intro layout, a LinearLayout holding one TextView. inflate creates
 * the view and calls bind. With only one child to check, bind tests it directly and throws a
 * NullPointerException naming the id when it is absent.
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

public final class DsItemCommentTagIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentTag;

  /**
   * Only two fields are set, and the root is kept private behind getRoot.
   */
  private DsItemCommentTagIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentTag) {
    this.rootView = rootView;
    this.tvCommentTag = tvCommentTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemCommentTagIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemCommentTagIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled separately, so parent is used for layout params only, and addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ds_item_comment_tag_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCommentTagIntroBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. The missing id is known here, so it is named
    // directly in the message.
    TextView tvCommentTag = (TextView) rootView.findViewById(R.id.tvCommentTag);
    if (tvCommentTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvCommentTag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the TextView exists. The root must still be a LinearLayout or the cast
    // throws.
    return new DsItemCommentTagIntroBinding((LinearLayout) rootView, tvCommentTag);
  }
}
