/*
 * Draws a filled rounded rectangle twice: first with a paint carrying a shadow layer, then with a
 * plain paint of the same colour. The second pass covers the first fill, so only its shadow shows
 * around the shape. The rectangle is inset by the shadow radius and shifted against the shadow
 * offset, so the blur and its offset end at the drawable's bounds. The constructor is private, so
 * the static setter is the only way in, and it also puts the view on a software layer so the
 * shadow layer gets rendered.
 */
package com.cyreto.compass.znzlibray.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A rounded rectangle filled with a colour and casting a drop shadow.
 */
public class ShadowDrawable extends Drawable {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final RectF rect = new RectF();

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        bgPaint.setColor(bgColor);
        // The shadow paint's fill is the background colour too, so the second pass hides it and
        // only the blur stays visible.
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    /**
     * Sets the view's background to a rounded rectangle of bgColor with a shadow around it. The
     * shadow is drawn in software, so the view gets a software layer.
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // Paint shadow layers are not drawn on hardware-accelerated canvases on many Android
        // versions, hence the software layer for this view.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds 0..200 wide, shadowRadius 10 and offsetX 4 give a rectangle from 6 to
        // 186. Its shadow spreads from 6-10+4=0 to 186+10+4=200, exactly the bounds.
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // The order matters, because drawing the plain fill first would let the shadow pass paint
        // over it.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter go to both paints so the shadow and the fill change together.
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
