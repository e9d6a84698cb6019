/*
 * Bundles one process-wide helper bound to the application context. A private SharedPreferences
 * file backs the string, boolean and JSON-list temp data, and login state lives in that same file,
 * so logout clears the user keys and the login flag in one edit. Navigation starts activities from
 * the application context, hence the new-task flag on those intents. The single instance also
 * keeps the last toast, so a new message cancels it, and the last click time that isFastClick
 * compares against. The picture helpers wrap the image picker and a full-screen pager dialog.
 */
package com.cyreto.compass.znzlibray.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The app's shared helper: stored "temp data" (SharedPreferences), login state, navigation from
 * any context, toasts and small view helpers.
 */
public class DataManager {
    private static final String PREFS = "znz_temp_data";
    private static final String KEY_TOKEN = "token_znz";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_USER_ID = "USER_ID";
    /**
     * These keys are removed on logout; KEY_LOGIN is not among them and is set to false instead.
     */
    private static final String[] USER_KEYS = {KEY_TOKEN, KEY_USER_ID, "NICK_NAME", "USER_TYPE",
            "HEAD_IMAGE", "STATE", "REMARK"};
    /**
     * The time window for isFastClick.
     */
    private static final long FAST_CLICK_MILLIS = 1000;

    /**
     * Replaced whenever getInstance sees a different application context.
     */
    private static DataManager instance;
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * One value serves all callers, so a click anywhere counts against the next one.
     */
    private long lastClickTime;
    /**
     * The last toast shown, kept so that showToast can cancel it.
     */
    private Toast toast;

    private DataManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized DataManager getInstance(Context context) {
        // When there is an application context, that is the one kept, so an Activity passed in is
        // not retained by the singleton.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // The same object comes back until the context differs or none exists yet.
        if (instance == null || instance.context != app) {
            instance = new DataManager(app);
        }
        return instance;
    }

    // ---- temp data ----

