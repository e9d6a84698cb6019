package com.cyreto.compass.znzlibray.views.time;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker dialog between a start and an end date (given as "yyyy-MM-dd HH:mm:ss"). The
 * picked date goes to the {@link ResultHandler} formatted with the output pattern; bounds that
 * can't be read, or a start after the end, give "error" instead.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /** What is picked: YMD = year, month and day. */
    public enum MODE {
        YMD
    }

    private static final String[] IN_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private final Context context;
    private final ResultHandler handler;
    private final String startDate;
    private final String endDate;
    private String title;
    private String selectText = "确定";
    private Integer selectColor;
    private String formatOut = "yyyy-MM-dd HH:mm";
    private boolean birthdayMode;
    private boolean afterNow = true;
    private boolean defaultTimeNow;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Text and colour of the confirm button. */
    public void setTVSelect(String text, int color) {
        selectText = text;
        selectColor = color;
    }

    /** Only {@link MODE#YMD} exists: the dialog always picks a day. */
    public void setMode(MODE mode) {
    }

    /** Output as "yyyy-MM-dd HH:mm" (the default) until setFormatOut says otherwise. */
    public void setFormatYMDH() {
        formatOut = "yyyy-MM-dd HH:mm";
    }

    /** A birthday can't lie after today. */
    public void setBirthdayMode(boolean birthdayMode) {
        this.birthdayMode = birthdayMode;
    }

    /** Wheel wrap-around; the date picker has no wheels, so there is nothing to set. */
    public void setIsLoop(boolean loop) {
    }

    /** false: no date after today can be picked. */
    public void setIsAfterNow(boolean afterNow) {
        this.afterNow = afterNow;
    }

    /** true: the picker opens on today (within the bounds), else on the start date. */
    public void setDefaultTimeNow(boolean defaultTimeNow) {
        this.defaultTimeNow = defaultTimeNow;
    }

    /** SimpleDateFormat pattern of the result, e.g. "yyyy-MM-dd". */
    public void setFormatOut(String pattern) {
        formatOut = pattern;
    }

    public void show() {
        Date start = parse(startDate);
        Date end = parse(endDate);
        Date now = new Date();
        if (end != null && (birthdayMode || !afterNow) && end.after(now)) {
            end = now;
        }
        if (start == null || end == null || start.after(end)) {
            handler.handle("error");
            return;
        }
        Date initial = defaultTimeNow ? now : start;
        if (initial.before(start)) {
            initial = start;
        } else if (initial.after(end)) {
            initial = end;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(initial);
        DatePicker picker = new DatePicker(context);
        picker.setMaxDate(end.getTime());
        picker.setMinDate(start.getTime());
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton(selectText, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    handler.handle(new SimpleDateFormat(formatOut, Locale.getDefault()).format(picked.getTime()));
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (selectColor != null && ok != null) {
            ok.setTextColor(selectColor);
        }
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : IN_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
