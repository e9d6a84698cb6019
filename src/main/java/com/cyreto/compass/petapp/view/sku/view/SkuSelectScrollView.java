/*
 * Turns a list of SKUs into titled rows of tappable choices and keeps each choice's enabled and
 * selected look in step with the current selection. setSkuList collects the distinct values of
 * each attribute key, builds the rows and their buttons, and clears any earlier selection. Each
 * tap toggles a value in the selection map, calls refresh to restyle every button, and then
 * notifies the listener. refresh and the final SKU lookup both rely on matches, which compares a
 * SKU's attribute values against the selection.
 */
package com.cyreto.compass.petapp.view.sku.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyreto.compass.petapp.view.sku.bean.Sku;
import com.cyreto.compass.petapp.view.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU picker: one row of choices per attribute key, in the order they first appear in the SKU
 * list. A choice is enabled only if some SKU with stock has it together with the values chosen
 * in the other rows. Tapping a choice selects it (onSelect), tapping it again unselects it
 * (onUnselected); once every row has a value, onSkuSelected gets the matching SKU.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout container;
    private final float density;
    private List<Sku> skuList = new ArrayList<>();
    /**
     * Rows, and the values within each row, follow first-seen order across the SKU list, which the
     * linked map and the lists preserve.
     */
    private final Map<String, List<String>> valuesByKey = new LinkedHashMap<>();
    /**
     * Holds at most one value per key, so its size equals the row count only when every row has a
     * choice.
     */
    private final Map<String, String> selected = new HashMap<>();
    private final Map<String, Map<String, TextView>> buttons = new HashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSkuListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        // The list is held by reference and read again by every refresh and tap.
        this.skuList = skuList;
        valuesByKey.clear();
        selected.clear();
        buttons.clear();
        container.removeAllViews();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> values = valuesByKey.get(attribute.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    valuesByKey.put(attribute.getKey(), values);
                }
                // A value shared by several SKUs produces a single button.
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        int pad = dp(12);
        for (Map.Entry<String, List<String>> entry : valuesByKey.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setTextSize(14);
            title.setTextColor(0xFF333333);
            title.setPadding(pad, pad, pad, dp(4));
            container.addView(title);
            FlowLayout row = new FlowLayout(getContext(), dp(10));
            row.setPadding(pad, dp(4), pad, dp(4));
            Map<String, TextView> rowButtons = new HashMap<>();
            for (String value : entry.getValue()) {
                TextView button = new TextView(getContext());
                button.setText(value);
                button.setTextSize(13);
                button.setPadding(pad, dp(6), pad, dp(6));
                // The lambda captures this row's key and value, so each button toggles its own
                // choice.
                button.setOnClickListener(v -> onChoiceClick(entry.getKey(), value));
                row.addView(button);
                rowButtons.put(value, button);
            }
            buttons.put(entry.getKey(), rowButtons);
            container.addView(row);
        }
        refresh();
    }

    private void onChoiceClick(String key, String value) {
        SkuAttribute attribute = new SkuAttribute();
        attribute.setKey(key);
        attribute.setValue(value);
        // Tapping a row's already selected value unselects it, and any other value replaces the
        // row's selection.
        boolean unselect = value.equals(selected.get(key));
        if (unselect) {
            selected.remove(key);
        } else {
            selected.put(key, value);
        }
        // Buttons are restyled before the listener runs.
        refresh();
        if (listener == null) {
            return;
        }
        if (unselect) {
            listener.onUnselected(attribute);
            return;
        }
        listener.onSelect(attribute);
        // Every row now has a value, so the first SKU in list order that carries all of them is
        // reported whatever its stock, and nothing is reported if none does.
        if (selected.size() == valuesByKey.size()) {
            for (Sku sku : skuList) {
                if (matches(sku, null)) {
                    listener.onSkuSelected(sku);
                    return;
                }
            }
        }
    }

    /**
     * Whether the sku has every selected value, the one of skipKey aside.
     */
    private boolean matches(Sku sku, String skipKey) {
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            // A missing key gives null from valueOf, which never equals a selected value, so such
            // a SKU fails to match.
            if (!entry.getKey().equals(skipKey) && !entry.getValue().equals(valueOf(sku, entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static String valueOf(Sku sku, String key) {
        for (SkuAttribute attribute : sku.getAttributes()) {
            if (key.equals(attribute.getKey())) {
                return attribute.getValue();
            }
        }
        return null;
    }

    private void refresh() {
        for (Map.Entry<String, Map<String, TextView>> row : buttons.entrySet()) {
            String key = row.getKey();
            for (Map.Entry<String, TextView> choice : row.getValue().entrySet()) {
                boolean isSelected = choice.getKey().equals(selected.get(key));
                // A selected choice stays enabled, so it can be tapped again to unselect it even
                // when it is out of stock.
                boolean enabled = isSelected;
                for (Sku sku : skuList) {
                    // matches skips this row's own key, so the other values in the row are judged
                    // only against the other rows. Example: with SKUs (红,S,0 stock), (红,M,3) and
                    // (蓝,S,2) and 红 chosen, S needs a stocked 红 S and is disabled, M stays
                    // enabled, and 蓝 stays enabled because no size is chosen.
                    if (!enabled && sku.getStockQuantity() > 0 && choice.getKey().equals(valueOf(sku, key)) && matches(sku, key)) {
                        enabled = true;
                    }
                }
                TextView button = choice.getValue();
                // A disabled button ignores taps, so onChoiceClick is reached only for enabled
                // choices.
                button.setEnabled(enabled);
                button.setSelected(isSelected);
                button.setTextColor(isSelected ? 0xFFFFFFFF : enabled ? 0xFF333333 : 0xFFBBBBBB);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(4));
                background.setColor(isSelected ? 0xFFFF6A3D : enabled ? 0xFFF2F2F2 : 0xFFFAFAFA);
                if (!enabled) {
                    background.setStroke(1, 0xFFE0E0E0);
                }
                button.setBackground(background);
            }
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (value * density + 0.5f);
    }

    /**
     * Lays its children left to right, wrapping to a new line when the width is used up.
     */
    private static class FlowLayout extends ViewGroup {

        private final int spacing;

        FlowLayout(Context context, int spacing) {
            super(context);
            this.spacing = spacing;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With no width limit all the children fit on one line, and the reported width is then
            // 0.
            int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
            int height = place(maxWidth, true);
            setMeasuredDimension(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            place(r - l, false);
        }

        /**
         * Used for both measuring and layout, so both passes wrap at the same places, and the
         * layout pass reuses the child sizes from the measure pass. Returns the total height
         * including padding.
         */
        private int place(int width, boolean measure) {
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (measure) {
                    child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                }
                int w = child.getMeasuredWidth();
                // A child wraps only if it is not first on its line, so a child wider than the row
                // still gets a line of its own. Example: with width 300, 18px side padding, 100px
                // children and 28px spacing, the second child starts at 146 and ends at 246,
                // inside 282, while the third would end at 374 and wraps.
                if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                    x = getPaddingLeft();
                    y += lineHeight + spacing;
                    lineHeight = 0;
                }
                if (!measure) {
                    child.layout(x, y, x + w, y + child.getMeasuredHeight());
                }
                x += w + spacing;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            return y + lineHeight + getPaddingBottom();
        }
    }
}
