// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): callback for binding a picker's own layout.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
}
