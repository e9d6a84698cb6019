/*
 * Draws a service provider's name in white on a coloured rounded bubble with a downward triangular
 * pointer, sized to fit the text. The constructor works out the size from the text metrics, then
 * calls measure and layout on itself so the view has real bounds before anything draws it.
 * onMeasure only reports that precomputed size, and onDraw paints the bubble, then the pointer,
 * then the text.
 */
package com.cyreto.compass.petapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.cyreto.compass.petapp.bean.SuperBean;

/**
 * Map marker for a service provider: its service name on a pin whose colour follows the service
 * type. It measures and lays itself out when built, so it can be drawn into a bitmap without a
 * parent.
 */
public class TreeMarker extends View {

    private static final int[] TYPE_COLORS = {0xFF2F80ED, 0xFFEB5757, 0xFF27AE60, 0xFFF2994A, 0xFF9B51E0, 0xFF00A3A3};

    private final String name;
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final Path pointer = new Path();
    private final float padding;
    private final float pointerHeight;
    private final int markerWidth;
    private final int markerHeight;

    public TreeMarker(Context context, SuperBean bean) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // A null name becomes an empty string, so the marker is then just the padding wide.
        name = bean.getServiceName() == null ? "" : bean.getServiceName();
        pinPaint.setColor(colorOf(bean.getServiceType()));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * density);
        padding = 6 * density;
        pointerHeight = 6 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: text measuring 60px at density 2 gives 12px padding and a width of ceil(60 +
        // 24) = 84.
        markerWidth = (int) Math.ceil(textPaint.measureText(name) + 2 * padding);
        markerHeight = (int) Math.ceil(fm.descent - fm.ascent + 2 * padding + pointerHeight);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    private static int colorOf(String serviceType) {
        try {
            // A null or non-numeric type throws inside the try and falls back to the first colour,
            // while type "7" gives 7 % 6 = 1, the second colour. Math.abs of Integer.MIN_VALUE
            // stays negative, and that index error is caught too.
            return TYPE_COLORS[Math.abs(Integer.parseInt(serviceType.trim())) % TYPE_COLORS.length];
        } catch (RuntimeException e) {
            return TYPE_COLORS[0];
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(markerWidth, markerHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = markerHeight - pointerHeight;
        // The bubble rect and the pointer path are fields reused on every draw, so onDraw
        // allocates nothing.
        bubble.set(0, 0, markerWidth, bottom);
        canvas.drawRoundRect(bubble, padding, padding, pinPaint);
        pointer.reset();
        pointer.moveTo(markerWidth / 2f - pointerHeight, bottom);
        pointer.lineTo(markerWidth / 2f + pointerHeight, bottom);
        pointer.lineTo(markerWidth / 2f, markerHeight);
        pointer.close();
        canvas.drawPath(pointer, pinPaint);
        // Ascent is negative, so this baseline puts the top of the text exactly one padding below
        // the top edge.
        canvas.drawText(name, padding, padding - textPaint.getFontMetrics().ascent, textPaint);
    }
}
