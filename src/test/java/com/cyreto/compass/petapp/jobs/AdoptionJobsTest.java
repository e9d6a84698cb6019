/*
 * Drives the adoption, foster and training screens end to end under Robolectric. Each test logs
 * users in, seeds posts either through `post` calls or by adding JSON records straight into
 * `server.records(table)`, starts an activity, clicks and types through it, then checks what the
 * screen shows and what the server's tables recorded. The private helpers carry the shared steps:
 * `giveAway`, `provider` and `paidApplication` build the starting data, `prepareDevice` stores the
 * pet-type menu and a gallery photo that the publish forms need, and `slowClick`, `pickInSheet`,
 * `tap` and `addPhotoAndPlace` act as a user would. The tests rely on the latest `login`, or a
 * `USER_ID` written into `dm`, deciding whose view the next started screen shows, so the order of
 * those calls matters.
 */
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
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.ui.common.LocationAct;
import com.cyreto.compass.petapp.ui.home.train.TrainAddAct;
import com.cyreto.compass.petapp.ui.home.train.TrainDetailAct;
import com.cyreto.compass.petapp.ui.home.train.TrainListAct;
import com.cyreto.compass.petapp.ui.home.yang.JiAddAct;
import com.cyreto.compass.petapp.ui.home.yang.JiDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.YangAddAct;
import com.cyreto.compass.petapp.ui.home.yang.YangApplyAct;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.YangTabAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.petapp.ui.mine.yang.FeedbackListAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineSongAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineYangAct;
import com.cyreto.compass.petapp.ui.mine.yang.YajinApplyAct;
import com.cyreto.compass.petapp.ui.mine.yang.YangFeedbackAct;
import com.cyreto.compass.petapp.utils.AppUtils;

import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adoption, foster and training jobs, run against the backend stand-in. */
public class AdoptionJobsTest extends JobTestBase {

    /** Publishes an adoption post as the given user; returns the post id. */
    private String giveAway(UserBean owner, boolean deposit) throws Exception {
        // Posts a fixed dog adoption record; the only varying field is `isdeposit`, which is "1"
        // when a deposit is asked and "2" when not, with the amount and guarantee period sent
        // either way. `picList` holds one object whose path points under the server's files URL.
        JSONObject a = post("adopt/save", owner.getAuthToken(), "title", "柯基送养", "petName", "豆豆",
                "petOnetypeid", "1", "petTwotypeid", "11", "petSex", "1", "province", "北京市", "city", "北京市",
                "area", "东城区", "address", "东四大街1号", "details", "<p>很乖</p>", "lng", "116.4", "lat", "39.9",
                "picList", new Object[]{JSONObject.parseObject("{\"path\":\"" + server.url() + "files/x.jpg\"}")},
                "isdeposit", deposit ? "1" : "2", "depositAmount", "200", "guaranteePeriod", "3");
        // The reply wraps the saved record under "object". Its id is what `YangDetailAct` and
        // `YangApplyAct` take as their "id" extra.
        return a.getJSONObject("object").getString("id");
    }

    /** Waits out the app's fast-click guard, then clicks. */
    private void slowClick(android.app.Activity activity, int id) throws InterruptedException {
        // This is real wall-clock time, so every call adds over a second to the test.
        Thread.sleep(1100);
        click(activity, id);
    }

