// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): wheel items taken
// from a list, shown with toString (the pickers' internal adapter).
package com.bigkoo.pickerview.view;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

class ItemsAdapter implements WheelAdapter {
    private final List<?> items;

    ItemsAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
