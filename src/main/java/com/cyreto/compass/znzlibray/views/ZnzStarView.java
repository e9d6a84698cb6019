/*
 * Draws five stars from one path, which is rebuilt on every draw to fit the current size. Each
 * star is drawn in grey first, then clipped in gold to the share of the rating that covers it, so
 * 3.5 fills three stars and half of the fourth. Touch down and move pick the star under the finger
 * and set a whole rating from 1 to 5 through setStarNum, which clamps the value and redraws.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating (fractions are filled partly); touching a star sets the
 * rating to it. The rating starts at 5.
 */
public class ZnzStarView extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int gap;
    private final int defaultSize;
    private float starNum = COUNT;

    public ZnzStarView(Context context) {
        this(context, null);
    }

    public ZnzStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        gap = Math.round(4 * d);
        defaultSize = Math.round(16 * d);
    }

    public void setStarNum(float starNum) {
        // The rating is clamped to 0..5, so 7 becomes 5 and -1 becomes 0. Zero can only come from
        // here, because touch sets at least 1.
        this.starNum = Math.max(0, Math.min(COUNT, starNum));
        invalidate();
    }

    /**
     * The rating as a whole number of stars.
     */
    public int getStar() {
        // Rounds half up, so 2.5 gives 3 and 2.4 gives 2.
        return Math.round(starNum);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size at density 2 is 5×32 + 4×8 = 192 px wide and 32 px high, plus padding;
        // resolveSize then applies the parent's limits.
        setMeasuredDimension(resolveSize(COUNT * defaultSize + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int starSize() {
        // Each star takes the smaller of its share of the width and the inner height, and never
        // less than 1. For example, width 192, no padding and gap 8 give (192-32)/5 = 32.
        int w = (getWidth() - getPaddingLeft() - getPaddingRight() - (COUNT - 1) * gap) / COUNT;
        return Math.max(1, Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Each star and the gap after it form one slot. With size 32 and gap 8, x = 85 gives
            // 85/40 = 2, so star 3. Touches left of the first star truncate to 0 or below and are
            // clamped up to 1.
            int n = (int) ((event.getX() - getPaddingLeft()) / (starSize() + gap)) + 1;
            setStarNum(Math.max(1, Math.min(COUNT, n)));
            return true;
        }
        // Consuming the release keeps the whole gesture in this view; other actions fall through
        // to View.
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        buildStar(size);
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            // save and restore keep each star's translate and clip from carrying over to the next
            // star.
            canvas.save();
            canvas.translate(left, getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // The part of the rating that falls on star i, kept within 0..1. For example, rating
            // 3.5 gives 1 for stars 0 to 2, 0.5 for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, starNum - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    private void buildStar(int size) {
        star.reset();
        float c = size / 2f;
        for (int k = 0; k < 10; k++) {
            // Ten points, 36° apart, start at the top (-90°) and alternate between the outer
            // radius c and the inner radius 0.45c, tracing a five-pointed star inside the size
            // square.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? c : c * 0.45f;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
