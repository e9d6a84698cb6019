/*
 * Builds and shows the app's popups: a quantity picker, a share sheet, a group-buy status panel, a
 * spec picker, a text input, a map filter list, a time wheel, a payment method choice and payment
 * password entry. Every show method first calls hidePopupWindow, then inflates its layout through
 * initPopupWindow, which stores the new window in the single popupWindow field, wires the child
 * views and anchors the window to the given parent view. Because that field is shared, only the
 * most recent popup is tracked, and any later show or hide call acts on it. Most results reach the
 * caller through OnPopupWindowClickListener, and the quantity and spec popups also write the
 * chosen values straight into the SuperBean they were given.
 */
package com.cyreto.compass.petapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.socks.library.KLog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.MapItemAdapter;
import com.cyreto.compass.petapp.adapter.PingUserAdapter;
import com.cyreto.compass.petapp.api.ApiService;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.mineshop.pay.ForgetPayPsd1Act;
import com.cyreto.compass.petapp.view.PasswordView;
import com.cyreto.compass.petapp.view.sku.bean.Sku;
import com.cyreto.compass.petapp.view.sku.bean.SkuAttribute;
import com.cyreto.compass.petapp.view.sku.view.OnSkuListener;
import com.cyreto.compass.petapp.view.sku.view.SkuSelectScrollView;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Normally used as a process-wide singleton through getInstance, but the constructor is public, so
 * separate instances are possible, each with its own popupWindow and selectedSku fields.
 */
public class PopupWindowManager {
    /**
     * Created lazily on the first getInstance call; the Context passed to that first call is the
     * one every later caller shares.
     */
    private static PopupWindowManager instance;
    protected BaseModel mModel;
    protected AppUtils appUtils;
    protected ApiService apiService;
    /**
     * Holds the application context, so layouts inflated by initPopupWindow use it rather than any
     * one activity; initPopupWindowNoBack takes an Activity instead.
     */
    private Context mContext;
    private DataManager mDataManager;

    /**
     * The one window currently managed. Each init call replaces it, and hidePopupWindow sets it to
     * null only after dismissing a window that was showing.
     */
    private PopupWindow popupWindow;
    private OnPopupWindowClickListener onPopupWindowClickListener;
    /**
     * The spec chosen in the spec popup, or null when none is selected. showPopSku resets it on
     * every open, and that popup's plus, minus, text and submit handlers refuse to act while it is
     * null.
     */
    private Sku selectedSku;

    /**
     * Reduces the given context to its application context before storing it, and builds the
     * model, the app utilities and the Retrofit ApiService once per instance.
     */
    public PopupWindowManager(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        this.mDataManager = DataManager.getInstance(mContext);
        mModel = new BaseModel(this.mContext);
        appUtils = AppUtils.getInstance(this.mContext);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    }

