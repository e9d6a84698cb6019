/*
 * Drives real app screens under Robolectric through four journeys: filling in and submitting the
 * service-provider application, reopening it to edit an existing record, sharing a news article,
 * and opening an article from the news tab of the offers screen. Each test logs in, seeds or reads
 * backend records through the base class, and walks the screens with clicks and typing. It then
 * checks what the backend stored or which screen opened. The search helpers walk a view tree depth
 * first, so steps can act on whatever dialog was shown last. The share test swaps the share SDK
 * for a shadow that only records the link.
 */
package com.cyreto.compass.petapp.jobs;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.ui.common.LocationAct;
import com.cyreto.compass.petapp.ui.home.activity.ActivityTabAct;
import com.cyreto.compass.petapp.ui.home.map.MapChangeAct;
import com.cyreto.compass.petapp.ui.home.news.NewsDetailAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangFuwushangAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangwuAct;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service provider application, the news share and the second tab of the offers screen. */
public class ServiceJobsTest extends JobTestBase {

    /** The first view that shows the text (or, with a leading "=", exactly the text). */
    private static View find(View view, String text) {
        // Only TextViews and their subclasses, such as buttons and edit texts, are compared; any
        // other view gives null here and falls through to the child walk.
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A leading "=" asks for an exact match on the rest, so "=OK" matches only "OK"; without
        // it, any containing text matches, so "ab" matches "cab".
        if (shown != null && (text.startsWith("=") ? shown.equals(text.substring(1)) : shown.contains(text))) {
            return view;
        }
        // The walk is depth first with children in index order, so the first match in layout order
        // wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        // Null when nothing under the view matches; callers either assert on it or use it
        // directly.
        return null;
    }

    /** Clicks the view that shows the text in the dialog (or action sheet) shown last. */
    private void clickInDialog(String text) {
        // The match is always exact, so a button label that also appears inside a longer dialog
        // message is not picked instead.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "=" + text);
        assertNotNull("the dialog shows no " + text, v);
        v.performClick();
        idle();
    }

