/*
 * Wheel adapter with maxValue - minValue + 1 hour items. Each label is minValue plus the index, so
 * min 8 and max 10 give "8:00", "9:00" and "10:00". An out-of-range index returns "0". indexOf
 * expects a boxed Integer and returns it minus minValue, or -1 when the cast throws.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * 小时轮子适配器
 */
public class HourWheelAdapter implements WheelAdapter {

  private int minValue;
  private int maxValue;

  public HourWheelAdapter(int minValue, int maxValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  @Override
  public Object getItem(int index) {
    if (index >= 0 && index < getItemsCount()) {
      return (minValue + index) + ":00";
    }
    return "0";
  }

  @Override
  public int getItemsCount() {
    return maxValue - minValue + 1;
  }

  @Override
  public int indexOf(Object o) {
    try {
      return (int)o - this.minValue;
    } catch (Exception e) {
      return -1;
    }
  }
}
