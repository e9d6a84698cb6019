package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountApiTest extends ServerTestBase {

    @Test
    public void withdrawalChecksPayPasswordLimitsAndBalance() throws Exception {
        String token = register("13800000031");
        record("user", "phone", "13800000031").put("balance", "100.00");
        assertEquals("请先设置支付密码", post("cashout/save", token, "totalMoney", "10", "payPassword", "123456").getString("msg"));
        assertEquals("0", post("userbalance/info", token).getJSONObject("object").getJSONObject("userBalance").getString("payPassword"));
        assertEquals("请输入6位数字支付密码", post("userbalance/upPayPassword", token, "payPassword", "12ab").getString("msg"));
        post("userbalance/upPayPassword", token, "payPassword", "123456");
        assertEquals("1", post("userbalance/info", token).getJSONObject("object").getJSONObject("userBalance").getString("payPassword"));

        assertEquals("支付密码错误", post("cashout/save", token, "totalMoney", "10", "payPassword", "654321").getString("msg"));
        assertEquals("提现金额不能小于1", post("cashout/save", token, "totalMoney", "0.5", "payPassword", "123456").getString("msg"));
        assertEquals("提现金额不能大于可提现金额", post("cashout/save", token, "totalMoney", "100.01", "payPassword", "123456").getString("msg"));
        assertEquals("0", post("cashout/save", token, "totalMoney", "30", "payPassword", "123456").getString("code"));
        JSONObject bal = post("userbalance/info", token).getJSONObject("object").getJSONObject("userBalance");
        assertEquals("70.00", bal.getString("balance"));
        JSONObject bill = post("userbalanceinfo/list", token, "page", "1", "limit", "10").getJSONObject("page")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("30.00", bill.getString("money"));
        assertEquals("2", bill.getString("type"));
    }

    @Test
    public void payPasswordResetNeedsTheAccountsPhoneAndCode() throws Exception {
        String token = register("13800000032");
        post("userbalance/upPayPassword", token, "payPassword", "123456");
        String code = code("13800000032", "3");
        assertEquals("请输入本账号绑定的手机号", post("userbalance/checkResetPayPasswordVstatus", token,
                "phone", "13800000033", "vstatus", code).getString("msg"));
        assertEquals(code, post("userbalance/checkResetPayPasswordVstatus", token, "phone", "13800000032", "vstatus", code)
                .getString("object"));
        assertEquals("两次密码不一致", post("userbalance/resetPayPassword", token, "payPassword", "111111",
                "repeatPayPassword", "111112", "changeVstatus", code).getString("msg"));
        assertEquals("0", post("userbalance/resetPayPassword", token, "payPassword", "111111",
                "repeatPayPassword", "111111", "changeVstatus", code).getString("code"));
        assertEquals("111111", record("user", "phone", "13800000032").getString("payPassword"));
        assertEquals("验证码错误", post("userbalance/resetPayPassword", token, "payPassword", "222222",
                "repeatPayPassword", "222222", "changeVstatus", code).getString("msg"));
    }

}