    /**
     * Synchronized so that two threads racing on the first call cannot both construct an instance;
     * later calls ignore their argument.
     */
    public static synchronized PopupWindowManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new PopupWindowManager(mContext);
        }
        return instance;
    }

    /**
     * Returns true only while a tracked window exists and is on screen; a window that was built
     * but never shown, or was already dismissed another way, gives false.
     */
    public boolean isPopupExist() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Dismisses and forgets the tracked window only if it is showing; a window that exists but is
     * not showing keeps its reference until the next init call replaces it. Any exception from
     * dismiss is printed and swallowed, so this can be called from inside the window's own click
     * handlers.
     */
    public void hidePopupWindow() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                // Clearing the field after dismiss makes isPopupExist report false and keeps later
                // hide calls from touching the old window.
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh window with a transparent background, full width and wrapped height (most
     * callers then widen the height to MATCH_PARENT), stores it in popupWindow and returns the
     * inflated content view so the caller can look up its children. It does not dismiss the
     * previous window, which is why each show method calls hidePopupWindow first.
     */
    public View initPopupWindow(int layoutId) {
        popupWindow = new PopupWindow(mContext);
        // Inflated with a null root, so the layout's own root LayoutParams are not applied; the
        // width and height set on the window below decide its size.
        View contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        popupWindow.setContentView(contentView);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        // Focusable so the window takes key events and its EditText fields can receive typing.
        popupWindow.setFocusable(true);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Lets the content view itself hold focus, also in touch mode, so the key listener below
        // can receive key events.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Consumes the back key on both its down and up events and closes through hidePopupWindow,
        // so the field is cleared as well; any other key returns false and passes on.
        contentView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hidePopupWindow();
                return true;
            }
            return false;
        });
        return contentView;
    }

    /**
     * Builds a full-screen window from an Activity context, with outside touches turned off and no
     * back-key listener, so it closes only through code the caller adds. Like initPopupWindow, it
     * replaces popupWindow without dismissing the previous window.
     */
    public View initPopupWindowNoBack(Activity mActivity, int layoutId) {
        popupWindow = new PopupWindow(mActivity);
        View contentView = LayoutInflater.from(mActivity).inflate(layoutId, null);
        popupWindow.setContentView(contentView);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        return contentView;
    }

    /**
     * Quantity dialog over bean.getCount(), bounded above by bean.getStock() and, for shop
     * accounts, below by bean.getStartNum(). The plus and minus buttons write each new count into
     * the bean at once, while the submit button validates the typed text and passes it to the
     * listener as its only string.
     */
    public void showPopCount(final View parent, SuperBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_count);
        // Overrides the wrapped height from initPopupWindow so the layout fills the screen; the
        // other full-screen popups below do the same.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        EditText etCount = ViewHolder.init(contentView, R.id.etCount);
        ImageView ivJian = ViewHolder.init(contentView, R.id.ivJian);
        ImageView ivAdd = ViewHolder.init(contentView, R.id.ivAdd);
        // The minus icon switches to its second image only when the count is above 1; the same
        // rule is applied again after every change below.
        if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.jian2);
        }
        etCount.setText(bean.getCount());
        // Works from the bean's count rather than the EditText, so text typed but not submitted is
        // overwritten on the next tap. Example: with stock 5, a count of 5 gives a toast and no
        // change, and a count of 4 becomes 5.
        ivAdd.setOnClickListener(v -> {
            int count = ZStringUtil.stringToInt(bean.getCount());
            if (count >= ZStringUtil.stringToInt(bean.getStock())) {
                mDataManager.showToast("没有库存了");
                return;
            }
            bean.setCount((count + 1) + "");
            etCount.setText(bean.getCount());
            if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                ivJian.setImageResource(R.mipmap.jian);
            } else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
        });
        // For shop accounts the start quantity is a floor: with startNum 10 and count 10, the tap
        // is refused before the general floor of 1 is checked.
        ivJian.setOnClickListener(v -> {
            int count = ZStringUtil.stringToInt(bean.getCount());
            if (appUtils.isShop()) {
                if (count <= ZStringUtil.stringToInt(bean.getStartNum())) {
                    mDataManager.showToast("服务商起购数量不能小于" + bean.getStartNum());
                    return;
                }
            }

            // For other accounts the floor is 1; at 1, a toast shows and the bean is left
            // unchanged.
            if (count <= 1) {
                mDataManager.showToast("购买数量不能小于1");
            } else {
                count--;
                bean.setCount(count + "");
                etCount.setText(bean.getCount());
            }

            if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                ivJian.setImageResource(R.mipmap.jian);
            } else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
        });

        ViewHolder.init(contentView, R.id.tvCancel).setOnClickListener(v -> hidePopupWindow());
        // Validation reads the EditText, not the bean, so hand-typed values are checked in order:
        // at least 1, not above stock, then the shop start quantity. A failed check returns with
        // the window still open; with a null listener nothing is checked and the window just
        // closes.
        ViewHolder.init(contentView, R.id.tvSubmit).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                String s = mDataManager.getValueFromView(etCount);
                if (ZStringUtil.stringToInt(s) <= 0) {
                    mDataManager.showToast("购买数量不能小于1");
                    return;
                }
                // Rejects an entered count that exceeds stock.
                if (ZStringUtil.stringToInt(s) > ZStringUtil.stringToInt(bean.getStock())) {
                    mDataManager.showToast("没有库存了");
                    return;
                }
                if (appUtils.isShop()) {
                    if (ZStringUtil.stringToInt(s) < ZStringUtil.stringToInt(bean.getStartNum())) {
                        mDataManager.showToast("服务商起购数量不能小于" + bean.getStartNum());
                        return;
                    }
                }
                bean.setCount(s);
                if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                    ivJian.setImageResource(R.mipmap.jian);
                } else {
                    ivJian.setImageResource(R.mipmap.jian2);
                }
                // Hides the soft keyboard from etCount before the callback and the dismissal.
                mDataManager.toggleOffInputSoft(etCount);
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{s});
            }
            hidePopupWindow();
        });
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Share sheet that fills in defaults on shareBean in place (URL, icon, description and a
     * platform suffix on the URL) and shares it as a web page to the WEIXIN or WEIXIN_CIRCLE
     * target. The window is built before the null check, so a null shareBean returns with a new
     * window that is never shown.
     */
    public void showPopShare(Activity activity, final View parent, ShareBean shareBean, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_share);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (shareBean == null) {
            return;
        }
        ShareManager shareManager = ShareManager.getInstance(mContext);

        // A blank URL gets the built-in default page; the platform query suffix is then appended
        // to whichever URL results.
        if (ZStringUtil.isBlank(shareBean.getUrl())) {
            shareBean.setUrl("https://api.petshop.example/index.html#/pages/share/share");
        }
        // The icon is replaced with the app logo resource whatever the caller set, while the
        // description is filled only when blank.
        shareBean.setIconUrl(R.mipmap.logo);
        if (!ZStringUtil.isBlank(shareBean.getUrl())) {
            shareBean.setUrl(shareBean.getUrl() + "&platform=Android");
            KLog.e("shareBean.getUrl()---->" + shareBean.getUrl());
        }
        if (ZStringUtil.isBlank(shareBean.getDescription())) {
            shareBean.setDescription("我发现了一个非常棒的宠物平台！");
        }
        // Each share target starts the share through ShareManager with the caller's Activity and
        // then closes the sheet; the cancel text and the dark backdrop only close it.
        ViewHolder.init(contentView, R.id.llShare2).setOnClickListener(v -> {
            shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN);
            hidePopupWindow();
        });
        ViewHolder.init(contentView, R.id.llShare3).setOnClickListener(v -> {
            shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
            hidePopupWindow();
        });
        ViewHolder.init(contentView, R.id.tvCancel).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Group-buy status panel: it shows the initiator's name, how many places remain, the joined
     * members padded to the group size, and a live countdown to bean.getTgGroupEndTime(). Its two
     * buttons either send the user to the home tab with pid saved or, after a login check, call
     * the listener with (null, null). Both refuse when the current user's id is already among the
     * order users.
     */
    public void showPopPing(Activity mActivity, final View parent, SuperBean bean, String pid, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_ping);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvName = ViewHolder.init(contentView, R.id.tvName);
        TextView tvCountDiff = ViewHolder.init(contentView, R.id.tvCountDiff);
        TextView tvEnd = ViewHolder.init(contentView, R.id.tvEnd);
        TextView tvSec = ViewHolder.init(contentView, R.id.tvSec);
        TextView tvMin = ViewHolder.init(contentView, R.id.tvMin);
        TextView tvHour = ViewHolder.init(contentView, R.id.tvHour);
        TextView tvDay = ViewHolder.init(contentView, R.id.tvDay);
        LinearLayout llTimeTG = ViewHolder.init(contentView, R.id.llTimeTG);
        RecyclerView rvRecycler = ViewHolder.init(contentView, R.id.rvRecycler);
        // Remaining places are the group total minus the joined count, taken from the bean itself;
        // for example "5" and "3" give 2 followed by the unit text. The member list below comes
        // from bean.getTgGroupEntity() instead.
        mDataManager.setValueToView(tvCountDiff, (ZStringUtil.stringToInt(bean.getTgGroupCtRs()) - ZStringUtil.stringToInt(bean.getTgGroupPtRs())) + "人");
        // The first order user whose isPtType is "1" supplies the name; if none matches, tvName
        // keeps its layout text. getGoodsOrderUserList() must not return null here.
        if (!bean.getGoodsOrderUserList().isEmpty()) {
            for (SuperBean userBean : bean.getGoodsOrderUserList()) {
                if (!ZStringUtil.isBlank(userBean.getIsPtType())) {
                    if (userBean.getIsPtType().equals("1")) {
                        mDataManager.setValueToView(tvName, userBean.getName());
                        break;
                    }
                }
            }
        }
        List<SuperBean> beanList = bean.getTgGroupEntity().getGoodsOrderUserList();
        // Pad the member list with placeholders up to the group size
        if (beanList.size() < ZStringUtil.stringToInt(bean.getTgGroupEntity().getTgGroupCtRs())) {
            // Example: a group size of 5 with 2 members appends 3 placeholder beans, each carrying
            // only the placeholder name.
            int num = ZStringUtil.stringToInt(bean.getTgGroupEntity().getTgGroupCtRs()) - beanList.size();
            for (int i = 0; i < num; i++) {
                SuperBean bussinBean = new SuperBean();
                bussinBean.setName("问号");
                beanList.add(bussinBean);
            }
        }
        PingUserAdapter itemAdapter = new PingUserAdapter(beanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecycler.setLayoutManager(linearLayoutManager);
        rvRecycler.setAdapter(itemAdapter);
        // The first render happens here so the digits are right before the first timer tick; a
        // blank end time leaves the ended text and the time block as the layout defines them.
        String endTime = bean.getTgGroupEndTime();
        if (!ZStringUtil.isBlank(endTime)) {
            long endMills = TimeUtils.string2Millis(endTime);
            long diff = endMills - TimeUtils.getNowTimeMills();
            // An end time already in the past shows the ended text and hides the time block.
            if (diff <= 0) {
                mDataManager.setViewVisibility(tvEnd, true);
                mDataManager.setViewVisibility(llTimeTG, false);
            } else {
                if (ZStringUtil.stringToInt(bean.getSeckillCount()) - ZStringUtil.stringToInt(bean.getIsSold()) > 0) {
                    mDataManager.setViewVisibility(tvEnd, false);
                    mDataManager.setViewVisibility(llTimeTG, true);
                } else {
                    mDataManager.setViewVisibility(tvEnd, false);
                    mDataManager.setViewVisibility(llTimeTG, true);
                }
                // Splits the remaining seconds into days, hours, minutes and seconds. Example:
                // 93,784,000 ms is 93,784 s, which is 1 day with 7,384 s left, so hour 2 ("02"),
                // minute 3 ("03") and second 4 ("04"). Days are not padded and show "0" when less
                // than one day remains.
                diff = diff / 1000;
                long day = diff / (24 * 60 * 60);
                String dayStr = "0";
                if (day > 0) {
                    dayStr = day + "";
                }
                long hour = (diff % (24 * 60 * 60)) / 3600;
                String hourStr = hour > 9 ? hour + "" : "0" + hour;
                long min = ((diff % (24 * 60 * 60)) % 3600) / 60;
                String minStr = min > 9 ? min + "" : "0" + min;
                long sec = ((diff % (24 * 60 * 60)) % 3600) % 60;
                String secStr = sec > 9 ? sec + "" : "0" + sec;
                tvDay.setText(dayStr);
                tvHour.setText(hourStr);
                tvMin.setText(minStr);
                tvSec.setText(secStr);
            }
        }


        // Ticks once a second for at most 24 hours. Each tick recomputes the time left from
        // endTime and the current clock rather than counting down a stored value, so late ticks do
        // not make the display drift. After 24 hours the timer finishes and the digits stop
        // updating.
        CountDownTimer countdownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvDay == null) {
                    return;
                }
                if (ZStringUtil.isBlank(endTime)) {
                    return;
                }
                long endMills = TimeUtils.string2Millis(endTime);
                long diff = endMills - TimeUtils.getNowTimeMills();

                // Passing the end time while the popup is open switches to the ended text on the
                // next tick.
                if (diff <= 0) {
                    mDataManager.setViewVisibility(tvEnd, true);
                    mDataManager.setViewVisibility(llTimeTG, false);
                } else {
                    mDataManager.setViewVisibility(tvEnd, false);
                    mDataManager.setViewVisibility(llTimeTG, true);
                    diff = diff / 1000;
                    long day = diff / (24 * 60 * 60);
                    String dayStr = "0";
                    if (day > 0) {
                        dayStr = day + "";
                    }
                    long hour = (diff % (24 * 60 * 60)) / 3600;
                    String hourStr = hour > 9 ? hour + "" : "0" + hour;
                    long min = ((diff % (24 * 60 * 60)) % 3600) / 60;
                    String minStr = min > 9 ? min + "" : "0" + min;
                    long sec = ((diff % (24 * 60 * 60)) % 3600) % 60;
                    String secStr = sec > 9 ? sec + "" : "0" + sec;
                    tvDay.setText(dayStr);
                    tvHour.setText(hourStr);
                    tvMin.setText(minStr);
                    tvSec.setText(secStr);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countdownTimer.start();
        // Cancels the timer however the window goes away, including the back key handled in
        // initPopupWindow, so ticks stop updating views that are no longer shown.
        popupWindow.setOnDismissListener(() -> countdownTimer.cancel());
        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            hidePopupWindow();
        });
        // Closes first, then scans the order users; a match with the current user shows a toast
        // and stops. Otherwise pid is stored in the global ConstantsAPP.PID, and TabHomeAct is
        // opened through gotoActivityWithClearStack with from set to pingtuan in its extras.
        ViewHolder.init(contentView, R.id.tvSubmitTiao).setOnClickListener(v -> {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            hidePopupWindow();
            for (SuperBean userBean : bean.getGoodsOrderUserList()) {
                if (!ZStringUtil.isBlank(userBean.getUserId())) {
                    if (mDataManager.isMine(userBean.getUserId())) {
                        mDataManager.showToast("您已参与了该拼团");
                        return;
                    }
                }
            }
            ConstantsAPP.PID = pid;
            Bundle bundle = new Bundle();
            bundle.putString("from", "pingtuan");
            mDataManager.gotoActivityWithClearStack(TabHomeAct.class, bundle);
        });
        // The login check runs after the window is closed; when doLoginJudge returns false,
        // nothing else happens here. The membership check runs only when a listener is given.
        ViewHolder.init(contentView, R.id.tvSubmit).setOnClickListener(v -> {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            hidePopupWindow();
            if (!appUtils.doLoginJudge(mActivity)) {
                return;
            }
            if (onPopupWindowClickListener != null) {
                for (SuperBean userBean : bean.getGoodsOrderUserList()) {
                    if (!ZStringUtil.isBlank(userBean.getUserId())) {
                        if (mDataManager.isMine(userBean.getUserId())) {
                            mDataManager.showToast("您已参与了该拼团");
                            return;
                        }
                    }
                }
                // The (null, null) arguments carry no data; the caller already holds the bean and
                // pid.
                onPopupWindowClickListener.onPopupWindowClick(null, null);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Spec picker: it converts bean.getSpecsInfoEntities() into Sku objects for
     * SkuSelectScrollView, tracks the chosen one in selectedSku, and lets the user set a count
     * bounded by stock, the spec's maxNumber and, for shop accounts, its startBuyNum. On submit
     * the choice is written into the bean, and the listener gets an empty array, so callers read
     * the result from the bean.
     */
    public void showPopSku(Activity activity, final View parent, SuperBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_sku);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout llPin = ViewHolder.init(contentView, R.id.llPin);
        TextView tvPriceOrgain = ViewHolder.init(contentView, R.id.tvPriceOrgain);
        TextView tvPintan = ViewHolder.init(contentView, R.id.tvPintan);
        TextView tvPriceFan = ViewHolder.init(contentView, R.id.tvPriceFan);
        TextView tvPricePay = ViewHolder.init(contentView, R.id.tvPricePay);
        TextView tvTitle = ViewHolder.init(contentView, R.id.tvTitle);
        TextView tvPrice = ViewHolder.init(contentView, R.id.tvPrice);
        HttpImageView ivImage = ViewHolder.init(contentView, R.id.ivImage);
        EditText etCount = ViewHolder.init(contentView, R.id.etCount);
        ImageView ivJian = ViewHolder.init(contentView, R.id.ivJian);
        ImageView ivAdd = ViewHolder.init(contentView, R.id.ivAdd);
        // Cleared on every open so that a spec chosen in an earlier popup cannot satisfy the
        // checks below.
        selectedSku = null;
        // A blank count defaults to 1 so the plus and minus handlers start from a number.
        if (ZStringUtil.isBlank(bean.getCount())) {
            bean.setCount("1");
        }
        mDataManager.setValueToView(tvTitle, bean.getName());
        ivImage.loadRoundImage(bean.getImageUrl());
        ivImage.setOnClickListener(v -> {
            mDataManager.showImagePreviewSingle(activity, bean.getImageUrl(), ivImage);
        });
        // Price range by bean type: "1" uses the service range for shop accounts and the normal
        // range otherwise, "2" the collage range, and "3" the seckill range; any other type leaves
        // tvPrice unchanged. A switch on a String throws NullPointerException if getType() is
        // null.
        switch (bean.getType()) {
            case "1":
                if (appUtils.isShop()) {
                    mDataManager.setValueToView(tvPrice, bean.getMinServicePrice() + "-" + bean.getMaxServicePrice());
                } else {
                    mDataManager.setValueToView(tvPrice, bean.getMinPrice() + "-" + bean.getMaxPrice());
                }
                break;
            case "2":
                mDataManager.setValueToView(tvPrice, bean.getMinCollagePrice() + "-" + bean.getMaxCollagePrice());
                break;
            case "3":
                mDataManager.setValueToView(tvPrice, bean.getMinSeckillPrice() + "-" + bean.getMaxSeckillPrice());
                break;
        }
        // Only type "2" shows the collage label and the original goods price range.
        if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("2")) {
            mDataManager.setViewVisibility(tvPintan, true);
            mDataManager.setViewVisibility(tvPriceOrgain, true);
            mDataManager.setValueToView(tvPriceOrgain, "原价：￥" + bean.getMinGoodsPrice() + "-" + bean.getMaxGoodsPrice());
        } else {
            mDataManager.setViewVisibility(tvPintan, false);
            mDataManager.setViewVisibility(tvPriceOrgain, false);
        }

        SkuSelectScrollView skuView = ViewHolder.init(contentView, R.id.sku);
        List<Sku> skuList = new ArrayList<>();
        for (SuperBean specBean : bean.getSpecsInfoEntities()) {
            Sku sku = new Sku();
            // The spec id is parsed to a long for sid, and later matches compare sid's decimal
            // text back to the id string. Ids must therefore be plain decimals for a spec to be
            // found again: "12" matches, but "012" does not.
            sku.setSid(ZStringUtil.stringToLong(specBean.getId()));
            sku.setPictureUrl(specBean.getSpecsImage());
            sku.setStockQuantity(ZStringUtil.stringToInt(specBean.getStock()));
            switch (bean.getType()) {
                case "1":
                    if (appUtils.isShop()) {
                        sku.setPrice(ZStringUtil.stringToFloat(specBean.getServicePrice()));
                    } else {
                        sku.setPrice(ZStringUtil.stringToFloat(specBean.getPrice()));
                    }
                    break;
                case "2":
                    // For type "2" the price is the collage price only when isPintuan is "1";
                    // otherwise it is the plain goods price.
                    if (!ZStringUtil.isBlank(bean.getIsPintuan()) && bean.getIsPintuan().equals("1")) {
                        sku.setPrice(ZStringUtil.stringToFloat(specBean.getCollagePrice()));
                    } else {
                        sku.setPrice(ZStringUtil.stringToFloat(specBean.getGoodsPrice()));
                    }
                    break;
                case "3":
                    sku.setPrice(ZStringUtil.stringToFloat(specBean.getSeckillPrice()));
                    break;
            }

            // Spec names look like "key:value|key:value"
            List<SkuAttribute> attributes = new ArrayList<>();
            if (!ZStringUtil.isBlank(specBean.getSpecsTypeName())) {
                // Each segment needs a colon, or infoVlaues[1] is out of bounds; text after a
                // second colon in a segment is dropped.
                String[] skuStrs = specBean.getSpecsTypeName().split("\\|");
                for (String infoStr : skuStrs) {
                    String[] infoVlaues = infoStr.split(":");
                    SkuAttribute attribute = new SkuAttribute();
                    attribute.setKey(infoVlaues[0]);
                    attribute.setValue(infoVlaues[1]);
                    attributes.add(attribute);
                }
            }
            sku.setAttributes(attributes);
            skuList.add(sku);
        }
        skuView.setSkuList(skuList);
        skuView.setOnSkuListener(new OnSkuListener() {

            @Override
            public void onSkuSelected(Sku sku) {
                selectedSku = sku;
                ivImage.loadRoundImage(sku.getPictureUrl());
                ivImage.setOnClickListener(v -> {
                    mDataManager.showImagePreviewSingle(activity, sku.getPictureUrl(), ivImage);
                });

                for (SuperBean specBean : bean.getSpecsInfoEntities()) {
                    if ((selectedSku.getSid() + "").equals(specBean.getId())) {
                        bean.setSelectSku(specBean);
                        break;
                    }
                }

                bean.setCount("1");
                bean.setStock(sku.getStockQuantity() + "");
                if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("2")) {
                    mDataManager.setViewVisibility(llPin, true);
                    mDataManager.setValueToView(tvPriceOrgain, "原价：￥" + bean.getSelectSku().getGoodsPrice());
                    mDataManager.setValueToView(tvPricePay, bean.getSelectSku().getGoodsPrice() + "");
                    // The saving shown beside the pay price is the goods price minus the collage
                    // price; for example 99 and 79 give "20.0" before getPriceFormat formats it.
                    String fan = (ZStringUtil.stringToDouble(bean.getSelectSku().getGoodsPrice()) - ZStringUtil.stringToDouble(bean.getSelectSku().getCollagePrice())) + "";
                    fan = ZStringUtil.getPriceFormat(fan);
                    mDataManager.setValueToView(tvPriceFan, fan);
                    mDataManager.setValueToView(tvPrice, bean.getSelectSku().getCollagePrice());
                } else {
                    mDataManager.setViewVisibility(llPin, false);
                    mDataManager.setValueToView(tvPrice, selectedSku.getPrice() + "");
                }
            }

            @Override
            public void onUnselected(SkuAttribute attribute) {
                selectedSku = null;
                ivImage.loadRoundImage(bean.getImageUrl());
                ivImage.setOnClickListener(v -> {
                    mDataManager.showImagePreviewSingle(activity, bean.getImageUrl(), ivImage);
                });
                switch (bean.getType()) {
                    case "1":
                        if (appUtils.isShop()) {
                            mDataManager.setValueToView(tvPrice, bean.getMinServicePrice() + "-" + bean.getMaxServicePrice());
                        } else {
                            mDataManager.setValueToView(tvPrice, bean.getMinPrice() + "-" + bean.getMaxPrice());
                        }
                        break;
                    case "2":
                        mDataManager.setValueToView(tvPrice, bean.getMinCollagePrice() + "-" + bean.getMaxCollagePrice());
                        break;
                    case "3":
                        mDataManager.setValueToView(tvPrice, bean.getMinSeckillPrice() + "-" + bean.getMaxSeckillPrice());
                        break;
                }
                bean.setCount("1");
                mDataManager.setViewVisibility(llPin, false);
            }

            @Override
            public void onSelect(SkuAttribute attribute) {
            }

        });

        // Checks run in this order: a spec is chosen, stock is not zero, the count is below stock,
        // and then the spec's maxNumber, where blank or "-1" means no limit. Example: stock 10,
        // maxNumber "3" and count 3 give the maximum toast, and the count stays 3.
        ivAdd.setOnClickListener(v -> {
            if (selectedSku == null) {
                mDataManager.showToast("请先选择规格");
                return;
            }
            int count = ZStringUtil.stringToInt(bean.getCount());
            if (ZStringUtil.stringToInt(bean.getStock()) == 0) {
                mDataManager.showToast("此规格商品已缺货");
                return;
            }
            if (count >= ZStringUtil.stringToInt(bean.getStock())) {
                mDataManager.showToast("购买数量不能大于库存");
                return;
            }
            // The spec bean is looked up again before maxNumber is read, so the limit comes from
            // the spec matching selectedSku whenever one matches.
            for (SuperBean specBean : bean.getSpecsInfoEntities()) {
                if ((selectedSku.getSid() + "").equals(specBean.getId())) {
                    bean.setSelectSku(specBean);
                    break;
                }
            }
            if (!ZStringUtil.isBlank(bean.getSelectSku().getMaxNumber())) {
                if (!bean.getSelectSku().getMaxNumber().equals("-1")) {
                    if (count >= ZStringUtil.stringToInt(bean.getSelectSku().getMaxNumber())) {
                        mDataManager.showToast("最多购买" + bean.getSelectSku().getMaxNumber() + "份");
                        return;
                    }
                }
            }
            bean.setCount((count + 1) + "");
            // setText also fires afterTextChanged, which validates the new count again and writes
            // it to the bean a second time.
            etCount.setText(bean.getCount());
            if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                ivJian.setImageResource(R.mipmap.jian);
            } else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
        });
        // Lowers the count by one, down to a floor of 1; unlike the typed path and submit, it does
        // not check the shop start quantity.
        ivJian.setOnClickListener(v -> {
            if (selectedSku == null) {
                mDataManager.showToast("请先选择规格");
                return;
            }
            int count = ZStringUtil.stringToInt(bean.getCount());
            if (count <= 1) {
                mDataManager.showToast("购买数量不能小于1");
            } else {
                count--;
                bean.setCount(count + "");
                etCount.setText(bean.getCount());
            }

            if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                ivJian.setImageResource(R.mipmap.jian);
            } else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Runs on every change to etCount, including the setText calls made by the plus and
            // minus buttons. A count below 1 returns before bean.setCount, so the bean keeps
            // its previous count in that case.
            @Override
            public void afterTextChanged(Editable s) {
                if (selectedSku == null) {
                    mDataManager.showToast("请先选择规格");
                    return;
                }
                int count = ZStringUtil.stringToInt(s.toString().trim());
                if (count < 1) {
                    mDataManager.showToast("购买数量不能小于1");
                    return;
                }
                if (ZStringUtil.stringToInt(bean.getStock()) == 0) {
                    mDataManager.showToast("此规格商品已缺货");
                    return;
                }
                if (count > ZStringUtil.stringToInt(bean.getStock())) {
                    mDataManager.showToast("购买数量不能大于库存");
                    return;
                }
                for (SuperBean specBean : bean.getSpecsInfoEntities()) {
                    if ((selectedSku.getSid() + "").equals(specBean.getId())) {
                        bean.setSelectSku(specBean);
                        break;
                    }
                }
                if (!ZStringUtil.isBlank(bean.getSelectSku().getMaxNumber())) {
                    if (!bean.getSelectSku().getMaxNumber().equals("-1")) {
                        if (count > ZStringUtil.stringToInt(bean.getSelectSku().getMaxNumber())) {
                            mDataManager.showToast("最多购买" + bean.getSelectSku().getMaxNumber() + "份");
                            return;
                        }
                    }
                }

                // Shop accounts also need at least the spec's startBuyNum; a lower typed count is
                // refused, and the bean keeps its earlier count.
                if (appUtils.isShop()) {
                    if (count < ZStringUtil.stringToInt(bean.getSelectSku().getStartBuyNum())) {
                        mDataManager.showToast("服务商起购数量不能小于" + bean.getSelectSku().getStartBuyNum());
                        return;
                    }
                }
                bean.setCount(count + "");

                if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                    ivJian.setImageResource(R.mipmap.jian);
                } else {
                    ivJian.setImageResource(R.mipmap.jian2);
                }
            }
        });

        // With a null listener the popup just closes without checks. Otherwise the typed count is
        // checked against stock and the floor of 1, then written to the bean along with the
        // selected spec's id, price, image and stock. The shop start quantity and maxNumber checks
        // run only after that, so a refusal there leaves those bean fields already updated and the
        // window open.
        ViewHolder.init(contentView, R.id.tvSubmit).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                if (selectedSku == null) {
                    mDataManager.showToast("请先选择规格");
                    return;
                }
                String s = mDataManager.getValueFromView(etCount);

                if (ZStringUtil.stringToInt(bean.getStock()) == 0) {
                    mDataManager.showToast("此规格商品已缺货");
                    return;
                }
                if (ZStringUtil.stringToInt(s) > ZStringUtil.stringToInt(bean.getStock())) {
                    mDataManager.showToast("购买数量不能大于库存");
                    return;
                }
                if (ZStringUtil.stringToInt(s) <= 0) {
                    mDataManager.showToast("购买数量不能小于1");
                    return;
                }
                bean.setCount(s);
                bean.setSelectSkuId(selectedSku.getSid() + "");
                bean.setSelectSkuPrice(selectedSku.getPrice() + "");
                bean.setSelectSkuImage(selectedSku.getPictureUrl());
                bean.setSelectSkuStock(selectedSku.getStockQuantity() + "");
                for (SuperBean specBean : bean.getSpecsInfoEntities()) {
                    if ((selectedSku.getSid() + "").equals(specBean.getId())) {
                        bean.setSelectSku(specBean);
                        break;
                    }
                }

                if (appUtils.isShop()) {
                    if (ZStringUtil.stringToInt(s) < ZStringUtil.stringToInt(bean.getSelectSku().getStartBuyNum())) {
                        mDataManager.showToast("服务商起购数量不能小于" + bean.getSelectSku().getStartBuyNum());
                        return;
                    }
                }

                if (!ZStringUtil.isBlank(bean.getSelectSku().getMaxNumber())) {
                    if (!bean.getSelectSku().getMaxNumber().equals("-1")) {
                        if (ZStringUtil.stringToInt(s) > ZStringUtil.stringToInt(bean.getSelectSku().getMaxNumber())) {
                            mDataManager.showToast("最多购买" + bean.getSelectSku().getMaxNumber() + "份");
                            return;
                        }
                    }
                }
                // Drops the last character of the spec name before storing it as the selected
                // name; for example, a seven-character name keeps its first six. A blank name is
                // stored as it is.
                String specsTypeName = bean.getSelectSku().getSpecsTypeName();
                if (!ZStringUtil.isBlank(specsTypeName)) {
                    specsTypeName = specsTypeName.substring(0, specsTypeName.length() - 1);
                }
                bean.setSelectSkuName(specsTypeName);
                if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
                    ivJian.setImageResource(R.mipmap.jian);
                } else {
                    ivJian.setImageResource(R.mipmap.jian2);
                }
                // The empty array carries no data; the caller reads the choice from the bean.
                onPopupWindowClickListener.onPopupWindowClick(null, new String[0]);
            }
            hidePopupWindow();
        });
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> hidePopupWindow());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Single text-input popup; strings must hold at least one entry. Submit returns the entered
     * text as the only string and closes only on success. With a null listener, submit does
     * nothing, so only the close icon, the two dark areas and the back key close it.
     */
    public void showPopEdit(final View parent, final String[] strings, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_edit);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        EditText etContent = ViewHolder.init(contentView, R.id.etContent);
        TextView tvSubmit = ViewHolder.init(contentView, R.id.tvSubmit);

        // [0] is the hint; the last entry is the message for empty input ([1] when given, else the
        // hint itself).
        etContent.setHint(strings[0]);

        ViewHolder.init(contentView, R.id.tvSubmit).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                    mDataManager.showToast(strings[strings.length - 1]);
                    return;
                }
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{mDataManager.getValueFromView(etContent)});
                hidePopupWindow();
            }
        });
        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView2).setOnClickListener(v -> hidePopupWindow());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Two-tab filter list shown as a dropdown under parent: one tab lists four fixed distance
     * options, and the other lists one entry per area bean. type picks the starting tab by
     * comparing it with the label the fixed entries carry. Tapping an entry passes its id and name
     * to the listener and closes the window.
     */
    public void showPopMap(final View parent, String type, String selectedName, List<SuperBean> areaBeans, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_map);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvDis = ViewHolder.init(contentView, R.id.tvDis);
        TextView tvArea = ViewHolder.init(contentView, R.id.tvArea);
        RecyclerView rvRecycler = ViewHolder.init(contentView, R.id.rvRecycler);
        List<MenuBean> listData = new ArrayList<>();
        if (type.equals("距离")) {
            tvDis.setTextColor(mDataManager.getColor(R.color.red));
            tvArea.setTextColor(mDataManager.getColor(R.color.text_color));
            tvDis.setBackgroundResource(R.color.map_gray);
            tvArea.setBackgroundResource(R.color.white);
            listData.add(new MenuBean("距离", "不限"));
            listData.add(new MenuBean("距离", "500米"));
            listData.add(new MenuBean("距离", "1000米"));
            listData.add(new MenuBean("距离", "2000米"));
        } else {
            tvArea.setTextColor(mDataManager.getColor(R.color.red));
            tvDis.setTextColor(mDataManager.getColor(R.color.text_color));
            tvArea.setBackgroundResource(R.color.map_gray);
            tvDis.setBackgroundResource(R.color.white);
            for (SuperBean areaBean : areaBeans) {
                listData.add(new MenuBean("区域", areaBean.getName()));
            }
        }
        // Entries are checked by exact name; when selectedName matches nothing, every entry is
        // unchecked, and duplicate names are all checked.
        if (!ZStringUtil.isBlank(selectedName)) {
            for (MenuBean menuBean : listData) {
                if (menuBean.getName().equals(selectedName)) {
                    menuBean.setChecked(true);
                } else {
                    menuBean.setChecked(false);
                }
            }
        } else {
            // Without a selected name the first entry is pre-checked; an empty area list leaves
            // nothing checked.
            if (!listData.isEmpty()) {
                listData.get(0).setChecked(true);
            }
        }

        MapItemAdapter adapter = new MapItemAdapter(listData);
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from listData by position, so the list must stay the one the adapter is
                // showing; the tab handlers below change it in place for that reason.
                MenuBean menuBean = listData.get(position);
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(menuBean.getId(), new String[]{menuBean.getName()});
                    hidePopupWindow();
                }
            }
        });
        // Switching tabs rebuilds listData in place and checks the first entry, ignoring
        // selectedName; the window stays open.
        tvDis.setOnClickListener(v -> {
            tvDis.setTextColor(mDataManager.getColor(R.color.red));
            tvArea.setTextColor(mDataManager.getColor(R.color.text_color));
            tvDis.setBackgroundResource(R.color.map_gray);
            tvArea.setBackgroundResource(R.color.white);
            listData.clear();
            listData.add(new MenuBean("距离", "不限"));
            listData.add(new MenuBean("距离", "500米"));
            listData.add(new MenuBean("距离", "1000米"));
            listData.add(new MenuBean("距离", "2000米"));
            if (!listData.isEmpty()) {
                listData.get(0).setChecked(true);
            }
            adapter.notifyDataSetChanged();
        });
        // With an empty areaBeans, the area tab shows an empty list and nothing is checked.
        tvArea.setOnClickListener(v -> {
            tvArea.setTextColor(mDataManager.getColor(R.color.red));
            tvDis.setTextColor(mDataManager.getColor(R.color.text_color));
            tvArea.setBackgroundResource(R.color.map_gray);
            tvDis.setBackgroundResource(R.color.white);
            listData.clear();
            for (SuperBean areaBean : areaBeans) {
                listData.add(new MenuBean("区域", areaBean.getName()));
            }
            if (!listData.isEmpty()) {
                listData.get(0).setChecked(true);
            }
            adapter.notifyDataSetChanged();
        });
        // Anchored below parent and raised by 5 dp, so its top sits slightly over the anchor's
        // lower edge.
        popupWindow.showAsDropDown(parent, 0, -DipUtil.dip2px(5));
    }

    /**
     * Hour and minute wheels for a time from 08 to 18 o'clock, where hour 18 can pair with any
     * minute up to 59. Confirming passes the two zero-padded selections, for example ["09", "05"],
     * and closes the window; with a null listener, confirming does nothing.
     */
    public void showTime(final View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_time);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        WheelView wheelview1 = ViewHolder.init(contentView, R.id.wheelview1);
        WheelView wheelview2 = ViewHolder.init(contentView, R.id.wheelview2);

        List<String> list1 = new ArrayList<>();
        // Eleven hour entries, 08 through 18, padded to two digits.
        for (int i = 8; i <= 18; i++) {
            if (i < 10) {
                list1.add("0" + i);
            } else {
                list1.add(i + "");
            }

        }
        wheelview1.setData(list1);
        List<String> list2 = new ArrayList<>();
        // Sixty minute entries, 00 through 59, padded the same way.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list2.add("0" + i);
            } else {
                list2.add(i + "");
            }
        }
        wheelview2.setData(list2);
        ViewHolder.init(contentView, R.id.tvCancel).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.tvSure).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{(String) wheelview1.getSelectedItemData(), (String) wheelview2.getSelectedItemData()});
                hidePopupWindow();
            }
        });
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Payment method choice that defaults to "1" (the llAli row); tapping llWeChat switches it to
     * "2". Submit hides the window before calling the listener with the code as id, so a popup the
     * listener opens through this manager becomes the tracked window and stays open.
     */
    public void showPopPayWay(final View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_pay_way);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout llAli = ViewHolder.init(contentView, R.id.llAli);
        LinearLayout llWeChat = ViewHolder.init(contentView, R.id.llWeChat);
        ImageView ivAli = ViewHolder.init(contentView, R.id.ivAli);
        ImageView ivWechat = ViewHolder.init(contentView, R.id.ivWechat);

        // A lambda can capture only effectively final locals, so the mutable choice lives in an
        // AtomicReference.
        AtomicReference<String> payWay = new AtomicReference<>("1");
        llAli.setOnClickListener(v -> {
            ivAli.setImageResource(R.mipmap.cb_p);
            ivWechat.setImageResource(R.mipmap.cb_n);
            payWay.set("1");
        });
        llWeChat.setOnClickListener(v -> {
            ivAli.setImageResource(R.mipmap.cb_n);
            ivWechat.setImageResource(R.mipmap.cb_p);
            payWay.set("2");
        });
        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.tvSubmit).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                hidePopupWindow();
                onPopupWindowClickListener.onPopupWindowClick(payWay.get(), null);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Same choice as showPopPayWay, held in a one-element array, but the listener runs before
     * hidePopupWindow. Since hide acts on whatever popupWindow holds at that moment, a popup the
     * listener opens through this manager would be the one dismissed.
     */
    public void showPopPayway(final View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_pay_way);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout llAli = ViewHolder.init(contentView, R.id.llAli);
        LinearLayout llWeChat = ViewHolder.init(contentView, R.id.llWeChat);
        ImageView ivAli = ViewHolder.init(contentView, R.id.ivAli);
        ImageView ivWechat = ViewHolder.init(contentView, R.id.ivWechat);

        // A one-element array, for the same effectively-final reason as the AtomicReference in
        // showPopPayWay.
        String[] payWay = {"1"};
        llAli.setOnClickListener(v -> {
            ivAli.setImageResource(R.mipmap.cb_p);
            ivWechat.setImageResource(R.mipmap.cb_n);
            payWay[0] = "1";
        });
        llWeChat.setOnClickListener(v -> {
            ivAli.setImageResource(R.mipmap.cb_n);
            ivWechat.setImageResource(R.mipmap.cb_p);
            payWay[0] = "2";
        });
        ViewHolder.init(contentView, R.id.tvSubmit).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick(payWay[0], null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> hidePopupWindow());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Payment password entry that shows money. When the PasswordView reports a complete password,
     * it goes to the listener as the only string, and the window stays open until the caller or a
     * close control hides it. The forget link opens ForgetPayPsd1Act and then closes the popup.
     */
    public void showPopPsd(final View parent, String money, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_psd);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvForget = ViewHolder.init(contentView, R.id.tvForget);
        TextView tvMoney = ViewHolder.init(contentView, R.id.tvMoney);
        PasswordView etPayPsd = ViewHolder.init(contentView, R.id.etPayPsd);
        tvMoney.setText(money);
        etPayPsd.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String str) {

            }

            @Override
            public void passwordComplete(String str) {
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null, new String[]{str});
                }
            }

            @Override
            public void keyEnterPress(String psd, boolean isNormal) {

            }
        });

        tvForget.setOnClickListener(v -> {
            mDataManager.gotoActivity(ForgetPayPsd1Act.class);
            hidePopupWindow();
        });
        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView2).setOnClickListener(v -> hidePopupWindow());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Password entry without the amount or the forget link; completion passes the password to the
     * listener and leaves the window open. The setFocusable call repeats what initPopupWindow
     * already set.
     */
    public void showPopPsdSeting(final View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View contentView = initPopupWindow(R.layout.pop_psd_setting);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);


        PasswordView etPayPsd = ViewHolder.init(contentView, R.id.etPayPsd);
        etPayPsd.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String str) {

            }

            @Override
            public void passwordComplete(String str) {
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null, new String[]{str});
                }
            }

            @Override
            public void keyEnterPress(String psd, boolean isNormal) {

            }
        });

        ViewHolder.init(contentView, R.id.ivClose).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView).setOnClickListener(v -> hidePopupWindow());
        ViewHolder.init(contentView, R.id.darkView2).setOnClickListener(v -> hidePopupWindow());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Single callback for all popups, with arguments that differ per popup: count gives (null,
     * [count]); group buy gives (null, null); spec gives (null, empty array) with the result in
     * the bean; edit gives (null, [text]); map gives (entry id, [entry name]); time gives (null,
     * [hour, minute]); payment method gives (code, null); and password gives (null, [password]).
     * The share sheet does not call it.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String id, String[] strings);
    }


}
