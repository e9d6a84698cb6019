package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AuthApiTest extends ServerTestBase {

    @Test
    public void registerWithSmsCodeThenLoginByPasswordOrCode() throws Exception {
        String code = code("13800000001", "1");
        assertTrue(code.matches("\\d{6}"));
        assertEquals("验证码错误", post("userinfo/register", null, "phone", "13800000001", "password", "abc123",
                "repeatPassword", "abc123", "vstatus", code.equals("000000") ? "111111" : "000000").getString("msg"));
        JSONObject reg = post("userinfo/register", null, "phone", "13800000001", "password", "abc123",
                "repeatPassword", "abc123", "vstatus", code, "type", "2");
        JSONObject u = reg.getJSONObject("object");
        assertEquals("0", reg.getString("code"));
        assertEquals("2", u.getString("type"));
        assertEquals(u.getString("id"), u.getString("userId"));
        assertTrue(!u.containsKey("password") && !u.getString("authToken").isEmpty());

        JSONObject wrong = post("userinfo/login", null, "userName", "13800000001", "password", "abc124");
        assertEquals("500", wrong.getString("code"));
        assertEquals("密码错误", wrong.getString("msg"));
        JSONObject ok = post("userinfo/login", null, "userName", "13800000001", "password", "abc123");
        String token = ok.getJSONObject("object").getString("authToken");
        assertNotEquals(u.getString("authToken"), token);
        assertEquals("401", get("myUser/myInfo", u.getString("authToken")).getString("code"));
        assertEquals(u.getString("userId"), user(token).getString("userId"));

        JSONObject byCode = post("userinfo/loginCode", null, "phone", "13800000001", "vstatus", code("13800000001", "6"));
        assertEquals(u.getString("userId"), byCode.getJSONObject("object").getString("userId"));
    }

    @Test
    public void endpointsNeedingAUserReply401WithoutToken() throws Exception {
        assertEquals("401", get("myUser/myInfo", null).getString("code"));
        assertEquals("401", post("goodsApp/saveGoodsCar", "stale", "goodsId", "301").getString("code"));
    }

    @Test
    public void wechatLoginReplies300UntilBound() throws Exception {
        assertEquals("300", post("userinfo/wxLogin", null, "unId", "u1", "openId", "o1").getString("code"));
        JSONObject bound = post("userinfo/bindWxLogin", null, "unId", "u1", "openId", "o1", "name", "微信用户", "photo", "p.png",
                "phone", "13800000002", "vstatus", code("13800000002", "5"), "password", "abc123");
        assertEquals("微信用户", bound.getJSONObject("object").getString("name"));
        JSONObject again = post("userinfo/wxLogin", null, "unId", "u1", "openId", "o1");
        assertEquals("0", again.getString("code"));
        assertEquals(bound.getJSONObject("object").getString("userId"), again.getJSONObject("object").getString("userId"));
    }

    @Test
    public void forgottenPasswordNeedsACheckedCode() throws Exception {
        register("13800000003");
        assertEquals("请先验证手机验证码", post("userinfo/updataPass", null, "phone", "13800000003",
                "password", "new123", "repeatPassword", "new123").getString("msg"));
        assertEquals("0", post("userinfo/checkVstatus", null, "phone", "13800000003", "vstatus", code("13800000003", "2")).getString("code"));
        assertEquals("两次密码不一致", post("userinfo/updataPass", null, "phone", "13800000003",
                "password", "new123", "repeatPassword", "new124").getString("msg"));
        assertEquals("0", post("userinfo/updataPass", null, "phone", "13800000003",
                "password", "new123", "repeatPassword", "new123").getString("code"));
        assertEquals("0", post("userinfo/login", null, "userName", "13800000003", "password", "new123").getString("code"));
    }
}
