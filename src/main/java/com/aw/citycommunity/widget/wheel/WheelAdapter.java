package com.aw.citycommunity.widget.wheel;

/**
 * Items of a wheel: count, item by index and index of an item.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOfItem(T item);
}
