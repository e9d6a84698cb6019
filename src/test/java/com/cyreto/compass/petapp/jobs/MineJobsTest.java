/*
 * Drives the personal-area screens end to end under Robolectric, seeding and reading the JSON
 * records held by `server` and checking toasts, dialogs, popups and started activities. Helpers
 * find views by their exact text, then click them or their nearest ancestor with a click listener.
 * They also pick items from sheets that may still be loading and type digits into PasswordView
 * through its input connection. Many checks read JSONObject instances fetched before a UI action,
 * so the assertions depend on the server changing those same objects in place. Before each test
 * the PopupWindowManager's static instance is cleared by reflection.
 */
package com.cyreto.compass.petapp.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangFuwushangAct;
import com.cyreto.compass.petapp.ui.mine.FeedbackAct;
import com.cyreto.compass.petapp.ui.mine.MineCouponAct;
import com.cyreto.compass.petapp.ui.mine.MineInfoAct;
import com.cyreto.compass.petapp.ui.mine.MinePublishTabAct;
import com.cyreto.compass.petapp.ui.mine.address.AddressAddAct;
import com.cyreto.compass.petapp.ui.mine.address.AddressListAct;
import com.cyreto.compass.petapp.ui.mine.fav.FavTabAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetAddAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetListAct;
import com.cyreto.compass.petapp.ui.mineshop.pay.ForgetPayPsd1Act;
import com.cyreto.compass.petapp.ui.mineshop.pay.ForgetPayPsd2Act;
import com.cyreto.compass.petapp.ui.mineshop.pay.MineMoneyAct;
import com.cyreto.compass.petapp.ui.mineshop.pay.TixianAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.petapp.view.PasswordView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" jobs: my page, profile, pets, addresses, favourites, money and publications. */
public class MineJobsTest extends JobTestBase {

