/*
 * Moves the whole layout with translationY, from 0 when fully open to its height minus a fixed
 * visible strip when collapsed. A touch is intercepted once it passes the touch slop if the sheet
 * is not fully open, or if it is open and the drag goes down while no visible descendant can
 * scroll up. From then on onTouchEvent follows the finger within that range, and on release it
 * animates to the nearer end and records that end in exited.
 */
package com.cyreto.compass.petapp.view.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Bottom sheet. Its content slides between open (all of it shown) and exit (only the top strip
 * of EXIT_VISIBLE_DP shown). A vertical drag moves it; on release it settles at the nearer of
 * the two. While open, a downward drag is left to content that can still scroll up.
 */
public class ScrollLayout extends FrameLayout {

    private static final int EXIT_VISIBLE_DP = 80;

    private final int touchSlop;
    private final int exitVisible;
    /**
     * Records which end the sheet last settled at, and onSizeChanged reapplies it because the
     * collapsed offset depends on the height.
     */
    private boolean exited;
    private boolean dragging;
    private float downY;
    private float downTranslation;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        exitVisible = (int) (EXIT_VISIBLE_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Collapses to the exit position, showing only the top strip.
     */
    public void setToExit() {
        exited = true;
        animate().cancel();
        // Jumps without animation; before the first layout the height is 0, so onSizeChanged
        // repositions the sheet afterwards.
        setTranslationY(exitTranslation());
    }

    /**
     * Slides fully open.
     */
    public void setToOpen() {
        exited = false;
        animate().cancel();
        setTranslationY(0);
    }

    private float exitTranslation() {
        // Example: a 1000px tall sheet at density 2 keeps 160px visible, so it collapses to 840.
        // The offset is clamped at 0 for a sheet shorter than the strip.
        return Math.max(0, getHeight() - exitVisible);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setTranslationY(exited ? exitTranslation() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean open = getTranslationY() <= 0;
                    // Once this is true, returning it sends the rest of the gesture to
                    // onTouchEvent, which reuses downY and downTranslation from the intercepted
                    // down.
                    dragging = !open || (dy > 0 && !canScrollUp(this));
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float target = downTranslation + ev.getRawY() - downY;
                // The offset is clamped between fully open and collapsed, so the sheet can't be
                // dragged past either end.
                setTranslationY(Math.max(0, Math.min(exitTranslation(), target)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Settles at the nearer end: with an 840 collapsed offset, a release at 500
                // exceeds 420 and the sheet collapses.
                exited = getTranslationY() > exitTranslation() / 2;
                animate().translationY(exited ? exitTranslation() : 0).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        // canScrollVertically(-1) asks whether a view can still scroll towards its top, and the
        // search covers this layout and every visible descendant.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
