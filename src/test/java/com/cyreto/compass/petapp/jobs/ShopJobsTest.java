/*
 * Drives the shop, cart and order screens through the JobTestBase helpers. Each test logs in under
 * its own phone number, starts an activity and clicks through its popups and dialogs. It then
 * checks the toasts shown and the records kept by the base class's server. Checks the screen makes
 * locally are asserted right after the click through the latest toast, while anything that needs a
 * server reply is polled with waitFor or waitForToast. openGoods, sku and placeOrder set up the
 * shared starting points: a goods page with one review, the open spec popup and an unpaid order.
 */
package com.cyreto.compass.petapp.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.ui.shop.GoodsCommentListAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderDetailAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderTabAct;
import com.cyreto.compass.petapp.ui.mine.address.AddressListAct;
import com.cyreto.compass.petapp.ui.shop.CartAct;
import com.cyreto.compass.petapp.ui.shop.OrderConfirmAct;
import android.support.v7.widget.RecyclerView;
import java.util.List;
import com.alibaba.fastjson.JSON;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import com.cyreto.compass.petapp.utils.AppUtils;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop and order jobs against the backend stand-in. */
public class ShopJobsTest extends JobTestBase {

    /**
     * Seeds one five-grade review whose fkId is 301 before the page opens, so the review block has
     * something to show. It returns only once both the goods name and that review text are on
     * screen, so callers can click at once.
     */
    private GoodsDetailAct openGoods(String id) {
        server.records("evaluate").add(JSON.parseObject("{\"id\":\"9901\",\"evaluateId\":\"9901\",\"type\":\"3\","
                + "\"fkId\":\"301\",\"remark\":\"狗狗很爱吃\",\"userId\":\"0\",\"evaluateIdParent\":\"\","
                + "\"grade\":\"5\",\"picList\":[],\"likesCount\":0,\"createTime\":\"2026-12-01 10:00:00\"}"));
        GoodsDetailAct act = start(GoodsDetailAct.class, "id", id);
        waitFor(() -> texts(act).contains("天然狗粮") && texts(act).contains("狗狗很爱吃"));
        return act;
    }

    /** A view among the visible texts of a view tree, found by its text. */
    @Test
    public void goodsDetailFavouriteServiceStaffAndReviews() throws Exception {
        login("13800000038");
        GoodsDetailAct act = openGoods("301");
        click(act, R.id.ivFav);
        waitFor(() -> server.records("collect").size() == 1);
        assertEquals("301", server.records("collect").get(0).getString("fkId"));

        waitFor(() -> !((List<?>) ReflectionHelpers.getField(act, "listKefu")).isEmpty()); // the staff's own reply
        Thread.sleep(1100);
        click(act, R.id.llKefu);
        // The staff list opens as a dialog. Picking an entry by its shown name must start ChatAct
        // with that staff member's id, kf2, as the id extra.
        Dialog sheet = ShadowDialog.getLatestDialog();
        byText(sheet.getWindow().getDecorView(), "客服小安").performClick();
        idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatAct.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf2", chat.getStringExtra("id"));

        Thread.sleep(1100);
        // The more-reviews link must open the full review list, and that list must show the review
        // openGoods seeded.
        click(act, R.id.llCommentMore);
        GoodsCommentListAct list = follow(GoodsCommentListAct.class);
        waitFor(() -> texts(list).contains("狗狗很爱吃"));
    }

