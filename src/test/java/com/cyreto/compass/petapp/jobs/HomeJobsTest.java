/*
 * Drives the home-page screens end to end under Robolectric against the test server from
 * JobTestBase. Each test logs in or seeds server records, starts or follows a screen, and acts on
 * its views. It then waits through waitFor until the server's records or the screen's text show
 * the expected change, because replies arrive asynchronously. Local helpers find views by their
 * shown text and climb to the enclosing RecyclerView row, so the row's own click listener fires;
 * idle() runs after each click. The tests share the base class's server, data store (dm) and app,
 * so record names such as adopt, info or collect must match what the server keeps.
 */
package com.cyreto.compass.petapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.common.WebContentViewAct;
import com.cyreto.compass.petapp.ui.common.WebViewAct;
import com.cyreto.compass.petapp.ui.common.CommentPopAct;
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.petapp.ui.common.ScanAct;
import com.cyreto.compass.petapp.ui.home.activity.ActivityTabAct;
import com.cyreto.compass.petapp.ui.home.msg.MsgTabAct;
import com.cyreto.compass.petapp.ui.mine.MineCouponAct;
import com.cyreto.compass.petapp.ui.home.news.NewsDetailAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangJoinAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangwuAct;
import com.cyreto.compass.petapp.ui.home.tougao.TougaoAddAct;
import com.cyreto.compass.petapp.ui.home.news.NewsListAct;
import com.cyreto.compass.petapp.ui.home.train.TrainDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.JiDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.petapp.utils.AppUtils;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import cn.bingoogolapple.bgabanner.BGABanner;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page jobs: home, banners, news, search, messages, business pages, coupons. */
public class HomeJobsTest extends JobTestBase {

