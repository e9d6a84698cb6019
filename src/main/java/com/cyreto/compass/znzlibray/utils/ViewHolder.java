package com.cyreto.compass.znzlibray.utils;

import android.view.View;

/**
 * Looks up a child view typed by the assignment: {@code EditText et = ViewHolder.init(root, id)}.
 */
public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T init(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
