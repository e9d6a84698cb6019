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
    }

    @Test
    public void orderStateChanges() throws Exception {
        String code = post("goodsAppOrders/saveGoodsOrder", token, "goodsOrderDetailList", line("302", "3021", 3),
                "orderType", "1", "addressId", addressId).getString("object");
        assertEquals("1", post("goodsAppOrders/getPayGoodsOrder", token, "goodsOrderList",
                JSONArray.parseArray("[{\"orderCode\":\"" + code + "\"}]")).getString("code"));
        assertEquals("500", post("goodsAppOrders/confirmGoodsOrder", token, "orderCode", code).getString("code"));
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
    }

}
