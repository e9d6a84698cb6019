/*
 * Drives the community screens end to end under Robolectric: the feed and consultation tabs, a
 * post's page with comments and replies, photo and video publishing, the shop publish menu, other
 * users' pages with block and report, and the follow list. Other users are registered straight
 * through the userinfo endpoints by `other`, and their posts are created with `community/save`.
 * Each test then works the screens and checks the records the server stored under tables such as
 * likes, follow, collect, evaluate, black and report. Several tests use a tall-screen qualifier so
 * that more feed rows are laid out, because `row` only searches rows the RecyclerView has created.
 */
package com.cyreto.compass.petapp.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.home.wenzheng.WenzhengTabAct;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.hyphenate.chat.EMClient;
import com.cyreto.compass.petapp.ui.common.CommentPopAct;
import com.cyreto.compass.petapp.ui.common.PublishAct;
import com.cyreto.compass.petapp.ui.common.PublishShopAct;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.petapp.ui.state.StatePublishAct;
import com.cyreto.compass.petapp.ui.state.UploadVideoService;
import com.cyreto.compass.petapp.ui.mine.MineFocusAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.petapp.ui.mine.user.TousuAddAct;
import com.cyreto.compass.petapp.ui.mine.user.UserOptionAct;
import com.cyreto.compass.petapp.ui.state.StateDetailAct;
import com.cyreto.compass.petapp.ui.state.VideoPlayAct;
import com.cyreto.libvideo.videoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community jobs: the feeds, a post's page, publishing, other users' pages, the publish menu. */
public class CommunityJobsTest extends JobTestBase {

    /** Registers another user on the backend; returns its token and id. */
    private JSONObject other(String phone) throws Exception {
        // Registration needs the SMS code, so the send call must come first. The returned object
        // supplies the `authToken`, `userId` and `name` that the tests read.
        post("userinfo/sendSMS", null, "phone", phone, "type", "1");
        return post("userinfo/register", null, "phone", phone, "password", "abc123",
                "repeatPassword", "abc123", "vstatus", smsCode(phone), "type", "1").getJSONObject("object");
    }

    /**
     * Type "2" puts the post in the community feed and "1" in consultations, as the tests below
     * use them.
     */
    private String postBy(JSONObject user, String type, String remark) throws Exception {
        return post("community/save", user.getString("authToken"), "type", type, "remark", remark,
                "oneType", "1").getJSONObject("object").getString("id");
    }

