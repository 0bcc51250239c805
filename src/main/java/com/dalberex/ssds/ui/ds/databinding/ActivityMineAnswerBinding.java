/*
 * Binds the activity_mine_answer layout, a ConstraintLayout root with nine required children: an
 * EditText, an ImageView, a LinearLayout, a RelativeLayout and five TextViews. Both inflate
 * overloads end in bind, which finds each child by id and either builds the binding or throws at
 * the first missing one. Callers get the root through getRoot and the children through the public
 * final fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityMineAnswerBinding implements ViewBinding {
  /**
   * Never looked up by id: it is the very view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout llAskHint;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvAskDesc;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityMineAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView iconBack, @NonNull LinearLayout llAskHint, @NonNull RelativeLayout rlToolBar,
      @NonNull TextView tvAsk, @NonNull TextView tvAskDesc, @NonNull TextView tvFontCount,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.iconBack = iconBack;
    this.llAskHint = llAskHint;
    this.rlToolBar = rlToolBar;
    this.tvAsk = tvAsk;
    this.tvAskDesc = tvAskDesc;
    this.tvFontCount = tvFontCount;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root carries
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater can make layout params for the root;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_mine_answer, parent, false);
    // With attachToParent true and a null parent, addView fails with a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked top to bottom, and id always holds the one just tried, so the exception
      // names the first gap; with tv_ask and tv_publish both missing, only tv_ask is reported.
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ll_ask_hint;
      LinearLayout llAskHint = (LinearLayout) rootView.findViewById(id);
      if (llAskHint == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = (TextView) rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_ask_desc;
      TextView tvAskDesc = (TextView) rootView.findViewById(id);
      if (tvAskDesc == null) {
        break missingId;
      }

      id = R.id.tvFontCount;
      TextView tvFontCount = (TextView) rootView.findViewById(id);
      if (tvFontCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view whose root is not a
      // ConstraintLayout.
      return new ActivityMineAnswerBinding((ConstraintLayout) rootView, etContent, iconBack,
          llAskHint, rlToolBar, tvAsk, tvAskDesc, tvFontCount, tvPublish, tvTitle);
    }
    // getResourceName gives the full package:id/entry form, so the message names, for example,
    // ...:id/tvFontCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
