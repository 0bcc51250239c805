/*
 * Binds the view tree inflated from R.layout.view_live_prepare to typed, final fields for its
 * fourteen required children. The inflate overloads create the tree and pass the root to bind.
 * bind resolves each child by ID in a fixed order and builds the binding only when every one is
 * present; otherwise it throws, naming the first ID it could not find. Nothing else is stored, and
 * getRoot hands back the ConstraintLayout that was bound.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Only bind constructs this class, so a returned instance never has a null view field.
 */
public final class ViewLivePrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ContainsEmojiEditText etContent;

  @NonNull
  public final EditText etThematic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup; the same
   * holds for thematicBar.
   */
  @NonNull
  public final View liveTitleBar;

  @NonNull
  public final View thematicBar;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final CustomTextView tvLiveTitleLabel;

  @NonNull
  public final TextView tvReUploadPic;

  @NonNull
  public final CustomTextView tvStart;

  @NonNull
  public final CustomTextView tvThematicLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadPic;

  /**
   * Private; bind passes the views in the same order as the fields, after all null checks have
   * passed.
   */
  private ViewLivePrepareBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ContainsEmojiEditText etContent, @NonNull EditText etThematic,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivSwitch,
      @NonNull View liveTitleBar, @NonNull View thematicBar, @NonNull TextView tvBeauty,
      @NonNull CustomTextView tvLiveTitleLabel, @NonNull TextView tvReUploadPic,
      @NonNull CustomTextView tvStart, @NonNull CustomTextView tvThematicLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadPic) {
    this.rootLayout = rootLayout;
    this.etContent = etContent;
    this.etThematic = etThematic;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivSwitch = ivSwitch;
    this.liveTitleBar = liveTitleBar;
    this.thematicBar = thematicBar;
    this.tvBeauty = tvBeauty;
    this.tvLiveTitleLabel = tvLiveTitleLabel;
    this.tvReUploadPic = tvReUploadPic;
    this.tvStart = tvStart;
    this.tvThematicLabel = tvThematicLabel;
    this.tvTitle = tvTitle;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs, while a
    // non-null parent can still provide the root's layout params.
    View root = inflater.inflate(R.layout.view_live_prepare, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePrepareBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID survives the break and can be named in the
    // exception.
    int id;
    // Checks run top to bottom and the first null lookup ends the block. If both iv_back and
    // tv_start are missing, only iv_back appears in the message.
    missingId: {
      id = R.id.et_content;
      // Casting to ContainsEmojiEditText means a plain EditText with this ID would throw a
      // ClassCastException rather than the missing-view exception.
      ContainsEmojiEditText etContent = (ContainsEmojiEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_thematic;
      EditText etThematic = (EditText) rootView.findViewById(id);
      if (etThematic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.live_title_bar;
      View liveTitleBar = rootView.findViewById(id);
      if (liveTitleBar == null) {
        break missingId;
      }

      id = R.id.thematic_bar;
      View thematicBar = rootView.findViewById(id);
      if (thematicBar == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = (TextView) rootView.findViewById(id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_live_title_label;
      CustomTextView tvLiveTitleLabel = (CustomTextView) rootView.findViewById(id);
      if (tvLiveTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_re_upload_pic;
      TextView tvReUploadPic = (TextView) rootView.findViewById(id);
      if (tvReUploadPic == null) {
        break missingId;
      }

      id = R.id.tv_start;
      CustomTextView tvStart = (CustomTextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_thematic_label;
      CustomTextView tvThematicLabel = (CustomTextView) rootView.findViewById(id);
      if (tvThematicLabel == null) {
        break missingId;
      }

      // tv_title is an ID that ViewLiveEndPrepareBinding also looks up. Each binding searches only
      // its own rootView subtree, so the two do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = (TextView) rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // The root cast needs the bound tree's top view to be a ConstraintLayout; every child here
      // is already known non-null.
      return new ViewLivePrepareBinding((ConstraintLayout) rootView, etContent, etThematic, ivBack,
          ivCover, ivSwitch, liveTitleBar, thematicBar, tvBeauty, tvLiveTitleLabel, tvReUploadPic,
          tvStart, tvThematicLabel, tvTitle, tvUploadPic);
    }
    // Converts the ID left in id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