    /**
     * Returns the text of the latest dialog, or "" when none was shown or it has been dismissed.
     * Callers can therefore use `contains` without null checks, or compare with "" to assert that
     * no dialog is up.
     */
    private String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    @Test
    public void viewAnAdoptionPost() throws Exception {
        // The owner's id is read from `dm` right after the owner's login and before the second
        // login replaces it.
        String id = giveAway(login("13900000001"), false);
        String ownerId = dm.readTempData("USER_ID");
        login("13900000002");
        YangDetailAct detail = start(YangDetailAct.class, "id", id);
        waitFor(() -> texts(detail).contains("柯基送养"));
        // The address line is province, city, area and street joined with no separator, exactly as
        // `giveAway` posted them.
        assertTrue(texts(detail).contains("北京市北京市东城区东四大街1号"));
        assertEquals("我想领养", ((TextView) detail.findViewById(R.id.tvSubmit)).getText().toString());

        slowClick(detail, R.id.llFav);
        waitFor(() -> server.records("collect").size() == 1);
        slowClick(detail, R.id.llChat);
        // Chat does not open a screen of its own here. The intent it starts carries the post
        // owner's id as its "id" extra.
        assertEquals(ownerId, shadowOf(app).getNextStartedActivity().getStringExtra("id"));
        slowClick(detail, R.id.tvSubmit);
        follow(YangApplyAct.class);

        // someone else was chosen: the button says so and opens nothing
        server.records("adopt").get(0).put("isLy", "2");
        // A fresh screen is started because the first one loaded the record before `isLy` was
        // changed to "2".
        YangDetailAct taken = start(YangDetailAct.class, "id", id);
        waitFor(() -> "已领养".contentEquals(((TextView) taken.findViewById(R.id.tvSubmit)).getText()));
        slowClick(taken, R.id.tvSubmit);
        assertTrue(dialogText().contains("该宠物已经被领养了"));

        // the owner sees the management button
        dm.saveTempData("USER_ID", ownerId);
        // Only `USER_ID` is set back to the owner. That is enough for the page to show the owner's
        // bottom bar, whose button leads to `MineSongAct`.
        YangDetailAct mine = start(YangDetailAct.class, "id", id);
        waitFor(() -> mine.findViewById(R.id.llBottomMine).getVisibility() == View.VISIBLE);
        slowClick(mine, R.id.tvSubmitMine);
        follow(MineSongAct.class);
    }

    @Test
    public void applyToAdoptWithAndWithoutADeposit() throws Exception {
        UserBean owner = login("13900000011");
        // Same owner for both posts: `free` has isdeposit "2", `paid` has "1" with an amount of
        // 200.
        String free = giveAway(owner, false);
        String paid = giveAway(owner, true);
        login("13900000012");
        YangApplyAct apply = start(YangApplyAct.class, "id", free);
        // 立即领养 is the layout's own text: the post's title comes with the reply
        waitFor(() -> texts(apply).contains("柯基送养")
                && "立即领养".contentEquals(((TextView) apply.findViewById(R.id.tvSubmit)).getText()));
        click(apply, R.id.tvSubmit);
        waitFor(() -> dialogText().contains("领养申请已提交"));
        // An order for a post without a deposit is stored with isPay "2".
        assertEquals("2", server.records("adoptorder").get(0).getString("isPay"));

        YangApplyAct deposit = start(YangApplyAct.class, "id", paid);
        waitFor(() -> "立即支付".contentEquals(((TextView) deposit.findViewById(R.id.tvSubmit)).getText()));
        click(deposit, R.id.tvSubmit);
        // The deposit flow opens a payment popup instead of a dialog. Its own `tvSubmit` confirms
        // the payment.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tvSubmit).performClick();
        // Payment fails in this environment, yet the screen still finishes. The order was already
        // saved before payment, so two orders exist and the second is left with isPay "1".
        waitForToast("支付失败");
        assertTrue(deposit.isFinishing());
        assertEquals(2, server.records("adoptorder").size());
        assertEquals("1", server.records("adoptorder").get(1).getString("isPay"));
    }

    @Test
    public void applyingForARemovedPostSendsNothing() throws Exception {
        login("13900000013");
        // No record has id 9999, so loading fails with a toast. Submitting afterwards must post no
        // order and must leave the screen open.
        YangApplyAct apply = start(YangApplyAct.class, "id", "9999");
        waitForToast("该宠物信息不存在");
        click(apply, R.id.tvSubmit);
        assertTrue(server.records("adoptorder").isEmpty());
        assertFalse(apply.isFinishing());
    }

    /** Taps the row with the given text in the dialog shown last (action sheets). */
    private void pickInSheet(String text) {
        // `idle()` runs the main looper so the click's effects land before the caller continues.
        View row = byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        row.performClick();
        idle();
    }

