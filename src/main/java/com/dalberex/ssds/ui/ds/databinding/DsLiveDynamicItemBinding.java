/*
 * Binds the live-dynamic item layout, a LinearLayout root with a lines View and month,
 * suitable-avoid and time text views. inflate passes the inflated tree to bind, which looks up the
 * four children in a fixed order and constructs the holder only when none is null. Otherwise it
 * throws with the resource name of the first missing id, so the order of the lookups decides which
 * view the message names.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsLiveDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View because the lookup for R.id.lines accepts any view class.
   */
  @NonNull
  public final View lines;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSuitableAvoid;

  @NonNull
  public final TextView tvTime;

  private DsLiveDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull View lines,
      @NonNull TextView tvMonth, @NonNull TextView tvSuitableAvoid, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lines = lines;
    this.tvMonth = tvMonth;
    this.tvSuitableAvoid = tvSuitableAvoid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLiveDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_live_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveDynamicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_suitable_avoid;
      TextView tvSuitableAvoid = rootView.findViewById(id);
      if (tvSuitableAvoid == null) {
        break missingId;
      }

      // tv_time is also used as an id by the system-notification row. bind only searches within
      // the rootView it is given, so a view from the other layout is never matched here.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Argument order must match the constructor, because
      // lines and the three text views are matched by position, not by name.
      return new DsLiveDynamicItemBinding((LinearLayout) rootView, lines, tvMonth, tvSuitableAvoid,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
