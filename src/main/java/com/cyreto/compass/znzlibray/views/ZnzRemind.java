package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The reminder over a list that has nothing to show; the list base classes show and hide it.
 */
public class ZnzRemind extends FrameLayout {
    public ZnzRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tv = new TextView(context);
        tv.setText("暂无数据");
        tv.setTextColor(Color.parseColor("#999999"));
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