    /**
     * Swaps in the share-action shadow from ServiceJobsTest, which keeps the URL handed to it in
     * sharedUrl. Robolectric also instruments the Umeng social package so the shadow can take
     * effect.
     */
    @Test
    @Config(shadows = ServiceJobsTest.ShadowShareAction.class, instrumentedPackages = "com.umeng.socialize")
    public void shareTheGoodsHandsOnItsLinkWithTheSharer() throws Exception {
        String me = login("13800000138").getUserId();
        GoodsDetailAct act = openGoods("301");
        View share = ReflectionHelpers.getField(ReflectionHelpers.getField(act, "znzToolBar"), "ivRight");
        share.performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.llShare2).performClick();
        idle();
        // The expected link joins the app's share base URL, the goods page path, the goods id and
        // the sharer's user id as recommend, with fixed type and platform parameters. For example:
        // id=301 and recommend set to the logged-in user's id.
        assertEquals(AppUtils.getInstance(app).getShareUrl() + "/pages/productDetail/productDetail?id=301&recommend="
                + me + "&type=goods&platform=Android", ServiceJobsTest.ShadowShareAction.sharedUrl);
    }

    /** The SKU popup's root, once shown. */
    private View sku() {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    @Test
    public void addToCartThroughTheSkuPopupAndItsChecks() throws Exception {
        login("13800000039");
        GoodsDetailAct act = openGoods("301");
        click(act, R.id.llCart);
        View pop = sku();
        // No spec has been chosen yet, so submit must be refused with a toast before anything is
        // sent.
        pop.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
        byText(pop, "5kg").performClick();
        // Trace of the count checks: from the starting count the minus press is refused with the
        // lower-limit toast. The five plus presses then run into the five-item limit, so its toast
        // is the last one shown. A typed 21 exceeds the 5kg spec's stock, and a typed 3 is
        // accepted.
        pop.findViewById(R.id.ivJian).performClick();
        assertEquals("购买数量不能小于1", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            pop.findViewById(R.id.ivAdd).performClick();
        }
        assertEquals("最多购买5份", ShadowToast.getTextOfLatestToast());
        ((TextView) pop.findViewById(R.id.etCount)).setText("21");
        pop.findViewById(R.id.tvSubmit).performClick();
        assertEquals("购买数量不能大于库存", ShadowToast.getTextOfLatestToast());
        ((TextView) pop.findViewById(R.id.etCount)).setText("3");
        pop.findViewById(R.id.tvSubmit).performClick();
        waitForToast("加入成功");
        assertEquals(1, server.records("cart").size());
        // Choosing 5kg maps to spec 3012, and the cart record keeps the typed count under
        // carNumber.
        assertEquals("3012", server.records("cart").get(0).getString("goodsSpecsId"));
        assertEquals(3, server.records("cart").get(0).getIntValue("carNumber"));
    }

    @Test
    public void cartCountSelectAllCheckOutAndDelete() throws Exception {
        // Two cart entries are created through the API before the screen opens, so the cart loads
        // them on start: two of spec 3012 and one of spec 3021.
        String token = login("13800000043").getAuthToken();
        post("goodsApp/saveGoodsCar", token, "goodsId", "301", "goodsSpecsId", "3012", "carNumber", "2");
        post("goodsApp/saveGoodsCar", token, "goodsId", "302", "goodsSpecsId", "3021", "carNumber", "1");
        CartAct cart = start(CartAct.class);
        waitFor(() -> texts(cart).contains("天然狗粮") && texts(cart).contains("猫抓板") && texts(cart).contains("规格:5kg"));
        click(cart, R.id.tvSubmit);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = cart.findViewById(R.id.rvRecycler);
        View dogFood = byText(rows, "天然狗粮");
        // Climbs from the name's text view to the row view that is a direct child of the
        // RecyclerView. This way ivAdd is looked up inside the dog-food row rather than in
        // whichever row comes first.
        while (dogFood.getParent() != rows) {
            dogFood = (View) dogFood.getParent();
        }
        dogFood.findViewById(R.id.ivAdd).performClick();
        // The plus press is sent to the server and raises the dog-food entry from 2 to 3.
        waitFor(() -> server.records("cart").stream().anyMatch(c -> c.getIntValue("carNumber") == 3));

        // Select-all then checkout must hand both entries to the confirm screen, tagged as coming
        // from the cart.
        click(cart, R.id.llAll);
        click(cart, R.id.tvSubmit);
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderConfirmAct.class.getName(), confirm.getComponent().getClassName());
        assertEquals("购物车", confirm.getStringExtra("from"));
        assertEquals(2, ((List<?>) confirm.getSerializableExtra("dataList")).size());

        // Manage mode turns the bottom submit into a delete that asks for confirmation. The run
        // below must leave the server with no cart records.
        byText(cart.findViewById(R.id.znzToolBar), "管理").performClick();
        idle();
        click(cart, R.id.llAll);
        click(cart, R.id.tvSubmit);
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitForToast("删除成功");
        assertEquals(0, server.records("cart").size());
    }

    @Test
    public void cartCountRefusedByTheBackendIsNotKept() throws Exception {
        String token = login("13800000143").getAuthToken();
        post("goodsApp/saveGoodsCar", token, "goodsId", "301", "goodsSpecsId", "3012", "carNumber", "2");
        CartAct cart = start(CartAct.class);
        waitFor(() -> texts(cart).contains("天然狗粮"));
        // Lowers the stock of the first goods record's second spec entry to 2 after the cart has
        // loaded. The screen still holds the old figures, so only the server side can refuse the
        // next increase.
        server.records("goods").get(0).getJSONArray("specsInfoEntities").getJSONObject(1).put("stock", "2"); // sold elsewhere meanwhile
        cart.findViewById(R.id.ivAdd).performClick();
        waitForToast("购买数量不能大于库存");
        // Trace: the count is 2, the increase to 3 is refused, and one decrease must then reach 1.
        // Had the refused 3 been kept, the decrease would give 2.
        cart.findViewById(R.id.ivJian).performClick();
        waitFor(() -> server.records("cart").get(0).getIntValue("carNumber") == 1);
    }

    @Test
    public void cartCountPopupTakesTheWholeStock() throws Exception {
        String token = login("13800000243").getAuthToken();
        post("goodsApp/saveGoodsCar", token, "goodsId", "302", "goodsSpecsId", "3021", "carNumber", "1");
        CartAct cart = start(CartAct.class);
        waitFor(() -> texts(cart).contains("猫抓板"));
        RecyclerView rows = cart.findViewById(R.id.rvRecycler);
        View row = byText(rows, "猫抓板");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        // Tapping the count text, unlike the plus and minus buttons, opens a popup with a typed
        // count field.
        row.findViewById(R.id.tvCount).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.etCount)).setText("20"); // the spec's whole stock
        // A count equal to the stock must be accepted and saved unchanged, so the stock check
        // allows equality.
        pop.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> server.records("cart").get(0).getIntValue("carNumber") == 20);
    }

    @Test
    public void buyNowChooseAddressSubmitAndPaymentAnswersUnpaid() throws Exception {
        String token = login("13800000042").getAuthToken();
        GoodsDetailAct act = openGoods("301");
        // Buy now uses the same spec popup. Choosing 2kg and submitting goes straight to the
        // confirm screen instead of the cart.
        click(act, R.id.tvSubmit);
        View pop = sku();
        byText(pop, "2kg").performClick();
        pop.findViewById(R.id.tvSubmit).performClick();
        OrderConfirmAct confirm = follow(OrderConfirmAct.class);
        waitFor(() -> texts(confirm).contains("天然狗粮"));
        Thread.sleep(1100);
        click(confirm, R.id.tvSubmit);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The address is created through the API while the confirm screen is already open, so it
        // reaches that screen only by being picked from the address list.
        post("useraddress/save", token, "name", "张三", "tel", "13800000042", "province", "北京市",
                "city", "北京市", "area", "朝阳区", "address", "朝阳路1号", "isDefault", "1");
        Thread.sleep(1100);
        click(confirm, R.id.llAddress);
        AddressListAct list = follow(AddressListAct.class);
        waitFor(() -> byText(list.getWindow().getDecorView(), "张三") != null);
        // Picking the entry sends the address back to the still-open confirm screen, which must
        // then show its street line.
        clickable(byText(list.getWindow().getDecorView(), "张三")).performClick();
        waitFor(() -> texts(confirm).contains("朝阳路1号"));

        Thread.sleep(1100);
        click(confirm, R.id.tvSubmit);
        // Submitting places the order and opens the payment popup. Confirming payment fails, yet
        // the order stays stored with state 1, the unpaid state.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSubmit).performClick();
        waitForToast("支付失败");
        assertEquals(1, server.records("orders").size());
        assertEquals("1", server.records("orders").get(0).getString("state"));
    }

    /** An unpaid order of one bag of dog food, placed as the app's confirm screen places it. */
    private String placeOrder(String token) throws Exception {
        // An address is created first because the order call takes its addressId, read from the
        // object field of the reply.
        String addressId = post("useraddress/save", token, "name", "张三", "tel", "13800000044",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "address", "朝阳路1号")
                .getJSONObject("object").getString("addressId");
        // A single detail line: one unit of spec 3012 of goods 301.
        post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                JSON.parseArray("[{\"specsId\":\"3012\",\"goodsId\":\"301\",\"num\":\"1\"}]"),
                "orderType", "1", "isPtType", "0", "addressId", addressId);
        // Takes the first stored order, which is the one just placed only while no other order
        // exists on the server.
        return server.records("orders").get(0).getString("orderCode");
    }

    @Test
    public void myOrdersDetailAndCancel() throws Exception {
        String code = placeOrder(login("13800000044").getAuthToken());
        // Waits for the order row container, since the all-orders list fills only after its load.
        OrderTabAct tabs = start(OrderTabAct.class, "from", "全部");
        waitFor(() -> tabs.findViewById(R.id.shContainer) != null);
        tabs.findViewById(R.id.shContainer).performClick();
        idle();
        OrderDetailAct detail = follow(OrderDetailAct.class);
        waitFor(() -> texts(detail).contains(code) && texts(detail).contains("天然狗粮") && texts(detail).contains("规格:5kg"));

        // Cancelling asks for confirmation. The server must then move the order to state -1, and
        // the tab list behind the detail must refresh to show the cancelled label.
        click(detail, R.id.tvCancel);
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "-1".equals(server.records("orders").get(0).getString("state")));
        waitFor(() -> byText(tabs.getWindow().getDecorView(), "已取消") != null);
    }

    @Test
    public void payAnUnpaidOrderAnswersUnpaid() throws Exception {
        String code = placeOrder(login("13800000045").getAuthToken());
        OrderDetailAct detail = start(OrderDetailAct.class, "id", code);
        waitFor(() -> texts(detail).contains(code));
        click(detail, R.id.tvSubmit);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSubmit).performClick();
        waitForToast("支付失败");
        // A failed payment must leave the order unpaid, still in state 1.
        assertEquals("1", server.records("orders").get(0).getString("state"));
    }
}
