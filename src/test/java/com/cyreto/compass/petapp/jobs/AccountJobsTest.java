/*
 * Drives the account screens end to end against the stub backend and checks results in three
 * places: stored preferences through dm, the backend's user records, and the alias held in
 * JPushInterface's static field. Helpers find views by their displayed text, so rows and dialog
 * buttons are chosen the way a user sees them. Several tests first log a user in with login() and
 * then clear or change stored state to reach the case under test. The WeChat and share-link tests
 * change process-wide state (system properties, OpenInstall's static install data) and restore it
 * in finally blocks.
 */
package com.cyreto.compass.petapp.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.common.ProtocolCommonAct;
import com.cyreto.compass.petapp.ui.login.BindAct;
import com.cyreto.compass.petapp.ui.login.Forget1Act;
import com.cyreto.compass.petapp.ui.login.Forget2Act;
import com.cyreto.compass.petapp.ui.login.LoginAct;
import com.cyreto.compass.petapp.ui.login.LoginCodeAct;
import com.cyreto.compass.petapp.ui.login.RegisterAct;
import com.cyreto.compass.petapp.ui.mine.AboutUsAct;
import com.cyreto.compass.petapp.ui.mine.ContantUsAct;
import com.cyreto.compass.petapp.ui.mine.SettingAct;
import com.cyreto.compass.petapp.ui.mine.account.AccountAct;
import com.cyreto.compass.petapp.ui.mine.account.UpdatePhoneAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetAddAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.stubserver.StubServer;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log-in, registration, password reset, log-out, settings and updates. */
public class AccountJobsTest extends JobTestBase {
    private JSONObject user(String phone) {
        // Linear search of the stub's user records by phone. It returns null when no record
        // matches, so callers that chain getString fail with a NullPointerException if the account
        // was never created.
        return server.records("user").stream().filter(u -> phone.equals(u.getString("phone")))
                .findFirst().orElse(null);
    }

    /** The alias the push stand-in holds. */
    private static String alias() {
        try {
            // Reads the static field reflectively; any reflection failure becomes an
            // AssertionError, so the test fails instead of seeing null.
            Field alias = JPushInterface.class.getDeclaredField("alias");
            alias.setAccessible(true);
            return (String) alias.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the push stand-in holds the alias the app binds for this user. */
    private void waitForAliasOf(String userId) {
        // The expected alias is the user id prefixed with test in debug builds and pet otherwise;
        // for example, user id 42 in a non-debug build must appear as pet42.
        waitFor(() -> ((dm.isAppDebug() ? "test" : "pet") + userId).equals(alias()));
    }

    /** Taps the row (or its nearest clickable parent) that shows this text. */
    private void tapRow(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view showing the text, so the text must be on screen. It then climbs to
        // the nearest ancestor with a click listener, so a label inside a clickable row taps the
        // whole row.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** The page the screen's web view shows. */
    private static String page(Activity activity) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.wvHtml))
                .getLastLoadDataWithBaseURL();
        // Returns an empty string while nothing has loaded, so contains checks inside waitFor keep
        // polling instead of throwing.
        return page == null ? "" : page.data;
    }

