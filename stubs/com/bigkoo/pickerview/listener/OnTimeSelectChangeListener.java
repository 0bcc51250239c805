// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): callback for each turn of a time picker's wheels.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
