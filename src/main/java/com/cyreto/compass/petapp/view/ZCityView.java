/*
 * Builds a dialog with three side-by-side number wheels for province, city and district, filled
 * from a region list parsed once from an asset and cached for every instance. Changing the
 * province refills the city wheel and then the district wheel, while changing the city refills
 * only the district wheel, and each refill resets that wheel to its first entry. On confirm, the
 * listener, if set, gets the three labels currently shown. show builds the dialog on first use if
 * builder was not called.
 */
package com.cyreto.compass.petapp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Province / city / district picker: three wheels in a dialog. The regions come from the asset
 * zcity_region.json: [{"name":province,"city":[{"name":city,"area":[district,...]}]}].
 * Usage: new ZCityView(activity).builder().setOnPickSelectListener((p, c, a) -> ...).show().
 */
public class ZCityView {

    private static final String ASSET = "zcity_region.json";
    /**
     * Shared by all instances, filled on the first regions call and never reloaded after that.
     */
    private static JSONArray sRegions;

    public interface OnPickSelectListener {
        void onPickSelect(String province, String city, String area);
    }

    private final Activity activity;
    private OnPickSelectListener listener;
    private AlertDialog dialog;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;

    public ZCityView(Activity activity) {
        this.activity = activity;
    }

    public ZCityView builder() {
        JSONArray regions = regions(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = addPicker(layout);
        cityPicker = addPicker(layout);
        areaPicker = addPicker(layout);
        String[] provinces = new String[regions.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = regions.getJSONObject(i).getString("name");
        }
        setValues(provincePicker, provinces);
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onProvinceChanged());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onCityChanged());
        // Fills the city and district wheels for the first province up front, because the change
        // listeners do not fire for setValue.
        onProvinceChanged();
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // The listener is read at click time, so it may be set before or after
                    // builder.
                    if (listener != null) {
                        listener.onPickSelect(selected(provincePicker), selected(cityPicker), selected(areaPicker));
                    }
                })
                .create();
        return this;
    }

    public ZCityView setOnPickSelectListener(OnPickSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            builder();
        }
        dialog.show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setWrapSelectorWheel(false);
        // Keeps the wheel's inner text field from taking focus, so a wheel's label can't be
        // edited.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row into three equal columns.
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private JSONObject province() {
        return regions(activity).getJSONObject(provincePicker.getValue());
    }

    private void onProvinceChanged() {
        JSONArray cities = province().getJSONArray("city");
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.getJSONObject(i).getString("name");
        }
        setValues(cityPicker, names);
        onCityChanged();
    }

    private void onCityChanged() {
        JSONArray areas = province().getJSONArray("city").getJSONObject(cityPicker.getValue()).getJSONArray("area");
        setValues(areaPicker, areas.toArray(new String[0]));
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The old labels are cleared before the range changes, so the picker never pairs the new
        // range with a stale label array of a different length. The new labels go in only after
        // the maximum is set.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }

    private static String selected(NumberPicker picker) {
        // The wheel's value is an index into its labels, since setValues numbers them from 0.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static synchronized JSONArray regions(Activity activity) {
        if (sRegions == null) {
            try (InputStream in = activity.getAssets().open(ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // If parsing throws, sRegions stays null and the next call reads the asset again.
                sRegions = JSON.parseArray(out.toString("UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException("missing asset " + ASSET, e);
            }
        }
        return sRegions;
    }
}