    /** Taps the button with this text in the dialog shown last. */
    private void clickInDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match is tapped, so a button wins over views earlier in the tree that show the
        // same text.
        found.get(found.size() - 1).performClick();
        idle();
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        LoginCodeAct login = start(LoginCodeAct.class);
        // Ticks the agreement box; the password-reset test shows that buttons only answer with a
        // toast until it is ticked.
        click(login, R.id.llXieyi);
        type(login, R.id.etPhone, "13800000011");
        click(login, R.id.tvCode);
        // The countdown label shows the code request went through, so the stub holds a code for
        // this phone that smsCode can return.
        waitFor(() -> texts(login).contains("s后重新发送"));
        type(login, R.id.etCode, smsCode("13800000011"));
        click(login, R.id.tvLogin);
        waitFor(() -> dm.readBooleanTempData("is_login"));
        follow(TabHomeAct.class);
        JSONObject u = user("13800000011");
        // The token saved on the device must be the one the stub issued to this user.
        assertEquals(u.getString("authToken"), dm.readTempData("token_znz"));
        assertEquals("13800000011", dm.readTempData("account"));
        waitForAliasOf(u.getString("userId"));
    }

    @Test
    public void logInWithPassword() throws Exception {
        login("13800000012");
        // Clears the helper's log-in so the password screen is reached logged out, while the
        // account still exists in the stub.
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
        waitForAliasOf(user("13800000012").getString("userId"));
    }

    @Test
    public void passwordLogInRefusals() throws Exception {
        login("13800000013");
        dm.saveBooleanTempData("is_login", false);
        LoginAct login = start(LoginAct.class);
        type(login, R.id.etPhone, "13800000013");
        click(login, R.id.tvLogin);
        // An empty password is refused locally with an immediate toast; the wrong password needs a
        // backend round trip, hence waitForToast.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPsd, "wrong1");
        idle();
        click(login, R.id.tvLogin);
        waitForToast("密码错误");
        assertFalse(dm.readBooleanTempData("is_login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeThenAddAPet() {
        LoginCodeAct code = start(LoginCodeAct.class);
        click(code, R.id.tvRegister);
        RegisterAct reg = follow(RegisterAct.class);
        type(reg, R.id.etPhone, "13800000014");
        click(reg, R.id.tvCode);
        waitFor(() -> texts(reg).contains("s后重新发送"));
        assertEquals("", ((TextView) reg.findViewById(R.id.etCode)).getText().toString()); // the user types the texted code
        type(reg, R.id.etCode, smsCode("13800000014"));
        type(reg, R.id.etPsd, "abc123");
        // A mismatched confirmation is rejected at once with a toast, before any request is sent.
        type(reg, R.id.etPsdSure, "abc124");
        click(reg, R.id.tvLogin);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etPsdSure, "abc123");
        idle();
        click(reg, R.id.tvLogin);
        waitFor(() -> dm.readBooleanTempData("is_login"));
        // After registration the next screen is pet adding, and its from extra tells it the
        // registration flow opened it.
        Intent pet = shadowOf(app).getNextStartedActivity();
        assertEquals(PetAddAct.class.getName(), pet.getComponent().getClassName());
        assertEquals("注册", pet.getStringExtra("from"));
        assertEquals("abc123", user("13800000014").getString("password"));
        waitForAliasOf(user("13800000014").getString("userId"));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        login("13800000015");
        LoginCodeAct code = start(LoginCodeAct.class);
        click(code, R.id.tvForget);
        assertEquals("请先阅读并同意下方隐私政策和服务协议", ShadowToast.getTextOfLatestToast());
        click(code, R.id.llXieyi);
        click(code, R.id.tvForget);
        Forget1Act f1 = follow(Forget1Act.class);
        type(f1, R.id.etPhone, "13800000015");
        click(f1, R.id.tvCode);
        waitFor(() -> texts(f1).contains("s后重新发送"));
        type(f1, R.id.etCode, smsCode("13800000015"));
        click(f1, R.id.tvSubmit);
        Forget2Act f2 = follow(Forget2Act.class);
        type(f2, R.id.etPsd, "new123");
        type(f2, R.id.etPsdSure, "new123");
        click(f2, R.id.tvSubmit);
        waitForToast("密码修改成功,请重新登录");
        // Both reset screens must finish after success, so the user lands back on log-in.
        assertTrue(f1.isFinishing() && f2.isFinishing());
        assertEquals("new123", user("13800000015").getString("password"));
    }

    @Test
    public void logOutFromSettingsAndOnARefusedToken() throws Exception {
        login("13800000016");
        JPushInterface.setAlias(app, 819, "pet" + user("13800000016").getString("userId"));
        SettingAct setting = start(SettingAct.class);
        click(setting, R.id.tvLogout);
        clickInDialog("确定");
        assertFalse(dm.readBooleanTempData("is_login"));
        assertTrue(setting.isFinishing());
        follow(TabHomeAct.class);
        waitFor(() -> alias() == null);

        login("13800000017");
        // The stub's token changes while the device keeps the old one, so the home tab's requests
        // are refused and the wait checks that the app logs itself out.
        user("13800000017").put("authToken", "expired");
        start(TabHomeAct.class);
        waitFor(() -> !dm.readBooleanTempData("is_login"));
    }

    @Test
    public void settingsAboutAgreementsContactCacheAndPhoneChange() throws Exception {
        login("13800000018");
        SettingAct setting = start(SettingAct.class);
        tapRow(setting, "关于我们");
        AboutUsAct about = follow(AboutUsAct.class);
        waitFor(() -> texts(about).contains("关于我们 V1.3.3"));
        assertTrue(page(about).contains("关爱宠物"));
        click(about, R.id.tvYinsi);
        ProtocolCommonAct privacy = follow(ProtocolCommonAct.class);
        waitFor(() -> page(privacy).contains("隐私政策："));

        tapRow(setting, "联系我们");
        ContantUsAct contact = follow(ContantUsAct.class);
        waitFor(() -> texts(contact).contains("4000000000") && texts(contact).contains("客服小美"));
        tapRow(setting, "清除缓存");
        clickInDialog("确定");
        // Once the dialog is confirmed, the cache row shows a size of zero.
        assertTrue(texts(setting).contains("0.0MB"));

        tapRow(setting, "账号与安全");
        AccountAct account = follow(AccountAct.class);
        tapRow(account, "修改手机号");
        UpdatePhoneAct phone = follow(UpdatePhoneAct.class);
        type(phone, R.id.etPhone, "13800000019");
        click(phone, R.id.tvCode);
        waitFor(() -> texts(phone).contains("s后重新发送"));
        type(phone, R.id.etCode, smsCode("13800000019"));
        click(phone, R.id.tvSubmit);
        waitForToast("修改成功");
        assertEquals("13800000019", dm.readTempData("account"));
        // Both the device's saved account and the backend record's userTel carry the new number.
        assertEquals("13800000019", user("13800000019").getString("userTel"));
    }

    @Test
    public void checkForUpdatesByHandAndOnStart() throws Exception {
        SettingAct setting = start(SettingAct.class);
        tapRow(setting, "检查更新");
        waitForToast("已经是最新版本");

        // storeFile is private, so it is reached reflectively to put a file in the stub; its
        // return value becomes the version record's download path.
        Method store = StubServer.class.getDeclaredMethod("storeFile", String.class, byte[].class);
        store.setAccessible(true);
        JSONObject version = server.records("appversion").get(0);
        version.put("path", store.invoke(server, "app.apk", new byte[]{'P', 'K', 3, 4}));
        // A version above the 1.3.3 shown on the about page makes the home tab's start-up check
        // show the update dialog.
        version.put("versionNo", "1.3.4");
        start(TabHomeAct.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog downloads the file and starts an ACTION_VIEW intent; once that
        // intent is seen, the saved file must hold the four bytes served.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals(4, new File(app.getFilesDir(), "sijidou.apk").length());
    }

    @Test
    public void weChatLogInBindsAPhoneThenLogsStraightIn() {
        LoginCodeAct code = start(LoginCodeAct.class);
        click(code, R.id.llXieyi);
        click(code, R.id.llWechat);
        // With no WeChat properties set, the app reports that WeChat is not installed.
        assertEquals("您未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());

        // These properties supply the WeChat profile that the checks below expect on the new user
        // record.
        System.setProperty("wechat.openid", "open-1");
        System.setProperty("wechat.unionid", "union-1");
        System.setProperty("wechat.name", "微信用户");
        System.setProperty("wechat.iconurl", server.url() + "files/head.png");
        try {
            click(code, R.id.llWechat);
            BindAct bind = follow(BindAct.class);
            type(bind, R.id.etPhone, "13800000020");
            click(bind, R.id.tvCode);
            waitFor(() -> texts(bind).contains("s后重新发送"));
            type(bind, R.id.etCode, smsCode("13800000020"));
            type(bind, R.id.etPsd, "abc123");
            type(bind, R.id.etPsdSure, "abc123");
            click(bind, R.id.tvLogin);
            waitFor(() -> dm.readBooleanTempData("is_login"));
            follow(TabHomeAct.class);
            JSONObject u = user("13800000020");
            assertEquals("open-1", u.getString("openId"));
            assertEquals("union-1", u.getString("unId"));
            assertEquals("微信用户", u.getString("name"));
            assertEquals(server.url() + "files/head.png", u.getString("photo"));
            String first = u.getString("authToken");
            assertEquals(first, dm.readTempData("token_znz"));

            LoginAct again = start(LoginAct.class);
            click(again, R.id.llWechat);
            // A second WeChat log-in with the bound ids goes straight in and gets a new token, so
            // the wait ends when the stored token changes.
            waitFor(() -> !first.equals(dm.readTempData("token_znz")));
            follow(TabHomeAct.class);
            assertEquals(u.getString("authToken"), dm.readTempData("token_znz"));
        } finally {
            // Cleared in finally so later tests again see WeChat as not installed.
            for (String key : new String[]{"openid", "unionid", "name", "iconurl"}) {
                System.clearProperty("wechat." + key);
            }
        }
    }

    private TabHomeAct openLink(String query) {
        // Opens the home tab the way a shared link would, with the share type and ids in the query
        // string.
        Intent link = new Intent(app, TabHomeAct.class).setData(Uri.parse("https://share.example/app?" + query));
        TabHomeAct home = Robolectric.buildActivity(TabHomeAct.class, link).setup().get();
        idle();
        return home;
    }

    @Test
    public void shareLinksOpenTheirScreenAfterLogInAndBindARecommender() throws Exception {
        try {
            openLink("type=goods&id=5&pId=7");
            // The share type is held in a static field while the app asks the user to log in
            // first.
            assertEquals("goods", ConstantsAPP.AppShare_type);
            clickInDialog("去登录");
            LoginCodeAct login = follow(LoginCodeAct.class);
            click(login, R.id.llXieyi);
            type(login, R.id.etPhone, "13800000021");
            click(login, R.id.tvCode);
            waitFor(() -> texts(login).contains("s后重新发送"));
            type(login, R.id.etCode, smsCode("13800000021"));
            click(login, R.id.tvLogin);
            waitFor(() -> dm.readBooleanTempData("is_login"));
            follow(TabHomeAct.class);
            Intent[] goods = new Intent[1];
            // Started intents are drained until the goods screen appears, since other screens may
            // start before it.
            waitFor(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && GoodsDetailAct.class.getName().equals(next.getComponent().getClassName())) {
                    goods[0] = next;
                }
                return goods[0] != null;
            });
            assertEquals("5", goods[0].getStringExtra("id"));
            assertEquals("7", goods[0].getStringExtra("pIdFromShare"));
            // The share type is cleared once the goods screen has opened, so the share is handled
            // only once.
            assertNull(ConstantsAPP.AppShare_type);

            // One user's id becomes the recommender; a second user then opens the expand link and
            // gets bound to it.
            String recommender = login("13800000022").getUserId();
            login("13800000023");
            openLink("type=expand&recommend=" + recommender);
            clickInDialog("确定");
            waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("欢迎成为新会员"));
            assertEquals(recommender, user("13800000023").getString("recommender"));
        } finally {
            // Resets OpenInstall's static install data so the next test does not inherit this
            // test's share.
            Field install = OpenInstall.class.getDeclaredField("installData");
            install.setAccessible(true);
            install.set(null, new AppData("", ""));
        }
    }
}
