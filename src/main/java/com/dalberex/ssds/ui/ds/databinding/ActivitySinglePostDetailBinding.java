/*
 * Holds typed references to the views of the activity_single_post_detail layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. bind looks up every
 * required id under the root in a fixed order, and it stops and throws at the first one missing,
 * so a returned instance always has every field set. The tool bar is held as a nested
 * CommonToolBarBinding built from its view, not as a raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.InputLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySinglePostDetailBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed only through getRoot, so callers use that
   * view to set content or attach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final InputLayout layoutInput;

  @NonNull
  public final LinearLayout llAskHint;

  @NonNull
  public final LinearLayout llNotReply;

  @NonNull
  public final RelativeLayout rlAskAnswer;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RecyclerView rvSinglePostDetail;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Wraps the view found under R.id.tool_bar. Reach the tool bar's own child views through this
   * object, not through findViewById on the root.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvAskDesc;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every argument is
   * non-null.
   */
  private ActivitySinglePostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull InputLayout layoutInput,
      @NonNull LinearLayout llAskHint, @NonNull LinearLayout llNotReply,
      @NonNull RelativeLayout rlAskAnswer, @NonNull RelativeLayout rlReply,
      @NonNull RecyclerView rvSinglePostDetail, @NonNull CustomScrollView scrollView,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvAsk, @NonNull TextView tvAskDesc,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvOfficial, @NonNull TextView tvTime, @NonNull TextView tvUserLabel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutInput = layoutInput;
    this.llAskHint = llAskHint;
    this.llNotReply = llNotReply;
    this.rlAskAnswer = rlAskAnswer;
    this.rlReply = rlReply;
    this.rvSinglePostDetail = rvSinglePostDetail;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAsk = tvAsk;
    this.tvAskDesc = tvAskDesc;
    this.tvCommentCount = tvCommentCount;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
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

  /**
   * Inflates with no parent, so the root is not attached and its XML layout params are not
   * resolved against any container. The caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivitySinglePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, but the root is
    // always inflated detached. Attaching happens separately below, so bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_single_post_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed ids. Each lookup uses findViewById, so
   * each id resolves to the first match found under rootView, including rootView itself.
   */
  @NonNull
  public static ActivitySinglePostDetailBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a miss id still names the view that was not
      // found. For example, if ivAvatar resolves but layout_input does not, the error names
      // layout_input's resource.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_input;
      InputLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.ll_ask_hint;
      LinearLayout llAskHint = rootView.findViewById(id);
      if (llAskHint == null) {
        break missingId;
      }

      id = R.id.ll_not_reply;
      LinearLayout llNotReply = rootView.findViewById(id);
      if (llNotReply == null) {
        break missingId;
      }

      id = R.id.rl_ask_answer;
      RelativeLayout rlAskAnswer = rootView.findViewById(id);
      if (rlAskAnswer == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      RelativeLayout rlReply = rootView.findViewById(id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rv_single_post_detail;
      RecyclerView rvSinglePostDetail = rootView.findViewById(id);
      if (rvSinglePostDetail == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View and then handed to CommonToolBarBinding.bind. The field keeps
      // the resulting nested binding, not the raw view.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_ask;
      TextView tvAsk = rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_ask_desc;
      TextView tvAskDesc = rootView.findViewById(id);
      if (tvAskDesc == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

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

      // Reached only when all eighteen lookups succeeded. The cast requires rootView itself to be
      // a RelativeLayout; any other root type throws ClassCastException here even though every
      // child was found.
      return new ActivitySinglePostDetailBinding((RelativeLayout) rootView, ivAvatar, layoutInput,
          llAskHint, llNotReply, rlAskAnswer, rlReply, rvSinglePostDetail, scrollView,
          binding_toolBar, tvAsk, tvAskDesc, tvCommentCount, tvDelete, tvDesc, tvOfficial, tvTime,
          tvUserLabel, tvUserName);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the missing id appears; the exception type is plain
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
