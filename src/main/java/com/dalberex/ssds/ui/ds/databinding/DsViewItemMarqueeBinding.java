/*
 * Gives typed access to the ds_view_item_marquee layout: a LinearLayout root holding three
 * TextViews. inflate builds the layout and calls bind. bind finds the three children by id and
 * throws a NullPointerException naming the first one absent, so every field of a returned binding
 * is non-null.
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

public final class DsViewItemMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvInitiator;

  @NonNull
  public final TextView tvRecipient;

  /**
   * Private, so bind is the only path that creates an instance, and only once all three views are
   * found.
   */
  private DsViewItemMarqueeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComment,
      @NonNull TextView tvInitiator, @NonNull TextView tvRecipient) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvInitiator = tvInitiator;
    this.tvRecipient = tvRecipient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsViewItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, so it returns this layout's root rather
    // than the parent. Attaching is done by addView instead, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_view_item_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewItemMarqueeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvInitiator;
      TextView tvInitiator = rootView.findViewById(id);
      if (tvInitiator == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      TextView tvRecipient = rootView.findViewById(id);
      if (tvRecipient == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here. A different root type would throw a
      // ClassCastException even though all three children were found.
      return new DsViewItemMarqueeBinding((LinearLayout) rootView, tvComment, tvInitiator,
          tvRecipient);
    }
    // Example: if tvComment and tvInitiator exist but tvRecipient does not, id is still
    // R.id.tvRecipient. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
