/*
 * Binds the score-successful dialog layout. Its LinearLayout root holds a close icon, balance and
 * score-description rows, balance, score, description, title and cancel texts, and a plain View
 * under view_lines. The two inflate overloads and bind form one path: inflate creates the view,
 * bind resolves its nine children by id, and the private constructor stores them. Any absent child
 * stops the path with an exception naming that id.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsScoreSuccessfulDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The balance and score-description containers are exposed alongside the texts inside them, so
   * code can act on a whole row, not only its text.
   */
  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llScoreDesc;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CustomTextView tvScore;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed as plain View, so any view class at view_lines satisfies the binding.
   */
  @NonNull
  public final View viewLines;

  private DsScoreSuccessfulDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llScoreDesc, @NonNull CustomTextView tvBalance,
      @NonNull TextView tvCancel, @NonNull CustomTextView tvScore, @NonNull TextView tvScoreDesc,
      @NonNull CustomTextView tvTitle, @NonNull View viewLines) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBalance = llBalance;
    this.llScoreDesc = llScoreDesc;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsScoreSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsScoreSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ids tv_title and iv_close also appear in the recharge dialog layout. That does not
    // conflict, because bind searches only inside this root.
    View root = inflater.inflate(R.layout.ds_score_successful_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsScoreSuccessfulDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match it reaches,
      // so duplicate ids inside this one layout would bind whichever is found first.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = (LinearLayout) rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_score_desc;
      LinearLayout llScoreDesc = (LinearLayout) rootView.findViewById(id);
      if (llScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      CustomTextView tvBalance = (CustomTextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextView tvScore = (CustomTextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = (TextView) rootView.findViewById(id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // No cast is needed because findViewById already returns View; only the null check below
      // applies.
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      return new DsScoreSuccessfulDialogBinding((LinearLayout) rootView, ivClose, llBalance,
          llScoreDesc, tvBalance, tvCancel, tvScore, tvScoreDesc, tvTitle, viewLines);
    }
    // With nine lookups, id ends at R.id.view_lines only when the first eight succeeded and
    // view_lines was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
