/*
 * Holds typed references to every view in the activity_auspicious_day_details layout, so callers
 * avoid repeated lookups. inflate builds the view tree and hands it to bind. bind can also be
 * called on its own for a tree inflated elsewhere. bind looks up all forty-one child IDs in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. If every ID is
 * found, it passes all the views to the private constructor. All fields are final and set once, so
 * an instance always refers to the same views of one inflated tree.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

/**
 * Implements ViewBinding so that generic code can reach the top-level view through getRoot without
 * knowing this class. The root is always a LinearLayout because bind casts it to one.
 */
public final class ActivityAuspiciousDayDetailsBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach it only through getRoot, which returns it
   * with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though its name shares the fl prefix of the two FlowLayout fields
   * below. bind looks it up with this type, so code that treats it as a FlowLayout will not
   * compile.
   */
  @NonNull
  public final TextView flJrst;

  @NonNull
  public final FlowLayout flJsyq;

  @NonNull
  public final FlowLayout flQsyj;

  @NonNull
  public final ImageView ivBackCalendar;

  @NonNull
  public final ImageView ivEightCharacters;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLunarCalendar;

  @NonNull
  public final ImageView ivRight;

  /**
   * Bound to R.id.line_view, whereas lineView1 is bound to R.id.lineView. The two IDs differ only
   * in spelling, so they are separate views, and swapping them in bind would attach the wrong view
   * to each field without any error.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView1;

  @NonNull
  public final LinearLayout llChongSha;

  @NonNull
  public final LinearLayout llDailyLabel;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llElements;

  @NonNull
  public final LinearLayout llJrts;

  @NonNull
  public final LinearLayout llJsyq;

  @NonNull
  public final LinearLayout llPzbj;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWuXing;

  @NonNull
  public final LinearLayout llXsyj;

  @NonNull
  public final LinearLayout llYiJi;

  @NonNull
  public final LinearLayout llZhiShen;

  /**
   * Typed as LinearLayout despite the rl prefix, and rlLunarCalendar is the same. bind's lookups
   * assign to LinearLayout variables, so a different widget under either ID fails there.
   */
  @NonNull
  public final LinearLayout rlDay;

  @NonNull
  public final LinearLayout rlLunarCalendar;

  @NonNull
  public final TextView tvAvoid;

  @NonNull
  public final TextView tvCalendarChinese;

  @NonNull
  public final TextView tvChongSha;

  @NonNull
  public final TextView tvGanZhiDay;

  @NonNull
  public final TextView tvHowManyDaysAuspicious;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvModern;

  @NonNull
  public final TextView tvPzbj;

  @NonNull
  public final TextView tvShiershen;

  @NonNull
  public final TextView tvShould;

  @NonNull
  public final TextView tvWuXing;

  @NonNull
  public final TextView tvXingshu;

  @NonNull
  public final TextView tvXingsu;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvZhiShen;

  /**
   * A third line-named view with its own ID, R.id.viewLine, distinct from both line_view and
   * lineView.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null. The parameter order must match the argument order of the call at the end of bind.
   * Many parameters share a type, so a swap there would still compile but would store views in the
   * wrong fields.
   */
  private ActivityAuspiciousDayDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView flJrst,
      @NonNull FlowLayout flJsyq, @NonNull FlowLayout flQsyj, @NonNull ImageView ivBackCalendar,
      @NonNull ImageView ivEightCharacters, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLunarCalendar, @NonNull ImageView ivRight, @NonNull View lineView,
      @NonNull View lineView1, @NonNull LinearLayout llChongSha, @NonNull LinearLayout llDailyLabel,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llElements, @NonNull LinearLayout llJrts,
      @NonNull LinearLayout llJsyq, @NonNull LinearLayout llPzbj, @NonNull LinearLayout llStars,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWuXing, @NonNull LinearLayout llXsyj,
      @NonNull LinearLayout llYiJi, @NonNull LinearLayout llZhiShen, @NonNull LinearLayout rlDay,
      @NonNull LinearLayout rlLunarCalendar, @NonNull TextView tvAvoid,
      @NonNull TextView tvCalendarChinese, @NonNull TextView tvChongSha,
      @NonNull TextView tvGanZhiDay, @NonNull TextView tvHowManyDaysAuspicious,
      @NonNull TextView tvJi, @NonNull TextView tvModern, @NonNull TextView tvPzbj,
      @NonNull TextView tvShiershen, @NonNull TextView tvShould, @NonNull TextView tvWuXing,
      @NonNull TextView tvXingshu, @NonNull TextView tvXingsu, @NonNull TextView tvYi,
      @NonNull TextView tvZhiShen, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flJrst = flJrst;
    this.flJsyq = flJsyq;
    this.flQsyj = flQsyj;
    this.ivBackCalendar = ivBackCalendar;
    this.ivEightCharacters = ivEightCharacters;
    this.ivLeft = ivLeft;
    this.ivLunarCalendar = ivLunarCalendar;
    this.ivRight = ivRight;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.llChongSha = llChongSha;
    this.llDailyLabel = llDailyLabel;
    this.llDay = llDay;
    this.llElements = llElements;
    this.llJrts = llJrts;
    this.llJsyq = llJsyq;
    this.llPzbj = llPzbj;
    this.llStars = llStars;
    this.llTime = llTime;
    this.llWuXing = llWuXing;
    this.llXsyj = llXsyj;
    this.llYiJi = llYiJi;
    this.llZhiShen = llZhiShen;
    this.rlDay = rlDay;
    this.rlLunarCalendar = rlLunarCalendar;
    this.tvAvoid = tvAvoid;
    this.tvCalendarChinese = tvCalendarChinese;
    this.tvChongSha = tvChongSha;
    this.tvGanZhiDay = tvGanZhiDay;
    this.tvHowManyDaysAuspicious = tvHowManyDaysAuspicious;
    this.tvJi = tvJi;
    this.tvModern = tvModern;
    this.tvPzbj = tvPzbj;
    this.tvShiershen = tvShiershen;
    this.tvShould = tvShould;
    this.tvWuXing = tvWuXing;
    this.tvXingshu = tvXingshu;
    this.tvXingsu = tvXingsu;
    this.tvYi = tvYi;
    this.tvZhiShen = tvZhiShen;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuspiciousDayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With a null parent the inflater has nothing to
    // build layout params from, so the caller adds the returned root to a container or sets it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuspiciousDayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The parent only supplies layout
    // params for the root, and attaching is done explicitly below, so the returned view is always
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_auspicious_day_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an ID is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAuspiciousDayDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById so that, when a lookup fails and control breaks out of the
    // block, it holds exactly the ID that was missing.
    int id;
    // Labeled block used as a single failure exit: every null check breaks here, and only falling
    // through to the return avoids the throw below. Lookups run top to bottom, so if several IDs
    // are absent only the first one in this order is reported.
    missingId: {
      id = R.id.flJrst;
      // findViewById searches rootView and its descendants, and assigning the result to a TextView
      // casts it. A view with this ID but an incompatible type throws ClassCastException instead
      // of breaking out to the missing-ID message.
      TextView flJrst = rootView.findViewById(id);
      if (flJrst == null) {
        break missingId;
      }

      id = R.id.flJsyq;
      FlowLayout flJsyq = rootView.findViewById(id);
      if (flJsyq == null) {
        break missingId;
      }

      id = R.id.flQsyj;
      FlowLayout flQsyj = rootView.findViewById(id);
      if (flQsyj == null) {
        break missingId;
      }

      id = R.id.ivBackCalendar;
      ImageView ivBackCalendar = rootView.findViewById(id);
      if (ivBackCalendar == null) {
        break missingId;
      }

      id = R.id.ivEightCharacters;
      ImageView ivEightCharacters = rootView.findViewById(id);
      if (ivEightCharacters == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLunarCalendar;
      ImageView ivLunarCalendar = rootView.findViewById(id);
      if (ivLunarCalendar == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // Note the underscore: this is the line_view ID, stored in lineView. The next lookup uses
      // lineView and stores the result in lineView1.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.llChongSha;
      LinearLayout llChongSha = rootView.findViewById(id);
      if (llChongSha == null) {
        break missingId;
      }

      id = R.id.llDailyLabel;
      LinearLayout llDailyLabel = rootView.findViewById(id);
      if (llDailyLabel == null) {
        break missingId;
      }

      id = R.id.llDay;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llElements;
      LinearLayout llElements = rootView.findViewById(id);
      if (llElements == null) {
        break missingId;
      }

      id = R.id.llJrts;
      LinearLayout llJrts = rootView.findViewById(id);
      if (llJrts == null) {
        break missingId;
      }

      id = R.id.llJsyq;
      LinearLayout llJsyq = rootView.findViewById(id);
      if (llJsyq == null) {
        break missingId;
      }

      id = R.id.llPzbj;
      LinearLayout llPzbj = rootView.findViewById(id);
      if (llPzbj == null) {
        break missingId;
      }

      id = R.id.llStars;
      LinearLayout llStars = rootView.findViewById(id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llWuXing;
      LinearLayout llWuXing = rootView.findViewById(id);
      if (llWuXing == null) {
        break missingId;
      }

      id = R.id.llXsyj;
      LinearLayout llXsyj = rootView.findViewById(id);
      if (llXsyj == null) {
        break missingId;
      }

      id = R.id.llYiJi;
      LinearLayout llYiJi = rootView.findViewById(id);
      if (llYiJi == null) {
        break missingId;
      }

      id = R.id.llZhiShen;
      LinearLayout llZhiShen = rootView.findViewById(id);
      if (llZhiShen == null) {
        break missingId;
      }

      id = R.id.rlDay;
      LinearLayout rlDay = rootView.findViewById(id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rlLunarCalendar;
      LinearLayout rlLunarCalendar = rootView.findViewById(id);
      if (rlLunarCalendar == null) {
        break missingId;
      }

      id = R.id.tvAvoid;
      TextView tvAvoid = rootView.findViewById(id);
      if (tvAvoid == null) {
        break missingId;
      }

      id = R.id.tvCalendarChinese;
      TextView tvCalendarChinese = rootView.findViewById(id);
      if (tvCalendarChinese == null) {
        break missingId;
      }

      id = R.id.tvChongSha;
      TextView tvChongSha = rootView.findViewById(id);
      if (tvChongSha == null) {
        break missingId;
      }

      id = R.id.tvGanZhiDay;
      TextView tvGanZhiDay = rootView.findViewById(id);
      if (tvGanZhiDay == null) {
        break missingId;
      }

      id = R.id.tvHowManyDaysAuspicious;
      TextView tvHowManyDaysAuspicious = rootView.findViewById(id);
      if (tvHowManyDaysAuspicious == null) {
        break missingId;
      }

      id = R.id.tvJi;
      TextView tvJi = rootView.findViewById(id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvModern;
      TextView tvModern = rootView.findViewById(id);
      if (tvModern == null) {
        break missingId;
      }

      id = R.id.tvPzbj;
      TextView tvPzbj = rootView.findViewById(id);
      if (tvPzbj == null) {
        break missingId;
      }

      id = R.id.tvShiershen;
      TextView tvShiershen = rootView.findViewById(id);
      if (tvShiershen == null) {
        break missingId;
      }

      id = R.id.tvShould;
      TextView tvShould = rootView.findViewById(id);
      if (tvShould == null) {
        break missingId;
      }

      id = R.id.tvWuXing;
      TextView tvWuXing = rootView.findViewById(id);
      if (tvWuXing == null) {
        break missingId;
      }

      id = R.id.tvXingshu;
      TextView tvXingshu = rootView.findViewById(id);
      if (tvXingshu == null) {
        break missingId;
      }

      id = R.id.tvXingsu;
      TextView tvXingsu = rootView.findViewById(id);
      if (tvXingsu == null) {
        break missingId;
      }

      id = R.id.tvYi;
      TextView tvYi = rootView.findViewById(id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tvZhiShen;
      TextView tvZhiShen = rootView.findViewById(id);
      if (tvZhiShen == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after every child lookup has already succeeded. Arguments
      // follow the constructor's parameter order exactly.
      return new ActivityAuspiciousDayDetailsBinding((LinearLayout) rootView, flJrst, flJsyq,
          flQsyj, ivBackCalendar, ivEightCharacters, ivLeft, ivLunarCalendar, ivRight, lineView,
          lineView1, llChongSha, llDailyLabel, llDay, llElements, llJrts, llJsyq, llPzbj, llStars,
          llTime, llWuXing, llXsyj, llYiJi, llZhiShen, rlDay, rlLunarCalendar, tvAvoid,
          tvCalendarChinese, tvChongSha, tvGanZhiDay, tvHowManyDaysAuspicious, tvJi, tvModern,
          tvPzbj, tvShiershen, tvShould, tvWuXing, tvXingshu, tvXingsu, tvYi, tvZhiShen, viewLine);
    }
    // Reached only through a break. getResourceName turns the stored int back into its full
    // resource name, such as a package-qualified id/tvYi, so the message points to the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any missing view ends here with its ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
