package com.cyreto.compass.petapp.jobs;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.ui.common.LocationAct;
import com.cyreto.compass.petapp.ui.home.yang.YangAddAct;
import com.cyreto.compass.petapp.ui.home.yang.YangApplyAct;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineSongAct;

import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adoption, foster and training jobs (issue 13), run against the backend stand-in. */
public class AdoptionJobsTest extends JobTestBase {

    /** Publishes an adoption post as the given user; returns the post id. */
    private String giveAway(UserBean owner, boolean deposit) throws Exception {
        JSONObject a = post("adopt/save", owner.getAuthToken(), "title", "柯基送养", "petName", "豆豆",
                "petOnetypeid", "1", "petTwotypeid", "11", "petSex", "1", "province", "北京市", "city", "北京市",
                "area", "东城区", "address", "东四大街1号", "details", "<p>很乖</p>", "lng", "116.4", "lat", "39.9",
                "picList", new Object[]{JSONObject.parseObject("{\"path\":\"" + server.url() + "files/x.jpg\"}")},
                "isdeposit", deposit ? "1" : "2", "depositAmount", "200", "guaranteePeriod", "3");
        return a.getJSONObject("object").getString("id");
    }

    /** Waits out the app's fast-click guard, then clicks. */
    private void slowClick(android.app.Activity activity, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(activity, id);
    }

    private String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    @Test
    public void viewAnAdoptionPost() throws Exception {
        String id = giveAway(login("13900000001"), false);
        String ownerId = dm.readTempData("USER_ID");
        login("13900000002");
        YangDetailAct detail = start(YangDetailAct.class, "id", id);
        waitFor(() -> texts(detail).contains("柯基送养"));
        assertTrue(texts(detail).contains("北京市北京市东城区东四大街1号"));
        assertEquals("我想领养", ((TextView) detail.findViewById(R.id.tvSubmit)).getText().toString());

        slowClick(detail, R.id.llFav);
        waitFor(() -> server.records("collect").size() == 1);
        slowClick(detail, R.id.llChat);
        assertEquals(ownerId, shadowOf(app).getNextStartedActivity().getStringExtra("id"));
        slowClick(detail, R.id.tvSubmit);
        follow(YangApplyAct.class);

        // someone else was chosen: the button says so and opens nothing
        server.records("adopt").get(0).put("isLy", "2");
        YangDetailAct taken = start(YangDetailAct.class, "id", id);
        waitFor(() -> "已领养".contentEquals(((TextView) taken.findViewById(R.id.tvSubmit)).getText()));
        slowClick(taken, R.id.tvSubmit);
        assertTrue(dialogText().contains("该宠物已经被领养了"));

        // the owner sees the management button
        dm.saveTempData("USER_ID", ownerId);
        YangDetailAct mine = start(YangDetailAct.class, "id", id);
        waitFor(() -> mine.findViewById(R.id.llBottomMine).getVisibility() == View.VISIBLE);
        slowClick(mine, R.id.tvSubmitMine);
        follow(MineSongAct.class);
    }

    @Test
    public void applyToAdoptWithAndWithoutADeposit() throws Exception {
        UserBean owner = login("13900000011");
        String free = giveAway(owner, false);
        String paid = giveAway(owner, true);
        login("13900000012");
        YangApplyAct apply = start(YangApplyAct.class, "id", free);
        waitFor(() -> "立即领养".contentEquals(((TextView) apply.findViewById(R.id.tvSubmit)).getText()));
        click(apply, R.id.tvSubmit);
        waitFor(() -> dialogText().contains("领养申请已提交"));
        assertEquals("2", server.records("adoptorder").get(0).getString("isPay"));

        YangApplyAct deposit = start(YangApplyAct.class, "id", paid);
        waitFor(() -> "立即支付".contentEquals(((TextView) deposit.findViewById(R.id.tvSubmit)).getText()));
        click(deposit, R.id.tvSubmit);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tvSubmit).performClick();
        waitForToast("支付失败");
        assertTrue(deposit.isFinishing());
        assertEquals(2, server.records("adoptorder").size());
        assertEquals("1", server.records("adoptorder").get(1).getString("isPay"));
    }

    /** Taps the row with the given text in the dialog shown last (action sheets). */
    private void pickInSheet(String text) {
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        row.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pet-type list as the home tab saves it, and a photo in the device's Pictures folder. */
    private void prepareDevice() throws Exception {
        List<SuperBean> menu = new ArrayList<>();
        SuperBean all = new SuperBean();
        all.setTypeName("全部");
        menu.add(all);
        menu.addAll(JSON.parseArray(post("onetype/oneTypeList", null).getString("list"), SuperBean.class));
        dm.saveTempDataList("PET_MENU_LIST", menu);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pet.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void publishAnAdoptionPost() throws Exception {
        login("13900000021");
        prepareDevice();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        YangAddAct add = start(YangAddAct.class);
        slowClick(add, R.id.tvSubmit);
        waitForToast("请输入标题");
        type(add, R.id.etTitle, "布偶送养");
        type(add, R.id.etName, "咪咪");
        slowClick(add, R.id.llType);
        pickInSheet("猫咪");
        slowClick(add, R.id.llType2);
        pickInSheet("布偶");
        slowClick(add, R.id.llSex);
        pickInSheet("雌性");
        UploadImageLayout photos = add.findViewById(R.id.uploadImageLayout);
        photos.getChildAt(0).performClick();
        waitFor(() -> photos.getImageList().size() == 1);
        slowClick(add, R.id.llLocation);
        LocationAct place = follow(LocationAct.class);
        waitFor(() -> !texts(place).isEmpty() && texts(place).contains("东长安街"));
        click(place, R.id.tvConfirm);
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tvLocation)).getText().toString());
        type(add, R.id.etRemark, "亲人");
        // a deposit is asked for by default: its amount is checked
        type(add, R.id.etYajin, "3000");
        slowClick(add, R.id.tvSubmit);
        waitForToast("请输入正确的押金金额");
        type(add, R.id.etYajin, "100");
        slowClick(add, R.id.llTime);
        pickInSheet("二个月");
        slowClick(add, R.id.tvSubmit);
        waitFor(add::isFinishing);
        JSONObject a = server.records("adopt").get(0);
        assertEquals("22", a.getString("petTwotypeid"));
        assertEquals("2", a.getString("guaranteePeriod"));
        assertTrue(a.getString("picPath").startsWith(server.url() + "files/"));
    }
}
