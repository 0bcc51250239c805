// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): up to three wheels
// of options, either linked (the second column lists the entries of the first's choice) or
// independent (setNPicker); confirming reports the chosen index of each column.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> linked2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linked2 != null) fill(wheel2, linked2.get(newVal), mPickerOptions.cyclic2);
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /**
     * Linked mode here covers two columns only: the third wheel is always hidden and reports 0.
     * The library also has a three-argument setPicker that links a third column to the second,
     * which this stub lacks.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        linked2 = options2Items;
        fill(wheel1, options1Items, mPickerOptions.cyclic1);
        fill(wheel2, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0), mPickerOptions.cyclic2);
        fill(wheel3, null, false);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked2 = null;
        fill(wheel1, options1Items, mPickerOptions.cyclic1);
        fill(wheel2, options2Items, mPickerOptions.cyclic2);
        fill(wheel3, options3Items, mPickerOptions.cyclic3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        if (linked2 != null && option1 >= 0 && option1 < linked2.size()) {
            fill(wheel2, linked2.get(option1), mPickerOptions.cyclic2);
        }
        wheel2.setCurrentItem(option2);
    }

    private void fill(WheelView wheel, List<?> items, boolean cyclic) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setAdapter(new ItemsAdapter(items));
        wheel.setCyclic(cyclic);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getCurrentItem() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getCurrentItem() : 0, v);
        }
    }
}
