/*
 * Inflates the item_market_seconds layout and exposes its RelativeLayout root plus twelve typed
 * children. The children are an icon, two LinearLayouts, a nested RelativeLayout, a RecyclerView
 * and six TextViews. Both inflate overloads funnel into bind, which resolves each child by id in a
 * fixed order and throws as soon as one is missing. The constructor only copies references, so
 * every field is non-null exactly when bind returns.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemMarketSecondsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconSecondsKill;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llTime;

  /**
   * rlMarketSecondsKill is the root itself, the same object getRoot returns, whereas rlSecondsKill
   * below is a separate child found by its own id.
   */
  @NonNull
  public final RelativeLayout rlMarketSecondsKill;

  @NonNull
  public final RelativeLayout rlSecondsKill;

  @NonNull
  public final RecyclerView rvMarketSecondsKill;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvOnly;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecondsKill;

  private ItemMarketSecondsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconSecondsKill, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlMarketSecondsKill,
      @NonNull RelativeLayout rlSecondsKill, @NonNull RecyclerView rvMarketSecondsKill,
      @NonNull TextView tvDays, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvOnly, @NonNull TextView tvSeconds, @NonNull TextView tvSecondsKill) {
    this.rootView = rootView;
    this.iconSecondsKill = iconSecondsKill;
    this.llCountdown = llCountdown;
    this.llTime = llTime;
    this.rlMarketSecondsKill = rlMarketSecondsKill;
    this.rlSecondsKill = rlSecondsKill;
    this.rvMarketSecondsKill = rvMarketSecondsKill;
    this.tvDays = tvDays;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvOnly = tvOnly;
    this.tvSeconds = tvSeconds;
    this.tvSecondsKill = tvSecondsKill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSecondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSecondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root; attachment is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_seconds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSecondsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id names exactly the view that
      // was absent. For example, if tv_days is missing, the exception reports tv_days even though
      // the six earlier lookups succeeded.
      id = R.id.icon_seconds_kill;
      ImageView iconSecondsKill = (ImageView) rootView.findViewById(id);
      if (iconSecondsKill == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = (LinearLayout) rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // The root cast sits between the ll_time and rl_seconds_kill lookups. A wrong root type
      // therefore raises ClassCastException only if the first three children exist.
      RelativeLayout rlMarketSecondsKill = (RelativeLayout) rootView;

      id = R.id.rl_seconds_kill;
      RelativeLayout rlSecondsKill = (RelativeLayout) rootView.findViewById(id);
      if (rlSecondsKill == null) {
        break missingId;
      }

      id = R.id.rv_market_seconds_kill;
      RecyclerView rvMarketSecondsKill = (RecyclerView) rootView.findViewById(id);
      if (rvMarketSecondsKill == null) {
        break missingId;
      }

      // tv_days, tv_hour, tv_minute and tv_seconds are all required; a layout lacking any one of
      // them cannot be bound.
      id = R.id.tv_days;
      TextView tvDays = (TextView) rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = (TextView) rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = (TextView) rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_only;
      TextView tvOnly = (TextView) rootView.findViewById(id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = (TextView) rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_seconds_kill;
      TextView tvSecondsKill = (TextView) rootView.findViewById(id);
      if (tvSecondsKill == null) {
        break missingId;
      }

      return new ItemMarketSecondsBinding((RelativeLayout) rootView, iconSecondsKill, llCountdown,
          llTime, rlMarketSecondsKill, rlSecondsKill, rvMarketSecondsKill, tvDays, tvHour,
          tvMinute, tvOnly, tvSeconds, tvSecondsKill);
    }
    // Reached only through a break; getResourceName gives the missing id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