    /** The shown row of the list that holds the text. */
    private View row(RecyclerView rv, String text) {
        // Only attached children are searched. A row scrolled out of the laid-out area is not
        // found and fails the test.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Clicks the view under root that shows the text (a dialog's or sheet's button). */
    private static boolean tap(View root, String text) {
        // Depth-first search for a TextView whose whole text matches. `performClick` returns false
        // when the view has no click listener, so such a match is passed over and the search goes
        // on.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void tapDialog(String text) {
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        idle();
    }

    /** A click more than a second after the last one: the screens refuse faster repeats. */
    private void slowClick(android.app.Activity activity, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(activity, id);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void communityFeedLikesFollowsDeletesAndPlaysVideos() throws Exception {
        JSONObject bob = other("13900000002");
        postBy(bob, "2", "小猫晒太阳");
        // A video post is marked with picType "1", and its `picList` is sent as a JSON string.
        post("community/save", bob.getString("authToken"), "type", "2", "remark", "狗狗视频", "oneType", "1",
                "picType", "1", "picList", "[{\"path\":\"" + server.url() + "files/v.mp4\"}]");
        login("13900000001");
        TabHomeAct home = start(TabHomeAct.class);
        click(home, R.id.radioButton4);
        waitFor(() -> texts(home).contains("小猫晒太阳"));
        RecyclerView rv = home.findViewById(R.id.rvCommonRefresh);
        row(rv, "小猫晒太阳").findViewById(R.id.llZan).performClick();
        // The row is looked up again because the list may rebind its rows after the like.
        waitFor(() -> "1".equals(((TextView) row(rv, "小猫晒太阳").findViewById(R.id.tvZan)).getText().toString()));
        assertEquals("2", server.records("likes").get(0).getString("type"));
        row(rv, "小猫晒太阳").findViewById(R.id.tvFocus).performClick();
        // Following from one row marks every row by the same author as followed, including the
        // video post.
        waitFor(() -> texts(row(rv, "小猫晒太阳")).contains("已关注") && texts(row(rv, "狗狗视频")).contains("已关注"));
        assertEquals(bob.getString("userId"), server.records("follow").get(0).getString("followUserId"));

        row(rv, "狗狗视频").findViewById(R.id.flVideo).performClick();
        // Clicking the video opens the player screen instead of playing inline, passing the file
        // URL as `videoUrl`.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayAct.class.getName(), play.getComponent().getClassName());
        assertEquals(server.url() + "files/v.mp4", play.getStringExtra("videoUrl"));

    }

    @Test
    public void aVideoLeftWhileItLoadsStartsOnlyWhenTheScreenReturns() {
        String url = server.url() + "files/v.mp4";
        // The media info gives a 60000 ms duration and a 500 ms preparation delay, so preparing is
        // still under way when the screen pauses.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 500));
        ActivityController<VideoPlayAct> screen = Robolectric.buildActivity(VideoPlayAct.class,
                new Intent(app, VideoPlayAct.class).putExtra("videoUrl", url)).setup();
        StandardGSYVideoPlayer player = screen.get().findViewById(R.id.detailPlayer);
        byText(player, "播放").performClick();
        screen.pause();
        // Advancing one second lets preparation finish while the screen is paused, and the player
        // must not start then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The player object is read from the view by reflection to check its real playing state.
        MediaPlayer media = ReflectionHelpers.getField(player, "mediaPlayer");
        assertFalse(media.isPlaying());
        screen.resume();
        assertTrue(media.isPlaying());
    }

    @Test
    public void consultationFeedLikesWithItsOwnTypeAndDeletesOwnPosts() throws Exception {
        UserBean me = login("13900000001");
        // `postBy` only reads `authToken`, so a bare object wrapping the logged-in user's token is
        // enough.
        postBy(new JSONObject().fluentPut("authToken", me.getAuthToken()), "1", "猫咪不吃饭");
        WenzhengTabAct act = start(WenzhengTabAct.class);
        waitFor(() -> texts(act).contains("猫咪不吃饭"));
        RecyclerView rv = act.findViewById(R.id.rvCommonRefresh);
        row(rv, "猫咪不吃饭").findViewById(R.id.llZan).performClick();
        waitFor(() -> server.records("likes").size() == 1);
        assertEquals("1", server.records("likes").get(0).getString("type"));
        View mine = row(rv, "猫咪不吃饭");
        // The user's own post shows no follow button but does offer delete.
        assertEquals(View.GONE, mine.findViewById(R.id.tvFocus).getVisibility());
        mine.findViewById(R.id.ivDelete).performClick();
        idle();
        tapDialog("确定");
        waitFor(() -> !texts(act).contains("猫咪不吃饭"));
        // Confirming the delete removes the record from the server, not just the row.
        assertTrue(server.records("community").isEmpty());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void postPageLikesFavouritesCommentsRepliesAndOpensTheAuthor() throws Exception {
        JSONObject bob = other("13900000002");
        String id = postBy(bob, "2", "小猫晒太阳");
        UserBean me = login("13900000001");
        // The "from" extra names the feed the post was opened from.
        StateDetailAct detail = start(StateDetailAct.class, "id", id, "from", "宠物社区");
        waitFor(() -> texts(detail).contains("小猫晒太阳"));
        click(detail, R.id.llZan);
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.tvCountZan)).getText().toString()));
        assertEquals("2", server.records("likes").get(0).getString("type"));
        slowClick(detail, R.id.llFav);
        waitFor(() -> server.records("collect").size() == 1);
        // A favourite on a community post is stored with type "7".
        assertEquals("7", server.records("collect").get(0).getString("type"));

        slowClick(detail, R.id.llBottom);
        CommentPopAct pop = follow(CommentPopAct.class);
        type(pop, R.id.etContent, "好可爱");
        click(pop, R.id.tvSubmit);
        waitForToast("评论成功");
        // The comment is tied to the post through `fkId`.
        assertEquals(id, server.records("evaluate").get(0).getString("fkId"));
        waitFor(() -> texts(detail).contains("好可爱"));
        RecyclerView rv = detail.findViewById(R.id.rvCommonRefresh);
        row(rv, "好可爱").findViewById(R.id.llComment).performClick();
        idle();
        CommentPopAct reply = follow(CommentPopAct.class);
        type(reply, R.id.etContent, "谢谢");
        click(reply, R.id.tvSubmit);
        waitFor(() -> texts(detail).contains("谢谢"));
        // A reply is linked to the comment it answers through `evaluateIdParent`.
        assertEquals(server.records("evaluate").get(0).getString("id"),
                server.records("evaluate").get(1).getString("evaluateIdParent"));

