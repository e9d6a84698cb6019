/*
 * Exercises the order screens end to end. Orders are placed and moved through states partly by API
 * posts and partly by editing the stored order records directly. The tab pages, detail, shipment,
 * rating, invoice and payment screens are then driven and checked against those records. Views are
 * located by visible text only, skipping any subtree that is not VISIBLE, and rows are found by
 * climbing to the child of the nearest RecyclerView ancestor. A Robolectric shadow of PayTask lets
 * one test finish an Alipay payment as paid.
 */
package com.cyreto.compass.petapp.jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.mine.MineCouponAct;
import com.cyreto.compass.petapp.ui.mine.address.AddressListAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderDetailAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderScoreAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderTabAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderWuliuAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketAddAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketDetailAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketListAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.petapp.ui.shop.OrderConfirmAct;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.util.ReflectionHelpers;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs (coupon choice and payment, order actions, shipment, rating, invoices) against the backend stand-in. */
public class OrderJobsTest extends JobTestBase {

    /** An unpaid order of one bag of dog food, placed as the confirm screen places it; its code. */
    private String placeOrder(String token) throws Exception {
        // Each call saves a fresh address and then orders one unit of spec 3011 of goods 301. The
        // reply's object field is taken as the new order's code, which the other helpers use to
        // look orders up.
        String addressId = address(token);
        return post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                JSON.parseArray("[{\"specsId\":\"3011\",\"goodsId\":\"301\",\"num\":\"1\"}]"),
                "orderType", "1", "isPtType", "0", "addressId", addressId).getString("object");
    }

    private String address(String token) throws Exception {
        return post("useraddress/save", token, "name", "张三", "tel", "13800000046",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "address", "朝阳路1号")
                .getJSONObject("object").getString("addressId");
    }

    private JSONObject stored(String code) {
        // Throws NoSuchElementException if no stored order has this code, for instance after that
        // order was deleted.
        return server.records("orders").stream().filter(x -> code.equals(x.getString("orderCode"))).findFirst().get();
    }

    /** The stored order, moved to a state as the shop's back office moves it. */
    private JSONObject order(String code, String state) {
        // Only the live record changes and no request is made; the app sees the new state the next
        // time it loads the order.
        JSONObject o = stored(code);
        o.put("state", state);
        return o;
    }

    /** Ships the order: state 4, the carrier and number on its goods line. */
    private void ship(String code) {
        // Only the first goods line gets the carrier and number, and the order must already hold a
        // goods line list.
        JSONObject line = order(code, "4").getJSONArray("goodsOrderDetailList").getJSONObject(0);
        line.put("expressName", "顺丰速运");
        line.put("expressNo", "SF1234567");
    }

    /** The view of the order tab's page i. */
    private static View page(OrderTabAct tabs, int i) {
        ViewPager pager = tabs.findViewById(R.id.commonViewPager);
        // Asks the pager's adapter for the fragment at position i and returns its view. As the
        // text checks show, the tests use 0 for all orders, 3 for awaiting shipment, 4 for shipped
        // and 5 for awaiting rating.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** A view among the visible texts of a view tree, found by its text. */
    private static View shownByText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so INVISIBLE and GONE branches are
        // skipped. contentEquals compares the CharSequence text, styled or plain, with the exact
        // string.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shownByText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list row (a child of the outer list) that shows the text. */
    private static View row(View list, String text) {
        View v = shownByText(list, text);
        // Stops at the first ancestor whose parent is a RecyclerView, so with nested lists it
        // returns the innermost list's row. It throws NullPointerException if the text is not
        // shown.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a button of a row, which must be shown. */
    private void tap(View row, int id) {
        View button = row.findViewById(id);
        // A hidden button fails here rather than being clicked, since performClick would still run
        // the listener of a hidden view.
        assertTrue(button.isShown());
        button.performClick();
        idle();
    }

    /** Taps the text in the latest dialog (its nearest clickable ancestor). */
    private void tapDialog(String text) {
        waitFor(() -> shownByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null); // a reply may still be on its way
        View v = shownByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs to the first ancestor with a click listener, the same way tap does in the other
        // helpers.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void deleteConfirmReceiptAndRefundFromMyOrders() throws Exception {
        // The h1600dp qualifier gives a tall window, so more list rows are laid out at once; row
        // and shownByText only see rows that are laid out.
        String token = login("13800000046").getAuthToken();
        // Three orders are placed: one cancelled through the API, one shipped, and one moved to
        // state 3 directly in its record. The all page should show all three states, and pages 3
        // and 4 one order each.
        String cancelled = placeOrder(token);
        post("goodsAppOrders/cancelGoodsOrder", token, "orderCode", cancelled);
        String shipped = placeOrder(token);
        ship(shipped);
        String paid = placeOrder(token);
        order(paid, "3");
        OrderTabAct tabs = start(OrderTabAct.class, "from", "全部");
        waitFor(() -> texts(page(tabs, 0)).contains("已取消") && texts(page(tabs, 0)).contains("已发货")
                && texts(page(tabs, 0)).contains("待发货") // each page has its own reply
                && texts(page(tabs, 4)).contains("已发货") && texts(page(tabs, 3)).contains("待发货"));

        // The cancelled order is deleted through the more menu and a confirmation. Success shows
        // as two stored orders left and the row gone.
        tap(row(page(tabs, 0), "已取消"), R.id.tvMore);
        tapDialog("删除订单");
        tapDialog("确定");
        waitFor(() -> server.records("orders").size() == 2 && !texts(page(tabs, 0)).contains("已取消"));

        // Confirming receipt on the shipped order must move it to state 5 and onto page 5.
        tap(row(page(tabs, 4), "已发货"), R.id.tvSubmit);
        tapDialog("确定");
        waitFor(() -> "5".equals(stored(shipped).getString("state")) && texts(page(tabs, 5)).contains("待评价"));

        // Requesting a refund on the paid order sets isTd to 2 and shows a notice dialog. After
        // that dialog is closed, the all page shows the refund-pending label.
        tap(row(page(tabs, 3), "待发货"), R.id.tvTui);
        tapDialog("确定");
        waitFor(() -> shownByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已申请退款，请等待后台审核") != null);
        assertEquals("2", stored(paid).getString("isTd"));
        tapDialog("知道了");
        waitFor(() -> texts(page(tabs, 0)).contains("退款申请中"));
    }

    @Test
    public void trackAShipment() throws Exception {
        String code = placeOrder(login("13800000047").getAuthToken());
        ship(code);
        // The express record lists tracking entries newest first. The screen is expected to show
        // the later entry's text, and the earlier entry's time shortened to month-day and
        // hours:minutes.
        server.records("express").add(JSON.parseObject("{\"orderCode\":\"" + code + "\",\"state\":\"0\",\"wlList\":["
                + "{\"time\":\"2026-12-02 09:30:00\",\"context\":\"北京朝阳营业点派件中\"},"
                + "{\"time\":\"2026-12-01 18:00:00\",\"context\":\"已揽收\"}]}"));
        OrderDetailAct detail = start(OrderDetailAct.class, "id", code);
        waitFor(() -> texts(detail).contains("已发货"));
        click(detail, R.id.tvWuliu);
        OrderWuliuAct wuliu = follow(OrderWuliuAct.class);
        waitFor(() -> texts(wuliu).contains("北京朝阳营业点派件中"));
        // Carrier and number are joined by two spaces. The address line is a bracketed label
        // followed by province, city, district and street.
        assertTrue(texts(wuliu).contains("顺丰速运  SF1234567"));
        assertTrue(texts(wuliu).contains("[收货地址]北京市北京市朝阳区朝阳路1号"));
        assertTrue(texts(wuliu).contains("12-01 18:00"));
        click(wuliu, R.id.tvCopy);
        assertEquals("物流单号已复制", ShadowToast.getTextOfLatestToast());
        // Copying must put exactly the tracking number on the clipboard, as the first item of the
        // primary clip.
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void tappingTheSecondGoodsOfAnOrderOpensThatGoods() throws Exception {
        String token = login("13800000147").getAuthToken();
        // The order has two lines, goods 301 and 302; tapping the second line's row must open the
        // goods detail with id 302.
        String code = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                JSON.parseArray("[{\"specsId\":\"3011\",\"goodsId\":\"301\",\"num\":\"1\"},"
                        + "{\"specsId\":\"3021\",\"goodsId\":\"302\",\"num\":\"1\"}]"),
                "orderType", "1", "isPtType", "0", "addressId", address(token)).getString("object");
        OrderDetailAct detail = start(OrderDetailAct.class, "id", code);
        waitFor(() -> texts(detail).contains("猫抓板"));
        row(detail.getWindow().getDecorView(), "猫抓板").performClick();
        assertEquals("302", follow(GoodsDetailAct.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void rateAnOrderWithPhotos() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Two 8 by 8 JPEGs are written to the public pictures folder before the picker is used,
        // and the rating is expected to upload both.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        String token = login("13800000048").getAuthToken();
        String code = placeOrder(token);
        ship(code);
        // The order is shipped and then confirmed through the API, so it lands on the
        // awaiting-rating page.
        post("goodsAppOrders/confirmGoodsOrder", token, "orderCode", code);
        for (String grade : new String[]{"5", "4", "2"}) { // earlier reviews of the goods: two good, one poor
            server.records("evaluate").add(JSON.parseObject("{\"id\":\"990" + grade + "\",\"type\":\"3\",\"fkId\":\"301\",\"remark\":\"还行\","
                    + "\"userId\":\"0\",\"evaluateIdParent\":\"\",\"grade\":\"" + grade + "\",\"picList\":[],\"createTime\":\"2026-12-01 10:00:00\"}"));
        }
        OrderTabAct tabs = start(OrderTabAct.class, "from", "评价");
        waitFor(() -> texts(page(tabs, 5)).contains("待评价"));
        tap(row(page(tabs, 5), "待评价"), R.id.tvSubmit);
        OrderScoreAct score = follow(OrderScoreAct.class);
        click(score, R.id.tvSubmit);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        type(score, R.id.etContent, "狗狗很爱吃，发货快");
        shownByText(score.findViewById(R.id.uploadImageLayout), "+").performClick();
        idle();
        click(score, R.id.tvSubmit);
        waitForToast("评价成功");
        assertTrue(score.isFinishing());
        // Index 3 is the first record after the three seeded ratings. Grade 5 is what gets stored
        // when no star is changed, and both photos are stored under the server's files path.
        JSONObject comment = server.records("evaluate").get(3);
        assertEquals("3", comment.getString("type"));
        assertEquals("301", comment.getString("fkId"));
        assertEquals("5", comment.getString("grade"));
        assertEquals("狗狗很爱吃，发货快", comment.getString("remark"));
        assertEquals(2, comment.getJSONArray("picList").size());
        assertTrue(comment.getJSONArray("picList").getJSONObject(0).getString("path").startsWith(server.url() + "files/"));
        // isPj 2 on the order takes it off the awaiting-rating page.
        assertEquals("2", stored(code).getString("isPj"));
        waitFor(() -> !texts(page(tabs, 5)).contains("待评价"));
        GoodsDetailAct goods = start(GoodsDetailAct.class, "id", "301");
        // Grades 5, 4 and 2 plus the new 5 make three good ratings out of four, shown as 75
        // percent on the goods page.
        waitFor(() -> texts(goods).contains("好评率75%"));
    }

    @Test
    public void aRatingPhotoGoneBeforeSubmitEndsTheUploadWithAMessage() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "c.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        login("13800000148");
        // The rating screen is opened directly with id 301; no order is placed first.
        OrderScoreAct score = start(OrderScoreAct.class, "id", "301");
        type(score, R.id.etContent, "狗狗很爱吃");
        shownByText(score.findViewById(R.id.uploadImageLayout), "+").performClick();
        idle();
        // The only photo is deleted after it was picked but before submit, so compression fails.
        // The toast must appear and the latest dialog must no longer be showing.
        assertTrue(photo.delete());
        click(score, R.id.tvSubmit);
        waitForToast("图片压缩失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void requestAnInvoiceAndViewMyInvoices() throws Exception {
        String code = placeOrder(login("13800000049").getAuthToken());
        // State 5 is set directly in the record so that the more menu offers invoicing.
        order(code, "5");
        OrderDetailAct detail = start(OrderDetailAct.class, "id", code);
        waitFor(() -> texts(detail).contains("已完成"));
        click(detail, R.id.tvMore);
        tapDialog("申请开票");
        TicketAddAct add = follow(TicketAddAct.class);
        waitFor(() -> texts(add).contains("订单号：" + code));
        // Required fields are checked as title, then tax number, then delivery address; the value
        // typed into etEmail is what clears the last message.
        click(add, R.id.tvSubmit);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etName, "宠物用品有限公司");
        click(add, R.id.tvSubmit);
        assertEquals("请输入公司税号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etShuihao, "91110000123456789X");
        click(add, R.id.tvSubmit);
        assertEquals("请输入发票收货地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etEmail, "me@pet.example");
        // After the type is chosen from the dialog, the stored invoice must have vbrkType 1,
        // invoiceType 0 and the order code, and the order gets iskp 1.
        click(add, R.id.llType);
        tapDialog("增值税发票");
        click(add, R.id.tvSubmit);
        waitFor(() -> server.records("invoice").size() == 1 && "1".equals(stored(code).getString("iskp")));
        JSONObject invoice = server.records("invoice").get(0);
        assertEquals("1", invoice.getString("vbrkType"));
        assertEquals("0", invoice.getString("invoiceType"));
        assertEquals(code, invoice.getString("orderNumber"));
        tapDialog("知道了");
        assertTrue(add.isFinishing());

        // Waits until the detail screen's private bean reports iskp 1, so that its more menu is
        // built from the invoiced order.
        waitFor(() -> "1".equals(((SuperBean) ReflectionHelpers.getField(detail, "bean")).getIskp()));
        click(detail, R.id.tvMore);
        tapDialog("查看发票");
        TicketListAct list = follow(TicketListAct.class);
        waitFor(() -> texts(list).contains("待开票"));
        // The invoice list row shows the pending label. Its detail must show the title, tax
        // number, email and the order's payPrice.
        row(list.getWindow().getDecorView(), "待开票").performClick();
        idle();
        TicketDetailAct ticket = follow(TicketDetailAct.class);
        waitFor(() -> texts(ticket).contains("宠物用品有限公司"));
        assertTrue(texts(ticket).contains("91110000123456789X"));
        assertTrue(texts(ticket).contains("me@pet.example"));
        assertTrue(texts(ticket).contains(stored(code).getString("payPrice")));
    }

    /** Alipay as if the user paid: test code only, the stand-in itself always answers unpaid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Robolectric runs this in place of PayTask.payV2 whenever a test lists the class in its
         * shadows. The returned map holds resultStatus alone.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void chooseACouponAndPay() throws Exception {
        // Shadows apply only to instrumented classes, which is why the Config also lists the
        // Alipay SDK package in instrumentedPackages.
        String token = login("13800000142").getAuthToken();
        address(token);
        post("couponinfo/receiveCoupon", token, "couponId", "801");
        GoodsDetailAct goods = start(GoodsDetailAct.class, "id", "301");
        waitFor(() -> texts(goods).contains("天然狗粮"));
        click(goods, R.id.tvSubmit);
        // The goods detail submit opens a spec popup. Picking the 2kg spec with a count of 2 gives
        // a total of 118.00 on the confirm screen.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        shownByText(pop, "2kg").performClick();
        ((TextView) pop.findViewById(R.id.etCount)).setText("2");
        pop.findViewById(R.id.tvSubmit).performClick();
        OrderConfirmAct confirm = follow(OrderConfirmAct.class);
        waitFor(() -> texts(confirm).contains("朝阳路1号") && texts(confirm).contains("¥118.00"));

        // Each of the confirm screen's three taps is preceded by 1.1 seconds of real sleep rather
        // than a wait on a condition.
        Thread.sleep(1100);
        click(confirm, R.id.llCoupon);
        MineCouponAct coupons = follow(MineCouponAct.class);
        waitFor(() -> texts(coupons).contains("新人满100减10"));
        row(coupons.getWindow().getDecorView(), "新人满100减10").performClick();
        idle();
        assertTrue(coupons.isFinishing());
        assertTrue(texts(confirm).contains("新人满100减10"));
        // The coupon takes 10 off the 118.00 total, giving 108.00.
        assertEquals("¥108.00", ((TextView) confirm.findViewById(R.id.tvPriceTotal)).getText().toString());

        // Choosing the address again recomputes the total; the coupon stays off it.
        Thread.sleep(1100);
        click(confirm, R.id.llAddress);
        AddressListAct list = follow(AddressListAct.class);
        waitFor(() -> shownByText(list.getWindow().getDecorView(), "张三") != null);
        clickable(shownByText(list.getWindow().getDecorView(), "张三")).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals("¥108.00", ((TextView) confirm.findViewById(R.id.tvPriceTotal)).getText().toString());

        Thread.sleep(1100);
        click(confirm, R.id.tvSubmit);
        // The confirm screen's submit opens a payment popup, and its submit pays through the
        // shadowed PayTask. The finished screen, a payPrice of 108.00 and couponInfoState 2 on the
        // used coupon show that the payment and the coupon went through. The order tab is expected
        // to open next.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSubmit).performClick();
        waitFor(confirm::isFinishing);
        JSONObject order = server.records("orders").get(0);
        assertEquals("108.00", order.getString("payPrice"));
        assertEquals("2", server.records("couponinfo").get(0).getString("couponInfoState"));
        OrderTabAct tabs = follow(OrderTabAct.class);
        waitFor(() -> texts(page(tabs, 0)).contains("天然狗粮"));
    }
}
