/*
 * Binds the common__custom_dialog layout, a LinearLayout root with twelve required children: three
 * buttons, a content frame, three inner LinearLayouts, a list, two text views and two plain
 * divider views. inflate produces the tree and hands it to bind. bind resolves all twelve ids in a
 * fixed order and builds the binding only when none is missing. The fields are final and set once
 * in the private constructor, so any code holding this binding can use every view without null
 * checks.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bNegativeButton;

  @NonNull
  public final Button bNeutralButton;

  @NonNull
  public final Button bPositiveButton;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llButtonBar;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNegativeDivider;

  @NonNull
  public final View vPositiveDivider;

  private CommonCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button bNegativeButton,
      @NonNull Button bNeutralButton, @NonNull Button bPositiveButton,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llButtonBar,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llTitleBar, @NonNull ListView lvList,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View vNegativeDivider,
      @NonNull View vPositiveDivider) {
    this.rootView = rootView;
    this.bNegativeButton = bNegativeButton;
    this.bNeutralButton = bNeutralButton;
    this.bPositiveButton = bPositiveButton;
    this.flContent = flContent;
    this.llButtonBar = llButtonBar;
    this.llMessage = llMessage;
    this.llTitleBar = llTitleBar;
    this.lvList = lvList;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vNegativeDivider = vNegativeDivider;
    this.vPositiveDivider = vPositiveDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root. Adding it to the parent is a separate, optional step, so
    // the same root is bound either way.
    View root = inflater.inflate(R.layout.common__custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // All twelve lookups run in the order below, and the first null stops the rest. For example,
    // if ll_message and tv_title are both absent, only ll_message is reported.
    missingId: {
      id = R.id.b_negative_button;
      Button bNegativeButton = rootView.findViewById(id);
      if (bNegativeButton == null) {
        break missingId;
      }

      id = R.id.b_neutral_button;
      Button bNeutralButton = rootView.findViewById(id);
      if (bNeutralButton == null) {
        break missingId;
      }

      id = R.id.b_positive_button;
      Button bPositiveButton = rootView.findViewById(id);
      if (bPositiveButton == null) {
        break missingId;
      }

      id = R.id.fl_content;
      // findViewById also finds views that are hidden or gone, so the layout must declare every
      // id, even for parts the dialog may not show.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_button_bar;
      LinearLayout llButtonBar = rootView.findViewById(id);
      if (llButtonBar == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_negative_divider;
      // These two are typed as plain View, so any view class carrying the id passes. The typed
      // lookups above instead throw ClassCastException when the id belongs to a view of a
      // different class.
      View vNegativeDivider = rootView.findViewById(id);
      if (vNegativeDivider == null) {
        break missingId;
      }

      id = R.id.v_positive_divider;
      View vPositiveDivider = rootView.findViewById(id);
      if (vPositiveDivider == null) {
        break missingId;
      }

      // The bound root must itself be a LinearLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new CommonCustomDialogBinding((LinearLayout) rootView, bNegativeButton, bNeutralButton,
          bPositiveButton, flContent, llButtonBar, llMessage, llTitleBar, lvList, tvMessage,
          tvTitle, vNegativeDivider, vPositiveDivider);
    }
    // The id holds the last value assigned before the break, which is exactly the lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
