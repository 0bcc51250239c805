/*
 * Binds the item_evaluation_details_heard layout. Its LinearLayout root, also exposed as
 * llEvaluation, holds an avatar, a StarBar, a RecyclerView, four labels and a divider view.
 * Inflation feeds bind, which checks the seven child ids in order and either returns the holder or
 * throws naming the first missing id. The RecyclerView is only referenced here; giving it an
 * adapter and layout manager is left to the caller.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEvaluationDetailsHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final RecyclerView rvEvaluationDetailHeader;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEvaluationUserName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private ItemEvaluationDetailsHeardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llEvaluation,
      @NonNull RecyclerView rvEvaluationDetailHeader, @NonNull StarBar starBar,
      @NonNull TextView tvDesc, @NonNull TextView tvEvaluationUserName, @NonNull TextView tvLabel,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llEvaluation = llEvaluation;
    this.rvEvaluationDetailHeader = rvEvaluationDetailHeader;
    this.starBar = starBar;
    this.tvDesc = tvDesc;
    this.tvEvaluationUserName = tvEvaluationUserName;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationDetailsHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without parent-built params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationDetailsHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluation_details_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationDetailsHeardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is reused as llEvaluation before the remaining lookups. A non-LinearLayout root
      // therefore fails with a ClassCastException after only the avatar has been checked.
      LinearLayout llEvaluation = (LinearLayout) rootView;

      id = R.id.rv_evaluation_detail_header;
      RecyclerView rvEvaluationDetailHeader = rootView.findViewById(id);
      if (rvEvaluationDetailHeader == null) {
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

      id = R.id.tv_evaluation_user_name;
      TextView tvEvaluationUserName = rootView.findViewById(id);
      if (tvEvaluationUserName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any widget with the view_line id satisfies this
      // check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so all public fields of the holder are
      // non-null, as their annotations state.
      return new ItemEvaluationDetailsHeardBinding((LinearLayout) rootView, ivAvatar, llEvaluation,
          rvEvaluationDetailHeader, starBar, tvDesc, tvEvaluationUserName, tvLabel, tvTime,
          viewLine);
    }
    // For example, with everything present except tv_label, the checks pass through
    // tv_evaluation_user_name and then break with id equal to R.id.tv_label. The later tv_time and
    // view_line are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
