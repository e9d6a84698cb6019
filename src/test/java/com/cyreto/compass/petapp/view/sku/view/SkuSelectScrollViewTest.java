/*
 * Drives a SkuSelectScrollView under Robolectric with four SKUs over two attributes, 颜色 and 尺寸. It
 * clicks option views and checks which options stay enabled and which listener callbacks fire, in
 * what order. The sku helper builds each SKU, and the choice helper finds the clickable option
 * text views in the built tree.
 */
package com.cyreto.compass.petapp.view.sku.view;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreto.compass.petapp.view.sku.bean.Sku;
import com.cyreto.compass.petapp.view.sku.bean.SkuAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuSelectScrollViewTest {

    /**
     * Every SKU built here has the same two keys in the same order, 颜色 first and 尺寸 second, so the
     * view sees one consistent attribute layout.
     */
    private static Sku sku(long sid, int stock, String color, String size) {
        Sku sku = new Sku();
        sku.setSid(sid);
        sku.setStockQuantity(stock);
        List<SkuAttribute> attributes = new ArrayList<>();
        for (String[] kv : new String[][]{{"颜色", color}, {"尺寸", size}}) {
            SkuAttribute attribute = new SkuAttribute();
            attribute.setKey(kv[0]);
            attribute.setValue(kv[1]);
            attributes.add(attribute);
        }
        sku.setAttributes(attributes);
        return sku;
    }

    private static TextView choice(View view, String text) {
        // Only text views with a click listener count as options, so non-clickable text with the
        // same value is passed over. The first match in depth-first order wins, and null means
        // there is no such option.
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = choice(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void outOfStockCombinationIsDisabledAndFullSelectionPicksTheSku() {
        SkuSelectScrollView view = new SkuSelectScrollView(RuntimeEnvironment.getApplication());
        // Each callback is recorded as a string, so the whole sequence, order included, is checked
        // by one assertion at the end.
        List<String> events = new ArrayList<>();
        view.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute attribute) {
                events.add("unselected " + attribute.getValue());
            }

            @Override
            public void onSelect(SkuAttribute attribute) {
                events.add("select " + attribute.getValue());
            }

            @Override
            public void onSkuSelected(Sku sku) {
                events.add("sku " + sku.getSid());
            }
        });
        // Of the four combinations, only 红+M (sid 2) has zero stock. Each size still has some
        // in-stock SKU, which is why M starts enabled.
        view.setSkuList(Arrays.asList(sku(1, 5, "红", "S"), sku(2, 0, "红", "M"), sku(3, 3, "蓝", "S"), sku(4, 2, "蓝", "M")));

        assertTrue(choice(view, "M").isEnabled());
        choice(view, "红").performClick();
        // With 红 chosen, M could only lead to sid 2 with stock 0, so it is disabled. S leads to
        // sid 1 (stock 5), and the other colour 蓝 stays enabled.
        assertFalse("红+M has no stock", choice(view, "M").isEnabled());
        assertTrue(choice(view, "S").isEnabled());
        assertTrue(choice(view, "蓝").isEnabled());

        // Choosing S completes 红+S, giving select S then sku 1. Clicking 蓝 switches the colour and
        // gives select 蓝 then sku 3 (蓝+S), with no unselected 红. Clicking 蓝 again deselects it,
        // giving unselected 蓝 and no sku event.
        choice(view, "S").performClick();
        choice(view, "蓝").performClick();
        choice(view, "蓝").performClick();
        assertEquals(Arrays.asList("select 红", "select S", "sku 1", "select 蓝", "sku 3", "unselected 蓝"), events);
    }
}
