/*
 * Digit-entry view. A touch focuses it and shows the keyboard, and onCreateInputConnection gives
 * the soft keyboard a numeric password field. Its text, deletions and editor action feed add,
 * delete and enterPress, and onKeyDown does the same for hardware keys. The digits live only in
 * the password buffer, which onDraw reads to place dots and the listener receives on each change.
 */
package com.cyreto.compass.petapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six-digit pay password input: six boxes, a dot for each digit typed. A touch opens the number
 * keyboard; the sixth digit completes the password and closes the keyboard.
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete(String password);

        /**
         * isNormal is true when all six digits are in.
         */
        void keyEnterPress(String password, boolean isNormal);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return password.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize keeps 300dp only when the parent leaves the width unspecified. Height
        // defaults to one cell so the cells are square, e.g. 900px wide at density 3 gives 150px
        // high.
        int width = getDefaultSize((int) (300 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke width is inset so the outer border is drawn fully inside the view.
        float inset = boxPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * inset) / LENGTH;
        float height = getHeight() - 2 * inset;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, boxPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(inset + cell * i, inset, inset + cell * i, inset + height, boxPaint);
        }
        // Worked example, 900 by 150 with stroke 3: inset 1.5, cell 149.5, inner height 147,
        // radius 147/8 = 18.375. Each dot is centred in its filled box.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < password.length(); i++) {
            canvas.drawCircle(inset + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus comes first because the soft keyboard attaches to the focused view; returning
            // true keeps every touch in this view.
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Marks the view as a text editor so the input method will connect to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // fullEditor is false, so no editable buffer is kept; every commit and delete must be
        // routed to add and delete here.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each character goes through add, so non-digits are dropped and anything past six
                // digits is ignored: committing "12a3" adds 1, 2 and 3.
                for (int i = 0; i < text.length(); i++) {
                    add(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Digits are only ever removed from the end, so afterLength is ignored and
                // beforeLength removes that many.
                for (int i = 0; i < beforeLength; i++) {
                    delete();
                }
                return true;
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                // Any editor action, not only Done, counts as enter.
                enterPress();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the offset from KEYCODE_0 is the digit;
            // KEYCODE_7 gives '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enterPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void add(char c) {
        // A digit past the sixth is dropped without any callback.
        if (c < '0' || c > '9' || password.length() >= LENGTH) {
            return;
        }
        password.append(c);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
        }
        // passwordChange has already fired for the sixth digit; the keyboard is hidden before
        // passwordComplete is called.
        if (password.length() == LENGTH) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            if (passwordListener != null) {
                passwordListener.passwordComplete(getPassword());
            }
        }
    }

    private void delete() {
        // Deleting from an empty password does nothing and calls no listener.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
        }
    }

    private void enterPress() {
        if (passwordListener != null) {
            // Enter is reported even for a partial password, with isNormal false.
            passwordListener.keyEnterPress(getPassword(), password.length() == LENGTH);
        }
    }
}
