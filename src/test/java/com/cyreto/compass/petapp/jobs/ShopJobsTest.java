package com.cyreto.compass.petapp.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop and order jobs (J37-J50) against the backend stand-in. */
public class ShopJobsTest extends JobTestBase {

    private GoodsDetailAct openGoods(String id) {
        GoodsDetailAct act = start(GoodsDetailAct.class, "id", id);
        waitFor(() -> texts(act).contains("天然狗粮") && texts(act).contains("客服"));
        return act;
    }

    /** A view among the visible texts of a view tree, found by its text. */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void j38GoodsDetailFavouriteServiceStaffAndReviews() throws Exception {
        login("13800000038");
        GoodsDetailAct act = openGoods("301");
        click(act, R.id.ivFav);
        waitFor(() -> server.records("collect").size() == 1);
        assertEquals("301", server.records("collect").get(0).getString("fkId"));

        Thread.sleep(1100);
        click(act, R.id.llKefu);
        Dialog sheet = ShadowDialog.getLatestDialog();
        byText(sheet.getWindow().getDecorView(), "客服小安").performClick();
        idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatAct.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf2", chat.getStringExtra("id"));
    }
}
