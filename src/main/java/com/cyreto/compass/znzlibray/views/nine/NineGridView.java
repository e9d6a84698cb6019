/*
 * Turns a list of image URLs into a grid of equal square cells, three per row. setList replaces
 * every child with one HttpImageView per URL. onMeasure gives every child the same exact cell size
 * and works out the height from the number of rows. onLayout then places child i in column i % 3
 * and row i / 3, using each child's measured width, so it depends on onMeasure having run first.
 */
package com.cyreto.compass.znzlibray.views.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.List;

/**
 * Up to nine images in a grid of three square columns.
 */
public class NineGridView extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX = 9;
    /**
     * Space between columns and between rows: 5dp turned into pixels, e.g. 15 px at density 3.
     */
    private final int gap;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(5 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        // URLs after the ninth are dropped. An empty list, like a null one, leaves the grid with
        // no children and a height of only its padding.
        for (int i = 0; i < urls.size() && i < MAX; i++) {
            HttpImageView image = new HttpImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.loadRoundImage(urls.get(i));
            addView(image);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 330, no padding, gap 10 gives (330 - 20) / 3 = 103 px per cell. Math.max
        // keeps a too-narrow width from making a negative spec.
        int cell = (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * gap) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(0, cell), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division, e.g. 4 children give (4 + 2) / 3 = 2 rows and 3 children give 1 row.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
