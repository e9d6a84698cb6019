/*
 * A white bar at least 48 dp high, built in code. A back text on the left finishes the hosting
 * activity, and a single-line title sits in the centre. The right side holds either a text or an
 * image button in the same slot. The right-side setters keep at most one of the two visible. One
 * click listener is set on both, so it fires for whichever is shown.
 */
package com.cyreto.compass.znzlibray.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' navigation bar: a back button on the left that closes the activity, the title in
 * the centre, and an optional text or image button on the right.
 */
public class ZnzToolBar extends RelativeLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public ZnzToolBar(Context context) {
        this(context, null);
    }

    public ZnzToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        tvLeft = text("返回", 15);
        tvLeft.setPadding(dp(15), 0, dp(15), 0);
        tvLeft.setOnClickListener(v -> {
            // When the bar's context is not an Activity itself, for example a wrapped context, the
            // tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(tvLeft, params(RelativeLayout.ALIGN_PARENT_LEFT));

        tvTitle = text("", 17);
        tvTitle.setSingleLine(true);
        // The title is capped at 220 dp wide whatever its length.
        tvTitle.setMaxWidth(dp(220));
        addView(tvTitle, params(RelativeLayout.CENTER_IN_PARENT));

        tvRight = text("", 15);
        tvRight.setPadding(dp(15), 0, dp(15), 0);
        tvRight.setVisibility(GONE);
        addView(tvRight, params(RelativeLayout.ALIGN_PARENT_RIGHT));

        // The image button shares the right slot with tvRight; 48 dp square minus 12 dp padding on
        // each side leaves 24 dp for the image.
        ivRight = new ImageView(context);
        ivRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        ivRight.setVisibility(GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(ivRight, lp);
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(Color.parseColor("#333333"));
        // Sizes are in sp, so they follow the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private RelativeLayout.LayoutParams params(int rule) {
        // Every text child is 48 dp high and centred vertically, aligned by the given rule.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        return lp;
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 15 dp at density
        // 1.5 gives 22.5 + 0.5, which becomes 23.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setNavTitle(String title) {
        tvTitle.setText(title);
    }

    public void setNavLeftGone() {
        tvLeft.setVisibility(GONE);
    }

    /**
     * Showing the text hides the image, keeping one control in the shared slot.
     */
    public void setNavRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }

    public void setNavRightImg(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
    }

    public void setNavRightGone() {
        tvRight.setVisibility(GONE);
        ivRight.setVisibility(GONE);
    }

    /**
     * The listener goes on both views, so it holds whichever one is made visible, before or after
     * this call.
     */
    public void setOnNavRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }
}
