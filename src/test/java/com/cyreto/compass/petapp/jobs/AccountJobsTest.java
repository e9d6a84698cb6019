package com.cyreto.compass.petapp.jobs;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.login.LoginAct;
import com.cyreto.compass.petapp.ui.login.LoginCodeAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account jobs: log-in, registration, password reset, log-out, settings and updates. */
public class AccountJobsTest extends JobTestBase {
    private JSONObject user(String phone) {
        return server.records("user").stream().filter(u -> phone.equals(u.getString("phone")))
                .findFirst().orElse(null);
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        LoginCodeAct login = start(LoginCodeAct.class);
        click(login, R.id.llXieyi);
        type(login, R.id.etPhone, "13800000011");
        click(login, R.id.tvCode);
        waitFor(() -> texts(login).contains("s后重新发送"));
        click(login, R.id.tvLogin);
        waitFor(() -> dm.readBooleanTempData("is_login"));
        follow(TabHomeAct.class);
        JSONObject u = user("13800000011");
        assertEquals(u.getString("authToken"), dm.readTempData("token_znz"));
        assertEquals("13800000011", dm.readTempData("account"));
    }

    @Test
    public void logInWithPassword() throws Exception {
        login("13800000012");
        dm.saveBooleanTempData("is_login", false);
        dm.saveTempData("token_znz", "");
        LoginCodeAct code = start(LoginCodeAct.class);
        click(code, R.id.llXieyi);
        click(code, R.id.tvPsd);
        LoginAct login = follow(LoginAct.class);
        type(login, R.id.etPhone, "13800000012");
        type(login, R.id.etPsd, "abc123");
        click(login, R.id.tvLogin);
        waitFor(() -> dm.readBooleanTempData("is_login"));
        follow(TabHomeAct.class);
        assertEquals(user("13800000012").getString("authToken"), dm.readTempData("token_znz"));
    }
}
