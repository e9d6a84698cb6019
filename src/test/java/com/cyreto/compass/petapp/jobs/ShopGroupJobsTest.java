/*
 * Exercises the shop flows under Robolectric against the backend records exposed by the base
 * class. It covers the shop tab's pages, sort, category filter and cart badge, plus the seckill
 * list with a sold-out item. It also buys seckill goods, and both group and single buys of group
 * goods. Further flows join a friend's group-buy from a shared link and show group progress,
 * invite, failure and success. Last come the refusals for a full group and an ended seckill. The
 * buy and submit helpers chain the goods screen, its SKU popup, the confirm screen and its second
 * popup, then return the stored order. Friends' groups are created by direct backend posts. Tests
 * share static state: ConstantsAPP.PID, OpenInstall's install data and the share shadow's link.
 */
package com.cyreto.compass.petapp.jobs;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderDetailAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderPinDetailAct;
import com.cyreto.compass.petapp.ui.shop.CartAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.petapp.ui.shop.GoodsMiaoListAct;
import com.cyreto.compass.petapp.ui.shop.OrderConfirmAct;
import com.cyreto.compass.petapp.ui.shop.ShopTabFrag;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab, buying seckill and group goods, joining a shared group-buy and its progress. */
public class ShopGroupJobsTest extends JobTestBase {

    /**
     * Adds a cat food item and a cart entry before the home screen opens, so the cat page and the
     * cart badge have data. It then checks the four pages, the three sections of the all page,
     * buying from the seckill list, sorting and filtering the cat page, and opening the cart.
     */
    @Test
    public void shopTabSectionsCategoriesSortAndCartBadge() throws Exception {
        String token = login("13800000137").getAuthToken();
        server.records("goods").add(JSON.parseObject("{\"id\":\"305\",\"type\":\"1\",\"name\":\"冻干猫粮\",\"firstLevelClassify\":\"2\","
                + "\"secoundLevelClassify\":\"601\",\"isHot\":\"0\",\"specsInfoEntities\":[{\"id\":\"3051\",\"specsTypeName\":\"规格:1kg|\","
                + "\"price\":\"99\",\"stock\":\"5\"}]}"));
        // This is one cart entry with carNumber 2; the badge below waits for 1, not 2.
        post("goodsApp/saveGoodsCar", token, "goodsId", "301", "goodsSpecsId", "3011", "carNumber", "2");
        TabHomeAct home = start(TabHomeAct.class);
        // Waits for the pet types the home screen stores; the shop's third page title is checked
        // against one of them.
        waitFor(() -> dm.readTempData("PET_MENU_LIST").contains("猫咪"));
        click(home, R.id.radioButton2);
        // The shop fragment is found by type among the home screen's fragments.
        ShopTabFrag shop = (ShopTabFrag) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopTabFrag).findFirst().get();
        ViewPager pager = shop.getView().findViewById(R.id.commonViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("猫咪", pager.getAdapter().getPageTitle(2));
        View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> texts(all).contains("天然狗粮") && texts(all).contains("猫砂(秒杀)") && texts(all).contains("宠物窝(团购)"));
        // badge is a private field of the fragment and number is a private field of that object,
        // both read by reflection.
        waitFor(() -> (int) ReflectionHelpers.getField(ReflectionHelpers.getField(shop, "badge"), "number") == 1);

        assertFalse(all.findViewById(R.id.llMore3).isShown()); // the hot goods all show here: no 更多 that leads nowhere
        all.findViewById(R.id.llMore1).performClick(); // the seckill list, and buying from its card
        idle();
        GoodsMiaoListAct miao = follow(GoodsMiaoListAct.class);
        waitFor(() -> texts(miao).contains("猫砂(秒杀)"));
        miao.findViewById(R.id.tvBuy).performClick();
        // The SKU popup is waited for before the 6L spec is picked.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        byText(pop, "6L").performClick();
        pop.findViewById(R.id.tvSubmit).performClick();
        // The confirm screen receives the kind of purchase in the "from" extra.
        assertEquals("秒杀商品", follow(OrderConfirmAct.class).getIntent().getStringExtra("from"));