    /**
     * Pops the next activity intent recorded by the shadow application. Each call consumes one
     * intent, so a test that starts several screens reads them in order. It fails at once when
     * nothing was started instead of returning null.
     */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Clicks the list row (or the view) that shows the text. */
    private void clickText(Activity activity, String text) {
        // The first match in tree order wins, and matching is by containment, so a short text can
        // hit a longer label that comes earlier.
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        // Climbs until the parent is a RecyclerView, which makes v the row item that handles list
        // taps. The loop also stops at the window root, whose parent is not a View.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // When the climb reached the root without meeting a RecyclerView, the text was not in a
        // list, so the text view itself is clicked rather than the whole decor view.
        if (!(v.getParent() instanceof RecyclerView)) {
            v = find(activity.getWindow().getDecorView(), text);
        }
        v.performClick();
        idle();
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text contains the
     * string, or null when none does. EditText and Button match too, since they extend TextView.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view that shows the text in the dialog shown last. */
    private void clickInDialog(String text) {
        // Only the most recently shown dialog is searched, so a dialog still open beneath it is
        // not seen.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no " + text, v);
        v.performClick();
        idle();
    }

    /** Clicks the child view id in the list row that shows the text. */
    private void clickInRow(Activity activity, String text, int id) {
        // The text must lie inside a RecyclerView row. The id is then looked up within that row
        // only, so the same id in other rows is not hit.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        idle();
    }

    /**
     * Sleeps 1100 ms, just over the one second the detail screens require between accepted clicks,
     * so the next click is not dropped as a repeat.
     */
    private static void pause() throws InterruptedException {
        Thread.sleep(1100);
    }

    /**
     * Seeds one adoption post and one unread notice for this user, then expects the home to show
     * that post, the news titles, three banners and a badge of 1. The badge comes from the single
     * unread notice.
     */
    @Test
    public void homePageShowsMenuCardsNewsBannersBadgeAndLocates() throws Exception {
        UserBean me = login("13800000001");
        server.records("adopt").add(JSON.parseObject("{\"id\":\"9001\",\"title\":\"柯基找新家\","
                + "\"createUser\":\"0\",\"createTime\":\"2026-12-01 10:00:00\"}"));
        JSONObject msg = JSON.parseObject("{\"userId\":\"" + me.getUserId() + "\",\"title\":\"通知\",\"detail\":\"审核通过\",\"isRead\":\"0\"}");
        server.records("info").add(msg);
        TabHomeAct home = agreedHome();
        // All four conditions are waited on together because the posts, news and banners come from
        // separate replies in no fixed order.
        waitFor(() -> texts(home).contains("柯基找新家") && texts(home).contains("领养日活动回顾")
                && texts(home).contains("热点资讯") && ((BGABanner) home.findViewById(R.id.banner)).getItemCount() == 3);
        assertTrue(texts(home).contains("热点资讯"));
        assertEquals(3, ((BGABanner) home.findViewById(R.id.banner)).getItemCount());
        // The badge is reached through private fields by reflection, so renaming homeFrag, badge
        // or number breaks this test at run time, not at compile time.
        Object badge = ReflectionHelpers.getField(ReflectionHelpers.getField(home, "homeFrag"), "badge");
        waitFor(() -> (int) ReflectionHelpers.getField(badge, "number") == 1);
        // the location prompt comes after 2 s; the fix is saved and shown
        waitFor(() -> "1".equals(dm.readTempData("PERMISSION_Location")) && "北京市".equals(dm.readTempData("USER_CITY_DINGWEI")));
        // The city is saved as 北京市 but checked on screen only as 北京, which the shown text
        // contains.
        assertTrue(texts(home).contains("北京"));
    }

    /**
     * With PERMISSION_Location already 1, no prompt appears, yet a fix must still be taken and the
     * city saved.
     */
    @Test
    public void aLaterLaunchLocatesAgain() throws Exception {
        login("13800000013");
        dm.saveTempData("PERMISSION_Location", "1"); // granted on an earlier launch: no prompt now
        agreedHome();
        waitFor(() -> "北京市".equals(dm.readTempData("USER_CITY_DINGWEI")));
    }

    @Test
    public void bannersOpenContentDetailOrWebPage() throws Exception {
        login("13800000002");
        dm.saveTempData("PERMISSION_Location", "0"); // no location prompt: the fix reloads the banner, which resets its page
        TabHomeAct home = agreedHome();
        BGABanner banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getItemCount() == 3);
        // Each position is set and then its own item view is clicked. Position 0 must open inline
        // content, position 2 a web page and position 1 a news detail.
        banner.setCurrentItem(0);
        idle();
        banner.getItemView(0).performClick();
        idle();
        assertEquals("<p>活动详情1</p>", ((BannerBean) follow(WebContentViewAct.class).getIntent()
                .getSerializableExtra("bean")).getContent());
        banner.setCurrentItem(2);
        idle();
        banner.getItemView(2).performClick();
        idle();
        WebViewAct web = follow(WebViewAct.class);
        String url = shadowOf((WebView) web.findViewById(R.id.wvHtml)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8085/files/banner.html", url);
        // Fetches the loaded URL over real HTTP to check that the test server serves the page with
        // status 200 and the html content type.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertEquals("text/html;charset=utf-8", page.getContentType());
        banner.setCurrentItem(1);
        idle();
        banner.getItemView(1).performClick();
        idle();
        // last: the news page's load makes the home reload, which resets the banner
        NewsDetailAct news = follow(NewsDetailAct.class);
        waitFor(() -> texts(news).contains("冬季如何给狗狗保暖"));
        // Calls doBannerClick directly with type 1 and ntype 0 to 4; each ntype must open the
        // screen at the same array index, with fkId as the id extra. For example, n = 3 gives
        // ntype 3 and fkId 73, so NewsDetailAct is expected with id 73.
        Class<?>[] screens = {GoodsDetailAct.class, JiDetailAct.class, YangDetailAct.class, NewsDetailAct.class, TrainDetailAct.class};
        for (int n = 0; n < screens.length; n++) {
            BannerBean bean = new BannerBean();
            bean.setType("1");
            bean.setNtype(String.valueOf(n));
            bean.setFkId("7" + n);
            AppUtils.getInstance(app).doBannerClick(home, bean);
            // next() consumes the intent each pass, so every iteration checks only the screen its
            // own click started.
            Intent intent = next();
            assertEquals(screens[n].getName(), intent.getComponent().getClassName());
            assertEquals("7" + n, intent.getStringExtra("id"));
        }
    }

    @Test
    public void newsListDetailFavouriteAndComment() throws Exception {
        // The favourite and the comment are verified on the server's records rather than only on
        // screen.
        UserBean me = login("13800000003");
        NewsListAct list = start(NewsListAct.class);
        waitFor(() -> texts(list).contains("领养日活动回顾"));
        clickText(list, "领养日活动回顾");
        NewsDetailAct detail = follow(NewsDetailAct.class);
        waitFor(() -> texts(detail).contains("领养日活动回顾"));
        pause(); // the detail screen refuses clicks less than 1 s apart
        click(detail, R.id.llFav);
        // Expects a collect record for item 204, the one opened from the list, with type 6 and
        // this user's id.
        waitFor(() -> server.records("collect").stream().anyMatch(c -> c.getString("fkId").equals("204")
                && c.getString("type").equals("6") && c.getString("userId").equals(me.getUserId())));
        pause();
        click(detail, R.id.tvComment);
        CommentPopAct pop = follow(CommentPopAct.class);
        // The first submit has no text and must only toast; the second submit, after typing, must
        // save an evaluate record with type 5.
        click(pop, R.id.tvSubmit);
        assertEquals("请输入评论内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(pop, R.id.etContent, "写得真好");
        click(pop, R.id.tvSubmit);
        waitFor(() -> server.records("evaluate").stream().anyMatch(e -> e.getString("fkId").equals("204")
                && e.getString("type").equals("5") && e.getString("remark").equals("写得真好")));
        // The popup must close itself after a successful save, and the new comment must then
        // appear on the detail screen.
        waitFor(pop::isFinishing);
        waitFor(() -> texts(detail).contains("写得真好"));
    }

    /**
     * Opens a detail whose id the server lacks. After the not-found toast and the click spacing, a
     * favourite tap must create no collect record for that id.
     */
    @Test
    public void favouriteOnANewsItemThatDidNotLoadDoesNothing() throws Exception {
        login("13800000014");
        NewsDetailAct detail = start(NewsDetailAct.class, "id", "9999");
        waitForToast("该资讯不存在");
        pause();
        click(detail, R.id.llFav);
        assertTrue(server.records("collect").stream().noneMatch(c -> "9999".equals(c.getString("fkId"))));
    }

    /**
     * Searches from the news tab of the common search; an empty search must only toast.
     */
    @Test
    public void searchShowsEachTabAndASecondSearchRefilters() throws Exception {
        login("13800000004");
        SearchCommonAct search = start(SearchCommonAct.class, "type", "资讯");
        click(search, R.id.tvSearch);
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(search, R.id.etSearch, "猫");
        click(search, R.id.tvSearch);
        waitFor(() -> texts(search).contains("猫咪换毛期护理") && texts(search).contains("猫抓板"));
        // The first query, 猫, must bring matches from more than one kind of result while leaving
        // out the dog food item.
        assertFalse(texts(search).contains("天然狗粮"));
        type(search, R.id.etSearch, "狗");
        click(search, R.id.tvSearch);
        waitFor(() -> texts(search).contains("冬季如何给狗狗保暖") && texts(search).contains("天然狗粮"));
        // The second query must replace the earlier results rather than add to them, so the
        // cat-only item is gone.
        assertFalse(texts(search).contains("猫抓板"));
    }

    /**
     * Adds an unread notice with a known id and opens the message tabs at the system-message tab.
     */
    @Test
    public void systemNoticesAreListedAndMarkedRead() throws Exception {
        UserBean me = login("13800000005");
        JSONObject msg = JSON.parseObject("{\"id\":\"9101\",\"userId\":\"" + me.getUserId() + "\",\"title\":\"审核结果\",\"detail\":\"您的申请已通过\",\"isRead\":\"0\"}");
        server.records("info").add(msg);
        MsgTabAct tabs = start(MsgTabAct.class, "from", "系统消息");
        waitFor(() -> texts(tabs).contains("您的申请已通过"));
        clickText(tabs, "您的申请已通过");
        // Watches the same object that was added to the server's records, so marking the notice
        // read must update that stored record in place.
        waitFor(() -> "1".equals(msg.getString("isRead")));
    }

    /**
     * Runs without login. It waits for the contacts to load before clicking, then checks the copy
     * both by toast and in the system clipboard.
     */
    @Test
    public void cooperationContactsCopyAndOpenTheApplications() throws Exception {
        ShangwuAct shangwu = start(ShangwuAct.class);
        waitFor(() -> "10001".contentEquals(((TextView) shangwu.findViewById(R.id.tvQQ)).getText())); // the contacts have come
        click(shangwu, R.id.tvQQ);
        assertEquals("QQ已复制", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(shangwu, R.id.llMenu2);
        follow(ShangJoinAct.class);
    }

    @Test
    public void partnerApplicationIsCheckedAndSaved() throws Exception {
        UserBean me = login("13800000006");
        ShangJoinAct join = start(ShangJoinAct.class);
        // The type is checked before the content, so the first empty submit must report the
        // missing type.
        click(join, R.id.tvSubmit);
        assertEquals("请选择合作类型", ShadowToast.getTextOfLatestToast());
        // listDict is read by reflection; the picker is opened only once it is non-empty, so the
        // dialog holds the choice to click.
        waitFor(() -> !((java.util.List<?>) ReflectionHelpers.getField(join, "listDict")).isEmpty()); // the types have come
        click(join, R.id.llType);
        clickInDialog("渠道合作");
        click(join, R.id.tvSubmit);
        assertEquals("请输入合作内容", ShadowToast.getTextOfLatestToast());
        type(join, R.id.etRemark, "门店合作");
        type(join, R.id.etName, "王经理");
        type(join, R.id.etPhone, "13900000000");
        click(join, R.id.tvSubmit);
        // Only the saved type code, remark and phone are checked; the contact name is not.
        waitFor(() -> server.records("putinfo").stream().anyMatch(r -> "42".equals(r.getString("type"))
                && "门店合作".equals(r.getString("remark")) && "13900000000".equals(r.getString("tel"))));
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请已提交") != null);
        clickInDialog("知道了");
        // isFinishing is asserted right after the click with no wait, so the dialog's button must
        // finish the screen during that click.
        assertTrue(join.isFinishing());
    }

    @Test
    public void contributionIsCheckedAndSaved() throws Exception {
        login("13800000007");
        // The contribution screen is reached through the home menu, not started directly.
        openMenu("我要投稿");
        TougaoAddAct add = follow(TougaoAddAct.class);
        // The name field has the id etTitle; its hint and the empty-submit toast carry the same
        // text.
        assertEquals("请输入姓名", ((TextView) add.findViewById(R.id.etTitle)).getHint().toString());
        click(add, R.id.tvSubmit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etTitle, "小李");
        // A three-digit phone must fail the phone check before anything is sent.
        type(add, R.id.etPhone, "123");
        click(add, R.id.tvSubmit);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etPhone, "13900000001");
        type(add, R.id.etRemark, "我家猫的故事");
        click(add, R.id.tvSubmit);
        // The saved record stores the remark as content and the title field as name.
        waitFor(() -> server.records("contribute").stream().anyMatch(r -> "我家猫的故事".equals(r.getString("content"))
                && "小李".equals(r.getString("name"))));
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        clickInDialog("知道了");
        assertTrue(add.isFinishing());
    }

    @Test
    public void couponsAreClaimedOrBoughtUnpaid() throws Exception {
        UserBean me = login("13800000008");
        openMenu("特惠活动");
        // Waits for both coupons, since each row is found by its condition text.
        ActivityTabAct tab = follow(ActivityTabAct.class);
        waitFor(() -> texts(tab).contains("满100元可用") && texts(tab).contains("满200元可用"));
        // llLing in the 满100 row must toast success, open MineCouponAct and leave a couponinfo
        // record for coupon 801 and this user.
        clickInRow(tab, "满100元可用", R.id.llLing);
        waitForToast("领取成功");
        follow(MineCouponAct.class);
        assertTrue(server.records("couponinfo").stream().anyMatch(c -> "801".equals(c.getString("couponId"))
                && me.getUserId().equals(c.getString("userId"))));
        // llBuy in the 满200 row must open the payment entry screen. The payment then fails, yet a
        // couponorder record for coupon 802 with state 1 must remain.
        clickInRow(tab, "满200元可用", R.id.llBuy);
        follow(com.cyreto.compass.petapp.wxapi.WXPayEntryActivity.class);
        waitForToast("支付失败");
        assertTrue(server.records("couponorder").stream().anyMatch(o -> "802".equals(o.getString("couponId"))
                && "1".equals(o.getString("state"))));
    }

    @Test
    public void scanningARecommenderCodeBindsTheUser() throws Exception {
        post("userinfo/sendSMS", null, "phone", "13800000010", "type", "1");
        UserBean rec = login("13800000010");
        // The recommender's page holds the QR code; this user's profile bean is read through
        // mineFrag by reflection.
        dm.saveTempData("PERMISSION_Location", "0"); // no location prompt: its dialog would come over the scanner's
        TabHomeAct recHome = start(TabHomeAct.class);
        // radioButton5 selects the tab whose fragment is mineFrag; its bean is filled only after a
        // reply, hence the wait.
        click(recHome, R.id.radioButton5);
        Object mine = ReflectionHelpers.getField(recHome, "mineFrag");
        waitFor(() -> ReflectionHelpers.getField(mine, "bean") != null);
        // the QR image on the recommender's page, read as the camera reads it
        BufferedImage qr = ImageIO.read(new URL(((UserBean) ReflectionHelpers.getField(mine, "bean")).getQrCodePath()));
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(),
                qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth()))))).getText();
        // Logging in as a second user switches the session before the scanner starts, so the
        // binding applies to that user.
        UserBean me = login("13800000009");
        ScanAct scan = start(ScanAct.class);
        cn.bingoogolapple.qrcode.zbar.ZBarView camera = ReflectionHelpers.getField(scan, "zbarview");
        // Frames are fed as decoded text. A foreign link must be rejected by toast, and the
        // recommender's link must then raise a confirm dialog.
        camera.onPreviewFrame("https://other.example/?u=1");
        assertEquals("请扫描四季逗专用户或者商家二维码", ShadowToast.getTextOfLatestToast());
        camera.onPreviewFrame(link);
        idle();
        clickInDialog("确定");
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "欢迎成为新会员") != null);
        // The server's user record for the scanning user must name the first user as recommender.
        assertEquals(rec.getUserId(), server.records("user").stream().filter(u -> me.getUserId().equals(u.getString("userId")))
                .findFirst().get().getString("recommender"));
        clickInDialog("知道了");
        assertTrue(scan.isFinishing());
    }

    /**
     * Seeds posts in two cities, with the Beijing one created later, so an order that puts Chengdu
     * first can only come from the chosen city.
     */
    @Test
    public void choosingACityKeepsItForTheNextLoad() throws Exception {
        login("13800000011");
        server.records("adopt").add(JSON.parseObject("{\"id\":\"9002\",\"title\":\"成都的橘猫\",\"city\":\"成都市\","
                + "\"createUser\":\"0\",\"createTime\":\"2026-12-01 10:00:00\"}"));
        server.records("adopt").add(JSON.parseObject("{\"id\":\"9003\",\"title\":\"北京的柯基\",\"city\":\"北京市\","
                + "\"createUser\":\"0\",\"createTime\":\"2026-12-02 10:00:00\"}"));
        TabHomeAct home = agreedHome();
        // The city list is opened only after the located city is saved, and that located city must
        // appear in the list.
        waitFor(() -> "北京市".equals(dm.readTempData("USER_CITY_DINGWEI")));
        click(home, R.id.llCity);
        com.esaysidebar.activity.SortCityActivity cities = follow(com.esaysidebar.activity.SortCityActivity.class);
        assertTrue(texts(cities).contains("北京市"));
        find(cities.getWindow().getDecorView(), "成都").performClick();
        idle();
        // The pick is stored under USER_CITY_SELECT and shown as 成都, apart from the located value
        // kept under USER_CITY_DINGWEI.
        assertEquals("成都", dm.readTempData("USER_CITY_SELECT"));
        assertEquals("成都", ((TextView) home.findViewById(R.id.tvCity)).getText().toString());
        // the next home load brings that city's posts (kept as 成都市) first
        TabHomeAct next = start(TabHomeAct.class);
        // The indexOf >= 0 check guards the ordering test, since indexOf returns -1 when the post
        // is absent, and -1 would pass the less-than comparison.
        waitFor(() -> texts(next).contains("北京的柯基") && texts(next).indexOf("成都的橘猫") >= 0
                && texts(next).indexOf("成都的橘猫") < texts(next).indexOf("北京的柯基"));
    }

    @Test
    public void chatSendsATextToTheOtherUser() throws Exception {
        UserBean me = login("13800000012");
        // Logs the chat client in as this user with empty callbacks, so the test does not wait for
        // that login to finish.
        com.hyphenate.chat.EMClient.getInstance().login(me.getUserId(), "x", new com.hyphenate.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        com.cyreto.compass.petapp.huanxin.ui.ChatAct chat = start(com.cyreto.compass.petapp.huanxin.ui.ChatAct.class,
                "id", "u-other", "from", "single", "name", "小王");
        type(chat, R.id.etContent, "你好，还能领养吗");
        click(chat, R.id.tvSend);
        waitFor(() -> texts(chat).contains("你好，还能领养吗"));
        // Exactly one message in the conversation with u-other shows that one send added one
        // message.
        assertEquals(1, com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation("u-other").getAllMessages().size());
    }
}
