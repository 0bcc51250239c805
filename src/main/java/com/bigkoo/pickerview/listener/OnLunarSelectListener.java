/*
 * Callback of the project's lunar date picker (LunarPickerView): the chosen date, the view that
 * confirmed it, and the picked date as text (the callers show or store it as the birth text).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnLunarSelectListener {
    void OnLunarSelect(Date date, View v, String info);
}
