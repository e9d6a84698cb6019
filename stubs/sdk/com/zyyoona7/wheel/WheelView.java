// Stand-in for the wheel picker library (com.zyyoona7.wheel): a scrollable wheel of items, built
// on the platform NumberPicker.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    private List<T> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items (by toString) and selects the first. */
    public void setData(List<T> data) {
        this.data = new ArrayList<>(data);
        String[] labels = new String[this.data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(this.data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.length - 1));
        setDisplayedValues(labels.length == 0 ? null : labels);
        setValue(0);
    }

    /** The selected item, or null when there are none. */
    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
