package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShopApiTest extends ServerTestBase {
    private String token;
    private String addressId;

    @Before
    public void buyer() throws Exception {
        token = register("13800000021");
        addressId = post("useraddress/save", token, "name", "张三", "tel", "13800000022", "address", "1号",
                "isDefault", "0", "province", "北京市", "city", "北京市", "area", "朝阳区").getJSONObject("object").getString("addressId");
    }

    private static JSONArray line(String goodsId, String specsId, int num) {
        JSONObject l = new JSONObject();
        l.put("goodsId", goodsId);
        l.put("specsId", specsId);
        l.put("num", String.valueOf(num));
        JSONArray a = new JSONArray();
        a.add(l);
        return a;
    }

    private JSONObject order(String code) throws Exception {
        return post("goodsAppOrders/myGoodsOrderInfo", token, "orderCode", code).getJSONObject("object");
    }

    @Test
    public void cartAddsUpToStockThenTurnsIntoAnOrderWithFreight() throws Exception {
        post("goodsApp/saveGoodsCar", token, "goodsId", "301", "goodsSpecsId", "3011", "carNumber", "15");
        JSONObject over = post("goodsApp/saveGoodsCar", token, "goodsId", "301", "goodsSpecsId", "3011", "carNumber", "6");
        assertEquals("购买数量不能大于库存", over.getString("msg"));
        post("goodsApp/saveGoodsCar", token, "goodsId", "301", "goodsSpecsId", "3011", "carNumber", "5");
        assertEquals(1, post("goodsApp/queryCarCount", token).getIntValue("object"));
        JSONObject row = post("goodsApp/queryCarPage", token, "page", "1", "limit", "100").getJSONObject("page")
                .getJSONArray("list").getJSONObject(0);
        assertEquals(20, row.getIntValue("carNumber"));
        assertEquals("天然狗粮", row.getString("goodsName"));
        post("goodsApp/saveGoodsCar", token, "id", row.getString("id"), "goodsId", "301", "goodsSpecsId", "3011", "carNumber", "1");

        JSONObject r = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("301", "3011", 1),
                "orderType", "1", "shopCarIds", new String[]{row.getString("id")}, "addressId", addressId);
        assertEquals("0", r.getString("code"));
        assertEquals("69.00", r.getJSONObject("payOrderInfo").getString("payPrice")); // 59 + freight 10 below 99
        assertEquals(19, record("goods", "id", "301").getJSONArray("specsInfoEntities").getJSONObject(0).getIntValue("stock"));
        assertEquals(0, post("goodsApp/queryCarCount", token).getIntValue("object"));

        JSONObject free = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("301", "3011", 2),
                "orderType", "1", "addressId", addressId);
        assertEquals("0.00", order(free.getString("object")).getString("freightPrice"));
        assertEquals("118.00", free.getJSONObject("payOrderInfo").getString("payPrice"));
        assertEquals("猫砂(秒杀)库存不足", post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                line("304", "3041", 21), "orderType", "2", "addressId", addressId).getString("msg"));
        assertEquals("请选择地址", post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList",
                line("301", "3011", 1), "orderType", "1").getString("msg"));
        assertEquals(2, post("goodsAppOrders/myGoodsOrderList", token, "state", "1", "page", "1", "limit", "10")
                .getJSONObject("page").getIntValue("totalCount"));
    }

    @Test
    public void orderStateChanges() throws Exception {
        String code = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("302", "3021", 3),
                "orderType", "1", "addressId", addressId).getString("object");
        assertEquals("1", post("goodsAppOrders/getPayGoodsOrder", token, "goodsOrderList",
                JSONArray.parseArray("[{\"orderCode\":\"" + code + "\"}]")).getString("code"));
        assertEquals("500", post("goodsAppOrders/confirmGoodsOrder", token, "orderCode", code).getString("code"));
        assertEquals("500", post("goodsAppOrders/deleteGoodsOrder", token, "orderCode", code).getString("code"));
        assertEquals("0", post("goodsAppOrders/cancelGoodsOrder", token, "orderCode", code).getString("code"));
        assertEquals("-1", order(code).getString("state"));
        assertEquals(20, record("goods", "id", "302").getJSONArray("specsInfoEntities").getJSONObject(0).getIntValue("stock"));
        assertEquals("500", post("goodsAppOrders/getPayGoodsOrder", token, "goodsOrderList",
                JSONArray.parseArray("[{\"orderCode\":\"" + code + "\"}]")).getString("code"));
        assertEquals("0", post("goodsAppOrders/deleteGoodsOrder", token, "orderCode", code).getString("code"));
        assertNull(record("orders", "orderCode", code));

        // a paid and shipped order (payment is outside the stand-in): receipt, rating, refund
        String shipped = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("302", "3021", 1),
                "orderType", "1", "addressId", addressId).getString("object");
        record("orders", "orderCode", shipped).put("state", "4");
        assertEquals("0", post("goodsAppOrders/sqReturnGoodsOrder", token, "orderCode", shipped).getString("code"));
        assertEquals("2", order(shipped).getString("isTd"));
        assertEquals("500", post("goodsAppOrders/sqReturnGoodsOrder", token, "orderCode", shipped).getString("code"));
        assertEquals("0", post("goodsAppOrders/confirmGoodsOrder", token, "orderCode", shipped).getString("code"));
        assertEquals(1, post("goodsAppOrders/myGoodsOrderList", token, "dpjType", "1").getJSONObject("page").getIntValue("totalCount"));
        String orderId = order(shipped).getString("orderId");
        assertEquals("0", post("evaluate/save", token, "type", "8", "fkId", orderId, "remark", "好用", "grade", "5").getString("code"));
        assertEquals("2", order(shipped).getString("isPj"));
        assertEquals("好用", post("evaluate/list", null, "type", "3", "fkId", "302").getJSONObject("page")
                .getJSONArray("list").getJSONObject(0).getString("remark"));
        assertEquals("500", post("evaluate/save", token, "type", "8", "fkId", orderId, "remark", "再评").getString("code"));
    }

    @Test
    public void couponsAndPayParameters() throws Exception {
        assertEquals("该优惠券需要购买", post("couponinfo/receiveCoupon", token, "couponId", "802").getString("msg"));
        assertEquals("0", post("couponinfo/receiveCoupon", token, "couponId", "801").getString("code"));
        assertEquals("500", post("couponinfo/receiveCoupon", token, "couponId", "801").getString("code"));
        assertEquals(1, post("coupon/userCouponlist", token).getJSONObject("page").getIntValue("totalCount"));
        assertEquals("未达到优惠券使用门槛", post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("301", "3011", 1),
                "orderType", "1", "couponId", "801", "addressId", addressId).getString("msg"));
        JSONObject r = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("301", "3011", 2),
                "orderType", "1", "couponId", "801", "addressId", addressId);
        assertEquals("108.00", r.getJSONObject("payOrderInfo").getString("payPrice"));
        assertEquals(0, post("coupon/userCouponlist", token).getJSONObject("page").getIntValue("totalCount"));

        String payCode = r.getJSONObject("payOrderInfo").getString("payOrderCode");
        String ali = post("aliPay/getAliPayInfo", token, "order_code", payCode, "order_res", "GOODS_ORDER", "t", "APP").getString("object");
        assertTrue(ali.contains("total_amount=108.00"));
        String couponOrder = post("couponorder/saveCouponOrder", token, "couponId", "802").getString("object");
        JSONObject wx = post("wxpay/getPreReqParamsModel", token, "order_code", couponOrder, "order_res", "COUPON_ORDER", "t", "APP")
                .getJSONObject("object");
        assertEquals("5.00", wx.getString("totalFee"));
        assertEquals("Sign=WXPay", wx.getString("packageStr"));
        assertEquals("500", post("wxpay/getPreReqParamsModel", token, "order_code", "nope", "order_res", "GOODS_ORDER").getString("code"));
    }

    @Test
    public void groupBuyFillsUpAndRefusesExtraMembers() throws Exception {
        JSONObject lead = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("303", "3031", 1),
                "orderType", "3", "isPtType", "1", "addressId", addressId);
        assertEquals("105.00", lead.getJSONObject("payOrderInfo").getString("payPrice")); // collage price 105, free freight
        String group = order(lead.getString("object")).getString("tgGroupId");
        assertEquals("您已参与了该拼团", post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("303", "3031", 1),
                "orderType", "3", "isPtType", "2", "tgGroupId", group, "addressId", addressId).getString("msg"));
        for (String phone : new String[]{"13800000023", "13800000024", "13800000025"}) {
            String t = register(phone);
            String a = post("useraddress/save", t, "name", "李四", "tel", phone, "address", "2号", "province", "上海市")
                    .getJSONObject("object").getString("addressId");
            JSONObject r = post("goodsAppOrders/saveGoodsOrder", t, "goodsOrderDetailList", line("303", "3031", 1),
                    "orderType", "3", "isPtType", "2", "tgGroupId", group, "addressId", a);
            assertEquals(phone.endsWith("25") ? "该拼团人数已满" : "操作成功", r.getString("msg"));
        }
        JSONObject g = post("tggroup/queryTgGroupInfoByTgGroupId", null, "tgGroupId", group).getJSONObject("object");
        assertEquals(3, g.getIntValue("tgGroupPtRs"));
        assertEquals("1", g.getJSONArray("goodsOrderUserList").getJSONObject(0).getString("isPtType"));
    }
}
