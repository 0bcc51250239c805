/*
 * Binds the item_good_question_answer layout: three circular avatars, two RelativeLayouts, five
 * TextViews, and the root LinearLayout. The root is also exposed as llAskAnswer. Both inflate
 * overloads delegate to bind, which finds the ten children by id, reuses the root for llAskAnswer,
 * and passes everything to the private constructor. Any child missing from the layout makes bind
 * throw instead of returning a partial binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGoodQuestionAnswerBinding implements ViewBinding {
  /**
   * The same object as llAskAnswer; bind stores the root in both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarFirst;

  @NonNull
  public final CircleImageView ivAvatarSecond;

  @NonNull
  public final CircleImageView ivAvatarThird;

  /**
   * Refers to the root view itself, so changing it changes getRoot() as well.
   */
  @NonNull
  public final LinearLayout llAskAnswer;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlPeopleAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvAskName;

  @NonNull
  public final TextView tvPeopleAnswer;

  /**
   * Private so that only bind supplies views, all of which it has already found.
   */
  private ItemGoodQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatarFirst, @NonNull CircleImageView ivAvatarSecond,
      @NonNull CircleImageView ivAvatarThird, @NonNull LinearLayout llAskAnswer,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlPeopleAnswer,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerName, @NonNull TextView tvAsk,
      @NonNull TextView tvAskName, @NonNull TextView tvPeopleAnswer) {
    this.rootView = rootView;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.llAskAnswer = llAskAnswer;
    this.rlAvatar = rlAvatar;
    this.rlPeopleAnswer = rlPeopleAnswer;
    this.tvAnswer = tvAnswer;
    this.tvAnswerName = tvAnswerName;
    this.tvAsk = tvAsk;
    this.tvAskName = tvAskName;
    this.tvPeopleAnswer = tvPeopleAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the item root, not parent, is returned. attachToParent
    // then attaches it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_good_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodQuestionAnswerBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The three avatar lookups come first, so a layout missing both an avatar and a text view
      // reports the avatar's id.
      id = R.id.iv_avatar_first;
      CircleImageView ivAvatarFirst = rootView.findViewById(id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.iv_avatar_second;
      CircleImageView ivAvatarSecond = rootView.findViewById(id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.iv_avatar_third;
      CircleImageView ivAvatarThird = rootView.findViewById(id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      // ll_ask_answer is the root itself, so it needs no lookup and no null check and can never be
      // the reported missing id. The cast requires the top element to be a LinearLayout; otherwise
      // it throws ClassCastException before the remaining lookups run.
      LinearLayout llAskAnswer = (LinearLayout) rootView;

      // The lookups continue after the root cast. A missing rl_avatar is reported only when the
      // root is a LinearLayout.
      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_people_answer;
      RelativeLayout rlPeopleAnswer = rootView.findViewById(id);
      if (rlPeopleAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = rootView.findViewById(id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_ask_name;
      TextView tvAskName = rootView.findViewById(id);
      if (tvAskName == null) {
        break missingId;
      }

      id = R.id.tv_people_answer;
      TextView tvPeopleAnswer = rootView.findViewById(id);
      if (tvPeopleAnswer == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once, already cast above, as
      // llAskAnswer.
      return new ItemGoodQuestionAnswerBinding((LinearLayout) rootView, ivAvatarFirst,
          ivAvatarSecond, ivAvatarThird, llAskAnswer, rlAvatar, rlPeopleAnswer, tvAnswer,
          tvAnswerName, tvAsk, tvAskName, tvPeopleAnswer);
    }
    // The id still set when the block broke is turned into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
