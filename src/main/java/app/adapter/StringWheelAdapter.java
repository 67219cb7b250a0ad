/*
 * Exposes a list of strings to a wheel widget. The count, the item at an index and the index of a
 * value are all read directly from the list given at construction, so later changes to that list
 * show through.
 */
package app.adapter;

import java.util.List;

import com.aw.citycommunity.widget.wheel.WheelAdapter;

public class StringWheelAdapter implements WheelAdapter<String> {

    private List<String> items;

    public StringWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOfItem(String name) {
        // List.indexOf compares with equals and returns the first match when values repeat, or -1
        // when the value is absent.
        return items.indexOf(name);
    }
}
