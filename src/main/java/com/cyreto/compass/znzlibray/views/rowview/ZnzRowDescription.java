package com.cyreto.compass.znzlibray.views.rowview;

import android.view.View;

/**
 * What one row of a {@link ZnzRowGroupView} shows; made with {@link Builder}.
 */
public class ZnzRowDescription {

    int iconResId;
    String title;
    String value;
    String hint;
    String tag;
    boolean enableArrow;
    boolean hideLine;
    int rowHeight;
    Integer titleColor;
    Integer valueColor;
    View.OnClickListener onClickListener;

    public static class Builder {

        private final ZnzRowDescription description = new ZnzRowDescription();

        public Builder withIconResId(int iconResId) {
            description.iconResId = iconResId;
            return this;
        }

        public Builder withTitle(String title) {
            description.title = title;
            return this;
        }

        /** The text on the right. */
        public Builder withValue(String value) {
            description.value = value;
            return this;
        }

        /** Shown on the right while the value is blank. */
        public Builder withHint(String hint) {
            description.hint = hint;
            return this;
        }

        /** The key that {@link ZnzRowGroupView#setDataByTag} finds the row by. */
        public Builder withTag(String tag) {
            description.tag = tag;
            return this;
        }

        /** Shows the arrow on the right. */
        public Builder withEnableArraw(boolean enable) {
            description.enableArrow = enable;
            return this;
        }

        /** Hides the divider under the row. */
        public Builder withEnableHideLine(boolean hide) {
            description.hideLine = hide;
            return this;
        }

        /** Row height in px. */
        public Builder withRowHeight(int px) {
            description.rowHeight = px;
            return this;
        }

        public Builder withTitleColor(int color) {
            description.titleColor = color;
            return this;
        }

        public Builder withValueColor(int color) {
            description.valueColor = color;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener listener) {
            description.onClickListener = listener;
            return this;
        }

        public ZnzRowDescription build() {
            return description;
        }
    }
}
