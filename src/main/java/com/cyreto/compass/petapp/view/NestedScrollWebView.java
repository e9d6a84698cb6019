/*
 * WebView that reports its vertical drags as nested scrolls. onTouchEvent starts a nested scroll
 * on touch down and asks the parent to pre-consume each move. It then lets the WebView scroll,
 * dispatches the unscrolled remainder, and ends the nested scroll on any other action. The
 * NestedScrollingChild methods delegate to one NestedScrollingChildHelper, and loadContent wraps
 * HTML fragments in a full page.
 */
package com.cyreto.compass.petapp.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling, so a CoordinatorLayout parent (AppBarLayout)
 * scrolls along with the page. Vertical drags are offered to the parent first; what the page
 * does not scroll is handed back to it.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper childHelper;
    /**
     * Filled by the helper: scrollOffset receives how far this view moved in its window during a
     * dispatch, and scrollConsumed receives the distance the parent consumed.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private int lastY;
    /**
     * Total distance the parent has moved this view during the current gesture. It is added to
     * each event so the WebView sees coordinates as if the view had stayed put.
     */
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * Shows an HTML fragment with its images fitted to the width.
     */
    public void loadContent(String html) {
        // A null html gives an empty body rather than the text "null".
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The WebView gets a shifted copy, so the caller's event is left unchanged; the copy is
        // recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // The raw y is read before the offset is applied, so lastY tracks the finger in view
        // coordinates.
        int eventY = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handled = super.onTouchEvent(event);
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For a 30px upward drag where the parent
                // consumes 20 and moves this view 20px, deltaY becomes 10. The event is shifted by
                // the view's movement and lastY is adjusted by the same amount, so the next delta
                // is not counted twice.
                int deltaY = lastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                lastY = eventY - scrollOffset[1];
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                // What the page actually scrolled is reported as consumed and the rest as
                // unconsumed: deltaY 10 with 4px scrolled hands 6px to the parent.
                int scrolled = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolled, 0, deltaY - scrolled, scrollOffset)) {
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            default:
                handled = super.onTouchEvent(event);
                // Up, cancel and every other action end the nested scroll for this gesture.
                stopNestedScroll();
                break;
        }
        event.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // childHelper is still null while the superclass constructor runs, so a call made then is
        // skipped.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper != null && childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
