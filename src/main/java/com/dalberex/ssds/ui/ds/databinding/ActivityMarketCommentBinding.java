/*
 * Binds the market comment layout, giving typed access to twenty child views under a
 * RelativeLayout root: a ContainsEmojiEditText, image views, a StarBar, a ProgressBar, a
 * RecyclerView, a CustomScrollView, three LinearLayouts and a set of TextViews. inflate builds the
 * view tree from the layout resource and hands it to bind. bind checks each required id in a fixed
 * order before calling the private constructor. Because the fields are final and only set there,
 * every one is non-null once bind returns and keeps pointing at the same view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityMarketCommentBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ContainsEmojiEditText etContent;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RoundRectImageView iconGoods;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llHappy;

  @NonNull
  public final LinearLayout llStarBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEvaluationStatus;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvHappyLottery;

  @NonNull
  public final TextView tvHappyLotteryLuck;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller, so this parameter order must match the argument list
   * built at the end of bind.
   */
  private ActivityMarketCommentBinding(@NonNull RelativeLayout root,
      @NonNull ContainsEmojiEditText etContent, @NonNull ImageView iconBack,
      @NonNull RoundRectImageView iconGoods, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llHappy, @NonNull LinearLayout llStarBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCommon,
      @NonNull CustomScrollView scrollView, @NonNull StarBar starBar, @NonNull TextView tvDesc,
      @NonNull TextView tvEvaluationStatus, @NonNull TextView tvFontCount,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvHappyLottery,
      @NonNull TextView tvHappyLotteryLuck, @NonNull TextView tvHint, @NonNull TextView tvLabel,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.root = root;
    this.etContent = etContent;
    this.iconBack = iconBack;
    this.iconGoods = iconGoods;
    this.llCommon = llCommon;
    this.llHappy = llHappy;
    this.llStarBar = llStarBar;
    this.progressBar = progressBar;
    this.rvCommon = rvCommon;
    this.scrollView = scrollView;
    this.starBar = starBar;
    this.tvDesc = tvDesc;
    this.tvEvaluationStatus = tvEvaluationStatus;
    this.tvFontCount = tvFontCount;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvHappyLottery = tvHappyLottery;
    this.tvHappyLotteryLuck = tvHappyLotteryLuck;
    this.tvHint = tvHint;
    this.tvLabel = tvLabel;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMarketCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the layout root rather
    // than the parent. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_market_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below. id is reassigned just
    // before each lookup, so at that point it always holds the id that failed.
    missingId: {
      id = R.id.etContent;
      // findViewById is generic, so this assignment casts to ContainsEmojiEditText. A view of
      // another type under this id throws ClassCastException instead of being reported as missing.
      ContainsEmojiEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_goods;
      RoundRectImageView iconGoods = rootView.findViewById(id);
      if (iconGoods == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = rootView.findViewById(id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_happy;
      LinearLayout llHappy = rootView.findViewById(id);
      if (llHappy == null) {
        break missingId;
      }

      id = R.id.ll_star_bar;
      LinearLayout llStarBar = rootView.findViewById(id);
      if (llStarBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // bind only checks that the view is present. It sets no adapter or layout manager.
      id = R.id.rv_common;
      RecyclerView rvCommon = rootView.findViewById(id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.star_bar;
      StarBar starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_status;
      TextView tvEvaluationStatus = rootView.findViewById(id);
      if (tvEvaluationStatus == null) {
        break missingId;
      }

      id = R.id.tvFontCount;
      TextView tvFontCount = rootView.findViewById(id);
      if (tvFontCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_happy_lottery;
      TextView tvHappyLottery = rootView.findViewById(id);
      if (tvHappyLottery == null) {
        break missingId;
      }

      id = R.id.tv_happy_lottery_luck;
      TextView tvHappyLotteryLuck = rootView.findViewById(id);
      if (tvHappyLotteryLuck == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_title is absent, all nineteen earlier views are found,
      // the block is left with id equal to R.id.tv_title, and the message ends with that id's full
      // resource name, such as <package>:id/tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ActivityMarketCommentBinding((RelativeLayout) rootView, etContent, iconBack,
          iconGoods, llCommon, llHappy, llStarBar, progressBar, rvCommon, scrollView, starBar,
          tvDesc, tvEvaluationStatus, tvFontCount, tvGoodsDesc, tvHappyLottery, tvHappyLotteryLuck,
          tvHint, tvLabel, tvPublish, tvTitle);
    }
    // Resolves the failed id through the root's Resources, so the message shows a readable name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
