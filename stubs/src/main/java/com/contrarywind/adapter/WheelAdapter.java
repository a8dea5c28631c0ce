// Stand-in for contrarywind WheelView (com.contrarywind), not served here: only the members this app calls.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