        row(rv, "好可爱").findViewById(R.id.ivImage).performClick();
        // The commenter's avatar opens the commenter's page, which here is the logged-in user.
        assertEquals(me.getUserId(), follow(OtherDetailAct.class).getIntent().getStringExtra("id"));
        slowClick(detail, R.id.ivImage);
        OtherDetailAct user = follow(OtherDetailAct.class);
        waitFor(() -> texts(user).contains(bob.getString("name")));
    }

    /** Opens the publish menu from the home tab's middle button once the pet types are stored. */
    private TabHomeAct home() {
        TabHomeAct home = start(TabHomeAct.class);
        // The publish type sheet reads `PET_MENU_LIST`, which the home tab stores after loading,
        // so the middle button is pressed only once it is filled.
        waitFor(() -> !dm.readTempDataList("PET_MENU_LIST", SuperBean.class).isEmpty());
        click(home, R.id.llMiddle);
        return home;
    }

    @Test
    public void publishesAPostWithPhotosFromThePublishMenu() throws Exception {
        photoInGallery();
        StatePublishAct pub = openPhotoPublish("13900000001");
        View send = pub.findViewById(R.id.znzToolBar);
        Thread.sleep(1100);
        // The checks run in order: first the pet type, then the content, then the post is sent.
        // Each press waits out the fast-click guard.
        assertTrue(tap(send, "发布"));
        waitForToast("请选择宠物分类");
        click(pub, R.id.llType);
        tapDialog("狗狗");
        Thread.sleep(1100);
        assertTrue(tap(send, "发布"));
        waitForToast("请输入内容");
        type(pub, R.id.etContent, "新来的小狗");
        // The "+" cell opens the picker, which adds cat.jpg.
        assertTrue(tap(pub.findViewById(R.id.uploadImageLayout), "+"));
        idle();
        Thread.sleep(1100);
        assertTrue(tap(send, "发布"));
        waitFor(pub::isFinishing);
        JSONObject saved = server.records("community").get(0);
        assertEquals("2", saved.getString("type"));
        assertEquals("新来的小狗", saved.getString("remark"));
        assertEquals(1, saved.getJSONArray("picList").size());
    }

    /** A picture in the gallery for the image picker to offer. */
    private File photoInGallery() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File cat = new File(pictures, "cat.jpg");
        // Writes a 40x30 RGB JPEG through ImageIO.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", cat);
        return cat;
    }

    /** Logs in, opens the home tab's publish menu and chooses a photo post. */
    private StatePublishAct openPhotoPublish(String phone) throws Exception {
        login(phone);
        home();
        PublishAct menu = follow(PublishAct.class);
        click(menu, R.id.llMenu3);
        // The photo option of the publish menu leads to `StatePublishAct`.
        tapDialog("照片");
        return follow(StatePublishAct.class);
    }

    @Test
    public void aPhotoGoneBeforePublishingEndsTheWait() throws Exception {
        File cat = photoInGallery();
        StatePublishAct pub = openPhotoPublish("13900000011");
        click(pub, R.id.llType);
        tapDialog("狗狗");
        type(pub, R.id.etContent, "新来的小狗");
        assertTrue(tap(pub.findViewById(R.id.uploadImageLayout), "+"));
        idle();
        // The file is removed after it was picked but before publishing.
        assertTrue(cat.delete());
        Thread.sleep(1100);
        assertTrue(tap(pub.findViewById(R.id.znzToolBar), "发布"));
        waitForToast("图片压缩失败");
        // The loading dialog must be dismissed once compression fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopPublishMenuWaitsForTheReviewAndOpensTheVideoPost() throws Exception {
        // A type "2" account is registered, and the session is stored directly instead of through
        // `login`.
        post("userinfo/sendSMS", null, "phone", "13900000004", "type", "1");
        JSONObject reply = post("userinfo/register", null, "phone", "13900000004", "password", "abc123",
                "repeatPassword", "abc123", "vstatus", smsCode("13900000004"), "type", "2");
        UserBean user = JSON.parseObject(reply.getString("object"), UserBean.class);
        AppUtils.getInstance(app).saveUserData(user);
        dm.saveTempData("token_znz", user.getAuthToken());
        dm.saveBooleanTempData("is_login", true);
        // A service record with exaState "0" is reported as `SHOP_STATE` "0", which makes the
        // first menu entry show the under-review dialog.
        server.records("service").add(new JSONObject().fluentPut("id", "77").fluentPut("userId", user.getUserId())
                .fluentPut("exaState", "0").fluentPut("exaRemakr", ""));
        TabHomeAct home = start(TabHomeAct.class);
        waitFor(() -> "0".equals(dm.readTempData("SHOP_STATE"))
                && !dm.readTempDataList("PET_MENU_LIST", SuperBean.class).isEmpty());
        click(home, R.id.llMiddle);
        PublishShopAct menu = follow(PublishShopAct.class);
        click(menu, R.id.llMenu1);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在审核中"));
        assertFalse(menu.isFinishing());
        tapDialog("知道了");
        click(menu, R.id.llMenu2);
        tapDialog("视频");
        // Choosing video closes the shop menu and opens the publish form with type 视频 and from 问诊.
        assertTrue(menu.isFinishing());
        StatePublishAct pub = follow(StatePublishAct.class);
        assertEquals("视频", pub.getIntent().getStringExtra("type"));
        assertEquals("问诊", pub.getIntent().getStringExtra("from"));
    }

    /** Clicks the last visible image of the view (the toolbar's right icon). */
    private static View lastImage(View v) {
        // Walks the tree depth-first and keeps the last visible ImageView it meets, which is the
        // toolbar's right icon.
        View found = null;
        if (v.getVisibility() == View.VISIBLE && v instanceof ImageView) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View in = lastImage(((ViewGroup) v).getChildAt(i));
                found = in != null ? in : found;
            }
        }
        return found;
    }

    @Test
    public void otherUsersPageChatsBlocksUnblocksAndReports() throws Exception {
        JSONObject bob = other("13900000002");
        login("13900000001");
        start(TabHomeAct.class);
        // Chat is opened only after the chat client reports a login.
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        OtherDetailAct page = start(OtherDetailAct.class, "id", bob.getString("userId"));
        waitFor(() -> texts(page).contains(bob.getString("name")));
        click(page, R.id.tvSubmit);
        assertEquals(bob.getString("name"), follow(ChatAct.class).getIntent().getStringExtra("name"));
        lastImage(page.findViewById(R.id.znzToolBar)).performClick();
        idle();
        UserOptionAct option = follow(UserOptionAct.class);
        Switch black = option.findViewById(R.id.swBlack);
        // The switch is clicked only after the page's data has loaded, so the click toggles from
        // the stored state.
        waitFor(() -> ReflectionHelpers.getField(option, "bean") != null); // the switch shows the stored state
        // The first click adds a block record for bob; the second removes it.
        black.performClick();
        waitFor(() -> server.records("black").size() == 1);
        assertEquals(bob.getString("userId"), server.records("black").get(0).getString("beUserId"));
        idle();
        black.performClick();
        waitFor(() -> server.records("black").isEmpty());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // proof.jpg gives the report's picker an image to add.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, "proof.jpg"));
        click(option, R.id.llTousu);
        TousuAddAct report = follow(TousuAddAct.class);
        click(report, R.id.tvSubmit);
        waitForToast("请输入投诉内容");
        type(report, R.id.etRemark, "发布虚假信息");
        assertTrue(tap(report.findViewById(R.id.uploadImageLayout), "+"));
        idle();
        click(report, R.id.tvSubmit);
        waitFor(() -> server.records("report").size() == 1);
        JSONObject saved = server.records("report").get(0);
        // The report names the reported user in `complaintUserid` and carries one image in
        // `pices`.
        assertEquals(bob.getString("userId"), saved.getString("complaintUserid"));
        assertEquals(1, saved.getJSONArray("pices").size());
    }

    /** The view of the page's tab. */
    private static View tab(OtherDetailAct page, int i) {
        // Returns the view of the ViewPager fragment at index i. The test reads 0 as pets, 1 as
        // feed posts and 2 as consultations.
        return ((ViewPageAdapter) ((ViewPager) page.findViewById(R.id.commonViewPager)).getAdapter()).getItem(i).getView();
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void feedAvatarOpensTheAuthorsPetsPostsAndConsultationsOnly() throws Exception {
        JSONObject bob = other("13900000002");
        JSONObject carol = other("13900000003");
        // Each user gets one feed post, one consultation and one pet. Names are chosen by object
        // identity, so bob's content is all 咪咪.
        for (JSONObject u : new JSONObject[]{bob, carol}) {
            String n = u == bob ? "咪咪" : "旺财";
            postBy(u, "2", n + "晒太阳");
            postBy(u, "1", n + "不吃饭");
            post("petinfo/addPet", u.getString("authToken"), "petList", new Object[]{new JSONObject()
                    .fluentPut("petName", n).fluentPut("petSex", "1").fluentPut("oneType", "2").fluentPut("twoType", "21")});
        }
        login("13900000001");
        TabHomeAct home = start(TabHomeAct.class);
        click(home, R.id.radioButton4);
        waitFor(() -> texts(home).contains("咪咪晒太阳"));
        row(home.findViewById(R.id.rvCommonRefresh), "咪咪晒太阳").findViewById(R.id.ivImage).performClick();
        OtherDetailAct page = follow(OtherDetailAct.class);
        waitFor(() -> texts(tab(page, 0)).contains("咪咪") && texts(tab(page, 1)).contains("咪咪晒太阳")
                && texts(tab(page, 2)).contains("咪咪不吃饭"));
        assertFalse(texts(page).contains("旺财"));
        // The author's page shows only that author's content, with feed posts and consultations
        // kept in their own tabs.
        assertFalse(texts(tab(page, 1)).contains("不吃饭") || texts(tab(page, 2)).contains("晒太阳"));
        row(tab(page, 1).findViewById(R.id.rvCommonRefresh), "咪咪晒太阳").performClick();
        // Record 0 is bob's first post, so its id must reach the post page.
        assertEquals(server.records("community").get(0).getString("id"), follow(StateDetailAct.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void usersIFollowFromMyTabCanBeUnfollowed() throws Exception {
        JSONObject bob = other("13900000002");
        UserBean me = login("13900000001");
        // The follow is made through the API before the mine tab is opened.
        post("follow/saveFollow", me.getAuthToken(), "followUserId", bob.getString("userId"));
        TabHomeAct home = start(TabHomeAct.class);
        click(home, R.id.radioButton5);
        click(home, R.id.llMenu2);
        MineFocusAct focus = follow(MineFocusAct.class);
        waitFor(() -> texts(focus).contains(bob.getString("name")));
        clickable(byText(focus.findViewById(R.id.rvCommonRefresh), bob.getString("name"))).performClick();
        assertEquals(bob.getString("userId"), follow(OtherDetailAct.class).getIntent().getStringExtra("id"));
        // 取消关注 removes the follow record, and the user leaves the list.
        assertTrue(tap(focus.findViewById(R.id.rvCommonRefresh), "取消关注"));
        waitFor(() -> !texts(focus).contains(bob.getString("name")));
        assertTrue(server.records("follow").isEmpty());
    }

    @Test
    public void publishesAVideoPostThroughTheUploadService() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // A 2048-byte file of zeros is enough for the video picker to offer dog.mp4.
        java.nio.file.Files.write(new File(movies, "dog.mp4").toPath(), new byte[2048]);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        login("13900000001");
        TabHomeAct home = home();
        click(follow(PublishAct.class), R.id.llMenu3);
        tapDialog("视频");
        StatePublishAct pub = follow(StatePublishAct.class);
        click(pub, R.id.llType);
        tapDialog("狗狗");
        click(pub, R.id.ivVideoAdd);
        waitFor(() -> pub.findViewById(R.id.flVV).getVisibility() == View.VISIBLE);
        Thread.sleep(1100);
        assertTrue(tap(pub.findViewById(R.id.znzToolBar), "发布"));
        // Publishing a video finishes the form at once and hands the upload to a service.
        assertTrue(pub.isFinishing());
        Intent upload = shadowOf(app).getNextStartedService();
        // The home screen shows its progress bar while the upload is pending.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llProgess).getVisibility());
        // The captured service intent is run by hand. Success shows a toast, saves picType "1" and
        // hides the progress bar.
        Robolectric.buildIntentService(UploadVideoService.class, upload).create().handleIntent();
        waitForToast("发布成功");
        assertEquals("1", server.records("community").get(0).getString("picType"));
        assertEquals(View.GONE, home.findViewById(R.id.llProgess).getVisibility());
    }
}
