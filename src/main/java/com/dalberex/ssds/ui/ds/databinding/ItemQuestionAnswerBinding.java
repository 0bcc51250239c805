/*
 * Collects the views of a question-and-answer item: an avatar, seven text views and the
 * RelativeLayout root. inflate creates the tree and hands its root to bind, which looks up
 * children by id in a fixed order and stops at the first one absent. The result keeps every view
 * in a final public field, so a caller binds once per inflated item and then fills text and images
 * through those fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Refers to the root layout itself, so this field and getRoot always return the same instance.
   */
  @NonNull
  public final RelativeLayout rlAskAnswer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoCount;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserName;

  private ItemQuestionAnswerBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull RelativeLayout rlAskAnswer, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvInfoCount, @NonNull TextView tvOfficial, @NonNull TextView tvTime,
      @NonNull TextView tvUserLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlAskAnswer = rlAskAnswer;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvInfoCount = tvInfoCount;
    this.tvOfficial = tvOfficial;
    this.tvTime = tvTime;
    this.tvUserLabel = tvUserLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only contributes layout params.
    // The addView step does the attaching when requested, and parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup happens for rlAskAnswer; the root is reused, so id still holds the avatar id and
      // this step can never cause a break.
      RelativeLayout rlAskAnswer = (RelativeLayout) rootView;

      // Checks run in this order. If tv_desc and tv_time were both missing, only tv_desc would be
      // reported, because the first failure breaks out of the block.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_info_count;
      TextView tvInfoCount = rootView.findViewById(id);
      if (tvInfoCount == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = rootView.findViewById(id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = rootView.findViewById(id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemQuestionAnswerBinding((RelativeLayout) rootView, ivAvatar, rlAskAnswer, tvDelete,
          tvDesc, tvInfoCount, tvOfficial, tvTime, tvUserLabel, tvUserName);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
