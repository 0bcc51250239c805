/*
 * Gives typed access to the views of the layout_calendar_fortune layout, including a TabLayout, a
 * CustomTextView and a WrapContentHeightViewPager, under a LinearLayout root. Either inflate
 * overload builds the tree and passes it to bind, which looks up eight children by id in field
 * order and hands them to the private constructor. The first absent id stops the lookups and
 * becomes a NullPointerException naming it, while a root of another type fails the cast with
 * ClassCastException instead.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.util.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class LayoutCalendarFortuneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final TabLayout mineFortuneTab;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCalendarAvoid;

  @NonNull
  public final CustomTextView tvCalendarChinese;

  @NonNull
  public final TextView tvCalendarSuitable;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  private LayoutCalendarFortuneBinding(@NonNull LinearLayout root, @NonNull LinearLayout llCalendar,
      @NonNull TabLayout mineFortuneTab, @NonNull TextView tvCalendar,
      @NonNull TextView tvCalendarAvoid, @NonNull CustomTextView tvCalendarChinese,
      @NonNull TextView tvCalendarSuitable, @NonNull TextView tvDetails,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.root = root;
    this.llCalendar = llCalendar;
    this.mineFortuneTab = mineFortuneTab;
    this.tvCalendar = tvCalendar;
    this.tvCalendarAvoid = tvCalendarAvoid;
    this.tvCalendarChinese = tvCalendarChinese;
    this.tvCalendarSuitable = tvCalendarSuitable;
    this.tvDetails = tvDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCalendarFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no LayoutParams from a parent and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams creation here; the next step does the attaching, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_calendar_fortune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarFortuneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.mine_fortune_tab;
      TabLayout mineFortuneTab = rootView.findViewById(id);
      if (mineFortuneTab == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvCalendarAvoid;
      TextView tvCalendarAvoid = rootView.findViewById(id);
      if (tvCalendarAvoid == null) {
        break missingId;
      }

      id = R.id.tvCalendarChinese;
      // The declared type is CustomTextView, so a plain TextView under this id fails the
      // assignment with ClassCastException rather than the missing-id message.
      CustomTextView tvCalendarChinese = rootView.findViewById(id);
      if (tvCalendarChinese == null) {
        break missingId;
      }

      id = R.id.tvCalendarSuitable;
      TextView tvCalendarSuitable = rootView.findViewById(id);
      if (tvCalendarSuitable == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup; if every earlier one succeeded and this one fails, the exception
      // names viewPager.
      WrapContentHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutCalendarFortuneBinding((LinearLayout) rootView, llCalendar, mineFortuneTab,
          tvCalendar, tvCalendarAvoid, tvCalendarChinese, tvCalendarSuitable, tvDetails, viewPager);
    }
    // id still holds the id whose lookup returned null, since each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
