package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PostApiTest extends ServerTestBase {

    private static JSONArray pics(String... paths) {
        JSONArray a = new JSONArray();
        for (String p : paths) {
            a.add(JSON.parseObject("{\"path\":\"" + p + "\"}"));
        }
        return a;
    }

    private String adopt(String token, String deposit) throws Exception {
        return post("adopt/save", token, "picList", pics("a.jpg"), "title", "送养柯基", "petName", "豆豆", "petSex", "1",
                "petOnetypeid", "1", "petTwotypeid", "11", "province", "北京市", "city", "北京市", "area", "朝阳区",
                "address", "1号", "details", "很乖", "lng", "116.4", "lat", "39.9", "isdeposit", deposit,
                "depositAmount", "200", "guaranteePeriod", "2").getJSONObject("object").getString("adoptId");
    }

    @Test
    public void adoptionFromApplicationToFeedback() throws Exception {
        String owner = register("13800000041");
        String adopter = register("13800000042");
        String id = adopt(owner, "2");
        assertEquals("柯基", get("adopt/info/" + id, adopter).getJSONObject("object").getString("twoTypeName"));
        assertEquals("不能领养自己发布的宠物", post("adopt/saveAdoptOrder", owner, "id", id).getString("msg"));
        String orderCode = post("adopt/saveAdoptOrder", adopter, "id", id).getString("orderCode");
        assertEquals(1, get("info/unReadCount", owner).getIntValue("unReadCount"));

        JSONObject applicant = post("myUser/myGivePetsList", owner).getJSONObject("page").getJSONArray("list")
                .getJSONObject(0).getJSONArray("adoptInfoList").getJSONObject(0);
        assertEquals("1", applicant.getString("is_select"));
        assertEquals("只能选定自己送养宠物的领养人", post("myUser/selectLyUser", adopter, "id", applicant.getString("id")).getString("msg"));
        assertEquals("请先确认领养成功", post("feedback/save", adopter, "orderId", applicant.getString("id"),
                "picList", pics("b.jpg"), "type", "1").getString("msg"));
        post("myUser/selectLyUser", owner, "id", applicant.getString("id"));
        assertEquals("该宠物已经被领养了", post("adopt/saveAdoptOrder", register("13800000043"), "id", id).getString("msg"));
        post("myUser/successLy", adopter, "orderCode", orderCode);
        assertEquals("2", get("adopt/info/" + id, adopter).getJSONObject("object").getString("isAdopt"));
        assertEquals("0", post("feedback/save", adopter, "orderId", applicant.getString("id"), "picList", pics("b.jpg"), "type", "1").getString("code"));
        assertEquals("本月已经不可以反馈了", post("feedback/save", adopter, "orderId", applicant.getString("id"),
                "picList", pics("c.jpg"), "type", "1").getString("msg"));
        JSONObject msg = post("info/list", owner).getJSONObject("page").getJSONArray("list").getJSONObject(0);
        assertTrue(msg.getString("detail").contains("领养人反馈到啦"));
        post("info/update", owner, "id", msg.getString("id"), "isRead", "1");
        assertEquals(1, get("info/unReadCount", owner).getIntValue("unReadCount"));
    }

    @Test
    public void uploadsAreServedBackAndQiniuChecksItsToken() throws Exception {
        String token = register("13800000047");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        String b = "----b1";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"imgFile\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(png);
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        String url = call("POST", "sys/oss/upload_more?bucket=imgmtzj", token, "multipart/form-data; boundary=" + b, body.toByteArray())
                .getJSONArray("fileList").getJSONObject(0).getString("path");
        assertTrue(url.startsWith(server.url() + "files/") && url.endsWith(".png"));
        assertArrayEquals(png, read(new URL(url).openStream()));

        JSONObject qn = post("sys/oss/queryQnToken", token);
        assertEquals(server.url() + "files", qn.getString("domain"));
        String[] t = qn.getString("token").split(":");
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8));
        assertEquals(server.url() + "qiniu/upload", policy.getString("uploadUrl"));
        for (String tok : new String[]{"stub:0:" + t[2], qn.getString("token")}) {
            ByteArrayOutputStream q = new ByteArrayOutputStream();
            q.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + tok + "\r\n--" + b
                    + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\nvideo/v1.mp4\r\n--" + b
                    + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"v1.mp4\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            q.write(png);
            q.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
            JSONObject r = call("POST", "qiniu/upload", null, "multipart/form-data; boundary=" + b, q.toByteArray());
            assertEquals(tok.startsWith("stub:0:") ? 401 : 200, r.getIntValue("httpStatus"));
        }
        assertArrayEquals(png, read(new URL(qn.getString("domain") + "/video/v1.mp4").openStream()));
    }
}
