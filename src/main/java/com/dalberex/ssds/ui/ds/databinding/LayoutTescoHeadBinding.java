/*
 * Binds layout_tesco_head, a ConstraintLayout root holding nine required children. Among them are
 * a TescoAdvertiseView, a CustomTextView, nested LinearLayout and RelativeLayout containers, and
 * plain ImageView and TextView widgets. The inflate overloads create the tree and call bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind resolves every child by id
 * in declaration order and throws on the first one missing, so callers can use any field without
 * null checks. The binding keeps no state beyond these references, which stay tied to the one tree
 * it was bound to.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.TescoAdvertiseView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTescoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llParticipateRecord;

  @NonNull
  public final RelativeLayout rlPage;

  /**
   * findViewById assigns straight to the declared type, so the view with id tesco_advertise must
   * be a TescoAdvertiseView or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final TescoAdvertiseView tescoAdvertise;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvParticipateRecord;

  @NonNull
  public final TextView tvProgress;

  /**
   * Likewise the tv_score view must be a CustomTextView; a plain TextView with that id fails the
   * assignment in bind.
   */
  @NonNull
  public final CustomTextView tvScore;

  private LayoutTescoHeadBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconCover,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llParticipateRecord,
      @NonNull RelativeLayout rlPage, @NonNull TescoAdvertiseView tescoAdvertise,
      @NonNull TextView tvOver, @NonNull TextView tvParticipateRecord, @NonNull TextView tvProgress,
      @NonNull CustomTextView tvScore) {
    this.root = root;
    this.iconCover = iconCover;
    this.ivAvatar = ivAvatar;
    this.llParticipateRecord = llParticipateRecord;
    this.rlPage = rlPage;
    this.tescoAdvertise = tescoAdvertise;
    this.tvOver = tvOver;
    this.tvParticipateRecord = tvParticipateRecord;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTescoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container until
    // one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTescoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root the parent's layout params without
    // attaching. addView below does the attaching, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.layout_tesco_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTescoHeadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id naming the view just looked up, and the lookups after it are skipped.
    // For example, if icon_cover, ivAvatar and ll_participate_record are found but rl_page is
    // absent, the thrown message ends in the full name of rl_page. tesco_advertise and the views
    // after it are then never looked up.
    missingId: {
      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_participate_record;
      LinearLayout llParticipateRecord = rootView.findViewById(id);
      if (llParticipateRecord == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = rootView.findViewById(id);
      if (rlPage == null) {
        break missingId;
      }

      id = R.id.tesco_advertise;
      TescoAdvertiseView tescoAdvertise = rootView.findViewById(id);
      if (tescoAdvertise == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_participate_record;
      TextView tvParticipateRecord = rootView.findViewById(id);
      if (tvParticipateRecord == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The constructor is reached only after all nine lookups succeed. The cast requires a
      // ConstraintLayout root, or ClassCastException is thrown.
      return new LayoutTescoHeadBinding((ConstraintLayout) rootView, iconCover, ivAvatar,
          llParticipateRecord, rlPage, tescoAdvertise, tvOver, tvParticipateRecord, tvProgress,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