    /** The pet-type list as the home tab saves it, and a photo in the device's Pictures folder. */
    private void prepareDevice() throws Exception {
        // The list starts with a 全部 entry that has no id, followed by the server's first-level
        // types as parsed by fastjson.
        List<SuperBean> menu = new ArrayList<>();
        SuperBean all = new SuperBean();
        all.setTypeName("全部");
        menu.add(all);
        menu.addAll(JSON.parseArray(post("onetype/oneTypeList", null).getString("list"), SuperBean.class));
        dm.saveTempDataList("PET_MENU_LIST", menu);
        // The picker needs a real file: an 8x8 bitmap compressed to JPEG at quality 90 into
        // Pictures/pet.jpg. The try-with-resources closes the stream before the file is read.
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
        YangAddAct add = start(YangAddAct.class);
        // An empty form is rejected on the title first.
        slowClick(add, R.id.tvSubmit);
        waitForToast("请输入标题");
        type(add, R.id.etTitle, "布偶送养");
        type(add, R.id.etName, "咪咪");
        slowClick(add, R.id.llType);
        pickInSheet("猫咪");
        // `loaded` is the list object the activity holds now. Waiting on it works only while the
        // activity fills that same list rather than replacing it. The breed sheet must not open
        // before the breeds arrive.
        java.lang.reflect.Field breeds = YangAddAct.class.getDeclaredField("listTypeTwo"); // loaded on the pick
        breeds.setAccessible(true);
        List<?> loaded = (List<?>) breeds.get(add);
        waitFor(() -> !loaded.isEmpty());
        slowClick(add, R.id.llType2);
        pickInSheet("布偶");
        slowClick(add, R.id.llSex);
        pickInSheet("雌性");
        addPhotoAndPlace(add);
        // `LocationAct` hands back province, city and area, which the form joins without a
        // separator.
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tvLocation)).getText().toString());
        type(add, R.id.etRemark, "亲人");
        // a deposit is asked for by default: its amount is checked
        type(add, R.id.etYajin, "3000");
        // Submitting with a deposit of 3000 is refused; 100 passes that check.
        slowClick(add, R.id.tvSubmit);
        waitForToast("请输入正确的押金金额");
        type(add, R.id.etYajin, "100");
        slowClick(add, R.id.llTime);
        pickInSheet("二个月");
        slowClick(add, R.id.tvSubmit);
        waitFor(add::isFinishing);
        JSONObject a = server.records("adopt").get(0);
        // Picking 布偶 under 猫咪 is saved as second-level type "22", and 二个月 is saved as guarantee
        // period "2".
        assertEquals("22", a.getString("petTwotypeid"));
        assertEquals("2", a.getString("guaranteePeriod"));
        // The photo was uploaded before the post was saved, so `picPath` points under the server's
        // files URL and not at the local file.
        assertTrue(a.getString("picPath").startsWith(server.url() + "files/"));
    }

    /** Taps the clickable view that holds the given text. */
    private void tap(View root, String text) {
        // `byText` finds the label itself. The loop climbs to the nearest clickable ancestor, such
        // as a list row, and clicks that.
        View v = byText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /**
     * The JSON is built by string concatenation, so no value may contain a quote. `typeKey`
     * differs by table: `petOnetypeid` for adopt and `onetypeids` for foster.
     */
    private void addPost(String table, String id, String title, String area, String typeKey, String type) {
        server.records(table).add(JSON.parseObject("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"area\":\""
                + area + "\",\"" + typeKey + "\":\"" + type + "\",\"createUser\":\"0\",\"createTime\":\"2026-12-01 10:00:00\"}"));
    }

    @Test
    public void browseTheAdoptionAndFosterZonesByTypeAndArea() throws Exception {
        login("13900000031");
        prepareDevice();
        addPost("adopt", "9101", "东城柯基", "东城区", "petOnetypeid", "1");
        addPost("adopt", "9102", "西城英短", "西城区", "petOnetypeid", "2");
        addPost("foster", "9201", "东城寄养", "东城区", "onetypeids", "1");
        addPost("foster", "9202", "西城寄养", "西城区", "onetypeids", "2");
        YangTabAct tab = start(YangTabAct.class);
        View root = tab.getWindow().getDecorView();
        // Waits until both the adoption and the foster tab have loaded.
        waitFor(() -> texts(tab).contains("东城柯基") && texts(tab).contains("西城英短") && texts(tab).contains("东城寄养"));

        // The type filter acts on the adoption tab only. 东城柯基 (type 1) disappears, 西城英短 (type 2)
        // stays, and the foster post 东城寄养 (type 1) stays too.
        tap(root, "猫咪"); // the adoption tab's type menu
        waitFor(() -> !texts(tab).contains("东城柯基"));
        assertTrue(texts(tab).contains("西城英短") && texts(tab).contains("东城寄养"));
        // The fast-click guard also applies to list rows.
        Thread.sleep(1100);
        tap(root, "西城英短");
        assertEquals("9102", follow(YangDetailAct.class).getIntent().getStringExtra("id"));

        // The area option filters both tabs. With 东城区 chosen, each 西城区 post is gone from either
        // list, while 东城寄养 remains.
        slowClick(tab, R.id.tvOption);
        pickInSheet("东城区"); // both tabs
        waitFor(() -> !texts(tab).contains("西城寄养") && !texts(tab).contains("西城英短"));
        assertTrue(texts(tab).contains("东城寄养"));

        ViewGroup bar = tab.findViewById(R.id.znzToolBar); // 发布 is its last child
        // The last toolbar child is clicked and must lead to the publish form.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        follow(YangAddAct.class);
    }

    /** Makes the user an approved provider, as the operator would. */
    private UserBean provider(String phone) throws Exception {
        // Adds an approved service record (exaState "1") for the user. Foster pages show its name,
        // and their chat button dials its phone. The id is fixed, so each test calls this at most
        // once.
        UserBean user = login(phone);
        server.records("service").add(JSON.parseObject("{\"id\":\"9301\",\"userId\":\"" + user.getUserId()
                + "\",\"exaState\":\"1\",\"serviceName\":\"爱宠之家\",\"serviceTel\":\"01088886666\"}"));
        return user;
    }

    @Test
    public void viewAFosterPostFollowFavouriteAndContact() throws Exception {
        UserBean shop = provider("13900000041");
        String id = post("foster/save", shop.getAuthToken(), "title", "寄养小屋", "province", "北京市", "address", "东四",
                "details", "<p>有院子</p>", "onetypeids", "1", "lng", "116.4", "lat", "39.9",
                "picList", new Object[]{JSONObject.parseObject("{\"path\":\"" + server.url() + "files/y.jpg\"}")})
                .getJSONObject("object").getString("id");
        login("13900000042");
        JiDetailAct detail = start(JiDetailAct.class, "id", id);
        // The service name appears only once the provider's service record has been loaded
        // alongside the post.
        waitFor(() -> texts(detail).contains("寄养小屋") && texts(detail).contains("爱宠之家"));
        TextView focus = detail.findViewById(R.id.tvFocus);
        assertEquals("关注", focus.getText().toString());
        slowClick(detail, R.id.tvFocus);
        waitFor(() -> "已关注".contentEquals(focus.getText()));
        // Following on a foster page follows the provider's user, not the post.
        assertEquals(shop.getUserId(), server.records("follow").get(0).getString("followUserId"));
        slowClick(detail, R.id.llFav);
        waitFor(() -> server.records("collect").size() == 1);
        slowClick(detail, R.id.llChat);
        // On foster pages `llChat` dials the service's phone. The chat screen is opened by
        // `tvSubmit` instead, named after the service.
        assertEquals("tel:01088886666", shadowOf(app).getNextStartedActivity().getDataString());
        slowClick(detail, R.id.tvSubmit);
        assertEquals("爱宠之家", follow(ChatAct.class).getIntent().getStringExtra("name"));
        slowClick(detail, R.id.llShop);
        assertEquals(shop.getUserId(), follow(OtherDetailAct.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void browseTrainingPostsLikeFavouriteAndContact() throws Exception {
        UserBean shop = provider("13900000051");
        post("train/save", shop.getAuthToken(), "title", "招聘宠物美容师", "type", "1", "province", "北京市",
                "address", "东四", "phone", "13811112222", "details", "<p>包食宿</p>",
                "picList", new Object[]{JSONObject.parseObject("{\"path\":\"" + server.url() + "files/z.jpg\"}")});
        login("13900000052");
        TrainListAct list = start(TrainListAct.class);
        waitFor(() -> texts(list).contains("招聘宠物美容师"));
        tap(list.getWindow().getDecorView(), "招聘宠物美容师");
        TrainDetailAct detail = follow(TrainDetailAct.class);
        // Either the post body or the provider's name shows that the detail has loaded.
        waitFor(() -> texts(detail).contains("包食宿") || texts(detail).contains("爱宠之家"));
        slowClick(detail, R.id.llZan);
        waitFor(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.tvCountZan)).getText()));
        // Likes on training posts are stored with type "3". Community feed likes use "2" and
        // consultation likes use "1".
        assertEquals("3", server.records("likes").get(0).getString("type"));
        slowClick(detail, R.id.llFav);
        waitFor(() -> server.records("collect").size() == 1);
        slowClick(detail, R.id.llPhone);
        assertEquals("tel:13811112222", shadowOf(app).getNextStartedActivity().getDataString());
        slowClick(detail, R.id.tvSubmit);
        assertEquals(shop.getUserId(), follow(ChatAct.class).getIntent().getStringExtra("id"));
    }

    /** A deposit post of owner with an application of adopter whose deposit is paid; returns the application. */
    private JSONObject paidApplication(UserBean owner, UserBean adopter) throws Exception {
        // The adopter's order is created through the API. Reading index 0 assumes the test has
        // created no earlier order.
        String id = giveAway(owner, true);
        post("adopt/saveAdoptOrder", adopter.getAuthToken(), "id", id);
        // Tests read later server-side changes such as `isSelect`, `isSuccessLy` and
        // `feedbackList` from this same object.
        JSONObject order = server.records("adoptorder").get(0);
        order.put("isPay", "2"); // paid: the payment stand-ins never pay
        return order;
    }

    @Test
    public void myAdoptionsConfirmSuccessAndPostFeedbackPhotos() throws Exception {
        UserBean owner = login("13900000061");
        UserBean me = login("13900000062");
        JSONObject order = paidApplication(owner, me);
        // The owner picks `me` for the order, which makes `MineYangAct` offer 确认领养.
        post("myUser/selectLyUser", owner.getAuthToken(), "id", order.getString("id"));
        prepareDevice();
        MineYangAct mine = start(MineYangAct.class);
        waitFor(() -> texts(mine).contains("确认领养"));
        tap(mine.getWindow().getDecorView(), "确认领养");
        pickInSheet("确定");
        // The 一次反馈 button appearing shows that the confirmation came back and the list reloaded.
        waitFor(() -> byText(mine.getWindow().getDecorView(), "一次反馈") != null);
        assertEquals("2", order.getString("isSuccessLy"));
        tap(mine.getWindow().getDecorView(), "一次反馈");
        YangFeedbackAct feedback = follow(YangFeedbackAct.class);
        slowClick(feedback, R.id.tvSubmit);
        waitForToast("请上传宠物近照");
        UploadImageLayout photos = feedback.findViewById(R.id.uploadImageLayout);
        // The layout's first child is its add button. Clicking it picks pet.jpg from the gallery
        // that `prepareDevice` filled.
        photos.getChildAt(0).performClick();
        waitFor(() -> photos.getImageList().size() == 1);
        slowClick(feedback, R.id.tvSubmit);
        waitFor(() -> dialogText().contains("您的反馈已提交"));
        assertEquals(1, server.records("feedback").size());
        // The first feedback on the order is numbered "1".
        assertEquals("1", order.getJSONArray("feedbackList").getJSONObject(0).getString("feedbackNo"));
    }

    @Test
    public void myGiveAwaysPickTheAdopterReadFeedbackAndAppeal() throws Exception {
        UserBean me = login("13900000071");
        UserBean adopter = login("13900000072");
        JSONObject order = paidApplication(me, adopter);
        // The adopter logged in last, so the owner's user data and token are written back
        // directly. `MineSongAct` then lists the owner's posts.
        AppUtils.getInstance(app).saveUserData(me);
        dm.saveTempData("token_znz", me.getAuthToken());
        MineSongAct song = start(MineSongAct.class);
        View root = song.getWindow().getDecorView();
        waitFor(() -> byText(root, "选定") != null);
        Thread.sleep(1100);
        tap(root, "选定");
        pickInSheet("确定");
        waitForToast("选定成功");
        // Choosing the applicant sets `isSelect` to "2" on the order.
        assertEquals("2", order.getString("isSelect"));
        waitFor(() -> byText(root, "查看反馈") != null);
        tap(root, "查看反馈");
        // Before any feedback exists, 查看反馈 opens nothing and only shows a toast.
        waitForToast("暂无领养反馈信息");

        // The adopter confirms and files one feedback through the API. After that, 查看反馈 opens the
        // feedback list.
        post("myUser/successLy", adopter.getAuthToken(), "orderCode", order.getString("orderCode"));
        post("feedback/save", adopter.getAuthToken(), "orderId", order.getString("id"), "type", "1",
                "picList", new Object[]{JSONObject.parseObject("{\"path\":\"" + server.url() + "files/f.jpg\"}")});
        tap(root, "查看反馈");
        FeedbackListAct list = follow(FeedbackListAct.class);
        waitFor(() -> texts(list).contains("一次反馈"));
        slowClick(list, R.id.tvSubmit);
        YajinApplyAct appeal = follow(YajinApplyAct.class);
        slowClick(appeal, R.id.tvSubmit);
        waitForToast("请输入申诉内容");
        type(appeal, R.id.etRemark, "没有按时反馈");
        slowClick(appeal, R.id.tvSubmit);
        waitFor(() -> dialogText().contains("您的申诉已提交"));
        // An appeal is stored on the adoption post itself, not on the order.
        assertEquals("没有按时反馈", server.records("adopt").get(0).getString("appealContent"));
    }

    /** Photo and place, as a user adds them on the publish screens. */
    private void addPhotoAndPlace(android.app.Activity form) throws Exception {
        UploadImageLayout photos = form.findViewById(R.id.uploadImageLayout);
        photos.getChildAt(0).performClick();
        waitFor(() -> photos.getImageList().size() == 1);
        // Both location permissions are granted before the place screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        slowClick(form, R.id.llLocation);
        LocationAct place = follow(LocationAct.class);
        // 东长安街 showing means the place screen has resolved its location and can be confirmed.
        waitFor(() -> texts(place).contains("东长安街"));
        click(place, R.id.tvConfirm);
    }

    @Test
    public void publishAFosterPost() throws Exception {
        provider("13900000081");
        prepareDevice();
        // The tab screen is started first so the test can check that it reloads its foster list
        // after the publish.
        YangTabAct tab = start(YangTabAct.class);
        JiAddAct add = start(JiAddAct.class);
        slowClick(add, R.id.tvSubmit);
        waitForToast("请输入标题");
        fillFosterForm(add);
        slowClick(add, R.id.tvSubmit);
        waitFor(add::isFinishing);
        JSONObject f = server.records("foster").get(0);
        assertEquals("1", f.getString("onetypeids"));
        // The post carries the provider's service name, taken from the service record `provider`
        // added.
        assertEquals("爱宠之家", f.getString("serviceName"));
        waitFor(() -> texts(tab).contains("阳光寄养")); // the foster tab reloads
    }

    /** Fills the foster post form: title, price range, type 狗狗, one photo and a place, remark. */
    private void fillFosterForm(JiAddAct add) throws Exception {
        type(add, R.id.etTitle, "阳光寄养");
        type(add, R.id.etPriceMin, "50");
        type(add, R.id.etPriceMax, "80");
        slowClick(add, R.id.llType);
        pickInSheet("狗狗");
        addPhotoAndPlace(add);
        type(add, R.id.etRemark, "每天遛狗");
    }

    @Test
    public void aFosterPhotoGoneBeforeSubmitEndsTheUpload() throws Exception {
        provider("13900000082");
        prepareDevice();
        JiAddAct add = start(JiAddAct.class);
        fillFosterForm(add);
        UploadImageLayout photos = add.findViewById(R.id.uploadImageLayout);
        // The picked file is deleted before submit, so compression fails. The test expects a
        // toast, no loading dialog left showing, and the form still open.
        new File(photos.getImageList().get(0)).delete(); // removed from the gallery meanwhile
        slowClick(add, R.id.tvSubmit);
        waitForToast("图片压缩失败");
        assertEquals("", dialogText());
        assertFalse(add.isFinishing());
    }

    @Test
    public void publishATrainingPost() throws Exception {
        provider("13900000091");
        prepareDevice();
        // The list is started first so the test can check that it reloads after publishing.
        TrainListAct list = start(TrainListAct.class);
        TrainAddAct add = start(TrainAddAct.class);
        type(add, R.id.etTitle, "宠物训练课");
        slowClick(add, R.id.tvSubmit);
        // With a title entered, the next check is the type.
        waitForToast("请选择类型");
        slowClick(add, R.id.llType);
        pickInSheet("培训");
        addPhotoAndPlace(add);
        type(add, R.id.etPhone, "13800001111");
        type(add, R.id.etRemark, "小班教学");
        slowClick(add, R.id.tvSubmit);
        waitFor(add::isFinishing);
        // 培训 is saved as type "2".
        assertEquals("2", server.records("train").get(0).getString("type"));
        // The address field filled from the place screen is sent unchanged.
        assertEquals(((TextView) add.findViewById(R.id.etAddress)).getText().toString(), server.records("train").get(0).getString("address"));
        waitFor(() -> texts(list).contains("宠物训练课"));
    }
}
