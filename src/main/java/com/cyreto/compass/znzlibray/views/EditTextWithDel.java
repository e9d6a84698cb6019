/*
 * Shows a clear icon in the end compound-drawable slot while the field is focused, enabled and
 * non-empty. The icon is drawn in code and is 16 dp square. updateDelIcon adds or removes it after
 * every text change and focus change, and leaves the other three slots as they were. A touch
 * released within the icon's width of the right padding clears the text and is consumed, so the
 * normal EditText handling does not see it. Clearing the text triggers the watcher, which then
 * hides the icon.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon on the right while it has focus and text; a tap on the icon empties it.
 */
public class EditTextWithDel extends AppCompatEditText {

    private final Drawable delIcon;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        // Passing the appcompat editTextStyle attribute keeps the usual EditText styling when
        // inflated without an explicit style.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16 dp in pixels; for example, a density of 2 gives 32.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        delIcon = new DelDrawable();
        // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set before
        // the icon is ever placed.
        delIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    private void updateDelIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && isEnabled() && length() > 0;
        // The slot is compared by identity with the single delIcon instance, and the drawables are
        // only reset when the wanted state differs from the current one.
        if ((d[2] == delIcon) != show) {
            setCompoundDrawables(d[0], d[1], show ? delIcon : null, d[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked, and the hit area is measured from the right edge. For
        // example, width 600, right padding 20 and icon 32 make any x of 548 or more hit the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delIcon
                && event.getX() >= getWidth() - getPaddingRight() - delIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    private static class DelDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The icon is square, so half the width is the disc's radius.
            float r = b.width() / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(b.centerX(), b.centerY(), r, paint);
            paint.setColor(Color.WHITE);
            // The stroke is a quarter of the radius, and the arms reach 0.4 r from the centre,
            // which keeps the cross inside the disc.
            paint.setStrokeWidth(r / 4);
            float a = r * 0.4f;
            canvas.drawLine(b.centerX() - a, b.centerY() - a, b.centerX() + a, b.centerY() + a, paint);
            canvas.drawLine(b.centerX() - a, b.centerY() + a, b.centerX() + a, b.centerY() - a, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
