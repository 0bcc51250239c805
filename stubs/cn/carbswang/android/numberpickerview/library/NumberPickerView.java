// Stand-in for NumberPickerView (Carbs0126, cn.carbswang.android:NumberPickerView 1.x): a
// scrolling number/text wheel. Android's NumberPicker is that wheel, with the same method names
// (setMinValue, setMaxValue, setDisplayedValues, setValue, getValue, setOnValueChangedListener).
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
