// Stand-in for the expandable text view library (com.ctetin.expandabletextviewlibrary): only its
// text and visibility are used, so it is a plain TextView showing the whole text.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
