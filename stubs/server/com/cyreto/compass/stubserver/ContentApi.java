/*
 * Stand-in for the app's backend (not the real server): operator content (pet types,
 * dictionaries, banners, news, areas, app version, about-us, service staff) and the toggles and
 * comments that users put on any record (favourites, likes, comments and replies).
 */
package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.cyreto.compass.stubserver.StubServer.Refused;
import static com.cyreto.compass.stubserver.StubServer.ok;
import static com.cyreto.compass.stubserver.StubServer.page;

class ContentApi {
    /** Favourite types: table and the id key the app sends back as fkId (see favList). */
    static final String[][] FAV_TYPES = {
            {"1", "goods"}, {"2", "adopt"}, {"3", "foster"}, {"4", "train"}, {"5", "community"},
            {"6", "information"}, {"7", "community"}};
    /** Like types: 1/2 community posts (consultation/feed), 3 train posts, 4 comments. */
    static final String[][] LIKE_TYPES = {{"1", "community"}, {"2", "community"}, {"3", "train"}, {"4", "evaluate"}};

    private final StubServer s;

    ContentApi(StubServer s) {
        this.s = s;
    }

    void register() {
        // the app reads a type's own id as oneTypeId / twoTypeId
        s.on("onetype/oneTypeList", q -> ok("list", withId(s.table("onetype"), "oneTypeId")));
        s.on("twotype/twoType/*", q -> ok("list", withId(s.where("twotype", t -> q.id.equals(t.getString("oneTypeId"))), "twoTypeId")));
        s.on("type/list", q -> page(q, s.filter("type", q, "fkId")));
        s.on("sysdict/getListByType", q -> ok("object", s.filter("sysdict", q, "type")));
        s.on("bannerinfo/list", q -> page(q, s.filter("banner", q, "openType")));
        s.on("information/list", q -> page(q, flags(StubServer.newestFirst(StubServer.search(s.filter("information", q, "type"), q)), "information", q)));
        s.on("information/info/*", q -> {
            JSONObject n = s.get("information", "id", q.id, "该资讯不存在");
            n.put("browseCount", StubServer.num(n.getString("browseCount")) + 1);
            return ok("object", flag(n, "information", q));
        });
        s.on("appversion/getVersion", q -> ok("object", s.table("appversion").isEmpty() ? null : s.table("appversion").get(0)));
        s.on("aboutus/info", q -> ok("aboutUs", s.table("aboutus").isEmpty() ? null : s.table("aboutus").get(0)));
        s.on("provincecityarea/queryList", q -> ok("list", s.filter("area", q, "parentName", "level")));
        s.on("commodity/commodityTwotype", q -> ok("object", s.table("commodityType")));
        s.on("userinfo/queryKfList", q -> page(q, s.table("kf")));
        // favourites
        s.on("collect/addCollect", q -> toggle(q, "collect", FAV_TYPES, true, "collectCount"));
        s.on("collect/delCollect", q -> toggle(q, "collect", FAV_TYPES, false, "collectCount"));
        s.on("myUser/myCollectList", q -> {
            String type = q.need("type", "缺少类型");
            String table = tableOf(FAV_TYPES, type);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : StubServer.newestFirst(s.where("collect", c -> c.getString("userId").equals(q.uid())
                    && c.getString("type").equals(type)))) {
                JSONObject r = s.first(table, x -> x.getString("id").equals(c.getString("fkId")));
                if (r != null) {
                    JSONObject v = flag(table.equals("goods") ? ShopApi.goodsView(r) : s.withAuthor(r), table, q);
                    v.put("fkId", r.getString("id"));
                    v.put("collectId", c.getString("id"));
                    rows.add(v);
                }
            }
            return page(q, rows);
        });
        // likes
        s.on("likes/saveLikes", q -> toggle(q, "likes", LIKE_TYPES, true, "likesCount"));
        s.on("likes/deleteLikes", q -> toggle(q, "likes", LIKE_TYPES, false, "likesCount"));
        // comments: type 3 goods, 5 news, 8 order rating, others as sent; replies name evaluateIdParent
        s.on("evaluate/list", q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : StubServer.newestFirst(s.where("evaluate", e -> e.getString("evaluateIdParent").isEmpty()
                    && e.getString("fkId").equals(q.str("fkId")) && (q.str("type").isEmpty() || e.getString("type").equals(q.str("type")))))) {
                rows.add(comment(e, q));
            }
            return page(q, rows);
        });
        s.on("evaluate/save", q -> {
            JSONObject e = StubServer.copy(new JSONObject(), q, "type", "fkId", "grade");
            e.put("remark", q.need("remark", "请输入评价内容"));
            e.put("userId", q.uid());
            e.put("picList", StubServer.pics(q.p.get("picList")));
            e.put("likesCount", 0);
            e.put("evaluateIdParent", "");
            String parentId = q.str("evaluateIdParent");
            if (!parentId.isEmpty() || q.str("type").equals("二级评论")) {
                JSONObject parent = s.get("evaluate", "id", parentId.isEmpty() ? q.str("fkId") : parentId, "评论不存在");
                e.put("evaluateIdParent", parent.getString("id"));
                e.put("evaluateUserIdParent", q.str("beUserId").isEmpty() ? parent.getString("userId") : q.str("beUserId"));
                e.put("type", parent.getString("type"));
                e.put("fkId", parent.getString("fkId"));
            } else if (e.getString("fkId") == null || e.getString("type") == null) {
                throw new Refused("缺少评论对象");
            }
            if (e.getString("type").equals("8")) {
                return ok("object", ShopApi.rate(s, q, e));
            }
            s.insert("evaluate", e, q, "evaluateId");
            JSONObject post = s.first("community", c -> c.getString("id").equals(e.getString("fkId")) && !e.getString("type").equals("5"));
            if (post != null) {
                post.put("evaluateCount", s.where("evaluate", x -> x.getString("fkId").equals(post.getString("id"))
                        && !x.getString("type").equals("5")).size());
            }
            return ok("object", e);
        });
    }

    static String tableOf(String[][] types, String type) {
        for (String[] t : types) {
            if (t[0].equals(type)) {
                return t[1];
            }
        }
        throw new Refused("不支持的类型");
    }

    /** A comment with its author, like flag and replies (evaluateEntityList). */
    private JSONObject comment(JSONObject e, StubServer.Req q) {
        JSONObject v = StubServer.copyOf(e);
        JSONObject u = s.userById(e.getString("userId"));
        v.put("name", u == null ? "" : u.getString("name"));
        v.put("photo", u == null ? "" : u.getString("photo"));
        v.put("isLike", has("likes", q.optUid(), "4", e.getString("id")) ? "2" : "1");
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject r : s.where("evaluate", r -> e.getString("id").equals(r.getString("evaluateIdParent")))) {
            JSONObject rv = StubServer.copyOf(r);
            JSONObject ru = s.userById(r.getString("userId"));
            JSONObject be = s.userById(r.getString("evaluateUserIdParent"));
            rv.put("name", ru == null ? "" : ru.getString("name"));
            rv.put("beName", be == null ? "" : be.getString("name"));
            replies.add(rv);
        }
        v.put("evaluateEntityList", replies);
        v.put("evaluateCount", replies.size());
        return v;
    }

    boolean has(String table, String userId, String type, String fkId) {
        return s.first(table, c -> c.getString("userId").equals(userId) && c.getString("type").equals(type)
                && c.getString("fkId").equals(fkId)) != null;
    }

    /** Adds the user's favourite/like/follow flags to a copy of a record of table. News use "1" for collected. */
    JSONObject flag(JSONObject r, String table, StubServer.Req q) {
        JSONObject v = StubServer.copyOf(r);
        String me = q.optUid();
        String id = r.getString("id");
        boolean collected = false;
        for (String[] t : FAV_TYPES) {
            collected |= t[1].equals(table) && has("collect", me, t[0], id);
        }
        if (table.equals("information")) {
            v.put("isCollect", collected ? "1" : "2");
        } else {
            v.put("isCollect", collected ? "2" : "1");
            v.put("isCollection", collected ? "2" : "1");
        }
        boolean liked = false;
        for (String[] t : LIKE_TYPES) {
            liked |= t[1].equals(table) && has("likes", me, t[0], id);
        }
        v.put("isLike", liked ? "2" : "1");
        if (r.getString("createUser") != null) {
            v.put("isFollow", s.account.isFollow(me, r.getString("createUser")));
        }
        return v;
    }

    List<JSONObject> flags(List<JSONObject> rows, String table, StubServer.Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            out.add(flag(table.equals("information") || table.equals("goods") ? r : s.withAuthor(r), table, q));
        }
        return out;
    }

    /** Adds or removes the user's favourite/like {type,fkId} and keeps the count on the record. */
    private JSONObject toggle(StubServer.Req q, String table, String[][] types, boolean add, String countKey) {
        String me = q.uid();
        String type = q.need("type", "缺少类型");
        String fkId = q.need("fkId", "请选择内容");
        JSONObject target = s.get(tableOf(types, type), "id", fkId, "内容不存在");
        JSONObject r = s.first(table, c -> c.getString("userId").equals(me) && c.getString("type").equals(type)
                && c.getString("fkId").equals(fkId));
        if (add && r == null) {
            r = new JSONObject();
            r.put("userId", me);
            r.put("type", type);
            r.put("fkId", fkId);
            s.insert(table, r, q);
        } else if (!add && r != null) {
            s.table(table).remove(r);
        } else {
            throw new Refused(add ? "您已经操作过了" : "您还没有操作过");
        }
        long n = s.where(table, c -> c.getString("fkId").equals(fkId) && tableOf(types, c.getString("type"))
                .equals(tableOf(types, type))).size();
        target.put(countKey, n);
        if (countKey.equals("likesCount")) {
            target.put("likeCount", n);
        } else {
            target.put("collectNum", n);
        }
        return ok();
    }

    private static List<JSONObject> withId(List<JSONObject> rows, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            JSONObject v = StubServer.copyOf(r);
            v.put(key, r.getString("id"));
            out.add(v);
        }
        return out;
    }
}
