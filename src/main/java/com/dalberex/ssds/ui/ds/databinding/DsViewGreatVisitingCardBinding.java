/*
 * Gives typed access to the round avatar image, the second image view and the four text views of
 * R.layout.ds_view_great_visiting_card, whose root is a LinearLayout. inflate builds the tree and
 * hands its root to bind. bind finds the six ids in order and throws on the first one missing, so
 * every field of a returned binding is non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsViewGreatVisitingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof circleimageview library, so the
   * layout must declare that class for this id or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivGreatAvatar;

  @NonNull
  public final ImageView ivQrCord;

  @NonNull
  public final TextView tvGreatName;

  @NonNull
  public final TextView tvGreatScore;

  @NonNull
  public final TextView tvGreatStrength;

  @NonNull
  public final TextView tvGreatSummary;

  private DsViewGreatVisitingCardBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView ivGreatAvatar, @NonNull ImageView ivQrCord,
      @NonNull TextView tvGreatName, @NonNull TextView tvGreatScore,
      @NonNull TextView tvGreatStrength, @NonNull TextView tvGreatSummary) {
    this.rootLayout = rootLayout;
    this.ivGreatAvatar = ivGreatAvatar;
    this.ivQrCord = ivQrCord;
    this.tvGreatName = tvGreatName;
    this.tvGreatScore = tvGreatScore;
    this.tvGreatStrength = tvGreatStrength;
    this.tvGreatSummary = tvGreatSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsViewGreatVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only so the LayoutParams fit it, then attaches separately, so bind always
   * receives the layout's own root. Setting attachToParent to true with a null parent throws at
   * addView.
   */
  @NonNull
  public static DsViewGreatVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_view_great_visiting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewGreatVisitingCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the message after the block names the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivGreatAvatar;
      CircleImageView ivGreatAvatar = rootView.findViewById(id);
      if (ivGreatAvatar == null) {
        break missingId;
      }

      id = R.id.ivQrCord;
      ImageView ivQrCord = rootView.findViewById(id);
      if (ivQrCord == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvGreatScore;
      TextView tvGreatScore = rootView.findViewById(id);
      if (tvGreatScore == null) {
        break missingId;
      }

      id = R.id.tvGreatStrength;
      TextView tvGreatStrength = rootView.findViewById(id);
      if (tvGreatStrength == null) {
        break missingId;
      }

      id = R.id.tvGreatSummary;
      TextView tvGreatSummary = rootView.findViewById(id);
      if (tvGreatSummary == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new DsViewGreatVisitingCardBinding((LinearLayout) rootView, ivGreatAvatar, ivQrCord,
          tvGreatName, tvGreatScore, tvGreatStrength, tvGreatSummary);
    }
    // getResourceName yields the package:type/entry form, such as a name ending in
    // :id/tvGreatScore when that view is absent, and throws Resources.NotFoundException for an id
    // these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