        // Page 2 is the cat page; it must list the item added above and must not list the dog
        // food.
        View cats = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        waitFor(() -> texts(cats).contains("猫抓板") && texts(cats).contains("冻干猫粮") && texts(cats).contains("用品"));
        assertFalse(texts(cats).contains("天然狗粮"));
        cats.findViewById(R.id.llMenu4).performClick(); // by price, high to low
        // The added item costs 99 and must come before the scratcher; the indexOf >= 0 check stops
        // a missing item, whose index would be -1, from passing the comparison.
        waitFor(() -> texts(cats).indexOf("冻干猫粮") >= 0 && texts(cats).indexOf("冻干猫粮") < texts(cats).indexOf("猫抓板"));
        // The sub-category tap keeps the scratcher and drops the added item, which was given
        // second-level class 601.
        clickable(byText(cats, "用品")).performClick();
        waitFor(() -> !texts(cats).contains("冻干猫粮") && texts(cats).contains("猫抓板"));

        shop.getView().findViewById(R.id.llCart).performClick();
        idle();
        follow(CartAct.class);
    }

    /**
     * Sets isSold to 40 and zeroes the stock of every spec of goods 304, then expects the list to
     * show none left and the progress bar at 100. The test runs without logging in.
     */
    @Test
    public void seckillListShowsASoldOutItem() throws Exception {
        JSONObject litter = server.records("goods").stream().filter(g -> g.getString("id").equals("304")).findFirst().get();
        litter.put("isSold", 40);
        for (Object spec : litter.getJSONArray("specsInfoEntities")) {
            ((JSONObject) spec).put("stock", "0");
        }
        GoodsMiaoListAct miao = start(GoodsMiaoListAct.class);
        waitFor(() -> texts(miao).contains("猫砂(秒杀)"));
        assertTrue(texts(miao).contains("仅剩0件"));
        assertEquals(100, ((SeekBar) miao.findViewById(R.id.seekBar)).getProgress());
    }

    /** Opens the goods, taps a buy button, picks the spec in the SKU popup and follows to the confirm screen. */
    private OrderConfirmAct buy(String id, String name, int button, String spec) throws Exception {
        GoodsDetailAct act = start(GoodsDetailAct.class, "id", id);
        waitFor(() -> texts(act).contains(name));
        // The 1.1 s sleep clears the goods screen's one-second click guard before the buy button
        // is tapped.
        Thread.sleep(1100);
        click(act, button);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        byText(pop, spec).performClick();
        pop.findViewById(R.id.tvSubmit).performClick();
        return follow(OrderConfirmAct.class);
    }

    /** Submits the confirm screen and returns the order the backend stored. */
    private JSONObject submit(OrderConfirmAct confirm) throws Exception {
        // Counting the orders first lets the wait detect exactly one new order, which then sits at
        // index before.
        int before = server.records("orders").size();
        Thread.sleep(1100);
        click(confirm, R.id.tvSubmit);
        // The first submit opens a second popup; that popup's submit sends the order.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> server.records("orders").size() == before + 1);
        waitForToast("支付失败"); // the payment answer reloads the goods pages: let it land before the next popup
        // Clears the toasts so later checks of the latest toast are not satisfied by this one.
        ShadowToast.reset();
        return server.records("orders").get(before);
    }

    /**
     * Reads one field from the order's first detail line.
     */
    private static String line(JSONObject order, String key) {
        return order.getJSONArray("goodsOrderDetailList").getJSONObject(0).getString(key);
    }

    /**
     * Saves an address, then buys three ways and checks the stored order for each. Seckill 304 at
     * 25.00 gives orderType 3. A group buy of 303 at 105.00 gives orderType 2 with isPtType 1 and
     * creates a group. A single buy of 303 at 120.00 gives orderType 1 with isPtType 0.
     */
    @Test
    public void buyNowSeckillGroupAndSingleOfGroupGoods() throws Exception {
        String token = login("13800000140").getAuthToken();
        post("useraddress/save", token, "name", "张三", "tel", "13800000140", "province", "北京市",
                "city", "北京市", "area", "朝阳区", "address", "朝阳路1号", "isDefault", "0");

        OrderConfirmAct seckill = buy("304", "猫砂(秒杀)", R.id.tvSubmitMiaosha, "6L");
        assertEquals("秒杀商品", seckill.getIntent().getStringExtra("from"));
        waitFor(() -> texts(seckill).contains("朝阳路1号") && texts(seckill).contains("¥25.00"));
        JSONObject o = submit(seckill);
        assertEquals("3", o.getString("orderType"));
        assertEquals("25.00", line(o, "unitPrice"));

        OrderConfirmAct group = buy("303", "宠物窝(团购)", R.id.llSubmitPin, "M");
        assertEquals("拼团商品", group.getIntent().getStringExtra("from"));
        waitFor(() -> texts(group).contains("¥105.00"));
        o = submit(group);
        assertEquals("2", o.getString("orderType"));
        assertEquals("1", o.getString("isPtType"));
        assertEquals("105.00", line(o, "unitPrice"));
        assertEquals(1, server.records("tggroup").size());

        OrderConfirmAct single = buy("303", "宠物窝(团购)", R.id.llSubmitPinSingle, "M");
        assertEquals("拼团商品单个", single.getIntent().getStringExtra("from"));
        waitFor(() -> texts(single).contains("¥120.00"));
        o = submit(single);
        assertEquals("1", o.getString("orderType"));
        assertEquals("0", o.getString("isPtType"));
        assertEquals("120.00", line(o, "unitPrice"));
    }

    /** A friend starts a group-buy of the group goods, as the confirm screen does; returns the group id. */
    private String friendStartsGroup(String phone) throws Exception {
        String token = login(phone).getAuthToken();
        // The saved address's id, read from the response object, is sent with the order.
        String addressId = post("useraddress/save", token, "name", "李四", "tel", phone, "province", "北京市",
                "city", "北京市", "area", "海淀区", "address", "海淀路2号").getJSONObject("object").getString("addressId");
        // Posts one unit of spec 3031 of goods 303 with orderType 3 and isPtType 1, starting a
        // group without any screen.
        post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                JSON.parseArray("[{\"specsId\":\"3031\",\"goodsId\":\"303\",\"num\":\"1\"}]"),
                "orderType", "3", "isPtType", "1", "addressId", addressId);
        // Reads the first group record, which is the one just created when no other group exists
        // yet.
        return server.records("tggroup").get(0).getString("id");
    }

    /** Waits for the popup of the shared group. */
    private View pingPopup() {
        // A showing popup counts only once it contains tvSubmitTiao, which tells the group popup
        // apart from the SKU popup.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSubmitTiao) != null);
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /**
     * A friend starts a group, and the user opens the app from a shared link carrying its id. The
     * user sees the owner and the places left, detours to the shop, and joins the group through
     * the goods screen. A second attempt to join is refused.
     */
    @Test
    public void joinAFriendsGroupBuyFromASharedLink() throws Exception {
        String gid = friendStartsGroup("13800000241");
        String token = login("13800000141").getAuthToken();
        post("useraddress/save", token, "name", "张三", "tel", "13800000141", "province", "北京市",
                "city", "北京市", "area", "朝阳区", "address", "朝阳路1号", "isDefault", "0");
        try {
            // the shared link wakes the app up: the home screen opens the goods with the group id
            Robolectric.buildActivity(TabHomeAct.class, new Intent(app, TabHomeAct.class)
                    .setData(Uri.parse("https://share.example/app?type=goods&id=303&pId=" + gid))).setup();
            waitFor(() -> dm.readTempData("PET_MENU_LIST").contains("猫咪"));
            // The link's pId reaches the goods screen as the pIdFromShare extra.
            assertEquals(gid, follow(GoodsDetailAct.class).getIntent().getStringExtra("pIdFromShare"));
            View pop = pingPopup();
            // Here and in the full-group test, the owner label ends with the last four digits of
            // the owner's phone, 13800000241; "2人" is the number of places still open.
            assertEquals("用户0241", ((TextView) pop.findViewById(R.id.tvName)).getText().toString());
            assertEquals("2人", ((TextView) pop.findViewById(R.id.tvCountDiff)).getText().toString());
            // The popup's other button stores the group id in the static ConstantsAPP.PID and
            // opens the home screen on the shop, whose pager has four pages.
            pop.findViewById(R.id.tvSubmitTiao).performClick();
            assertEquals(gid, ConstantsAPP.PID);
            TabHomeAct shop = follow(TabHomeAct.class);
            assertEquals(4, ((ViewPager) shop.findViewById(R.id.commonViewPager)).getAdapter().getCount());

            start(GoodsDetailAct.class, "id", "303"); // the group id now comes from the install data
            pingPopup().findViewById(R.id.tvSubmit).performClick();
            idle();
            View sku = shadowOf(app).getLatestPopupWindow().getContentView();
            byText(sku, "M").performClick();
            sku.findViewById(R.id.tvSubmit).performClick();
            OrderConfirmAct confirm = follow(OrderConfirmAct.class);
            // The group id reaches the confirm screen as tgGroupId.
            assertEquals(gid, confirm.getIntent().getStringExtra("tgGroupId"));
            waitFor(() -> texts(confirm).contains("¥105.00") && texts(confirm).contains("朝阳路1号"));
            JSONObject o = submit(confirm);
            // isPtType 2 marks a join of an existing group; the group's member count then becomes
            // 2.
            assertEquals("2", o.getString("isPtType"));
            assertEquals(gid, o.getString("tgGroupId"));
            // PID is cleared once the order goes through, so the test waits for it to become null.
            waitFor(() -> ConstantsAPP.PID == null);
            assertEquals(2, server.records("tggroup").get(0).getIntValue("tgGroupPtRs"));

            start(GoodsDetailAct.class, "id", "303", "pIdFromShare", gid);
            pingPopup().findViewById(R.id.tvSubmit).performClick();
            // The same user opening the same group again gets a toast instead of a second join.
            assertEquals("您已参与了该拼团", ShadowToast.getTextOfLatestToast());
        } finally {
            // The static group id and the install data outlive the test, so both are reset even
            // when an assertion fails.
            ConstantsAPP.PID = null;
            ReflectionHelpers.setStaticField(OpenInstall.class, "installData", new AppData("", ""));
        }
    }

    /**
     * Marks the friend's order paid so its detail shows the group button. Opens the progress
     * screen: two places left and three entries in the member list. Inviting through the share
     * popup must share a goods link that ends with the group id.
     */
    @Test
    @Config(shadows = ServiceJobsTest.ShadowShareAction.class, instrumentedPackages = "com.umeng.socialize")
    public void groupBuyProgressAndInvite() throws Exception {
        String gid = friendStartsGroup("13800000150");
        JSONObject order = server.records("orders").get(0);
        order.put("state", "3"); // paid
        OrderDetailAct detail = start(OrderDetailAct.class, "id", order.getString("orderCode"));
        waitFor(() -> detail.findViewById(R.id.tvPin).getVisibility() == View.VISIBLE);
        click(detail, R.id.tvPin);
        OrderPinDetailAct pin = follow(OrderPinDetailAct.class);
        waitFor(() -> texts(pin).contains("拼团中") && texts(pin).contains("宠物窝(团购)"));
        assertEquals("2人", ((TextView) pin.findViewById(R.id.tvCountDiff)).getText().toString());
        assertEquals(3, ((RecyclerView) pin.findViewById(R.id.rvUser)).getAdapter().getItemCount());
        click(pin, R.id.tvSubmit);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.llShare2).performClick();
        idle();
        // The link is read from the share shadow defined with the service tests.
        assertTrue(ServiceJobsTest.ShadowShareAction.sharedUrl.endsWith("&pId=" + gid + "&type=goods&platform=Android"));
    }

    /**
     * The same group shows as failed once its end time is past, and as successful after its size
     * is lowered to 2 and a second buyer joins.
     */
    @Test
    public void groupProgressShowsFailureWhenTimeRunsOutAndSuccessWhenFull() throws Exception {
        // The second buyer logs in before the friend and keeps the token for the later join.
        String token = login("13800000161").getAuthToken(); // a second buyer, who joins later
        String gid = friendStartsGroup("13800000160");
        JSONObject group = server.records("tggroup").get(0);
        String orderCode = server.records("orders").get(0).getString("orderCode");
        group.put("tgGroupEndTime", "2020-01-01 00:00:00");
        OrderPinDetailAct failed = start(OrderPinDetailAct.class, "id", orderCode);
        waitFor(() -> texts(failed).contains("拼团失败"));

        group.put("tgGroupEndTime", "2099-01-01 00:00:00");
        // A size of 2 means the owner plus one joiner fill the group.
        group.put("tgGroupCtRs", "2");
        String addressId = post("useraddress/save", token, "name", "王五", "tel", "13800000161", "province", "北京市",
                "city", "北京市", "area", "海淀区", "address", "海淀路3号").getJSONObject("object").getString("addressId");
        post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                JSON.parseArray("[{\"specsId\":\"3031\",\"goodsId\":\"303\",\"num\":\"1\"}]"),
                "orderType", "3", "isPtType", "2", "tgGroupId", gid, "addressId", addressId);
        OrderPinDetailAct done = start(OrderPinDetailAct.class, "id", orderCode);
        waitFor(() -> texts(done).contains("拼团成功"));
    }

    @Test
    public void fullGroupAndEndedSeckillAreRefused() throws Exception {
        // Two more buyers join the friend's group over the backend. With the owner that takes all
        // three places, since "2人" were open after the owner alone.
        String gid = friendStartsGroup("13800000251");
        for (String phone : new String[]{"13800000252", "13800000253"}) {
            String token = login(phone).getAuthToken();
            String addressId = post("useraddress/save", token, "name", "王五", "tel", phone, "province", "北京市",
                    "city", "北京市", "area", "海淀区", "address", "海淀路3号").getJSONObject("object").getString("addressId");
            post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                    JSON.parseArray("[{\"specsId\":\"3031\",\"goodsId\":\"303\",\"num\":\"1\"}]"),
                    "orderType", "3", "isPtType", "2", "tgGroupId", gid, "addressId", addressId);
        }
        login("13800000151");
        // A fourth user opening the full group gets a dialog naming the owner.
        start(GoodsDetailAct.class, "id", "303", "pIdFromShare", gid);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("用户0251的拼团人数已满"));

        // Giving the seckill goods an end time in the past makes its button show the ended label.
        server.records("goods").stream().filter(g -> g.getString("id").equals("304")).findFirst().get()
                .put("endTime", "2020-01-01 00:00:00");
        GoodsDetailAct act = start(GoodsDetailAct.class, "id", "304");
        waitFor(() -> "秒杀已结束".contentEquals(((TextView) act.findViewById(R.id.tvSubmitMiaosha)).getText()));
        Thread.sleep(1100);
        click(act, R.id.tvSubmitMiaosha);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        byText(pop, "6L").performClick();
        pop.findViewById(R.id.tvSubmit).performClick();
        // The buy is refused with a toast, and no activity start is recorded after it.
        assertEquals("秒杀已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