    /** The popup manager keeps the first screen it saw; each test has a new one. */
    @Before
    public void freshPopups() throws Exception {
        // The field is looked up by name, so renaming it in PopupWindowManager makes every test
        // here fail with NoSuchFieldException. Because the field is static, set is given null as
        // its receiver.
        Field instance = PopupWindowManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The view showing exactly this text, searched from the given root. */
    private static TextView find(View view, String text) {
        // The search is depth-first and pre-order: the root is checked before its children and the
        // first exact match of the whole text wins. Hidden and gone views are still searched. It
        // returns null when nothing matches, which pick and the waitFor conditions treat as not
        // loaded yet.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, or its nearest clickable parent, as a finger would. */
    private void tap(Activity activity, String text) {
        tap(screen(activity), text);
    }

    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs from the matched label to the first ancestor with a click listener, such as a
        // label inside a row whose container holds the listener. If no ancestor has one, the climb
        // leaves the view tree and ends in a cast or null error rather than an assertion message.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the latest dialog Robolectric recorded, which may already have been dismissed. It
     * throws NullPointerException if no dialog was ever shown.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Works only when the latest dialog is an AlertDialog, as with the year, area and birthday
     * pickers it is used after. Any other dialog gives a ClassCastException.
     */
    private void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the sheet or picker behind the view and taps its item, once the item has loaded. */
    private void pick(Activity activity, int id, String item) {
        // Each attempt reopens the sheet and looks for the item. If the item is not there yet, the
        // sheet is dismissed and false is returned, so a later call of the lambda starts from a
        // freshly opened sheet holding whatever has loaded by then.
        waitFor(() -> {
            click(activity, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View row = find(dialog.getWindow().getDecorView(), item);
            if (row == null) {
                dialog.dismiss();
                return false;
            }
            row.performClick();
            return true;
        });
        idle();
    }


    /**
     * The toast is read straight after the click with no waiting. It therefore only fits messages
     * the screen shows during the click itself.
     */
    private void submitExpecting(Activity activity, String toast) {
        click(activity, R.id.tvSubmit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPageShowsCountsAndBadgesAndLeadsToEachScreen() throws Exception {
        // One order with state 1 and one favourite are seeded for this user before the home screen
        // loads, so the mine tab's counts and badges have data to show.
        UserBean me = login("13900000051");
        server.records("orders").add(JSON.parseObject("{'orderId':'o51','orderCode':'c51',"
                + "'userId':'" + me.getUserId() + "','state':'1'}"));
        server.records("collect").add(JSON.parseObject("{'id':'f51','type':'1','fkId':'none','userId':'" + me.getUserId() + "'}"));
        TabHomeAct home = start(TabHomeAct.class);
        click(home, R.id.radioButton5);
        // Waits until the menu entries are shown and tvCount3 reads 1. This way the following
        // reads of tvCount1 and the badge see loaded values rather than the initial layout.
        waitFor(() -> find(screen(home), "我的宠物") != null
                && "1".equals(((TextView) home.findViewById(R.id.tvCount3)).getText().toString()));
        assertEquals("0", ((TextView) home.findViewById(R.id.tvCount1)).getText().toString());
        // The badge object is kept as the view's tag, and its count sits in a private field named
        // number that is read by reflection. The single seeded order with state 1 is expected to
        // give a count of 1.
        Object badge = find(screen(home), "待付款").getTag();
        Field number = badge.getClass().getDeclaredField("number");
        number.setAccessible(true);
        assertEquals(1, number.get(badge));

        // The screens opened from here are not driven further, so every later tap still goes to
        // home.
        click(home, R.id.llUser);
        follow(MineInfoAct.class);
        tap(home, "我的宠物");
        follow(PetListAct.class);
        tap(home, "我的地址");
        follow(AddressListAct.class);

        tap(home, "投诉建议");
        FeedbackAct feedback = follow(FeedbackAct.class);
        // Submitting empty content must toast at once. Only after text is typed does a kfly record
        // appear carrying exactly that content.
        click(feedback, R.id.tvSubmit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etContent, "希望多些活动");
        click(feedback, R.id.tvSubmit);
        waitFor(() -> !server.records("kfly").isEmpty() && dialogSays("提交成功，感谢您的反馈"));
        assertEquals("希望多些活动", server.records("kfly").get(0).getString("content"));
    }

    @Test
    public void addAndEditMyPetWithEachFieldRequired() throws Exception {
        UserBean me = login("13900000054");
        PetListAct pets = start(PetListAct.class);
        // llNo turning visible shows that the empty pet list has loaded before the add button is
        // pressed.
        waitFor(() -> pets.findViewById(R.id.llNo).getVisibility() == View.VISIBLE);
        click(pets, R.id.tvSubmit);
        PetAddAct add = follow(PetAddAct.class);
        // Required fields are checked in a fixed order: name, sex, category, breed, birth date,
        // neutering, then description. Each submit below fills one more field and expects the
        // message for the next.
        submitExpecting(add, "请输入宠物名称");
        type(add, R.id.etName, "豆豆");
        submitExpecting(add, "请选择宠物性别");
        pick(add, R.id.llSex, "雄性");
        submitExpecting(add, "请选择宠物分类");
        // Opening the breed picker before any category is chosen gives the category message, so
        // the breed list depends on the chosen category.
        click(add, R.id.llType2);
        assertEquals("请选择宠物分类", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.llType, "狗狗");
        submitExpecting(add, "请选择宠物品种");
        pick(add, R.id.llType2, "柯基");
        submitExpecting(add, "请选择宠物出生日期");
        // The birth date picker is accepted with its preset date; no date is typed.
        click(add, R.id.llYear);
        positive();
        submitExpecting(add, "请选择宠物绝育状况");
        pick(add, R.id.llJueyu, "已绝育");
        submitExpecting(add, "请输入您宠物的各种优点");
        type(add, R.id.etRemark, "亲人");
        click(add, R.id.tvSubmit);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // pet is the record object the server stored. createUser must be the logged-in user, and
        // oneType 1 with twoType 11 are the codes stored for the category and breed picked above.
        JSONObject pet = server.records("pet").get(0);
        assertEquals(me.getUserId(), pet.getString("createUser"));
        assertEquals("1", pet.getString("oneType"));
        assertEquals("11", pet.getString("twoType"));

        waitFor(() -> find(screen(pets), "豆豆") != null);
        tap(pets, "豆豆");
        PetAddAct edit = follow(PetAddAct.class);
        type(edit, R.id.etName, "豆包");
        pick(edit, R.id.llJueyu, "未绝育");
        click(edit, R.id.tvSubmit);
        waitForToast("编辑成功");
        // pet was fetched before the edit, so these values show that the edit updated the same
        // record in place. Choosing the second neutering item stores petBear as 2.
        assertEquals("豆包", pet.getString("petName"));
        assertEquals("2", pet.getString("petBear"));
        waitFor(() -> find(screen(pets), "豆包") != null);
    }

    /** The row of the list that shows this text. */
    private static View row(Activity activity, String text) {
        // Falls back to the refreshable list's id; if neither id is present, list is null and the
        // loop throws. Only rows currently laid out as children are searched, so a row scrolled
        // out of view gives null.
        RecyclerView list = activity.findViewById(R.id.rvRecycler);
        if (list == null) {
            list = activity.findViewById(R.id.rvCommonRefresh);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Taps the confirm text in the latest dialog. If that text is not in the dialog, tap's
     * assertNotNull fails.
     */
    private void confirm() {
        tap(dialog(), "确定");
    }

    @Test
    public void addEditSetDefaultDeleteAndChooseAnAddress() throws Exception {
        UserBean me = login("13900000055");
        // Saves one default address through the same API the app uses, so the list opens with one
        // row.
        post("useraddress/save", me.getAuthToken(), "name", "老王", "tel", "13900000001",
                "province", "河北省", "city", "石家庄市", "area", "长安区", "address", "二号", "isDefault", "1");
        // The from extra opens the list in choosing mode; the last step of this test relies on a
        // row tap then finishing the list.
        AddressListAct list = start(AddressListAct.class, "from", "选择地址");
        waitFor(() -> row(list, "老王") != null);
        click(list, R.id.tvSubmit);
        AddressAddAct add = follow(AddressAddAct.class);
        submitExpecting(add, "请填写收货人");
        type(add, R.id.etName, "小李");
        submitExpecting(add, "请填写手机号");
        // A seven-digit number fails the format check, while the full eleven-digit number passes
        // on to the area step.
        type(add, R.id.etPhone, "1390000");
        submitExpecting(add, "请填写正确的手机号");
        type(add, R.id.etPhone, "13900000055");
        submitExpecting(add, "请选择地区");
        click(add, R.id.llArea);
        // Accepting the area picker unchanged selects its first entries, which are shown as
        // province, city and district joined without separators.
        positive();
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tvArea)).getText().toString());
        submitExpecting(add, "请填写具体地址");
        type(add, R.id.etAddress, "一号院");
        assertTrue(((CompoundButton) add.findViewById(R.id.swDefault)).isChecked());
        click(add, R.id.tvSubmit);
        waitForToast("添加成功");
        waitFor(() -> row(list, "小李") != null);
        // Index 0 is the seeded address and index 1 the one just added. Both are live record
        // objects, so later assertions see server-side changes without fetching again.
        JSONObject li = server.records("address").get(1);
        assertEquals("东城区", li.getString("area"));
        assertEquals("0", li.getString("isDefault"));
        JSONObject wang = server.records("address").get(0);

        // The default control on the seeded row opens a confirmation dialog, and the success toast
        // only follows after confirming.
        row(list, "老王").findViewById(R.id.llDefault).performClick();
        idle();
        confirm();
        waitForToast("设置成功");
        assertEquals("0", wang.getString("isDefault"));
        assertEquals("1", li.getString("isDefault"));

        // Waits for the refreshed list to show the default label on the seeded row before opening
        // that row's editor.
        waitFor(() -> row(list, "老王").findViewById(R.id.tvDef).isShown());
        row(list, "老王").findViewById(R.id.tvEdit).performClick();
        AddressAddAct edit = follow(AddressAddAct.class);
        type(edit, R.id.etAddress, "三号院");
        // Toggling the switch in the editor is expected to store isDefault as 1 on the seeded
        // record, together with the new street.
        click(edit, R.id.swDefault);
        click(edit, R.id.tvSubmit);
        waitForToast("修改成功");
        assertEquals("三号院", wang.getString("address"));
        assertEquals("1", wang.getString("isDefault"));

        // The row shows province, city, district and street joined together, so this text appears
        // only once the edited street has reached the list.
        waitFor(() -> row(list, "河北省石家庄市长安区三号院") != null);
        row(list, "老王").findViewById(R.id.tvDelete).performClick();
        idle();
        confirm();
        waitForToast("删除成功");
        assertEquals(1, server.records("address").size());
        waitFor(() -> row(list, "老王") == null);
        // Because the list was opened in choosing mode, tapping the remaining row's container
        // finishes the list.
        row(list, "小李").findViewById(R.id.shContainer).performClick();
        idle();
        assertTrue(list.isFinishing());
    }

    /**
     * Matches on userId and calls get on the Optional, so a user missing from the records ends the
     * test with NoSuchElementException.
     */
    private JSONObject user(UserBean me) {
        return server.records("user").stream().filter(u -> me.getUserId().equals(u.getString("userId")))
                .findFirst().get();
    }

    /** Types into the edit popup of the tapped row and submits it. */
    private void popEdit(String text) {
        // Uses the latest popup window recorded for the app, so it must follow the tap that opened
        // a row's edit popup. The text is set directly rather than typed.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.etContent)).setText(text);
        pop.findViewById(R.id.tvSubmit).performClick();
        idle();
    }

    @Test
    public void editEachFieldOfMyProfile() throws Exception {
        UserBean me = login("13900000053");
        JSONObject stored = user(me);
        MineInfoAct info = start(MineInfoAct.class);
        waitFor(() -> find(screen(info), "13900000053") != null);

        tap(info, "昵称");
        // An empty nickname and a nine-character one are both refused with toasts. Only the
        // two-character name is saved, into the user record's name field.
        popEdit("");
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        popEdit("一二三四五六七八九");
        assertEquals("用户昵称过长", ShadowToast.getTextOfLatestToast());
        popEdit("小明");
        waitFor(() -> find(screen(info), "小明") != null);
        assertEquals("小明", stored.getString("name"));

        tap(info, "个人介绍");
        popEdit("爱狗人士");
        waitFor(() -> "爱狗人士".equals(stored.getString("remark")));

        // Choosing the second option in the sex dialog stores sex as 2.
        tap(info, "性别");
        tap(dialog(), "女");
        waitFor(() -> "2".equals(stored.getString("sex")));

        // Accepting the picker unchanged keeps today's date. The test formats that date as
        // yyyy-MM-dd in the JVM's default zone and compares it with birthday.
        tap(info, "出生日期");
        positive();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor(() -> today.equals(stored.getString("birthday")));

        // A 4 by 4 JPEG is written into the public pictures folder before the header tap, so a
        // real image file exists. The photo field is expected to end up as an uploaded path
        // containing /files/.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        click(info, R.id.llHeader);
        waitFor(() -> stored.getString("photo") != null && stored.getString("photo").contains("/files/"));
    }

    @Test
    public void eachFavouritesTabListsItsOwnKind() throws Exception {
        UserBean me = login("13900000056");
        server.records("adopt").add(JSON.parseObject("{'id':'9056','title':'柯基找新家',"
                + "'createUser':'0','createTime':'2026-12-01 10:00:00'}"));
        // Each pair is a collect type and an fkId. Type 1 points at goods 301 and is expected on
        // page 0; type 2 points at the adoption post seeded just above, on page 1; type 6 points
        // at record 201, on page 6.
        String[][] favs = {{"1", "301"}, {"2", "9056"}, {"6", "201"}};
        for (String[] f : favs) {
            server.records("collect").add(JSON.parseObject("{'id':'c" + f[1] + "','type':'" + f[0]
                    + "','fkId':'" + f[1] + "','userId':'" + me.getUserId() + "'}"));
        }
        FavTabAct fav = start(FavTabAct.class);
        java.util.List<Fragment> pages = fav.getSupportFragmentManager().getFragments();
        // Seven fragments are expected, and pages are addressed by their position in this list.
        assertEquals(7, pages.size());
        waitFor(() -> texts(pages.get(0).getView()).contains("天然狗粮")
                && texts(pages.get(1).getView()).contains("柯基找新家")
                && texts(pages.get(6).getView()).contains("冬季如何给狗狗保暖"));
    }

    @Test
    public void favouriteSeckillGoodsShowTheirStockLeft() throws Exception {
        UserBean me = login("13900000157");
        // Goods 304 is edited in place in the server's records, so the favourites page sees the
        // changed isSold and the first spec's stock. The shown stock text is derived from those
        // values. The get call throws if no goods 304 exists.
        JSONObject litter = server.records("goods").stream().filter(g -> g.getString("id").equals("304")).findFirst().get();
        litter.put("isSold", 5);
        litter.getJSONArray("specsInfoEntities").getJSONObject(0).put("stock", "15");
        server.records("collect").add(JSON.parseObject("{'id':'c304','type':'1','fkId':'304','userId':'" + me.getUserId() + "'}"));
        FavTabAct fav = start(FavTabAct.class);
        View goods = fav.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(goods).contains("猫砂(秒杀)"));
        assertTrue(texts(goods).contains("仅剩35件"));
    }

    /** Types the six digits into the password popup now on screen. */
    private void popPassword(String digits) {
        // Finds the digit field in the latest popup window, so this must follow the step that
        // opened the password popup.
        password(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.etPayPsd), digits);
    }

    private void password(View view, String digits) {
        ((PasswordView) view).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        idle();
    }

    private boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false rather than throwing when no dialog has been shown or the latest one has
        // closed, so it can serve as a waitFor condition.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void withdrawBindsWeChatThenChecksLimitsBalanceAndPayPasswordInOrder() throws Exception {
        UserBean me = login("13900000060");
        JSONObject stored = user(me);
        stored.put("balance", "100.00");
        TixianAct tixian = start(TixianAct.class);
        // These ids are the ones expected on the user record after binding. The finally block
        // clears them so that no later test in the same JVM sees them.
        System.setProperty("wechat.openid", "wx-60");
        System.setProperty("wechat.unionid", "union-60");
        try {
            // Submitting before WeChat is bound must show the binding dialog. The press is
            // repeated inside the condition until that dialog is on screen.
            waitFor(() -> {
                click(tixian, R.id.tvSubmit);
                return dialogSays("您还未绑定微信，请先绑定微信");
            });
            // the limits and the balance checked below come in replies of their own
            waitFor(() -> ReflectionHelpers.getField(tixian, "beanDict") != null && ReflectionHelpers.getField(tixian, "bean") != null);
            // Confirming the dialog performs the binding. After that an empty amount gives the
            // amount prompt, again retried until the toast appears.
            confirm();
            waitFor(() -> {
                click(tixian, R.id.tvSubmit);
                return "请输入提现金额".equals(ShadowToast.getTextOfLatestToast());
            });
        } finally {
            System.clearProperty("wechat.openid");
            System.clearProperty("wechat.unionid");
        }
        assertEquals("wx-60", stored.getString("openId"));
        assertEquals("union-60", stored.getString("unId"));
        // With a balance of 100.00 the checks run in order: 6000 exceeds the system maximum, 0.5
        // is below the system minimum, and 200 exceeds the 100.00 available.
        type(tixian, R.id.etContent, "6000");
        submitExpecting(tixian, "提现金额不能大于系统最大金额");
        type(tixian, R.id.etContent, "0.5");
        submitExpecting(tixian, "提现金额不能小于系统最小金额");
        type(tixian, R.id.etContent, "200");
        submitExpecting(tixian, "提现金额不能大于可提现金额");
        type(tixian, R.id.etContent, "30");
        // 30 passes every amount check. Since no pay password is set, a dialog asks for one first,
        // and the six digits typed are stored as payPassword unchanged.
        click(tixian, R.id.tvSubmit);
        assertTrue(dialogSays("您还没有设置提现密码，请先设置提现密码"));
        confirm();
        popPassword("123456");
        waitForToast("设置成功，请重新提现");
        assertEquals("123456", stored.getString("payPassword"));

        // The submit is retried while the earlier no-password dialog still shows, dismissing it
        // each time. It stops once the password popup shows the amount 30.
        waitFor(() -> {
            click(tixian, R.id.tvSubmit);
            if (dialogSays("您还没有设置提现密码，请先设置提现密码")) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            return find(shadowOf(app).getLatestPopupWindow().getContentView(), "30") != null;
        });
        popPassword("123456");
        waitForToast("提现成功");
        assertTrue(tixian.isFinishing());
        // Withdrawing 30 from 100.00 leaves 70.00 on the user, and the first cashout record holds
        // 30.00 as totalMoney.
        assertEquals("70.00", stored.getString("balance"));
        assertEquals("30.00", server.records("cashout").get(0).getString("totalMoney"));
    }

    @Test
    public void resetTheWithdrawalPasswordFromTheWithdrawScreen() throws Exception {
        UserBean me = login("13900000061");
        JSONObject stored = user(me);
        // openId and payPassword are preset, so submitting goes straight to the password popup
        // without the bind or set-password dialogs.
        stored.put("openId", "wx-61");
        stored.put("balance", "100.00");
        stored.put("payPassword", "111111");
        TixianAct tixian = start(TixianAct.class);
        type(tixian, R.id.etContent, "10");
        // The submit is repeated until any popup window has been recorded; here that is the
        // password popup with its forgot link.
        waitFor(() -> {
            click(tixian, R.id.tvSubmit);
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvForget).performClick();
        ForgetPayPsd1Act one = follow(ForgetPayPsd1Act.class);
        // The first reset screen checks the phone and then the code. tvCode's countdown text shows
        // the send went through, and the code typed is the one smsCode returns for that number.
        submitExpecting(one, "请输入手机号");
        type(one, R.id.etPhone, "13900000061");
        submitExpecting(one, "请输入验证码");
        click(one, R.id.tvCode);
        waitFor(() -> texts(one).contains("s后重新发送"));
        type(one, R.id.etCode, smsCode("13900000061"));
        click(one, R.id.tvSubmit);
        waitFor(one::isFinishing);
        ForgetPayPsd2Act two = follow(ForgetPayPsd2Act.class);
        // Both new-password fields are PasswordView inputs filled through their input connection.
        // A second entry that differs in its last digit gives the mismatch message.
        submitExpecting(two, "请输入新密码");
        password(two.findViewById(R.id.etPayPsd1), "654321");
        submitExpecting(two, "请确认新密码");
        password(two.findViewById(R.id.etPayPsd2), "654320");
        submitExpecting(two, "两次密码输入不一致");
        // These three steps are expected to turn the second entry 654320 into 654321, matching the
        // first. The submit that follows must succeed and store 654321.
        password(two.findViewById(R.id.etPayPsd2), "\b");
        ((PasswordView) two.findViewById(R.id.etPayPsd2)).onCreateInputConnection(new EditorInfo()).deleteSurroundingText(1, 0);
        password(two.findViewById(R.id.etPayPsd2), "1");
        click(two, R.id.tvSubmit);
        waitForToast("修改成功");
        assertEquals("654321", stored.getString("payPassword"));
    }

    @Test
    public void myCommissionShowsBalanceAndBillsAndLeadsToWithdraw() throws Exception {
        UserBean me = login("13900000059");
        user(me).put("balance", "88.50");
        // A bill of type 1 for 12.00 is expected in the bill list with a plus sign, shown beside
        // the preset balance.
        server.records("bill").add(JSON.parseObject("{'id':'b59','userId':'" + me.getUserId()
                + "','fkTitle':'推荐佣金','type':'1','money':'12.00','infoState':'1',"
                + "'createTime':'2026-12-01 10:00:00'}"));
        MineMoneyAct money = start(MineMoneyAct.class);
        waitFor(() -> texts(money).contains("88.50") && texts(money).contains("推荐佣金"));
        assertTrue(texts(money).contains("+12.00"));
        click(money, R.id.tvTixian);
        follow(TixianAct.class);
    }

    @Test
    public void providerPageActsOnTheReviewStateOfTheApplication() throws Exception {
        UserBean me = login("13900000052");
        user(me).put("type", "2");
        // The service record's exaState decides the label and the dialog on the provider page. It
        // is changed in place below, with a refresh event posted after each change.
        JSONObject service = JSON.parseObject("{'id':'s52','userId':'" + me.getUserId()
                + "','exaState':'2','exaRemakr':'资料不全'}");
        server.records("service").add(service);
        TabHomeAct home = start(TabHomeAct.class);
        waitFor(() -> "2".equals(dm.readTempData("USER_TYPE"))); // the profile reply picks the provider's page
        click(home, R.id.radioButton5);
        waitFor(() -> find(screen(home), "未通过") != null);
        click(home, R.id.llUser);
        // With exaState 2 the user area shows a dialog quoting exaRemakr as the reason. Confirming
        // it opens the application screen with from set to the edit value.
        assertTrue(dialogSays("您的服务商申请审核未通过，理由：资料不全"));
        confirm();
        Intent edit = follow(ShangFuwushangAct.class).getIntent();
        assertEquals("编辑", edit.getStringExtra("from"));

        service.put("exaState", "0");
        // Posting EventRefresh with this code makes the page reload, after which the new state's
        // label is awaited.
        EventBus.getDefault().post(new EventRefresh(257));
        waitFor(() -> find(screen(home), "审核中") != null);
        click(home, R.id.llUser);
        assertTrue(dialogSays("您的服务商申请正在审核中，请耐心等待"));
        tap(dialog(), "知道了");
        // getNextStartedActivity removes each intent it returns, so this loop clears the starts
        // recorded so far before the approved case.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }

        service.put("exaState", "1");
        EventBus.getDefault().post(new EventRefresh(257));
        waitFor(() -> find(screen(home), "已通过") != null);
        click(home, R.id.llUser);
        assertEquals("编辑", follow(ShangFuwushangAct.class).getIntent().getStringExtra("from"));

        // The invite entry is expected to open a popup window.
        tap(home, "邀请好友");
        assertNotNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void myPublicationsListMyConsultationsAndMyAdoptionPosts() throws Exception {
        UserBean me = login("13900000057");
        // mine holds the owner and time fields shared by both seeded posts; it is spliced into
        // their JSON text.
        String mine = "'createUser':'" + me.getUserId() + "','createTime':'2026-12-01 10:00:00'";
        server.records("community").add(JSON.parseObject("{'id':'c57','type':'1','oneType':'1',"
                + "'remark':'狗狗咳嗽怎么办','picList':[]," + mine + "}"));
        server.records("adopt").add(JSON.parseObject("{'id':'a57','title':'橘猫找新家'," + mine + "}"));
        MinePublishTabAct publish = start(MinePublishTabAct.class);
        java.util.List<Fragment> pages = publish.getSupportFragmentManager().getFragments();
        // Page 0 is expected to list the consultation and page 1 the adoption post.
        waitFor(() -> texts(pages.get(0).getView()).contains("狗狗咳嗽怎么办")
                && texts(pages.get(1).getView()).contains("橘猫找新家"));
    }

    @Test
    public void myCouponsListTheOnesIHoldAndOneIsChosenForAnOrder() throws Exception {
        UserBean me = login("13900000058");
        // Coupon 801 is received through the API so the user holds it. Opening with from set to
        // the choose value makes a row tap finish the screen.
        post("couponinfo/receiveCoupon", me.getAuthToken(), "couponId", "801");
        MineCouponAct coupons = start(MineCouponAct.class, "from", "选择");
        waitFor(() -> row(coupons, "新人满100减10") != null);
        row(coupons, "新人满100减10").performClick();
        idle();
        assertTrue(coupons.isFinishing());
    }
}
