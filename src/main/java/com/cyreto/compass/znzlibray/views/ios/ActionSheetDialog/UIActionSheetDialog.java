/*
 * An action sheet built in code. builder must run first: it reads the density, creates the rounded
 * item container inside a ScrollView and the cancel row, and creates the Dialog full-width at the
 * bottom of the screen. The add methods and show use those fields and fail with a
 * NullPointerException if called earlier. Items may be added over several calls. The container
 * gets a 1 px divider before every row but its first, while each call numbers its own rows from 0.
 */
package com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: one row per item and a cancel row. A tap on
 * an item dismisses the sheet, then reports the item's index in the list that was passed in.
 */
public class UIActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;
    private float d;

    public UIActionSheetDialog(Context context) {
        this.context = context;
    }

    public UIActionSheetDialog builder() {
        // The density is kept in a field because rows added later size themselves from it.
        d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 8 dp is used both for the padding around the sheet and for the gap above the cancel row.
        int m = (int) (8 * d);
        root.setPadding(m, m, m, m);

        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackground(round());
        ScrollView scroll = new ScrollView(context);
        scroll.addView(items);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView cancel = UIAlertDialog.button(context, Color.parseColor("#0076ff"), d);
        cancel.setText("取消");
        cancel.setBackground(round());
        // Cancel only dismisses; no item listener is called.
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d));
        lp.topMargin = m;
        root.addView(cancel, lp);

        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded shapes show; bottom gravity
            // and full width place the sheet at the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * Only the names are passed on, with the default blue. The listener gets the item's index in
     * this list, so the caller maps it back to a SheetItem; the ids are not read here.
     */
    public UIActionSheetDialog addSheetItemList(List<SheetItem> list, OnSheetItemClickListener listener) {
        List<String> names = new ArrayList<>();
        for (SheetItem item : list) {
            names.add(item.getName());
        }
        return addSheetItemList(names, null, listener);
    }

    /**
     * @param color text colour of the items; null for the default blue
     */
    public UIActionSheetDialog addSheetItemList(List<String> list, Integer color, OnSheetItemClickListener listener) {
        for (int i = 0; i < list.size(); i++) {
            // Checking the container rather than i puts a divider between rows from separate calls
            // too.
            if (items.getChildCount() > 0) {
                items.addView(UIAlertDialog.line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = UIAlertDialog.button(context, color == null ? Color.parseColor("#0076ff") : color, d);
            row.setText(list.get(i));
            // The index is copied into a final local for the lambda; it counts from 0 within this
            // call's list.
            final int which = i;
            row.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            });
            items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d)));
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each call makes a new drawable, so the item container and the cancel row each get their own
     * background.
     */
    private GradientDrawable round() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        return bg;
    }
}
