/*
 * Binds the activity_tongue_analysis layout under a ConstraintLayout root: a TongueAnalysisView, a
 * tool bar wrapped as a CommonToolBarBinding, and two text views. inflate produces the root
 * detached, adds it to parent only when asked, and passes it to bind. bind resolves the four ids
 * in order and throws on the first missing one. The tool bar is resolved as a plain view and then
 * wrapped, so its field holds the nested binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.tongue.TongueAnalysisView;

public final class ActivityTongueAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TongueAnalysisView tongueAnalysisView;

  /**
   * Use this nested binding to reach the tool bar's own views; the raw tool bar view is not stored
   * separately.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvAnalysisDesc;

  @NonNull
  public final TextView tvAnalysisDescSub;

  private ActivityTongueAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TongueAnalysisView tongueAnalysisView, @NonNull CommonToolBarBinding toolBar,
      @NonNull TextView tvAnalysisDesc, @NonNull TextView tvAnalysisDescSub) {
    this.rootView = rootView;
    this.tongueAnalysisView = tongueAnalysisView;
    this.toolBar = toolBar;
    this.tvAnalysisDesc = tvAnalysisDesc;
    this.tvAnalysisDescSub = tvAnalysisDescSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongueAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongueAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching depends on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_tongue_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongueAnalysisBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tongue_analysis_view;
      TongueAnalysisView tongueAnalysisView = rootView.findViewById(id);
      if (tongueAnalysisView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before tv_analysis_desc is checked, so any exception from CommonToolBarBinding.bind
      // surfaces ahead of a missing text view.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_analysis_desc;
      TextView tvAnalysisDesc = rootView.findViewById(id);
      if (tvAnalysisDesc == null) {
        break missingId;
      }

      id = R.id.tv_analysis_desc_sub;
      TextView tvAnalysisDescSub = rootView.findViewById(id);
      if (tvAnalysisDescSub == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new ActivityTongueAnalysisBinding((ConstraintLayout) rootView, tongueAnalysisView,
          binding_toolBar, tvAnalysisDesc, tvAnalysisDescSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
