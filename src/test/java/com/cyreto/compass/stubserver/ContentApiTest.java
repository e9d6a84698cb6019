package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ContentApiTest extends ServerTestBase {

    @Test
    public void listsFilterAndPage() throws Exception {
        JSONObject menu = post("type/list", null, "fkId", "5").getJSONObject("page");
        assertEquals(10, menu.getIntValue("totalCount"));
        JSONObject news = post("information/list", null, "page", "2", "limit", "3").getJSONObject("page");
        assertEquals(4, news.getIntValue("totalCount"));
        assertEquals(1, news.getJSONArray("list").size());
        assertEquals(2, post("information/list", null, "type", "22").getJSONObject("page").getIntValue("totalCount"));
        assertEquals(1, post("information/list", null, "title", "保暖").getJSONObject("page").getIntValue("totalCount"));
        assertEquals(3, post("bannerinfo/list", null, "openType", "3", "page", "1", "limit", "10")
                .getJSONObject("page").getJSONArray("list").size());
        assertEquals(2, get("twotype/twoType/1", null).getJSONArray("list").size());
        assertEquals("10", post("sysdict/getListByType", null, "type", "1").getJSONArray("object").getJSONObject(0).getString("value"));
    }

    @Test
    public void favouritesAndLikesToggleFlagsAndCounts() throws Exception {
        String token = register("13800000011");
        assertEquals("0", post("collect/addCollect", token, "type", "6", "fkId", "201").getString("code"));
        assertEquals("500", post("collect/addCollect", token, "type", "6", "fkId", "201").getString("code"));
        assertEquals("1", get("information/info/201", token).getJSONObject("object").getString("isCollect"));
        assertEquals(1, record("information", "id", "201").getIntValue("collectCount"));
        assertEquals(1, post("myUser/myCollectList", token, "type", "6").getJSONObject("page").getIntValue("totalCount"));
        assertEquals("0", post("collect/delCollect/", token, "type", "6", "fkId", "201").getString("code"));
        assertEquals("2", get("information/info/201", token).getJSONObject("object").getString("isCollect"));
        assertEquals(0, record("information", "id", "201").getIntValue("collectCount"));

        post("collect/addCollect", token, "type", "1", "fkId", "301");
        assertEquals("2", get("goodsApp/queryPage/301", token).getJSONObject("object").getString("isCollection"));

        String other = register("13800000012");
        String postId = post("community/save", other, "type", "2", "remark", "晒猫", "oneType", "2")
                .getJSONObject("object").getString("communityId");
        post("likes/saveLikes", token, "type", "2", "fkId", postId);
        post("follow/saveFollow", token, "followUserId", user(other).getString("userId"));
        JSONObject row = post("community/list", token, "type", "2").getJSONObject("page").getJSONArray("list").getJSONObject(0);
        assertEquals("2", row.getString("isLike"));
        assertEquals("2", row.getString("isFollow"));
        assertEquals(1, row.getIntValue("likesCount"));
        assertEquals("1", user(token).getString("myFollowCount"));
        post("likes/deleteLikes", token, "type", "2", "fkId", postId);
        assertEquals("1", get("community/info/" + postId, token).getJSONObject("object").getString("isLike"));
    }

}
