/*
 * Stand-in for the app's backend (not the real server): the shop. Goods with specs, prices and
 * stock, cart, addresses, orders (prices, stock, freight from sysdict type 1, coupons, group-buy)
 * and their state changes, coupons, pay parameters (payment itself never completes here),
 * invoices and shipment tracking. Spec names (specsTypeName, the cart's goodsSpecsName) are "k:v|"
 * pairs, each ending with "|": the app cuts the last character before it shows them.
 */
package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static com.cyreto.compass.stubserver.StubServer.Refused;
import static com.cyreto.compass.stubserver.StubServer.dec;
import static com.cyreto.compass.stubserver.StubServer.money;
import static com.cyreto.compass.stubserver.StubServer.num;
import static com.cyreto.compass.stubserver.StubServer.ok;
import static com.cyreto.compass.stubserver.StubServer.page;

class ShopApi {
    private static final long PAY_WINDOW_MS = 30 * 60 * 1000;
    private static final long GROUP_WINDOW_MS = 24 * 60 * 60 * 1000;
    private final StubServer s;

    ShopApi(StubServer s) {
        this.s = s;
    }

    void register() {
        // goods
        s.on("goodsApp/queryPage", q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : StubServer.search(s.filter("goods", q, "type", "isHot", "firstLevelClassify", "secoundLevelClassify"), q)) {
                rows.add(goodsView(g));
            }
            String col = q.str("orderColumn");
            boolean desc = q.str("orderColumnSort").equalsIgnoreCase("DESC");
            Comparator<JSONObject> by = col.isEmpty() ? Comparator.comparingLong(g -> num(g.getString("id")))
                    : Comparator.comparingDouble(g -> dec(g.getString(camel(col))));
            Collections.sort(rows, col.isEmpty() || desc ? by.reversed() : by);
            return page(q, rows);
        });
        s.on("goodsApp/queryPage/*", q -> {
            JSONObject g = s.first("goods", x -> x.getString("id").equals(q.id) && !"0".equals(x.getString("state")));
            if (g == null) {
                return ok();
            }
            JSONObject v = s.content.flag(goodsView(g), "goods", q);
            // the user's open group for these goods, shared as pId
            JSONObject group = s.first("tggroup", x -> x.getString("goodsId").equals(g.getString("id"))
                    && x.getIntValue("tgGroupPtRs") < x.getIntValue("tgGroupCtRs") && x.getString("tgGroupEndTime").compareTo(StubServer.now()) > 0
                    && x.getJSONArray("goodsOrderUserList").stream().anyMatch(m -> ((JSONObject) m).getString("userId").equals(q.optUid())));
            v.put("tgGroupId", group == null ? "" : group.getString("id"));
            return ok("object", v);
        });
        // cart
        s.on("goodsApp/saveGoodsCar", q -> {
            String me = q.uid();
            int count = (int) num(q.need("carNumber", "请输入数量"));
            if (count < 1) {
                throw new Refused("购买数量不能小于1");
            }
            JSONObject row = q.str("id").isEmpty() ? null : s.get("cart", "id", q.str("id"), "该商品已失效");
            JSONObject spec = spec(q.str("goodsId"), q.str("goodsSpecsId"));
            if (row == null) {
                row = s.first("cart", c -> c.getString("userId").equals(me) && c.getString("goodsSpecsId").equals(q.str("goodsSpecsId")));
                if (row != null) {
                    count += row.getIntValue("carNumber");
                }
            } else if (!row.getString("userId").equals(me)) {
                throw new Refused("该商品已失效");
            }
            if (count > spec.getIntValue("stock")) {
                throw new Refused("购买数量不能大于库存");
            }
            if (row == null) {
                row = new JSONObject();
                row.put("userId", me);
                row.put("goodsId", q.str("goodsId"));
                row.put("goodsSpecsId", q.str("goodsSpecsId"));
                s.insert("cart", row, q);
            }
            row.put("carNumber", count);
            return ok("object", row);
        });
        // the shop tab asks for the badge while logged out too: no user, no items
        s.on("goodsApp/queryCarCount", q -> ok("object", s.where("cart", c -> c.getString("userId").equals(q.optUid())).size()));
        s.on("goodsApp/queryCarPage", q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : StubServer.newestFirst(s.where("cart", c -> c.getString("userId").equals(q.uid())))) {
                JSONObject g = s.first("goods", x -> x.getString("id").equals(c.getString("goodsId")));
                JSONObject sp = g == null ? null : specOf(g, c.getString("goodsSpecsId"));
                JSONObject v = StubServer.copyOf(c);
                if (sp != null) {
                    v.put("goodsName", g.getString("name"));
                    v.put("goodsSpecsName", sp.getString("specsTypeName"));
                    v.put("price", sp.getString("price"));
                    v.put("servicePrice", sp.getString("servicePrice"));
                    v.put("stock", sp.getString("stock"));
                    v.put("startNum", sp.getString("startBuyNum"));
                    v.put("imageUrl", sp.getString("specsImage") != null ? sp.getString("specsImage") : g.getString("imageUrl"));
                } else {
                    v.put("stock", "0");
                }
                rows.add(v);
            }
            return page(q, rows);
        });
        s.on("goodsApp/removeGoodsCar", q -> removeOwn(q, "cart", "id"));
        // addresses
        s.on("useraddress/list", q -> ok("list", StubServer.newestFirst(s.where("address", a -> a.getString("userId").equals(q.uid())))));
        s.on("useraddress/defaultAddress", q -> {
            List<JSONObject> mine = s.where("address", a -> a.getString("userId").equals(q.uid()));
            JSONObject def = s.first("address", a -> a.getString("userId").equals(q.uid()) && "0".equals(a.getString("isDefault")));
            return ok("userAddress", def != null ? def : mine.isEmpty() ? null : mine.get(0));
        });
        s.on("useraddress/save", q -> {
            JSONObject a = address(q, new JSONObject());
            a.put("userId", q.uid());
            return ok("object", s.insert("address", a, q, "addressId"));
        });
        s.on("useraddress/update", q -> {
            JSONObject a = s.get("address", "addressId", q.str("addressId"), "请选择地址");
            if (!a.getString("userId").equals(q.uid())) {
                throw new Refused("请选择地址");
            }
            return ok("object", address(q, a));
        });
        s.on("useraddress/delete", q -> removeOwn(q, "address", "addressId"));
        // orders
        s.on("goodsAppOrders/prepayGoodsOrder", q -> ok("payOrderInfo", price(q, lines(q), null)));
        s.on("goodsAppOrders/saveGoodsOrder", q -> saveOrder(q));
        s.on("goodsAppOrders/myGoodsOrderList", q -> page(q, StubServer.newestFirst(s.where("orders", o -> o.getString("userId").equals(q.uid())
                && (q.str("state").isEmpty() || q.str("state").equals(o.getString("state")))
                && (q.str("dpjType").isEmpty() || o.getString("state").equals("5") && "1".equals(o.getString("isPj")))
                && (q.str("tgGroupState").isEmpty() || q.str("tgGroupState").equals(o.getString("tgGroupState")))
                && (q.str("shType").isEmpty() || !"1".equals(o.getString("isTd")))))));
        s.on("goodsAppOrders/myGoodsOrderInfo", q -> ok("object", orderView(order(q, q.str("orderCode")))));
        s.on("goodsAppOrders/cancelGoodsOrder", q -> {
            JSONObject o = order(q, q.str("orderCode"), "1");
            o.put("state", "-1");
            for (Object l : o.getJSONArray("goodsOrderDetailList")) {
                JSONObject line = (JSONObject) l;
                JSONObject sp = spec(line.getString("goodsId"), line.getString("specsId"));
                sp.put("stock", sp.getIntValue("stock") + line.getIntValue("num"));
            }
            JSONObject c = s.first("couponinfo", x -> x.getString("id").equals(o.getString("couponInfoId")));
            if (c != null) {
                c.put("couponInfoState", "1");
            }
            return ok();
        });
        s.on("goodsAppOrders/deleteGoodsOrder", q -> {
            s.table("orders").remove(order(q, q.str("orderCode"), "-1"));
            return ok();
        });
        s.on("goodsAppOrders/confirmGoodsOrder", q -> {
            JSONObject o = order(q, q.str("orderCode"), "4");
            o.put("state", "5");
            o.put("isPj", "1");
            return ok();
        });
        s.on("goodsAppOrders/sqReturnGoodsOrder", q -> {
            JSONObject o = order(q, q.str("orderCode"));
            if (!o.getString("state").equals("3") && !o.getString("state").equals("4") || !"1".equals(o.getString("isTd"))) {
                throw new Refused("该订单不能申请退款");
            }
            o.put("isTd", "2");
            o.put("sqTime", StubServer.now());
            return ok();
        });
        s.on("goodsAppOrders/getPayGoodsOrder", q -> {
            JSONArray list = q.p.getJSONArray("goodsOrderList");
            if (list == null || list.isEmpty()) {
                throw new Refused("请选择订单");
            }
            String payCode = "P" + code();
            double total = 0;
            for (Object x : list) {
                JSONObject o = order(q, ((JSONObject) x).getString("orderCode"), "1");
                if (StubServer.num(o.getString("payDeadline")) < System.currentTimeMillis()) {
                    throw new Refused("订单已超时，请重新下单");
                }
                o.put("payOrderCode", payCode);
                total += dec(o.getString("payPrice"));
            }
            JSONObject r = ok("payOrderInfo", payInfo(payCode, total));
            r.put("code", "1");
            return r;
        });
        s.on("nsepress100/info", q -> {
            JSONObject o = order(q, q.str("orderCode"));
            JSONObject e = s.first("express", x -> x.getString("orderCode").equals(o.getString("orderCode")));
            JSONArray out = new JSONArray();
            if (e != null) {
                out.add(e);
            }
            return ok("object", out);
        });
        // group-buy
        s.on("tggroup/queryTgGroupInfoByTgGroupId", q -> ok("object", groupView(s.get("tggroup", "id", q.str("tgGroupId"), "该拼团不存在"))));
        // coupons
        s.on("coupon/couponList", q -> page(q, couponViews(q, s.table("coupon"))));
        s.on("coupon/userFristCouponlist", q -> page(q, couponViews(q, s.where("coupon", c -> !"1".equals(c.getString("isFree"))
                && s.first("couponinfo", i -> i.getString("userId").equals(q.optUid()) && i.getString("couponId").equals(c.getString("couponId"))) == null))));
        s.on("coupon/userCouponlist", q -> page(q, StubServer.newestFirst(s.where("couponinfo", i -> i.getString("userId").equals(q.uid())
                && i.getString("couponInfoState").equals(q.str("couponInfoState").isEmpty() ? "1" : q.str("couponInfoState"))))));
        s.on("couponinfo/receiveCoupon", q -> {
            JSONObject c = s.get("coupon", "couponId", q.str("couponId"), "优惠券不存在");
            if ("1".equals(c.getString("isFree"))) {
                throw new Refused("该优惠券需要购买");
            }
            if (s.first("couponinfo", i -> i.getString("userId").equals(q.uid()) && i.getString("couponId").equals(c.getString("couponId"))) != null) {
                throw new Refused("您已经领取过该优惠券了");
            }
            return ok("object", grant(q, c));
        });
        s.on("couponorder/saveCouponOrder", q -> {
            JSONObject c = s.get("coupon", "couponId", q.str("couponId"), "优惠券不存在");
            if (!"1".equals(c.getString("isFree"))) {
                throw new Refused("该优惠券可以免费领取");
            }
            JSONObject o = new JSONObject();
            o.put("orderCode", "C" + code());
            o.put("couponId", c.getString("couponId"));
            o.put("userId", q.uid());
            o.put("payMoney", c.getString("payMoney"));
            o.put("state", "1");
            s.insert("couponorder", o, q);
            return ok("object", o.getString("orderCode"));
        });
        // pay parameters: the SDK stand-ins never report the payment as done
        s.on("aliPay/getAliPayInfo", q -> {
            double amount = payable(q);
            // This order string is not one Alipay would accept: a real app-pay order string
            // carries out_trade_no, total_amount and subject inside a biz_content JSON parameter,
            // adds sign_type and timestamp, and is signed with RSA or RSA2. Here they are
            // top-level parameters and sign is only a SHA-1 of the secret and the order code, so
            // only code that never checks it can use the string.
            return ok("object", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + q.str("order_code")
                    + "&total_amount=" + money(amount) + "&subject=" + q.str("order_res") + "&sign=" + StubServer.sha1(s.secret + q.str("order_code")));
        });
        s.on("wxpay/getPreReqParamsModel", q -> {
            double amount = payable(q);
            JSONObject w = new JSONObject();
            w.put("appid", "wxstub");
            w.put("partnerid", "stub");
            w.put("prepayid", "wx" + q.str("order_code"));
            w.put("packageStr", "Sign=WXPay");
            w.put("nonceStr", Long.toHexString(System.nanoTime()));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("totalFee", money(amount));
            // Unlike WeChat Pay, prepayid is not issued by WeChat's order API but built from the
            // order code. paySign is a SHA-1 of the secret, prepayid and nonceStr. WeChat signs
            // the appid, partnerid, prepayid, package, noncestr and timestamp fields with MD5,
            // HMAC-SHA256 or RSA, so a real WeChat client would reject these parameters.
            w.put("paySign", StubServer.sha1(s.secret + w.getString("prepayid") + w.getString("nonceStr")));
            return ok("object", w);
        });
        // invoices
        s.on("invoice/save", q -> {
            JSONObject o = order(q, q.need("orderNumber", "缺少订单号"));
            if (o.getString("state").equals("1") || o.getString("state").equals("-1")) {
                throw new Refused("该订单未支付，不能开票");
            }
            if ("1".equals(o.getString("iskp"))) {
                throw new Refused("该订单已申请开票");
            }
            q.need("vbrkType", "请选择发票类型");
            q.need("vbrk", "请输入发票抬头");
            if (q.str("vbrkType").equals("1")) {
                q.need("taxNumber", "请输入公司税号");
            }
            q.need("invoiceAddress", "请输入发票收货地址");
            JSONObject i = StubServer.copy(new JSONObject(), q, "vbrk", "taxNumber", "address", "tel", "bankAccount",
                    "accountNumber", "vbrkType", "invoiceType", "orderNumber", "invoiceAddress");
            i.put("userId", q.uid());
            i.put("payAmount", o.getString("payPrice"));
            i.put("status", "0");
            s.insert("invoice", i, q);
            i.put("updateTime", i.getString("createTime"));
            o.put("iskp", "1");
            return ok("object", i);
        });
        s.on("myUser/myInvoiceList", q -> page(q, StubServer.newestFirst(s.where("invoice", i -> i.getString("userId").equals(q.uid())))));
        s.on("myUser/invoiceInfo/*", q -> {
            JSONObject i = s.get("invoice", "id", q.id, "发票不存在");
            if (!i.getString("userId").equals(q.uid())) {
                throw new Refused("发票不存在");
            }
            return ok("object", i);
        });
    }

    private static String camel(String snake) {
        StringBuilder sb = new StringBuilder();
        for (String part : snake.split("_")) {
            sb.append(sb.length() == 0 ? part : part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return sb.toString();
    }

    /** Goods with the figures the lists show, computed from its specs. */
    static JSONObject goodsView(JSONObject g) {
        JSONObject v = StubServer.copyOf(g);
        JSONArray specs = g.getJSONArray("specsInfoEntities");
        int stock = 0;
        for (String k : new String[]{"price", "servicePrice", "goodsPrice", "collagePrice", "seckillPrice"}) {
            double min = Double.MAX_VALUE;
            double max = 0;
            for (int i = 0; specs != null && i < specs.size(); i++) {
                double p = dec(specs.getJSONObject(i).getString(k));
                min = Math.min(min, p);
                max = Math.max(max, p);
            }
            String name = Character.toUpperCase(k.charAt(0)) + k.substring(1);
            v.put("min" + name, money(min == Double.MAX_VALUE ? 0 : min));
            v.put("max" + name, money(max));
        }
        for (int i = 0; specs != null && i < specs.size(); i++) {
            stock += specs.getJSONObject(i).getIntValue("stock");
        }
        v.put("stock", stock);
        v.put("isSold", g.getIntValue("isSold"));
        v.put("seckillCount", g.getIntValue("isSold"));
        return v;
    }

    private static JSONObject specOf(JSONObject goods, String specId) {
        JSONArray specs = goods.getJSONArray("specsInfoEntities");
        for (int i = 0; specs != null && i < specs.size(); i++) {
            if (specs.getJSONObject(i).getString("id").equals(specId)) {
                return specs.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject spec(String goodsId, String specId) {
        JSONObject g = s.get("goods", "id", goodsId, "该商品已下架或已停用");
        JSONObject sp = specOf(g, specId);
        if (sp == null || "0".equals(g.getString("state"))) {
            throw new Refused(sp == null ? "请先选择规格" : "该商品已下架或已停用");
        }
        return sp;
    }

    /** Removes the user's own records whose key is in the int id array of the body. */
    private JSONObject removeOwn(StubServer.Req q, String table, String key) {
        String me = q.uid();
        if (!(q.body instanceof JSONArray) || ((JSONArray) q.body).isEmpty()) {
            throw new Refused("请选择要删除的内容");
        }
        for (Object id : (JSONArray) q.body) {
            JSONObject r = s.get(table, key, String.valueOf(id), "内容不存在");
            if (!r.getString("userId").equals(me)) {
                throw new Refused("内容不存在");
            }
            s.table(table).remove(r);
        }
        return ok();
    }

    private JSONObject address(StubServer.Req q, JSONObject a) {
        StubServer.copy(a, q, "name", "tel", "address", "isDefault", "province", "city", "area");
        for (String[] f : new String[][]{{"name", "请输入收货人"}, {"tel", "请输入手机号"}, {"province", "请选择地区"}, {"address", "请输入具体地址"}}) {
            if (a.getString(f[0]) == null || a.getString(f[0]).isEmpty()) {
                throw new Refused(f[1]);
            }
        }
        if (!a.getString("tel").matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        // def "1" (the list's set-default action) makes this address the default
        String def = "1".equals(q.str("def")) ? "0" : q.str("isDefault").isEmpty() ? a.getString("isDefault") : q.str("isDefault");
        if ("0".equals(def)) {
            for (JSONObject other : s.where("address", x -> x.getString("userId").equals(q.uid()))) {
                other.put("isDefault", "1");
            }
        }
        a.put("isDefault", "0".equals(def) ? "0" : "1");
        return a;
    }

    // ------------------------------------------------------------------ orders

    private static String code() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + (int) (Math.random() * 900 + 100);
    }

    /** Order lines {goodsId, specsId, num} with goods, spec and unit price resolved and checked. */
    private List<JSONObject[]> lines(StubServer.Req q) {
        JSONArray list = q.p.getJSONArray("goodsOrderDetailList");
        if (list == null || list.isEmpty()) {
            throw new Refused("请选择商品");
        }
        String orderType = q.str("orderType").isEmpty() ? "1" : q.str("orderType");
        boolean shop = "2".equals(q.user().getString("type"));
        if (shop && !orderType.equals("1")) {
            throw new Refused("服务商无法参加");
        }
        List<JSONObject[]> out = new ArrayList<>();
        for (Object x : list) {
            JSONObject l = (JSONObject) x;
            JSONObject g = s.get("goods", "id", l.getString("goodsId"), "该商品已下架或已停用");
            JSONObject sp = spec(l.getString("goodsId"), l.getString("specsId"));
            int n = l.getIntValue("num");
            if (n < 1) {
                throw new Refused("购买数量不能小于1");
            }
            if (n > sp.getIntValue("stock")) {
                throw new Refused(g.getString("name") + "库存不足");
            }
            if (sp.getString("maxNumber") != null && !sp.getString("maxNumber").equals("-1") && n > sp.getIntValue("maxNumber")) {
                throw new Refused("最多购买" + sp.getString("maxNumber") + "份");
            }
            if (orderType.equals("2") && g.getString("endTime") != null && g.getString("endTime").compareTo(StubServer.now()) < 0) {
                throw new Refused("秒杀已结束");
            }
            String key = orderType.equals("2") ? "seckillPrice" : orderType.equals("3")
                    ? (q.str("isPtType").equals("0") ? "goodsPrice" : "collagePrice") : shop ? "servicePrice" : "price";
            JSONObject line = new JSONObject();
            line.put("goodsId", g.getString("id"));
            line.put("specsId", sp.getString("id"));
            line.put("goodsName", g.getString("name"));
            line.put("goodsImgPath", sp.getString("specsImage") != null ? sp.getString("specsImage") : g.getString("imageUrl"));
            line.put("specsTypeName", sp.getString("specsTypeName"));
            line.put("unitPrice", money(dec(sp.getString(key))));
            line.put("collagePrice", sp.getString("collagePrice"));
            line.put("csPrice", sp.getString("goodsPrice"));
            line.put("num", n);
            line.put("expressName", "");
            line.put("expressNo", "");
            out.add(new JSONObject[]{line, g, sp});
        }
        return out;
    }

    /** Goods total, freight (sysdict type 1: remark = free-freight threshold, value = freight), coupon, pay price. */
    private JSONObject price(StubServer.Req q, List<JSONObject[]> lines, JSONObject coupon) {
        double total = 0;
        for (JSONObject[] l : lines) {
            total += dec(l[0].getString("unitPrice")) * l[0].getIntValue("num");
        }
        JSONObject rule = s.first("sysdict", d -> "1".equals(d.getString("type")));
        double freight = rule == null || total >= dec(rule.getString("remark")) ? 0 : dec(rule.getString("value"));
        double off = coupon == null ? 0 : dec(coupon.getString("couponAmount"));
        if (coupon != null && total < dec(coupon.getString("threshold"))) {
            throw new Refused("未达到优惠券使用门槛");
        }
        JSONObject r = new JSONObject();
        r.put("goodsTotalPrice", money(total));
        r.put("freightPrice", money(freight));
        r.put("couponAmount", money(off));
        r.put("payPrice", money(Math.max(0, total - off) + freight));
        return r;
    }

    private static JSONObject payInfo(String payCode, double amount) {
        JSONObject r = new JSONObject();
        r.put("payOrderCode", payCode);
        r.put("payPrice", money(amount));
        return r;
    }

    private JSONObject saveOrder(StubServer.Req q) {
        JSONObject user = q.user();
        String me = user.getString("userId");
        List<JSONObject[]> lines = lines(q);
        JSONObject addr = s.get("address", "addressId", q.str("addressId"), "请选择地址");
        if (!addr.getString("userId").equals(me)) {
            throw new Refused("请选择地址");
        }
        JSONObject coupon = null;
        if (!q.str("couponId").isEmpty()) {
            coupon = s.first("couponinfo", i -> i.getString("userId").equals(me) && i.getString("couponId").equals(q.str("couponId"))
                    && i.getString("couponInfoState").equals("1"));
            if (coupon == null) {
                throw new Refused("优惠券不可用");
            }
        }
        JSONObject prices = price(q, lines, coupon);
        String orderType = q.str("orderType").isEmpty() ? "1" : q.str("orderType");
        // isPtType 1 starts a group (group goods), 2 joins tgGroupId (with any goods), else 0
        String isPtType = q.str("isPtType").equals("2") || orderType.equals("3") && q.str("isPtType").equals("1") ? q.str("isPtType") : "0";
        JSONObject group = null;
        if (isPtType.equals("2")) {
            group = s.get("tggroup", "id", q.str("tgGroupId"), "该拼团不存在");
            if (group.getIntValue("tgGroupPtRs") >= group.getIntValue("tgGroupCtRs")) {
                throw new Refused("该拼团人数已满");
            }
            if (group.getString("tgGroupEndTime").compareTo(StubServer.now()) < 0) {
                throw new Refused("该拼团已结束");
            }
            for (Object m : group.getJSONArray("goodsOrderUserList")) {
                if (((JSONObject) m).getString("userId").equals(me)) {
                    throw new Refused("您已参与了该拼团");
                }
            }
        }
        JSONObject o = new JSONObject();
        o.putAll(prices);
        JSONArray detail = new JSONArray();
        for (JSONObject[] l : lines) {
            l[2].put("stock", l[2].getIntValue("stock") - l[0].getIntValue("num"));
            l[1].put("isSold", l[1].getIntValue("isSold") + l[0].getIntValue("num"));
            detail.add(l[0]);
        }
        o.put("orderCode", code());
        for (Object l : detail) {
            ((JSONObject) l).put("orderCode", o.getString("orderCode"));
        }
        o.put("goodsOrderDetailList", detail);
        o.put("userId", me);
        o.put("state", "1");
        // the order screens read the stored type in the goods' codes: 2 group-buy, 3 seckill, else 1
        o.put("orderType", !isPtType.equals("0") ? "2" : orderType.equals("2") ? "3" : "1");
        o.put("isPtType", isPtType);
        o.put("isTd", "1");
        o.put("iskp", "0");
        o.put("isPj", "0");
        o.put("payType", "");
        o.put("payTime", "");
        for (String k : new String[]{"name", "province", "city", "area", "address"}) {
            o.put(k, addr.getString(k));
        }
        o.put("phone", addr.getString("tel"));
        long deadline = System.currentTimeMillis() + PAY_WINDOW_MS;
        o.put("payDeadline", deadline);
        o.put("payEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(deadline)));
        o.put("payOrderCode", "P" + code());
        if (coupon != null) {
            coupon.put("couponInfoState", "2");
            o.put("couponInfoId", coupon.getString("id"));
        }
        s.insert("orders", o, q, "orderId");
        if (!isPtType.equals("0")) {
            if (group == null) {
                group = new JSONObject();
                group.put("goodsId", lines.get(0)[1].getString("id"));
                group.put("tgGroupCtRs", Math.max(2, lines.get(0)[1].getIntValue("personNumber")));
                group.put("tgGroupPtRs", 0);
                group.put("tgGroupEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + GROUP_WINDOW_MS)));
                group.put("goodsOrderUserList", new JSONArray());
                s.insert("tggroup", group, q, "tgGroupId");
            }
            JSONObject member = new JSONObject();
            member.put("userId", me);
            member.put("name", user.getString("name"));
            member.put("photo", user.getString("photo"));
            member.put("isPtType", isPtType);
            group.getJSONArray("goodsOrderUserList").add(member);
            group.put("tgGroupPtRs", group.getIntValue("tgGroupPtRs") + 1);
            o.put("tgGroupId", group.getString("id"));
            o.put("tgGroupState", "1");
            if (group.getIntValue("tgGroupPtRs") >= group.getIntValue("tgGroupCtRs")) { // full: the group succeeded
                String gid = group.getString("id");
                for (JSONObject other : s.where("orders", x -> gid.equals(x.getString("tgGroupId")))) {
                    other.put("tgGroupState", "2");
                }
            }
        }
        if (q.p.get("shopCarIds") != null) {
            for (Object id : JSON.parseArray(JSON.toJSONString(q.p.get("shopCarIds")))) {
                s.table("cart").remove(s.first("cart", c -> c.getString("id").equals(String.valueOf(id)) && c.getString("userId").equals(me)));
            }
        }
        JSONObject r = ok("payOrderInfo", payInfo(o.getString("payOrderCode"), dec(o.getString("payPrice"))));
        r.put("object", o.getString("orderCode"));
        return r;
    }

    /** The user's order by code, refused unless it is in one of the given states. */
    private JSONObject order(StubServer.Req q, String code, String... states) {
        JSONObject o = s.get("orders", "orderCode", code, "订单不存在");
        if (!o.getString("userId").equals(q.uid())) {
            throw new Refused("订单不存在");
        }
        if (states.length > 0 && !java.util.Arrays.asList(states).contains(o.getString("state"))) {
            throw new Refused("订单状态已改变，请刷新");
        }
        return o;
    }

    private JSONObject orderView(JSONObject o) {
        JSONObject v = StubServer.copyOf(o);
        v.put("airwayBill", o.getJSONArray("goodsOrderDetailList").getJSONObject(0).getString("expressNo"));
        JSONObject g = s.first("tggroup", x -> x.getString("id").equals(o.getString("tgGroupId")));
        if (g != null) {
            v.put("tgGroupEntity", groupView(g));
            if ("1".equals(o.getString("tgGroupState")) && g.getString("tgGroupEndTime").compareTo(StubServer.now()) < 0) {
                v.put("tgGroupState", "3"); // time ran out before the group filled: it failed
            }
        }
        return v;
    }

    private JSONObject groupView(JSONObject g) {
        JSONObject v = StubServer.copyOf(g);
        v.put("tgGroupEntity", g);
        return v;
    }

    /** Order rating (evaluate type 8, fkId = orderId): one goods comment (type 3) per goods of the order. */
    static JSONObject rate(StubServer s, StubServer.Req q, JSONObject e) {
        JSONObject o = s.get("orders", "orderId", e.getString("fkId"), "订单不存在");
        if (!o.getString("userId").equals(q.uid()) || !"1".equals(o.getString("isPj"))) {
            throw new Refused("该订单不能评价");
        }
        o.put("isPj", "2");
        for (Object l : o.getJSONArray("goodsOrderDetailList")) {
            JSONObject c = StubServer.copyOf(e);
            c.put("type", "3");
            c.put("fkId", ((JSONObject) l).getString("goodsId"));
            c.put("grade", e.getString("grade") == null ? "5" : e.getString("grade"));
            c.put("orderCode", o.getString("orderCode"));
            s.insert("evaluate", c, q, "evaluateId");
            JSONObject g = s.first("goods", x -> x.getString("id").equals(c.getString("fkId")));
            if (g != null) {
                List<JSONObject> all = s.where("evaluate", x -> x.getString("type").equals("3") && x.getString("fkId").equals(g.getString("id")));
                int good = 0;
                for (JSONObject x : all) {
                    good += num(x.getString("grade")) >= 4 ? 1 : 0;
                }
                g.put("favorableRate", String.valueOf((double) good / all.size())); // a fraction: the app shows 100 times it
            }
        }
        return o;
    }

    private List<JSONObject> couponViews(StubServer.Req q, List<JSONObject> coupons) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : coupons) {
            JSONObject v = StubServer.copyOf(c);
            v.put("isReceive", s.first("couponinfo", i -> i.getString("userId").equals(q.optUid())
                    && i.getString("couponId").equals(c.getString("couponId"))) != null ? "2" : "1");
            out.add(v);
        }
        return out;
    }

    private JSONObject grant(StubServer.Req q, JSONObject c) {
        JSONObject i = new JSONObject();
        i.put("couponId", c.getString("couponId"));
        i.put("userId", q.uid());
        i.put("couponName", c.getString("couponName"));
        i.put("couponAmount", c.getString("money"));
        i.put("threshold", c.getString("fullMoney") == null ? "0" : c.getString("fullMoney"));
        i.put("couponInfoState", "1");
        return s.insert("couponinfo", i, q, "couponInfoId");
    }

    /** The amount still to pay for order_code of order_res (GOODS_ORDER, COUPON_ORDER, ADOPT_ORDER). */
    private double payable(StubServer.Req q) {
        String code = q.need("order_code", "缺少订单号");
        String res = q.str("order_res");
        double total = 0;
        List<JSONObject> rows = res.equals("COUPON_ORDER") ? s.where("couponorder", o -> o.getString("orderCode").equals(code))
                : res.equals("ADOPT_ORDER") ? s.where("adoptorder", o -> o.getString("orderCode").equals(code))
                : s.where("orders", o -> o.getString("payOrderCode").equals(code) && o.getString("state").equals("1"));
        rows.removeIf(o -> !o.getString("userId").equals(q.uid()) || "2".equals(o.getString("isPay")));
        if (rows.isEmpty()) {
            throw new Refused("订单不存在或已支付");
        }
        for (JSONObject o : rows) {
            total += dec(o.getString(res.equals("COUPON_ORDER") ? "payMoney" : res.equals("ADOPT_ORDER") ? "depositAmount" : "payPrice"));
        }
        return total;
    }
}
