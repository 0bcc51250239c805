/*
 * Collects picker settings into one PickerOptions object through chained setters, then build hands
 * that object to a new LunarPickerView. The setters only store values and check nothing, so
 * ranges, nulls and array lengths are left to the view. Configure the builder first and call build
 * last. The two constructors differ only in the listener they set: one sets a time-select
 * listener, the other a lunar-select listener.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnLunarSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.LunarPickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * 时间选择控制器
 */
public class LunarPickerBuilder {

  /**
   * Created once in the constructor and passed as the same instance to every view that build
   * creates.
   */
  private PickerOptions options;

  /**
   * Default construction method
   */
  public LunarPickerBuilder(Context context, OnTimeSelectListener timeSelectListener) {
    // Both constructors pass the same argument, 2, to PickerOptions.
    options = new PickerOptions(2);
    options.context = context;
    options.timeSelectListener = timeSelectListener;
  }


  /**
   * Can be called more than once; each call makes a new view over the same options object.
   */
  public LunarPickerView build() {
    return new LunarPickerView(options);
  }

  public LunarPickerBuilder isCenterLabel(boolean isCenterLabel) {
    this.options.isCenterLabel = isCenterLabel;
    return this;
  }

  public LunarPickerBuilder isCyclic(boolean cyclic) {
    this.options.cyclic = cyclic;
    return this;
  }

  public LunarPickerBuilder isDialog(boolean isDialog) {
    this.options.isDialog = isDialog;
    return this;
  }

  public LunarPickerBuilder setBackgroundId(int backgroundId) {
    options.backgroundId = backgroundId;
    return this;
  }

  public LunarPickerBuilder setBgColor(int bgColorWheel) {
    this.options.bgColorWheel = bgColorWheel;
    return this;
  }

  public LunarPickerBuilder setCancelColor(int textColorCancel) {
    this.options.textColorCancel = textColorCancel;
    return this;
  }


  public LunarPickerBuilder setCancelText(String textContentCancel) {
    this.options.textContentCancel = textContentCancel;
    return this;
  }

  public LunarPickerBuilder setContentTextSize(int textSizeContent) {
    this.options.textSizeContent = textSizeContent;
    return this;
  }

  /**
   * Stores the Calendar reference as given, without checking it against the range set by
   * setRangDate.
   */
  public LunarPickerBuilder setDate(Calendar date) {
    this.options.date = date;
    return this;
  }

  public LunarPickerBuilder setDecorView(ViewGroup decorView) {
    this.options.decorView = decorView;
    return this;
  }

  public LunarPickerBuilder setDividerColor(int dividerColor) {
    this.options.dividerColor = dividerColor;
    return this;
  }

  public LunarPickerBuilder setDividerType(WheelView.DividerType dividerType) {
    this.options.dividerType = dividerType;
    return this;
  }

  public LunarPickerBuilder setGravity(int textGravity) {
    this.options.textGravity = textGravity;
    return this;
  }

  /**
   * Arguments run from year to seconds, so changing their order changes which wheel each label
   * belongs to.
   */
  public LunarPickerBuilder setLabel(String label_year, String label_month, String label_day,
          String label_hours, String label_minutes, String label_seconds) {
    this.options.label_year = label_year;
    this.options.label_month = label_month;
    this.options.label_day = label_day;
    this.options.label_hours = label_hours;
    this.options.label_minutes = label_minutes;
    this.options.label_seconds = label_seconds;
    return this;
  }

  /**
   * Sets the layout and its customListener together, so a custom layout always arrives with the
   * listener that binds it.
   */
  public LunarPickerBuilder setLayoutRes(int res, CustomListener customListener) {
    this.options.layoutRes = res;
    this.options.customListener = customListener;
    return this;
  }

  public LunarPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
    this.options.lineSpacingMultiplier = lineSpacingMultiplier;
    return this;
  }

  /**
   * Only stores the flag; any lunar conversion is left to LunarPickerView.
   */
  public LunarPickerBuilder setLunarCalendar(boolean isLunarCalendar) {
    this.options.isLunarCalendar = isLunarCalendar;
    return this;
  }

  public LunarPickerBuilder setOutSideCancelable(boolean cancelable) {
    this.options.cancelable = cancelable;
    return this;
  }

  /**
   * Stores both ends in one call without checking that startDate comes before endDate; either end
   * may be null.
   */
  public LunarPickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    this.options.startDate = startDate;
    this.options.endDate = endDate;
    return this;
  }

  public LunarPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
    this.options.textSizeSubmitCancel = textSizeSubmitCancel;
    return this;
  }

  public LunarPickerBuilder setSubmitColor(int textColorConfirm) {
    this.options.textColorConfirm = textColorConfirm;
    return this;
  }

  public LunarPickerBuilder setSubmitText(String textContentConfirm) {
    this.options.textContentConfirm = textContentConfirm;
    return this;
  }

  public LunarPickerBuilder setTextColorCenter(int textColorCenter) {
    this.options.textColorCenter = textColorCenter;
    return this;
  }

  public LunarPickerBuilder setTextColorOut(int textColorOut) {
    this.options.textColorOut = textColorOut;
    return this;
  }

  /**
   * Offsets follow the same year-to-seconds order as setLabel.
   */
  public LunarPickerBuilder setTextXOffset(int x_offset_year, int x_offset_month,
          int x_offset_day, int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
    this.options.x_offset_year = x_offset_year;
    this.options.x_offset_month = x_offset_month;
    this.options.x_offset_day = x_offset_day;
    this.options.x_offset_hours = x_offset_hours;
    this.options.x_offset_minutes = x_offset_minutes;
    this.options.x_offset_seconds = x_offset_seconds;
    return this;
  }

  /**
   * Stored next to the select listener from the constructor, so one picker can have both
   * listeners.
   */
  public LunarPickerBuilder setTimeSelectChangeListener(
          OnTimeSelectChangeListener timeSelectChangeListener) {
    this.options.timeSelectChangeListener = timeSelectChangeListener;
    return this;
  }

  public LunarPickerBuilder setTitleBgColor(int bgColorTitle) {
    this.options.bgColorTitle = bgColorTitle;
    return this;
  }

  public LunarPickerBuilder setTitleColor(int textColorTitle) {
    this.options.textColorTitle = textColorTitle;
    return this;
  }

  public LunarPickerBuilder setTitleSize(int textSizeTitle) {
    this.options.textSizeTitle = textSizeTitle;
    return this;
  }

  public LunarPickerBuilder setTitleText(String textContentTitle) {
    this.options.textContentTitle = textContentTitle;
    return this;
  }

  /**
   * The array is stored as given, with no check on its length or contents.
   */
  public LunarPickerBuilder setType(boolean[] type) {
    this.options.type = type;
    return this;
  }

  /**
   * Sets lunarSelectListener and leaves timeSelectListener unset, the reverse of the other
   * constructor.
   */
  public LunarPickerBuilder(Context context, OnLunarSelectListener listener) {
    options = new PickerOptions(2);
    options.context = context;
    options.lunarSelectListener = listener;
  }
}
