/*
 * Gives typed access to the three views of the ds_activity_feedback layout: a text input, a count
 * label and a submit label. inflate creates the view tree and passes its root to bind. bind checks
 * the three IDs in order and either builds the object or throws a NullPointerException naming the
 * first missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind. The two TextView parameters are positional, and
   * swapping them would compile but bind each field to the other view.
   */
  private DsActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvFontCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvFontCount = tvFontCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only provides layout parameters, and attaching
    // happens below if asked.
    View root = inflater.inflate(R.layout.ds_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. For example, if etContent is found but
    // tvFontCount is missing, the break leaves id at R.id.tvFontCount and the message names it.
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvFontCount;
      TextView tvFontCount = (TextView) rootView.findViewById(id);
      if (tvFontCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another outer element throws
      // ClassCastException here even when all three views exist.
      return new DsActivityFeedbackBinding((LinearLayout) rootView, etContent, tvFontCount,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
