/*
 * Stand-in for the app's backend (not the real server): accounts. SMS codes, registration and
 * login (password, SMS code, WeChat openId), profile, follows and blacklist, system messages,
 * balance, bills and withdrawal with a pay password; each user's QR code (files/qr-<userId>.png).
 */
package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.cyreto.compass.stubserver.StubServer.Refused;
import static com.cyreto.compass.stubserver.StubServer.dec;
import static com.cyreto.compass.stubserver.StubServer.money;
import static com.cyreto.compass.stubserver.StubServer.ok;
import static com.cyreto.compass.stubserver.StubServer.page;

class AccountApi {
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;
    /** The recommend link in the form the app's scanner (ScanAct) takes: its prefix, then the user id as the first query value. */
    private static final String RECOMMEND_LINK = "https://api.pet-scan.example/scan?recommender=";
    private final StubServer s;
    private final Random random = new Random();

    AccountApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("userinfo/sendSMS", q -> sendCode(q.str("phone"), q.str("type")));
        s.on("api/user/updateTel/sendOldCode", q -> sendCode(q.user().getString("phone"), "4"));
        s.on("api/user/updateTel/sendNewCode", q -> sendCode(q.str("phone"), "1"));
        s.on("userinfo/register", q -> {
            String phone = phone(q, "phone");
            String pass = password(q, "password", "repeatPassword");
            useCode(phone, q.need("vstatus", "请输入验证码"));
            String type = q.str("type").equals("2") ? "2" : "1";
            return ok("object", login(newUser(phone, q.str("name"), type, pass, q.str("recommender"))));
        });
        s.on("userinfo/login", q -> {
            String phone = phone(q, "userName");
            JSONObject u = s.get("user", "phone", phone, "该手机号未注册");
            if (!q.need("password", "请输入密码").equals(u.getString("password"))) {
                throw new Refused("密码错误");
            }
            return ok("object", login(u));
        });
        s.on("userinfo/loginCode", q -> {
            String phone = phone(q, "phone");
            useCode(phone, q.need("vstatus", "请输入验证码"));
            JSONObject u = s.first("user", x -> phone.equals(x.getString("phone")));
            return ok("object", login(u != null ? u : newUser(phone, "", "1", "", q.str("recommender"))));
        });
        s.on("userinfo/wxLogin", q -> {
            String openId = q.need("openId", "缺少微信授权信息");
            JSONObject u = s.first("user", x -> openId.equals(x.getString("openId")));
            if (u == null) {
                throw new Refused("300", "该微信未绑定手机号");
            }
            return ok("object", login(u));
        });
        s.on("userinfo/bindWxLogin", q -> {
            String phone = phone(q, "phone");
            String openId = q.need("openId", "缺少微信授权信息");
            useCode(phone, q.need("vstatus", "请输入验证码"));
            if (s.first("user", x -> openId.equals(x.getString("openId"))) != null) {
                throw new Refused("该微信已绑定其他账号");
            }
            JSONObject u = s.first("user", x -> phone.equals(x.getString("phone")));
            if (u == null) {
                u = newUser(phone, q.str("name"), "1", password(q, "password", null), q.str("recommender"));
                u.put("photo", q.str("photo"));
            }
            u.put("openId", openId);
            u.put("unId", q.str("unId"));
            return ok("object", login(u));
        });
        s.on("userinfo/checkVstatus", q -> {
            String phone = phone(q, "phone");
            s.get("user", "phone", phone, "该手机号未注册");
            checkCode(phone, q.need("vstatus", "请输入验证码")).put("checked", true);
            return ok();
        });
        s.on("userinfo/updataPass", q -> {
            String phone = phone(q, "phone");
            JSONObject u = s.get("user", "phone", phone, "该手机号未注册");
            String pass = password(q, "password", "repeatPassword");
            JSONObject code = lastCode(phone);
            if (code == null || !code.getBooleanValue("checked")) {
                throw new Refused("请先验证手机验证码");
            }
            s.table("sms").remove(code);
            u.put("password", pass);
            u.put("authToken", "");
            return ok();
        });
        s.on("user/updateLastLoginInfo", q -> {
            q.user().put("authToken", "");
            return ok();
        });
        s.on("userinfo/getUserInfo", q -> ok("object", s.userView(q.user())));
        s.on("myUser/myInfo", q -> ok("object", mine(q.user())));
        s.on("userinfo/updateUser", q -> {
            JSONObject u = q.user();
            if (q.str("name").length() > 8) {
                throw new Refused("用户昵称过长");
            }
            String openId = q.str("openId");
            if (!openId.isEmpty() && s.first("user", x -> x != u && openId.equals(x.getString("openId"))) != null) {
                throw new Refused("该微信已绑定其他账号");
            }
            StubServer.copy(u, q, "name", "sex", "remark", "birthday", "photo", "openId", "unId");
            return ok("object", s.userView(u));
        });
        s.on("userinfo/editPhone", q -> changePhone(q));
        s.on("user/changePhone", q -> changePhone(q));
        s.on("userinfo/subordinate", q -> {
            JSONObject u = q.user();
            String rec = q.need("recommender", "缺少推荐人");
            if (rec.equals(u.getString("userId"))) {
                throw new Refused("不能成为自己的会员");
            }
            s.get("user", "userId", rec, "推荐人不存在");
            if (!u.getString("recommender").isEmpty()) {
                throw new Refused("您已经是会员了");
            }
            u.put("recommender", rec);
            return ok();
        });
        s.on("myUser/userInfo", q -> {
            JSONObject u = s.userView(s.get("user", "userId", q.need("userId", "请选择用户"), "用户不存在"));
            String me = q.optUid();
            u.put("isBlack", s.first("black", b -> b.getString("userId").equals(me)
                    && b.getString("beUserId").equals(u.getString("userId"))) != null ? "2" : "1");
            u.put("isFollow", isFollow(me, u.getString("userId")));
            u.remove("phone");
            u.remove("userTel");
            u.remove("authToken");
            u.remove("openId");
            return ok("object", u);
        });
        s.on("black/save", q -> relation(q, "black", "beUserId", true));
        s.on("black/delete", q -> relation(q, "black", "beUserId", false));
        s.on("follow/saveFollow", q -> relation(q, "follow", "followUserId", true));
        s.on("follow/deleteFollow", q -> relation(q, "follow", "followUserId", false));
        s.on("myUser/myFollowList", q -> {
            JSONArray rows = new JSONArray();
            for (JSONObject f : StubServer.newestFirst(s.where("follow", f -> f.getString("userId").equals(q.uid())))) {
                JSONObject other = s.userById(f.getString("followUserId"));
                JSONObject r = StubServer.copyOf(f);
                r.put("followId", f.getString("id"));
                r.put("name", other == null ? "" : other.getString("name"));
                r.put("photo", other == null ? "" : other.getString("photo"));
                rows.add(r);
            }
            return page(q, rows.toJavaList(JSONObject.class));
        });
        // system messages
        s.on("info/unReadCount", q -> ok("unReadCount",
                s.where("info", m -> m.getString("userId").equals(q.uid()) && m.getString("isRead").equals("0")).size()));
        s.on("info/list", q -> page(q, StubServer.newestFirst(s.where("info", m -> m.getString("userId").equals(q.uid())))));
        s.on("sysnoteinfo/list", q -> page(q, StubServer.newestFirst(s.where("info", m -> m.getString("userId").equals(q.uid())))));
        s.on("info/update", q -> {
            JSONObject m = s.get("info", "id", q.need("id", "请选择消息"), "消息不存在");
            if (!m.getString("userId").equals(q.uid())) {
                throw new Refused("消息不存在");
            }
            m.put("isRead", q.str("isRead").isEmpty() ? "1" : q.str("isRead"));
            return ok();
        });
        s.on("kf/saveLy", q -> {
            JSONObject r = StubServer.copy(new JSONObject(), q, "content", "remark", "phone", "type");
            if (r.getString("content") == null && r.getString("remark") == null) {
                throw new Refused("请输入反馈内容");
            }
            r.put("userId", q.uid());
            r.put("picList", StubServer.pics(q.p.get("picList")));
            return ok("object", s.insert("kfly", r, q));
        });
        // balance and withdrawal
        s.on("userbalance/info", q -> {
            JSONObject u = q.user();
            JSONObject bal = new JSONObject();
            bal.put("balance", money(dec(u.getString("balance"))));
            bal.put("payPassword", u.getString("payPassword").isEmpty() ? "0" : "1");
            JSONObject o = new JSONObject();
            o.put("userBalance", bal);
            o.put("myRecommendNum", s.where("user", x -> u.getString("userId").equals(x.getString("recommender"))).size());
            return ok("object", o);
        });
        s.on("userbalanceinfo/list", q -> page(q, StubServer.newestFirst(s.where("bill", b -> b.getString("userId").equals(q.uid())))));
        s.on("userbalance/upPayPassword", q -> {
            JSONObject u = q.user();
            if (!u.getString("payPassword").isEmpty()) {
                throw new Refused("支付密码已设置");
            }
            u.put("payPassword", payPassword(q.str("payPassword")));
            return ok();
        });
        s.on("userbalance/checkResetPayPasswordVstatus", q -> {
            String phone = phone(q, "phone");
            if (!phone.equals(q.user().getString("phone"))) {
                throw new Refused("请输入本账号绑定的手机号");
            }
            String code = q.need("vstatus", "请输入验证码");
            checkCode(phone, code);
            return ok("object", code);
        });
        s.on("userbalance/resetPayPassword", q -> {
            JSONObject u = q.user();
            String pass = payPassword(q.str("payPassword"));
            if (!pass.equals(q.str("repeatPayPassword"))) {
                throw new Refused("两次密码不一致");
            }
            useCode(u.getString("phone"), q.need("changeVstatus", "请输入验证码"));
            u.put("payPassword", pass);
            return ok();
        });
        s.on("cashout/save", q -> {
            JSONObject u = q.user();
            double amount = dec(q.need("totalMoney", "请输入提现金额"));
            if (u.getString("payPassword").isEmpty()) {
                throw new Refused("请先设置支付密码");
            }
            if (!u.getString("payPassword").equals(q.str("payPassword"))) {
                throw new Refused("支付密码错误");
            }
            JSONObject limits = s.first("sysdict", d -> "14".equals(d.getString("type")));
            if (amount <= 0 || limits != null && amount < dec(limits.getString("value"))) {
                throw new Refused("提现金额不能小于" + (limits == null ? "0" : limits.getString("value")));
            }
            if (limits != null && !limits.getString("remark").isEmpty() && amount > dec(limits.getString("remark"))) {
                throw new Refused("提现金额不能大于" + limits.getString("remark"));
            }
            double balance = dec(u.getString("balance"));
            if (amount > balance) {
                throw new Refused("提现金额不能大于可提现金额");
            }
            u.put("balance", money(balance - amount));
            JSONObject c = new JSONObject();
            c.put("userId", u.getString("userId"));
            c.put("totalMoney", money(amount));
            c.put("state", "0");
            s.insert("cashout", c, q);
            bill(u.getString("userId"), "提现", "2", amount);
            return ok("object", c);
        });
    }

    /** Adds a line to a user's bill (type "1" income, "2" expense). */
    void bill(String userId, String title, String type, double amount) {
        JSONObject b = new JSONObject();
        b.put("userId", userId);
        b.put("fkTitle", title);
        b.put("type", type);
        b.put("money", money(amount));
        b.put("infoState", "1");
        s.insert("bill", b, null);
    }

    private JSONObject sendCode(String phone, String type) {
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(phone.isEmpty() ? "请输入手机号" : "请输入正确的手机号");
        }
        boolean known = s.first("user", u -> phone.equals(u.getString("phone"))) != null;
        if (type.equals("1") && known) {
            throw new Refused("该手机号已注册");
        }
        if ((type.equals("2") || type.equals("3")) && !known) {
            throw new Refused("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject r = new JSONObject();
        r.put("phone", phone);
        r.put("type", type);
        r.put("code", code);
        r.put("sentAt", System.currentTimeMillis());
        s.insert("sms", r, null);
        // The code is only printed to this server's console. No text message reaches the phone,
        // unlike the SMS sending the endpoint stands for. The code is kept in the sms table, and
        // checkCode compares it against the newest entry for that phone.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(); // the code goes only to the phone, so the reply does not carry it
    }

    private JSONObject lastCode(String phone) {
        List<JSONObject> codes = s.where("sms", r -> phone.equals(r.getString("phone")));
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    private JSONObject checkCode(String phone, String code) {
        JSONObject r = lastCode(phone);
        if (r == null || !r.getString("code").equals(code)) {
            throw new Refused("验证码错误");
        }
        if (System.currentTimeMillis() - r.getLongValue("sentAt") > CODE_LIFE_MS) {
            throw new Refused("验证码已过期");
        }
        return r;
    }

    private void useCode(String phone, String code) {
        s.table("sms").remove(checkCode(phone, code));
    }

    private static String phone(StubServer.Req q, String key) {
        String phone = q.need(key, "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(StubServer.Req q, String key, String repeatKey) {
        String pass = q.need(key, "请输入密码");
        if (pass.length() < 6 || pass.length() > 12 || !pass.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]+")) {
            throw new Refused("请输入6-12位数字与字母组成的密码");
        }
        if (repeatKey != null && !pass.equals(q.str(repeatKey))) {
            throw new Refused("两次密码不一致");
        }
        return pass;
    }

    private static String payPassword(String pass) {
        if (!pass.matches("\\d{6}")) {
            throw new Refused("请输入6位数字支付密码");
        }
        return pass;
    }

    private JSONObject newUser(String phone, String name, String type, String password, String recommender) {
        if (s.first("user", u -> phone.equals(u.getString("phone"))) != null) {
            throw new Refused("该手机号已注册");
        }
        if (!recommender.isEmpty() && s.userById(recommender) == null) {
            recommender = "";
        }
        JSONObject u = new JSONObject();
        for (String k : new String[]{"photo", "sex", "remark", "birthday", "openId", "unId", "payPassword", "authToken"}) {
            u.put(k, "");
        }
        u.put("phone", phone);
        u.put("userTel", phone);
        u.put("name", name.isEmpty() ? "用户" + phone.substring(7) : name);
        u.put("type", type);
        u.put("state", "1");
        u.put("password", password);
        u.put("recommender", recommender);
        u.put("balance", "0.00");
        s.insert("user", u, null, "userId");
        u.put("qrCodePath", s.url() + "files/qr-" + u.getString("userId") + ".png");
        return u;
    }

    /** A new token for the user; the reply's object. */
    private JSONObject login(JSONObject u) {
        u.put("authToken", UUID.randomUUID().toString().replace("-", ""));
        return s.userView(u);
    }

    private JSONObject changePhone(StubServer.Req q) {
        JSONObject u = q.user();
        String phone = phone(q, "phone");
        if (s.first("user", x -> phone.equals(x.getString("phone"))) != null) {
            throw new Refused("该手机号已注册");
        }
        useCode(phone, q.need("vstatus", "请输入验证码"));
        u.put("phone", phone);
        u.put("userTel", phone);
        return ok("object", s.userView(u));
    }

    private JSONObject mine(JSONObject u) {
        String id = u.getString("userId");
        JSONObject v = s.userView(u);
        int posts = 0;
        for (String t : new String[]{"community", "adopt", "foster", "train"}) {
            posts += s.where(t, r -> id.equals(r.getString("createUser"))).size();
        }
        v.put("myFbCount", posts);
        v.put("myFollowCount", s.where("follow", f -> id.equals(f.getString("userId"))).size());
        v.put("myCollectCount", s.where("collect", f -> id.equals(f.getString("userId"))).size());
        List<JSONObject> orders = s.where("orders", o -> id.equals(o.getString("userId")));
        v.put("dfkCount", count(orders, o -> o.getString("state").equals("1")));
        v.put("dfhCount", count(orders, o -> o.getString("state").equals("3")));
        v.put("dshCount", count(orders, o -> o.getString("state").equals("4")));
        v.put("dpjCount", count(orders, o -> o.getString("state").equals("5") && "1".equals(o.getString("isPj"))));
        v.put("shCount", count(orders, o -> !"1".equals(o.getString("isTd"))));
        v.put("dfxCount", count(orders, o -> "1".equals(o.getString("tgGroupState"))));
        return v;
    }

    /** files/qr-<userId>.png: a PNG of the QR code of the user's recommend link; null for any other name. */
    byte[] qrImage(String fileName) {
        String userId = fileName.replaceFirst("^qr-(.+)\\.png$", "$1");
        if (userId.equals(fileName) || s.userById(userId) == null) {
            return null;
        }
        try {
            BitMatrix bits = new QRCodeWriter().encode(RECOMMEND_LINK + userId, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < bits.getHeight(); y++) {
                for (int x = 0; x < bits.getWidth(); x++) {
                    image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String count(List<JSONObject> rows, java.util.function.Predicate<JSONObject> test) {
        int n = 0;
        for (JSONObject r : rows) {
            if (test.test(r)) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    String isFollow(String me, String other) {
        return s.first("follow", f -> f.getString("userId").equals(me) && f.getString("followUserId").equals(other)) != null ? "2" : "1";
    }

    /** Adds or removes a user-to-user relation (follow, black). */
    private JSONObject relation(StubServer.Req q, String table, String key, boolean add) {
        String me = q.uid();
        String other = q.need(key, "请选择用户");
        s.get("user", "userId", other, "用户不存在");
        if (other.equals(me)) {
            throw new Refused("不能对自己操作");
        }
        JSONObject r = s.first(table, x -> x.getString("userId").equals(me) && x.getString(key).equals(other));
        if (add && r == null) {
            r = new JSONObject();
            r.put("userId", me);
            r.put(key, other);
            s.insert(table, r, q);
        } else if (!add && r != null) {
            s.table(table).remove(r);
        }
        return ok();
    }
}
