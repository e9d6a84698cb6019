/*
 * notifyDataChanged clears all rows and both maps, then calls addRow for each description in list
 * order. addRow builds one horizontal line, adds an optional divider under it, and records tagged
 * rows in both maps under their tag. setDataByTag finds a row through those maps and redraws its
 * value with showValue, the same routine used when the row was built, so the hint and colour rules
 * match. The descriptions are kept by reference, so setDataByTag also changes the
 * ZnzRowDescription object the caller built.
 */
package com.cyreto.compass.znzlibray.views.rowview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical group of setting rows (icon, title, value or hint, arrow, divider) built from
 * {@link ZnzRowDescription}s, in list order.
 */
public class ZnzRowGroupView extends LinearLayout {

    /**
     * Only rows with a non-null tag are stored. If two rows share a tag, the later one replaces
     * the earlier, and the earlier row can no longer be reached by setDataByTag.
     */
    private final Map<String, TextView> valueViews = new HashMap<>();
    private final Map<String, ZnzRowDescription> descriptions = new HashMap<>();
    /**
     * Screen density, read once and used by dp().
     */
    private final float d;

    public ZnzRowGroupView(Context context) {
        this(context, null);
    }

    public ZnzRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d = getResources().getDisplayMetrics().density;
    }

    /**
     * Rebuilds all rows from the list.
     */
    public void notifyDataChanged(List<ZnzRowDescription> list) {
        removeAllViews();
        valueViews.clear();
        descriptions.clear();
        // The list must not be null: the for-each would throw NullPointerException.
        for (ZnzRowDescription row : list) {
            addRow(row);
        }
    }

    /**
     * Replaces the value of the row built with withTag(tag).
     */
    public void setDataByTag(String tag, String value) {
        ZnzRowDescription row = descriptions.get(tag);
        // An unknown tag, or one that belonged only to rows from before the last rebuild, is
        // ignored.
        if (row != null) {
            row.value = value;
            showValue(valueViews.get(tag), row);
        }
    }

    private void addRow(ZnzRowDescription row) {
        int pad = dp(15);
        LinearLayout line = new LinearLayout(getContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(pad, 0, pad, 0);
        line.setBackgroundColor(Color.WHITE);
        if (row.iconResId != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(row.iconResId);
            LayoutParams lp = new LayoutParams(dp(22), dp(22));
            lp.rightMargin = dp(10);
            line.addView(icon, lp);
        }
        TextView title = new TextView(getContext());
        title.setTextSize(15);
        title.setTextColor(row.titleColor != null ? row.titleColor : Color.parseColor("#333333"));
        title.setText(row.title);
        title.setSingleLine();
        line.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView value = new TextView(getContext());
        value.setTextSize(14);
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        value.setSingleLine();
        value.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 makes the value take whatever width the icon, title and arrow
        // leave, cutting off at the end. A long title therefore squeezes the value.
        LayoutParams lpValue = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lpValue.leftMargin = dp(10);
        line.addView(value, lpValue);
        showValue(value, row);

        if (row.enableArrow) {
            View arrow = new View(getContext());
            arrow.setBackground(arrow());
            LayoutParams lp = new LayoutParams(dp(7), dp(12));
            lp.leftMargin = dp(8);
            line.addView(arrow, lp);
        }
        if (row.onClickListener != null) {
            line.setOnClickListener(row.onClickListener);
        }
        // A rowHeight of 0 or less, including the default 0 when withRowHeight was never called,
        // gives 50dp.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, row.rowHeight > 0 ? row.rowHeight : dp(50)));
        if (!row.hideLine) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // The divider is 1 px high, not 1dp. Its 15dp left margin lines it up with the row's
            // start padding.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = pad;
            addView(divider, lp);
        }
        if (row.tag != null) {
            valueViews.put(row.tag, value);
            descriptions.put(row.tag, row);
        }
    }

    private void showValue(TextView view, ZnzRowDescription row) {
        // Null, empty and whitespace-only values, e.g. "  ", count as blank. They show the hint in
        // light grey, and a null hint shows empty text.
        boolean blank = row.value == null || row.value.trim().isEmpty();
        view.setText(blank ? row.hint : row.value);
        int valueColor = row.valueColor != null ? row.valueColor : Color.parseColor("#999999");
        view.setTextColor(blank ? Color.parseColor("#BBBBBB") : valueColor);
    }

    /** A grey chevron pointing right. */
    private ShapeDrawable arrow() {
        Path path = new Path();
        // The chevron is drawn in a 7 x 12 coordinate box. PathShape scales it to the drawable's
        // bounds, here the 7dp x 12dp arrow view, so it grows with density.
        path.moveTo(1, 1);
        path.lineTo(6, 6);
        path.lineTo(1, 11);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 7, 12));
        drawable.getPaint().setColor(Color.parseColor("#BBBBBB"));
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(1.5f);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

    private int dp(int value) {
        // Example: at density 2.75, dp(15) = round(41.25) = 41 px.
        return Math.round(value * d);
    }
}
