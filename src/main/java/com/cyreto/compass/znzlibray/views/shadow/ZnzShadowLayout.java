package com.cyreto.compass.znzlibray.views.shadow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyreto.compass.znzlibray.views.ShadowDrawable;

/**
 * A container on a white rounded card with a soft shadow; the padding leaves room for the shadow.
 */
public class ZnzShadowLayout extends FrameLayout {

    public ZnzShadowLayout(Context context) {
        this(context, null);
    }

    public ZnzShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int shadow = Math.round(6 * getResources().getDisplayMetrics().density);
        ShadowDrawable.setShadowDrawable(this, Color.WHITE, shadow, Color.parseColor("#0F000000"), shadow, 0, 4);
        setPadding(getPaddingLeft() + shadow, getPaddingTop() + shadow, getPaddingRight() + shadow, getPaddingBottom() + shadow);
    }
}
