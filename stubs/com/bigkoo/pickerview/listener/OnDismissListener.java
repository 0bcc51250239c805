// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): callback for a picker being closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
