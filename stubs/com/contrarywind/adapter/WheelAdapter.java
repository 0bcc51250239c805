// Stand-in for contrarywind wheelview 4.x (com.contrarywind:wheelview): the items of one wheel.
package com.contrarywind.adapter;

public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