    public void saveTempData(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The stored value, "" when there is none.
     */
    public String readTempData(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public void saveBooleanTempData(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanTempData(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public boolean readBooleanTempData(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void saveTempDataList(String key, List<?> list) {
        // The list is stored as a fastjson JSON array string, in the same key space as the plain
        // strings.
        saveTempData(key, JSON.toJSONString(list));
    }

    /**
     * The stored list, empty when nothing is stored.
     */
    public <T> List<T> readTempDataList(String key, Class<T> cls) {
        String json = readTempData(key);
        if (ZStringUtil.isBlank(json)) {
            return new ArrayList<>();
        }
        // parseArray maps each element of the stored array to cls; a null result also becomes an
        // empty list.
        List<T> list = JSON.parseArray(json, cls);
        return list == null ? new ArrayList<>() : list;
    }

    // ---- login state ----

    public boolean isLogin() {
        // Reads false until something stores true under "is_login"; logout writes false.
        return readBooleanTempData(KEY_LOGIN);
    }

    public String getAccessToken() {
        return readTempData(KEY_TOKEN);
    }

    public boolean isMine(String userId) {
        // The blank check comes first, so a blank id is never the user's, even when the stored id
        // is also "".
        return !ZStringUtil.isBlank(userId) && userId.equals(readTempData(KEY_USER_ID));
    }

    public boolean isAppDebug() {
        // Reads the debuggable flag of the running build, not a stored setting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Forgets the logged-in user (the "account" used to prefill the login form stays) and opens
     * target as the only screen.
     */
    public void logout(Activity activity, Class<?> target) {
        // One editor is used, so the removals and the login flag land in the same apply.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.putBoolean(KEY_LOGIN, false).apply();
        // Navigation happens after the prefs edit, so the new screen already reads the user as
        // logged out.
        gotoActivityWithClearStack(target);
        activity.finish();
    }

    /**
     * Unbinds the user's alias from the push service (fire and forget).
     */
    public void removeAlias(String userId, String pushType) {
        JPushInterface.deleteAlias(context, 0);
    }

    // ---- navigation ----

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void gotoActivityWithClearStack(Class<?> cls) {
        gotoActivityWithClearStack(cls, null);
    }

    public void gotoActivityWithClearStack(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Together with NEW_TASK, CLEAR_TASK finishes every activity of the task before cls
        // starts, which leaves cls as the root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    // ---- toasts and views ----

    /**
     * One toast at a time: a new message replaces the one showing.
     */
    public void showToast(String msg) {
        // Blank text shows nothing and leaves the current toast up.
        if (ZStringUtil.isBlank(msg)) {
            return;
        }
        if (toast != null) {
            // Cancelling first keeps rapid messages from queuing one after another.
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(int resId) {
        showToast(context.getString(resId));
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getDeviceWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public String getValueFromView(TextView view) {
        // Whitespace at both ends is dropped, so "  a " reads as "a".
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public void setValueToView(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    public void setValueToView(TextView view, String value, String defIfBlank) {
        view.setText(ZStringUtil.isBlank(value) ? defIfBlank : value);
    }

    public void setViewVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Width as given, height keeping the ratio wRatio:hRatio.
     */
    public void setViewLinearLayoutParams(View view, int width, int wRatio, int hRatio) {
        // Uses integer division: width 300 at 16:9 gives 300 * 9 / 16 = 168. wRatio must not be
        // zero.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width * hRatio / wRatio));
    }

    /**
     * The same, with a margin of marginDp on every side.
     */
    public void setViewLinearLayoutParams(View view, int width, int wRatio, int hRatio, int marginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * hRatio / wRatio);
        // Converts dp to px with rounding: 3 dp at density 1.5 is 4.5, and adding 0.5 gives 5.
        int margin = (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5f);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }

    public void setViewFrameLayoutParams(View view, int width, int wRatio, int hRatio) {
        // For views whose parent is a FrameLayout; the LinearLayout versions suit a LinearLayout
        // parent.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, width * hRatio / wRatio));
    }

    public void setTextViewColor(TextView view, String s1, int c1, String s2, int c2) {
        view.setText(colored(new String[]{s1, s2}, new int[]{c1, c2}));
    }

    public void setTextViewColor(TextView view, String s1, int c1, String s2, int c2,
                                 String s3, int c3, String s4, int c4) {
        view.setText(colored(new String[]{s1, s2, s3, s4}, new int[]{c1, c2, c3, c4}));
    }

    /**
     * Appends the parts in order and spans each with the color at the same index, so colors must
     * be at least as long as parts. A null part adds nothing, so its span is empty. Example: ("¥",
     * red, "20", black) gives "¥20" with ¥ in red and 20 in black.
     */
    private static CharSequence colored(String[] parts, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i] == null ? "" : parts[i];
            int start = builder.length();
            builder.append(part);
            // EXCLUSIVE_EXCLUSIVE keeps the next appended part from taking this color.
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * True when the previous call came less than a second ago.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The time is updated even on a fast click, so tapping every 600 ms keeps returning true.
        // Calls at t, t+600 and t+1700 give false, true, false, since 1100 ms passed before the
        // last one.
        boolean fast = now - lastClickTime < FAST_CLICK_MILLIS;
        lastClickTime = now;
        return fast;
    }

    public void toggleOffInputSoft(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard of the window that view belongs to.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getRandomString(int length) {
        // Each of the length characters is drawn from these 62; a length of 0 gives "".
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---- system screens ----

    public void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is dialled and no
        // call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void openMail(String email) {
        // SENDTO with a mailto: Uri goes to mail apps only; NEW_TASK is set because context is the
        // application context.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public void openSettingPermissions(Activity activity) {
        // Opens this app's own details page in system settings, where the user can grant
        // permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    // ---- pictures ----

    /**
     * Lets the user pick one image from the gallery; the callback gets its local path. The
     * picked image is handed on as it is (crop is not offered).
     */
    public void openPhotoSelectSingle(Activity activity, final IPhotoSelectCallback callback, boolean crop) {
        // onStart runs before the picker opens, and both outcomes below end with onFinish, so the
        // callback sees start, one result, then finish.
        callback.onStart();
        ImagePicker.withMulti(null)
                .mimeTypes(MimeType.ofImage())
                .setMaxCount(1)
                .pick(activity, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        List<String> paths = new ArrayList<>();
                        // Only the paths go to the callback, one per picked item.
                        for (ImageItem item : items) {
                            paths.add(item.getPath());
                        }
                        callback.onSuccess(paths, false);
                        callback.onFinish();
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        callback.onError();
                        callback.onFinish();
                    }
                });
    }

    public void showImagePreviewSingle(Activity activity, String url, View from) {
        // A one-element list, opened at page 0.
        showImagePreviewMulti(activity, Collections.singletonList(url), 0, from);
    }

    /**
     * Full-screen pages of the pictures, opened at position; a tap closes it.
     */
    public void showImagePreviewMulti(Activity activity, final List<String> urls, int position, View from) {
        // A full-screen black dialog hosts the pager, so dismissing it closes the whole preview.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                // Glide loads each page's picture when the pager builds that page.
                Glide.with(container.getContext()).load(urls.get(i)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Pages the pager drops are removed from the container, so only the pages it keeps
                // stay there.
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so the pager has pages to move to.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
