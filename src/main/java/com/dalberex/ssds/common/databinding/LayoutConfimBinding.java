/*
 * Binds layout_confim, a LinearLayout root with seven LinearLayout rows and thirteen text views,
 * all exposed as public final fields. inflate creates the root from the layout resource and
 * delegates to bind. bind looks up the twenty children in a fixed order, the seven LinearLayouts
 * first and then the text views, and builds the binding only when every lookup succeeds. The first
 * id not found ends the search and is reported by resource name in a NullPointerException, so
 * views after it are never looked up. Because the constructor is private, a binding always has all
 * twenty-one references non-null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutConfimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCompleteTime;

  @NonNull
  public final LinearLayout llMarrige;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llToward;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvConfim;

  @NonNull
  public final TextView tvMarrige;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotConfim;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSectionTime;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToward;

  @NonNull
  public final TextView tvWork;

  /**
   * The constructor only stores references. Argument order must match the order used by the return
   * in bind: all rows share LinearLayout and all text items share TextView, so swapped arguments
   * still compile and silently assign the wrong views.
   */
  private LayoutConfimBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCompleteTime, @NonNull LinearLayout llMarrige,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llTime, @NonNull LinearLayout llToward,
      @NonNull LinearLayout llWork, @NonNull TextView tvAddress, @NonNull TextView tvBirth,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvConfim, @NonNull TextView tvMarrige,
      @NonNull TextView tvName, @NonNull TextView tvNotConfim, @NonNull TextView tvPhone,
      @NonNull TextView tvSectionTime, @NonNull TextView tvSex, @NonNull TextView tvTime,
      @NonNull TextView tvToward, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llCompleteTime = llCompleteTime;
    this.llMarrige = llMarrige;
    this.llPhone = llPhone;
    this.llTime = llTime;
    this.llToward = llToward;
    this.llWork = llWork;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvCompleteTime = tvCompleteTime;
    this.tvConfim = tvConfim;
    this.tvMarrige = tvMarrige;
    this.tvName = tvName;
    this.tvNotConfim = tvNotConfim;
    this.tvPhone = tvPhone;
    this.tvSectionTime = tvSectionTime;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.tvToward = tvToward;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it,
    // while attachment is left to addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_confim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfimBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up. For example, if llAddress through llWork and
    // tvAddress are present but tvBirth is absent, eight lookups succeed, the ninth sets id to
    // R.id.tvBirth and breaks, and the message names tvBirth.
    int id;
    missingId: {
      id = R.id.llAddress;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCompleteTime;
      LinearLayout llCompleteTime = (LinearLayout) rootView.findViewById(id);
      if (llCompleteTime == null) {
        break missingId;
      }

      id = R.id.llMarrige;
      LinearLayout llMarrige = (LinearLayout) rootView.findViewById(id);
      if (llMarrige == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llToward;
      LinearLayout llToward = (LinearLayout) rootView.findViewById(id);
      if (llToward == null) {
        break missingId;
      }

      id = R.id.llWork;
      LinearLayout llWork = (LinearLayout) rootView.findViewById(id);
      if (llWork == null) {
        break missingId;
      }

      // The text views are checked only after all seven rows, so a layout missing both a row and a
      // text view reports the row.
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = (TextView) rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvCompleteTime;
      TextView tvCompleteTime = (TextView) rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvConfim;
      TextView tvConfim = (TextView) rootView.findViewById(id);
      if (tvConfim == null) {
        break missingId;
      }

      id = R.id.tvMarrige;
      TextView tvMarrige = (TextView) rootView.findViewById(id);
      if (tvMarrige == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotConfim;
      TextView tvNotConfim = (TextView) rootView.findViewById(id);
      if (tvNotConfim == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSectionTime;
      TextView tvSectionTime = (TextView) rootView.findViewById(id);
      if (tvSectionTime == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToward;
      TextView tvToward = (TextView) rootView.findViewById(id);
      if (tvToward == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = (TextView) rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast of the root to
      // LinearLayout then throws ClassCastException if the root is another type.
      return new LayoutConfimBinding((LinearLayout) rootView, llAddress, llCompleteTime, llMarrige,
          llPhone, llTime, llToward, llWork, tvAddress, tvBirth, tvCompleteTime, tvConfim,
          tvMarrige, tvName, tvNotConfim, tvPhone, tvSectionTime, tvSex, tvTime, tvToward, tvWork);
    }
    // getResourceName yields the id's full resource name, including its package and type, so the
    // message identifies the missing view even when several modules use the same short names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
