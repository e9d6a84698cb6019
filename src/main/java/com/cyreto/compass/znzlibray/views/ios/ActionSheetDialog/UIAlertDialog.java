/*
 * An alert built in code. builder must be called first, because it creates the message view, a
 * divider, the button row and the Dialog that every setter and show use. The row holds the
 * negative button, a 1 px vertical line and the positive button, with the two buttons sharing the
 * width equally. The negative button and its line start hidden, so the positive button fills the
 * row until setNegativeButton shows both. The package-private button and line factories are also
 * used by UIActionSheetDialog.
 */
package com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: a message and one or two buttons. Each button dismisses the dialog, then runs
 * its listener. The negative button shows only when it was set.
 */
public class UIAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View lineButtons;

    public UIAlertDialog(Context context) {
        this.context = context;
    }

    public UIAlertDialog builder() {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        root.setBackground(bg);
        // The dialog is at least 270 dp wide, however short the message.
        root.setMinimumWidth((int) (270 * d));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.parseColor("#333333"));
        // setTextSize without a unit is in sp.
        tvMsg.setTextSize(16);
        tvMsg.setGravity(Gravity.CENTER);
        int p = (int) (20 * d);
        tvMsg.setPadding(p, p, p, p);
        root.addView(tvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The divider is 1 px high, not 1 dp.
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        btnNeg = button(context, Color.parseColor("#666666"), d);
        lineButtons = line(context);
        btnPos = button(context, Color.parseColor("#0076ff"), d);
        // Zero width with weight 1 splits the row between the visible buttons; while the negative
        // one is GONE, the positive one takes all of it.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, (int) (45 * d), 1));
        buttons.addView(lineButtons, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, (int) (45 * d), 1));
        btnNeg.setVisibility(View.GONE);
        lineButtons.setVisibility(View.GONE);
        btnPos.setText("确定");
        // The positive button has default text and only dismisses until setPositiveButton replaces
        // both.
        btnPos.setOnClickListener(v -> dialog.dismiss());
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public UIAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public UIAlertDialog setCancelable(boolean cancelable) {
        // Applies to both the back key and touches outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public UIAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(btnPos, text, listener);
        return this;
    }

    public UIAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(btnNeg, text, listener);
        // Once set, the negative button and its line stay visible; nothing hides them again.
        btnNeg.setVisibility(View.VISIBLE);
        lineButtons.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void bind(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        // Replaces any earlier listener. The dialog is dismissed first, and a null listener leaves
        // a button that only closes it.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Shared by both dialogs: centred 16 sp text with 12 dp side padding; the caller's layout
     * params set the size.
     */
    static TextView button(Context context, int color, float d) {
        TextView button = new TextView(context);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding((int) (12 * d), 0, (int) (12 * d), 0);
        return button;
    }

    /**
     * The divider's thickness and length come from the layout params the caller adds it with.
     */
    static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        return line;
    }
}
