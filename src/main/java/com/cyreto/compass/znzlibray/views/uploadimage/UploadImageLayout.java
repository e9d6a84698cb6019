/*
 * imageList is the only state. Every change, whether a removal or a picker result, edits it and
 * then calls rebuild. rebuild throws away all children and recreates one cell per entry, plus a
 * trailing add tile while there are fewer than nine. onMeasure and onLayout arrange the children
 * as equal squares, four per row, with an 8dp gap. pick walks the ContextWrapper chain up to an
 * Activity for ImagePicker, asks only for the free slots, and appends the returned paths, capped
 * at nine.
 */
package com.cyreto.compass.znzlibray.views.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the images picked for an upload (up to nine): each with a remove button, followed by
 * an add tile that opens the image picker.
 */
public class UploadImageLayout extends ViewGroup {

    private static final int COLUMNS = 4;
    private static final int MAX = 9;
    /**
     * getImageList hands out this very list. Changes made from outside are not drawn until rebuild
     * runs, and only this class calls rebuild.
     */
    private final List<String> imageList = new ArrayList<>();
    private final float d;

    public UploadImageLayout(Context context) {
        this(context, null);
    }

    public UploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = getResources().getDisplayMetrics().density;
        // With the list still empty, this first build shows only the add tile.
        rebuild();
    }

    /**
     * The picked images in order: local paths, or URLs starting with "http". Never null.
     */
    public List<String> getImageList() {
        return imageList;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            FrameLayout cell = new FrameLayout(getContext());
            HttpImageView image = new HttpImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.loadRoundImage(imageList.get(i));
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView remove = tile("×", Color.WHITE, Color.parseColor("#E53935"), 14, true);
            // Each cell keeps its own index. This stays correct because every removal calls
            // rebuild, which recreates all listeners with fresh indices.
            final int index = i;
            remove.setOnClickListener(v -> {
                imageList.remove(index);
                rebuild();
            });
            // The remove button is a 20dp circle in the cell's top-right corner, drawn over the
            // image.
            int size = Math.round(20 * d);
            cell.addView(remove, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            addView(cell);
        }
        // At nine images the add tile is left out, so there are at most nine children. For
        // example, 8 images plus the add tile make 9 children in 3 rows.
        if (imageList.size() < MAX) {
            TextView add = tile("+", Color.parseColor("#999999"), Color.parseColor("#F2F2F2"), 30, false);
            add.setOnClickListener(v -> pick());
            addView(add);
        }
    }

    private TextView tile(String text, int textColor, int bgColor, int textSp, boolean oval) {
        TextView tile = new TextView(getContext());
        tile.setText(text);
        tile.setTextColor(textColor);
        tile.setTextSize(textSp);
        tile.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        if (oval) {
            bg.setShape(GradientDrawable.OVAL);
        } else {
            bg.setCornerRadius(4 * d);
        }
        tile.setBackground(bg);
        return tile;
    }

    private void pick() {
        Context context = getContext();
        // Unwraps wrappers such as a themed context around an Activity by following
        // getBaseContext, and stops at the first context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no Activity is found, tapping the add tile does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        // Only the free slots can be picked, e.g. 3 images already chosen leaves 9 - 3 = 6.
        ImagePicker.withMulti(null)
                .setMaxCount(MAX - imageList.size())
                .mimeTypes(MimeType.ofImage())
                .pick((Activity) context, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        for (ImageItem item : items) {
                            // The cap is checked again per item, so even if the picker returns
                            // more than was asked, the list never goes past nine.
                            if (imageList.size() < MAX) {
                                imageList.add(item.getPath());
                            }
                        }
                        rebuild();
                    }
                });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gap = Math.round(8 * d);
        // Example: width 1080 at density 3 gives a gap of 24 and a cell of (1080 - 72) / 4 = 252
        // px.
        int cell = (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * gap) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(0, cell), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 5 children give (5 + 3) / 4 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = Math.round(8 * d);
        for (int i = 0; i < getChildCount(); i++) {
            // Reads the size set in onMeasure. The gap is worked out again with the same formula,
            // so layout matches the measured height.
            int cell = getChildAt(i).getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
