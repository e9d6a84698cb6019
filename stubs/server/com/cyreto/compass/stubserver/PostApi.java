/*
 * Stand-in for the app's backend (not the real server): what users publish. Adoption posts with
 * applications, adopter selection, success, feedback and deposit appeals; foster and training
 * posts (approved providers only); community posts; pets; provider and partner applications,
 * reports, contributions; uploads (sys/oss/upload_more) and the Qiniu upload token.
 */
package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cyreto.compass.stubserver.StubServer.Refused;
import static com.cyreto.compass.stubserver.StubServer.dec;
import static com.cyreto.compass.stubserver.StubServer.ok;
import static com.cyreto.compass.stubserver.StubServer.page;

class PostApi {
    private final StubServer s;

    PostApi(StubServer s) {
        this.s = s;
    }

    void register() {
        // uploads
        s.on("picUpload", q -> s.route("sys/oss/upload_more").handle(q));
        s.on("sys/oss/upload_more", q -> {
            if (q.files.isEmpty()) {
                throw new Refused("请选择文件");
            }
            JSONArray list = new JSONArray();
            for (Object[] f : q.files) {
                list.add(StubServer.ok("path", s.storeFile((String) f[1], (byte[]) f[2])));
            }
            return ok("fileList", list);
        });
        s.on("sys/oss/queryQnToken", q -> {
            q.user();
            JSONObject r = ok("token", s.qiniuToken("app"));
            r.put("domain", s.url() + "files");
            return r;
        });
        // adoption
        s.on("adopt/save", q -> {
            JSONObject a = post(q, "adopt", new String[][]{{"title", "请输入标题"}, {"petName", "请输入宠物名称"}, {"petOnetypeid", "请选择分类"},
                    {"petTwotypeid", "请选择品种"}, {"petSex", "请选择性别"}, {"province", "请选择地区信息"}, {"address", "请输入详细地址"},
                    {"details", "请输入宠物详情"}}, "petAge", "isdeposit", "depositAmount", "guaranteePeriod", "lng", "lat", "city", "area");
            if ("1".equals(a.getString("isdeposit"))) {
                double d = dec(a.getString("depositAmount"));
                if (d <= 0 || d > 2000) {
                    throw new Refused("请输入正确的押金金额");
                }
                if (a.getString("guaranteePeriod") == null || !a.getString("guaranteePeriod").matches("[123]")) {
                    throw new Refused("请选择担保期限");
                }
            } else {
                a.put("isdeposit", "2");
            }
            a.put("oneTypeName", typeName("onetype", a.getString("petOnetypeid")));
            a.put("twoTypeName", typeName("twotype", a.getString("petTwotypeid")));
            a.put("isLy", "1");
            return ok("object", s.insert("adopt", a, q, "adoptId"));
        });
        s.on("adopt/list", q -> {
            List<JSONObject> rows = list(q, "adopt", "petOnetypeid", "area");
            // the city index names a city without 市 (成都), the located city and the posts with it (成都市)
            String city = q.str("cityOrderBy").replaceFirst("市$", "");
            if (!city.isEmpty()) {
                rows.sort(Comparator.comparing((JSONObject r) -> !city.equals(String.valueOf(r.getString("city")).replaceFirst("市$", ""))));
            }
            return page(q, rows);
        });
        s.on("adopt/info/*", q -> ok("object", adoptView(s.get("adopt", "id", q.id, "该宠物信息不存在"), q)));
        s.on("adopt/saveAdoptOrder", q -> {
            JSONObject u = q.user();
            JSONObject a = s.get("adopt", "id", q.str("id"), "该宠物信息不存在");
            if (a.getString("createUser").equals(u.getString("userId"))) {
                throw new Refused("不能领养自己发布的宠物");
            }
            if ("2".equals(a.getString("isLy"))) {
                throw new Refused("该宠物已经被领养了");
            }
            JSONObject mine = s.first("adoptorder", o -> o.getString("fkId").equals(a.getString("id")) && o.getString("userId").equals(u.getString("userId")));
            if (mine != null && "1".equals(mine.getString("isPay"))) { // deposit not paid yet: pay the same application
                JSONObject r = ok("object", mine);
                r.put("orderCode", mine.getString("orderCode"));
                return r;
            }
            if (mine != null) {
                throw new Refused("您已经申请领养该宠物了");
            }
            JSONObject o = new JSONObject();
            for (String k : new String[]{"title", "picPath", "province", "city", "area", "address", "isdeposit", "depositAmount", "guaranteePeriod"}) {
                o.put(k, a.get(k));
            }
            o.put("orderCode", "A" + System.currentTimeMillis() + s.nextId());
            o.put("fkId", a.getString("id"));
            o.put("userId", u.getString("userId"));
            o.put("isSelect", "1");
            o.put("isSuccessLy", "1");
            o.put("isFeedback", "2");
            o.put("isPay", "1".equals(a.getString("isdeposit")) ? "1" : "2");
            o.put("feedbackList", new JSONArray());
            s.insert("adoptorder", o, q, "orderId");
            s.notify(a.getString("createUser"), "领养申请", u.getString("name") + "申请领养您的宠物" + a.getString("title"));
            JSONObject r = ok("object", o);
            r.put("orderCode", o.getString("orderCode"));
            return r;
        });
        s.on("myUser/myAdoptOrderList", q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : StubServer.newestFirst(s.where("adoptorder", o -> o.getString("userId").equals(q.uid())))) {
                o.put("isFeedback", thisMonth().equals(o.getString("feedbackMonth")) ? "1" : "2");
                JSONObject v = StubServer.copyOf(o);
                if (o.getJSONArray("feedbackList").isEmpty()) {
                    v.remove("feedbackList"); // none yet: the app then offers the first feedback
                }
                rows.add(v);
            }
            return page(q, rows);
        });
        s.on("myUser/myGivePetsList", q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : StubServer.newestFirst(s.where("adopt", a -> a.getString("createUser").equals(q.uid())))) {
                JSONObject v = StubServer.copyOf(a);
                JSONArray applicants = new JSONArray();
                for (JSONObject o : s.where("adoptorder", o -> o.getString("fkId").equals(a.getString("id")))) {
                    JSONObject ap = new JSONObject();
                    JSONObject u = s.userById(o.getString("userId"));
                    ap.put("id", o.getString("id"));
                    ap.put("is_select", o.getString("isSelect"));
                    ap.put("ly_user_id", o.getString("userId"));
                    ap.put("name", u == null ? "" : u.getString("name"));
                    ap.put("photo", u == null ? "" : u.getString("photo"));
                    applicants.add(ap);
                }
                v.put("adoptInfoList", applicants);
                rows.add(v);
            }
            return page(q, rows);
        });
        s.on("myUser/selectLyUser", q -> {
            JSONObject o = s.get("adoptorder", "id", q.str("id"), "申请不存在");
            JSONObject a = s.get("adopt", "id", o.getString("fkId"), "该宠物信息不存在");
            if (!a.getString("createUser").equals(q.uid())) {
                throw new Refused("只能选定自己送养宠物的领养人");
            }
            if ("2".equals(a.getString("isLy"))) {
                throw new Refused("该宠物已经选定领养人了");
            }
            if ("1".equals(o.getString("isPay"))) {
                throw new Refused("该申请人尚未支付押金");
            }
            o.put("isSelect", "2");
            a.put("isLy", "2");
            s.notify(o.getString("userId"), "领养申请通过", "您已被选定为" + a.getString("title") + "的领养人");
            return ok();
        });
        s.on("myUser/successLy", q -> {
            JSONObject o = s.get("adoptorder", "orderCode", q.str("orderCode"), "订单不存在");
            if (!o.getString("userId").equals(q.uid()) || !"2".equals(o.getString("isSelect"))) {
                throw new Refused("您还未被选定为领养人");
            }
            o.put("isSuccessLy", "2");
            return ok();
        });
        s.on("feedback/save", q -> {
            JSONObject o = s.get("adoptorder", "id", q.str("orderId"), "订单不存在");
            if (!o.getString("userId").equals(q.uid()) || !"2".equals(o.getString("isSuccessLy"))) {
                throw new Refused("请先确认领养成功");
            }
            JSONArray pics = StubServer.pics(q.p.get("picList"));
            if (pics.isEmpty()) {
                throw new Refused("请上传宠物近照");
            }
            JSONArray done = o.getJSONArray("feedbackList");
            if (thisMonth().equals(o.getString("feedbackMonth")) || done.size() >= (int) StubServer.num(o.getString("guaranteePeriod"))) {
                throw new Refused("本月已经不可以反馈了");
            }
            JSONObject f = new JSONObject();
            f.put("orderId", o.getString("id"));
            f.put("adoptInfoId", o.getString("id")); // the application, as the owner's applicant rows give it
            f.put("adoptId", o.getString("fkId")); // the post, which a deposit appeal names
            f.put("feedbackNo", String.valueOf(done.size() + 1));
            f.put("picList", pics);
            f.put("path", StubServer.firstPic(pics));
            f.put("title", o.getString("title"));
            f.put("type", q.str("type"));
            f.put("isFeedback", "1");
            s.insert("feedback", f, q);
            done.add(f);
            o.put("isFeedback", "1");
            o.put("feedbackMonth", thisMonth());
            JSONObject a = s.first("adopt", x -> x.getString("id").equals(o.getString("fkId")));
            if (a != null) {
                s.notify(a.getString("createUser"), "领养反馈", "领养人反馈到啦，快去看看" + a.getString("title") + "的近况吧");
            }
            return ok("object", f);
        });
        s.on("feedback/queryListByAdoptInfo", q -> page(q, s.filter("feedback", q, "adoptInfoId")));
        s.on("adopt/amountAppeal", q -> {
            JSONObject a = s.get("adopt", "id", q.str("id"), "该宠物信息不存在");
            if (!a.getString("createUser").equals(q.uid())) {
                throw new Refused("只能申诉自己送养的宠物");
            }
            a.put("appealContent", q.need("amountAppealRemarks", "请输入申诉内容"));
            a.put("isAppeal", "2");
            a.put("appealStatus", "0");
            a.put("appealTime", StubServer.now());
            return ok();
        });
        s.on("myUser/myAdoptList", q -> page(q, mine(q, "adopt")));
        // foster and training posts: approved providers only
        s.on("foster/save", q -> ok("object", s.insert("foster", provider(q, post(q, "foster", new String[][]{{"title", "请输入标题"},
                {"province", "请选择地区信息"}, {"address", "请输入详细地址"}, {"details", "请输入详情"}},
                "servicePriceMin", "servicePriceMax", "onetypeids", "lng", "lat", "city", "area")), q, "fosterId")));
        s.on("foster/list", q -> {
            List<JSONObject> rows = list(q, "foster", "area");
            String type = q.str("onetypeid"); // onetypeids holds the pet types taken in, comma separated
            rows.removeIf(r -> !type.isEmpty() && !java.util.Arrays.asList(String.valueOf(r.get("onetypeids")).split(",")).contains(type));
            return page(q, rows);
        });
        s.on("foster/info/*", q -> ok("object", s.content.flag(s.withAuthor(s.get("foster", "id", q.id, "该寄养信息不存在")), "foster", q)));
        s.on("myUser/myFosterList", q -> page(q, mine(q, "foster")));
        s.on("train/save", q -> {
            JSONObject t = post(q, "train", new String[][]{{"title", "请输入标题"}, {"type", "请选择类型"}, {"province", "请选择地区信息"},
                    {"address", "请输入详细地址"}, {"phone", "请输入联系电话"}, {"details", "请输入详情"}}, "lng", "lat", "city", "area");
            t.put("trainPath", t.getString("picPath"));
            t.put("likesCount", 0);
            t.put("collectCount", 0);
            return ok("object", s.insert("train", provider(q, t), q, "trainId"));
        });
        s.on("train/list", q -> page(q, list(q, "train", "type")));
        s.on("train/info/*", q -> ok("object", s.content.flag(s.withAuthor(s.get("train", "id", q.id, "该信息不存在")), "train", q)));
        // community
        s.on("community/save", q -> {
            JSONObject c = StubServer.copy(new JSONObject(), q, "type", "remark", "oneType", "lng", "lat", "province", "city", "area", "address", "picType");
            q.user();
            if (q.str("oneType").isEmpty()) {
                throw new Refused("请选择宠物分类");
            }
            JSONArray pics = StubServer.pics(q.p.get("picList"));
            if (q.str("remark").isEmpty() && pics.isEmpty()) {
                throw new Refused("请输入内容");
            }
            c.put("type", q.str("type").equals("2") ? "2" : "1");
            c.put("picList", pics);
            c.put("path", StubServer.firstPic(pics));
            c.put("likesCount", 0);
            c.put("collectCount", 0);
            c.put("evaluateCount", 0);
            return ok("object", s.insert("community", c, q, "communityId"));
        });
        s.on("community/list", q -> page(q, list(q, "community", "oneType", "type")));
        s.on("community/info/*", q -> ok("object", s.content.flag(s.withAuthor(s.get("community", "id", q.id, "该动态不存在")), "community", q)));
        s.on("myUser/myCommunityList", q -> page(q, s.content.flags(StubServer.newestFirst(
                s.filter("community", q, "type", "oneType")).stream().filter(c -> c.getString("createUser").equals(q.uid()))
                .collect(java.util.stream.Collectors.toList()), "community", q)));
        s.on("myUser/deleteMyFb", q -> {
            String table = q.str("type").equals("2") ? "adopt" : q.str("type").equals("3") ? "foster" : q.str("type").equals("4") ? "train" : "community";
            JSONObject r = s.get(table, "id", q.str("id"), "内容不存在");
            if (!r.getString("createUser").equals(q.uid())) {
                throw new Refused("只能删除自己发布的内容");
            }
            s.table(table).remove(r);
            return ok();
        });
        // course leftovers (records only from the data file): take a class down/up, finish a booking
        s.on("coachclass/downOrUpCoachClass", q -> {
            JSONObject c = s.get("coachclass", "coachClassId", q.str("coachClassId"), "课程不存在");
            c.put("coachClassState", q.need("coachClassState", "缺少状态").equals("2") ? "2" : "1");
            return ok();
        });
        s.on("userclassinfo/updateUserClassInfoState", q -> {
            JSONObject c = s.get("userclassinfo", "userClassInfoId", q.str("userClassInfoId"), "预约不存在");
            if (!"0".equals(c.getString("userClassInfoState"))) {
                throw new Refused("该预约不能完成");
            }
            c.put("userClassInfoState", "1");
            return ok();
        });
        // pets
        s.on("petinfo/addPet", q -> {
            JSONArray pets = q.p.getJSONArray("petList");
            if (pets == null || pets.isEmpty()) {
                throw new Refused("请填写宠物信息");
            }
            q.user();
            for (Object x : pets) {
                s.insert("pet", pet(StubServer.copyOf((JSONObject) x)), q, "petId");
            }
            return ok();
        });
        s.on("petinfo/updatePet", q -> {
            JSONObject p = s.get("pet", "id", q.str("petId"), "宠物不存在");
            if (!p.getString("createUser").equals(q.uid())) {
                throw new Refused("宠物不存在");
            }
            return ok("object", pet(StubServer.copy(p, q, "petName", "petSex", "petAge", "oneType", "twoType", "petBear", "petRemark")));
        });
        s.on("petinfo/list", q -> page(q, s.where("pet", p -> p.getString("createUser").equals(q.str("createUser").isEmpty() ? q.uid() : q.str("createUser")))));
        s.on("myUser/queryListByUser", q -> page(q, s.where("pet", p -> p.getString("createUser").equals(q.need("userId", "请选择用户")))));
        // providers, partners, reports, contributions
        s.on("service/saveService", q -> {
            JSONObject u = q.user();
            String[][] need = {{"serviceName", "请输入商户名称"}, {"serviceType", "请选择类型"}, {"licensePic", "请上传营业执照"},
                    {"storePic", "请上传门头图片"}, {"serviceTel", "请输入商户电话"}, {"licenseType", "请选择营业状态"},
                    {"licenseTime", "请输入营业时间"}, {"province", "请选择地区信息"}, {"address", "请输入详细地址"}, {"remark", "请输入商户简介"}};
            JSONObject sv = s.first("service", x -> x.getString("userId").equals(u.getString("userId")));
            for (String[] n : need) { // an edit sends no region unless a new place was picked: the stored one stays
                if (sv == null || !n[0].equals("province") || sv.getString("province") == null) {
                    q.need(n[0], n[1]);
                }
            }
            if (sv == null) {
                sv = new JSONObject();
                sv.put("userId", u.getString("userId"));
                s.insert("service", sv, q, "serviceId");
            }
            StubServer.copy(sv, q, "serviceName", "serviceTel", "licenseTime", "remark", "serviceType", "licensePic", "storePic",
                    "licenseType", "province", "city", "area", "address", "lng", "lat",
                    "isFoster", "onetypeids", "title", "servicePriceMin", "servicePriceMax", "details", "picList");
            String type = q.str("serviceType");
            JSONObject t = s.first("type", x -> x.getString("id").equals(type));
            sv.put("serviceTypeName", t == null ? "" : t.getString("name"));
            sv.put("exaState", "0");
            sv.put("exaRemakr", "");
            sv.put("ecodeUrl", s.url() + "files/qr-" + u.getString("userId") + ".png");
            return ok("object", sv);
        });
        s.on("userinfo/getServerInfo", q -> {
            JSONObject sv = s.first("service", x -> x.getString("userId").equals(q.uid()));
            if (sv == null) { // not applied yet: a blank review state
                sv = new JSONObject();
                sv.put("exaState", "");
                sv.put("exaRemakr", "");
                sv.put("ecodeUrl", s.url() + "files/qr-" + q.uid() + ".png");
            }
            return ok("object", sv);
        });
        s.on("myUser/queryServiceList", q -> {
            List<JSONObject> rows = new ArrayList<>();
            double lng = dec(q.str("lng")), lat = dec(q.str("lat"));
            // the distances come as the filter's labels, in metres ("1000米"; "不限" is no bound)
            String from = q.str("startDistance").replaceAll("[^0-9.]", ""), to = q.str("endDistance").replaceAll("[^0-9.]", "");
            for (JSONObject sv : StubServer.search(s.filter("service", q, "serviceType", "area"), q)) {
                double d = StubServer.distance(lng, lat, dec(sv.getString("lng")), dec(sv.getString("lat")));
                if ("1".equals(sv.getString("exaState")) && d >= dec(from) && (to.isEmpty() || d <= dec(to))) {
                    JSONObject v = StubServer.copyOf(sv);
                    v.put("distance", String.valueOf(Math.round(d)));
                    v.put("juli", v.getString("distance"));
                    rows.add(v);
                }
            }
            rows.sort(Comparator.comparingDouble(r -> dec(r.getString("distance"))));
            return page(q, rows);
        });
        s.on("service/savePutInfo", q -> {
            JSONObject r = StubServer.copy(new JSONObject(), q, "type", "remark", "name", "tel");
            for (String[] n : new String[][]{{"type", "请选择合作类型"}, {"remark", "请输入合作内容"}, {"name", "请输入联系人名称"}, {"tel", "请输入联系方式"}}) {
                q.need(n[0], n[1]);
            }
            r.put("userId", q.uid());
            r.put("state", "0");
            return ok("object", s.insert("putinfo", r, q));
        });
        s.on("service/report", q -> {
            JSONObject r = StubServer.copy(new JSONObject(), q, "complaintUserid");
            r.put("details", q.need("details", "请输入投诉内容"));
            r.put("pices", StubServer.pics(q.p.get("pices")));
            r.put("userId", q.uid());
            return ok("object", s.insert("report", r, q));
        });
        s.on("contribute/save", q -> {
            JSONObject r = new JSONObject();
            r.put("name", q.need("name", "请输入姓名"));
            r.put("userTel", q.need("userTel", "请输入联系电话"));
            r.put("content", q.need("content", "请输入投稿内容"));
            r.put("userId", q.uid());
            return ok("object", s.insert("contribute", r, q));
        });
    }

    /** A new post from the request: required fields, optional fields, pictures, author. Not stored yet. */
    private JSONObject post(StubServer.Req q, String table, String[][] required, String... optional) {
        q.user();
        JSONObject r = new JSONObject();
        for (String[] f : required) {
            r.put(f[0], q.need(f[0], f[1]));
        }
        StubServer.copy(r, q, optional);
        JSONArray pics = StubServer.pics(q.p.get("picList"));
        if (pics.isEmpty()) {
            throw new Refused("请上传图片");
        }
        r.put("picList", pics);
        r.put("picPath", StubServer.firstPic(pics));
        return r;
    }

    /** Adds the approved provider's shop fields to a post, or refuses. */
    private JSONObject provider(StubServer.Req q, JSONObject r) {
        JSONObject sv = s.first("service", x -> x.getString("userId").equals(q.uid()));
        if (sv == null || !"1".equals(sv.getString("exaState"))) {
            throw new Refused(sv == null ? "请先申请成为服务商" : "您的服务商资料审核中或未通过");
        }
        for (String k : new String[]{"serviceName", "storePic", "licenseTime", "serviceTel"}) {
            r.put(k, sv.getString(k));
        }
        return r;
    }

    /** A public list: filters, text search, another user's posts (checkUserId), distance from lng/lat, flags. */
    private List<JSONObject> list(StubServer.Req q, String table, String... keys) {
        List<JSONObject> rows = StubServer.newestFirst(StubServer.search(s.filter(table, q, keys), q));
        rows.removeIf(r -> !q.str("checkUserId").isEmpty() && !q.str("checkUserId").equals(r.getString("createUser")));
        rows = s.content.flags(rows, table, q);
        if (!q.str("lng").isEmpty()) {
            for (JSONObject r : rows) {
                if (r.getString("lng") != null) {
                    r.put("distance", String.valueOf(Math.round(StubServer.distance(dec(q.str("lng")), dec(q.str("lat")),
                            dec(r.getString("lng")), dec(r.getString("lat"))))));
                }
            }
        }
        return rows;
    }

    private List<JSONObject> mine(StubServer.Req q, String table) {
        return s.content.flags(StubServer.newestFirst(s.where(table, r -> r.getString("createUser").equals(q.uid()))), table, q);
    }

    private JSONObject adoptView(JSONObject a, StubServer.Req q) {
        JSONObject v = s.content.flag(s.withAuthor(a), "adopt", q);
        JSONObject o = s.first("adoptorder", x -> x.getString("fkId").equals(a.getString("id")) && x.getString("userId").equals(q.optUid()));
        v.put("isAdopt", o != null && "2".equals(o.getString("isSuccessLy")) ? "2" : "1");
        v.put("isPay", o != null && "2".equals(o.getString("isPay")) ? "2" : "1");
        return v;
    }

    private static String thisMonth() {
        return StubServer.now().substring(0, 7);
    }

    private String typeName(String table, String id) {
        JSONObject t = s.first(table, x -> x.getString("id").equals(id));
        return t == null ? "" : t.getString("typeName");
    }

    private JSONObject pet(JSONObject p) {
        for (String[] n : new String[][]{{"petName", "请输入名称"}, {"petSex", "请选择性别"}, {"oneType", "请选择分类"}, {"twoType", "请选择品种"}}) {
            if (p.getString(n[0]) == null || p.getString(n[0]).isEmpty()) {
                throw new Refused(n[1]);
            }
        }
        p.put("oneTypeName", typeName("onetype", p.getString("oneType")));
        p.put("twoTypeName", typeName("twotype", p.getString("twoType")));
        return p;
    }
}