    /** The pet types the home screen stores, and a photo in the device gallery. */
    private void prepareDevice() throws Exception {
        // The list is a blank SuperBean followed by the types the backend returns, so screens that
        // read PET_MENU_LIST find data without visiting the home screen first.
        List<SuperBean> menu = new ArrayList<>();
        menu.add(new SuperBean());
        menu.addAll(JSON.parseArray(post("onetype/oneTypeList", null).getString("list"), SuperBean.class));
        dm.saveTempDataList("PET_MENU_LIST", menu);
        // Writes an 8x8 JPEG into the public Pictures directory so the form's photo pickers have
        // an image; mkdirs makes sure the directory exists first.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shop.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Polls until the named private field of the target, read by reflection, is non-null; used for
     * picture fields that are set only after a pick finishes.
     */
    private void waitForField(Object target, String name) {
        waitFor(() -> ReflectionHelpers.getField(target, name) != null);
    }

    /**
     * The empty submit and the map tap made before any address are each answered by a toast. Every
     * section is then filled, and the single service record the backend keeps is checked field by
     * field.
     */
    @Test
    public void applyAsServiceProviderWithPhotosPlaceAndMapPoint() throws Exception {
        UserBean me = login("13700000001");
        prepareDevice();
        ShangwuAct shangwu = start(ShangwuAct.class);
        click(shangwu, R.id.llMenu1);
        ShangFuwushangAct form = follow(ShangFuwushangAct.class);
        click(form, R.id.tvSubmit);
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        click(form, R.id.llMap);
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etName, "爱宠美容店");
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(form, "listTypeFuwushang")).isEmpty()); // the service types have come
        click(form, R.id.llType);
        // The type picked here is stored as serviceType 32 in the record checked below.
        clickInDialog("宠物美容");
        click(form, R.id.llZhizhao);
        waitForField(form, "licensePic");
        click(form, R.id.llShop);
        waitForField(form, "storePic");
        type(form, R.id.etPhone, "01088880000");
        click(form, R.id.llState);
        clickInDialog("正在营业");
        type(form, R.id.etTime, "9:00-21:00");
        // Both location permissions are granted ahead of the tap that needs them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(form, R.id.llLocation);
        LocationAct place = follow(LocationAct.class);
        waitFor(() -> texts(place).contains("东长安街"));
        type(place, R.id.etName, "东方广场");
        click(place, R.id.tvConfirm);
        // The name confirmed on the place screen is written back into the form's address field.
        assertEquals("东方广场", ((TextView) form.findViewById(R.id.etAddress)).getText().toString());
        click(form, R.id.llMap);
        MapChangeAct map = follow(MapChangeAct.class);
        ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.mMapView)).getMap()
                .performMapClick(new com.baidu.mapapi.model.LatLng(39.92, 116.41));
        // The tapped point 39.92, 116.41 is what the record later carries as lat and lng.
        click(map, R.id.tvSubmit);
        clickInDialog("确定");
        // Confirming the dialog closes the map screen and returns to the form.
        assertTrue(map.isFinishing());
        // The stored address ends up as the place name followed by this text: "东方广场" plus "B1层".
        type(form, R.id.etAddress, "B1层");
        type(form, R.id.etRemark, "洗澡美容一条龙");
        RecyclerView petTypes = form.findViewById(R.id.rvRecycler); // the foster part
        waitFor(() -> petTypes.getChildCount() > 0);
        // Choosing the first pet type row gives onetypeids 1 in the record.
        petTypes.getChildAt(0).performClick();
        type(form, R.id.etJiTitle, "阳光寄养");
        type(form, R.id.etPriceMin, "50");
        type(form, R.id.etPriceMax, "80");
        type(form, R.id.etIntro, "独立房间");
        UploadImageLayout photos = form.findViewById(R.id.uploadImageLayout);
        // Tapping the upload layout's first child starts a pick; the wait expects exactly one
        // image in its list afterwards.
        photos.getChildAt(0).performClick();
        waitFor(() -> photos.getImageList().size() == 1);
        click(form, R.id.tvSubmit);
        // Submitting is asynchronous, so the test waits until the backend holds a service record
        // before reading it.
        waitFor(() -> !server.records("service").isEmpty());
        JSONObject sv = server.records("service").get(0);
        assertEquals(me.getUserId(), sv.getString("userId"));
        assertEquals("爱宠美容店", sv.getString("serviceName"));
        assertEquals("32", sv.getString("serviceType"));
        assertEquals("1", sv.getString("licenseType"));
        assertEquals("东方广场B1层", sv.getString("address"));
        assertEquals("北京市", sv.getString("province"));
        assertEquals("39.92", sv.getString("lat"));
        assertEquals("116.41", sv.getString("lng"));
        // Both pictures are uploaded before the save, so the record holds URLs under the server's
        // files path, not device paths.
        assertTrue(sv.getString("licensePic").startsWith(server.url() + "files/"));
        assertTrue(sv.getString("storePic").startsWith(server.url() + "files/"));
        // A new application is stored with exaState 0.
        assertEquals("0", sv.getString("exaState"));
        // The six foster fields are joined with "|" so that one assertion checks them all and
        // shows them together.
        assertEquals("0|1|阳光寄养|50|80|独立房间", String.join("|", sv.getString("isFoster"), sv.getString("onetypeids"),
                sv.getString("title"), sv.getString("servicePriceMin"), sv.getString("servicePriceMax"), sv.getString("details")));
        assertTrue(sv.getJSONArray("picList").getJSONObject(0).getString("path").startsWith(server.url() + "files/"));
        // The success dialog appears only after the save; dismissing it finishes the form.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的申请已提交，我们会尽快审核") != null);
        clickInDialog("知道了");
        assertTrue(form.isFinishing());
    }

    /**
     * Seeds a record with exaState 2, opens the form in edit mode and checks the stored values are
     * shown. It then changes only the phone and confirms the same record is updated in place, with
     * the other fields kept and exaState back at 0.
     */
    @Test
    public void editTheProviderProfileKeepsWhatIsNotChanged() throws Exception {
        UserBean me = login("13700000002");
        prepareDevice();
        JSONObject sv = JSON.parseObject("{'id':'s2','userId':'" + me.getUserId() + "','exaState':'2',"
                + "'serviceName':'旺财医院','serviceType':'31','serviceTypeName':'宠物医院','licensePic':'"
                + server.url() + "files/l.jpg','storePic':'" + server.url() + "files/s.jpg','serviceTel':'01066660000',"
                + "'licenseType':'3','licenseTime':'8:00-18:00','province':'北京市','city':'北京市','area':'朝阳区',"
                + "'address':'望京SOHO','remark':'专业宠物医院','lng':'116.48','lat':'39.99',"
                + "'isFoster':'0','onetypeids':'2','title':'猫咪寄养','servicePriceMin':'30','servicePriceMax':'60','details':'有猫爬架'}");
        // The JSONObject itself is added, so sv is the live record the backend updates; that is
        // why the waits below poll sv directly.
        server.records("service").add(sv);
        // The "from" extra opens the form in edit mode.
        ShangFuwushangAct form = start(ShangFuwushangAct.class, "from", "编辑");
        waitFor(() -> texts(form).contains("旺财医院"));
        String shown = texts(form);
        // Includes text derived from stored codes: licenseType 3 appears as its label, and
        // province, city and area appear joined into one string.
        for (String s : new String[]{"宠物医院", "01066660000", "暂停营业", "8:00-18:00", "北京市北京市朝阳区", "望京SOHO", "专业宠物医院"}) {
            assertTrue(s, shown.contains(s));
        }
        type(form, R.id.etPhone, "01066661111");
        click(form, R.id.tvSubmit);
        waitFor(() -> "01066661111".equals(sv.getString("serviceTel")));
        // Still exactly one record, so the edit did not add a second application.
        assertEquals(1, server.records("service").size());
        assertEquals("北京市", sv.getString("province"));
        assertEquals("朝阳区", sv.getString("area"));
        assertEquals("0|2|猫咪寄养|30|60|有猫爬架", String.join("|", sv.getString("isFoster"), sv.getString("onetypeids"),
                sv.getString("title"), sv.getString("servicePriceMin"), sv.getString("servicePriceMax"), sv.getString("details")));
        // The seeded exaState of 2 is set back to 0 by the edit.
        assertEquals("0", sv.getString("exaState"));
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的申请已提交") != null);
    }

    /** Keeps the link handed to the share SDK, which here has no platform app to hand it to. */
    @Implements(ShareAction.class)
    public static class ShadowShareAction {
        /**
         * Static, so a test can read it after the action is gone; it holds the last shared link,
         * or null when no media was set, and is not reset between tests.
         */
        static String sharedUrl;
        @RealObject
        ShareAction real;

        @Implementation
        protected void share() throws Exception {
            Object web = ReflectionHelpers.getField(real, "media");
            sharedUrl = web == null ? null : ReflectionHelpers.getField(web, "url");
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the SDK's classes so that the share shadow
     * applies to them.
     */
    @Test
    @Config(shadows = ShadowShareAction.class, instrumentedPackages = "com.umeng.socialize")
    public void sharingANewsArticleHandsOnItsLinkWithTheSharer() throws Exception {
        UserBean me = login("13700000003");
        NewsDetailAct detail = start(NewsDetailAct.class, "id", "204");
        waitFor(() -> texts(detail).contains("领养日活动回顾"));
        Thread.sleep(1100); // the detail screen refuses clicks less than 1 s apart
        click(detail, R.id.llShare);
        // The share button opens a popup window, not a dialog, so the popup is taken from the
        // application shadow.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.llShare2).performClick();
        idle();
        // The expected link is the app's share base plus the consult page with article id 204, the
        // logged-in user as recommend, and fixed type and platform values. The popup is closed
        // afterwards.
        assertEquals(AppUtils.getInstance(app).getShareUrl() + "/pages/consult/consult?id=204&recommend="
                + me.getUserId() + "&type=news&platform=Android", ShadowShareAction.sharedUrl);
        assertTrue(!pop.isShowing());
    }

    /**
     * Switches the offers screen to its second tab by title, waits for the news rows, opens one
     * and expects its id 203 to be passed on.
     */
    @Test
    public void theNewsTabOfTheOffersScreenListsNewsThatOpen() throws Exception {
        login("13700000004");
        ActivityTabAct tabs = start(ActivityTabAct.class);
        // Fragment 1 is the news fragment; its view is taken before the tab click and then watched
        // as the rows load.
        View news = tabs.getSupportFragmentManager().getFragments().get(1).getView();
        find(tabs.getWindow().getDecorView(), "=新车资讯").performClick();
        idle();
        waitFor(() -> texts(news).contains("领养日活动回顾") && texts(news).contains("猫咪换毛期护理"));
        View row = find(news, "城市宠物友好公园开放");
        // The matched TextView sits inside a row layout; climbing until the parent is the
        // RecyclerView gives the whole row, which is what gets clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        assertEquals("203", follow(NewsDetailAct.class).getIntent().getStringExtra("id"));
    }
}
