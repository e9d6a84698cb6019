/*
 * Shows one product's detail screen and handles its share, favourite, cart, buy and
 * customer-service actions. loadDataFromServer fetches the product by id into bean and picks which
 * price area, header and bottom bar to show from bean.getType() ("1", "2" or "3"). Type "3" also
 * starts a countdown. doHandleDetail then fills the title, the banner (videos first, then
 * pictures) and the first page of comments; alongside this, the customer-service list is loaded
 * into listKefu. Click handlers read bean and set price fields on it before handing that same
 * object to OrderConfirmAct, so they rely on the detail response having arrived. A shared group id
 * (pIdFromShare), taken from the intent or from OpenInstall install data, makes doPinFromShare
 * query that group and then either report it full or offer gotoPintuan.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.socks.library.KLog;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.CommentAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.libvideo.listener.SampleListener;
import com.cyreto.libvideo.videoplayer.builder.GSYVideoOptionBuilder;
import com.cyreto.libvideo.videoplayer.listener.LockClickListener;
import com.cyreto.libvideo.videoplayer.utils.Debuger;
import com.cyreto.libvideo.videoplayer.utils.OrientationUtils;
import com.cyreto.libvideo.videoplayer.video.StandardGSYVideoPlayer;
import com.cyreto.libvideo.videoplayer.video.base.GSYVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 商品详情
 */
public class GoodsDetailAct extends BaseAppActivity {
    /**
     * These view fields have no access modifier because GoodsDetailAct$$ViewBinder assigns them
     * directly. They hold null before binding and after unbinding, which is why the response and
     * timer callbacks below check tvTitle or tvDay before touching any view.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;

    BGABanner banner;

    TextView tvPrice;//拼团的最低价
    TextView tvHaopin;
    TextView tvCount;
    TextView tvTitle;
    ImageView ivFav;
    TextView tvCountComment;
    LinearLayout llComment;
    RecyclerView rvComment;
    WebViewWithProgress wvHtml;
    LinearLayout llKefu;
    LinearLayout llCart;
    TextView tvSubmit;
    LinearLayout llCommentMore;
    TextView tvCountPin;
    TextView tvPriceOrgain;
    LinearLayout llPin;
    LinearLayout llBuy;
    LinearLayout llKefu2;

    TextView tvPriceOrgainBottom;//拼团的原价
    LinearLayout llSubmitPinSingle;
    TextView tvPricePinBottom;//拼团的最低价
    LinearLayout llSubmitPin;
    LinearLayout llBuyPin;
    TextView tvTagMiaosha;
    LinearLayout llKefu3;
    TextView tvSubmitMiaosha;
    LinearLayout llBuyMiaosha;
    TextView tvPriceMiaosha;//秒杀价格

    TextView tvCountSale;//秒杀-已售
    SeekBar seekBar;//秒杀-seekBar
    TextView tvCountStock;//秒杀-库存
    LinearLayout llTopMiaosha;
    LinearLayout llTop;
    TextView tvDay;
    TextView tvHour;
    TextView tvMin;
    TextView tvSec;
    LinearLayout llTimeTG;
    TextView tvEnd;
    LinearLayout llNoComment;

    /**
     * The product parsed from the latest detail response; it is null until that first response
     * arrives. The share button, onClick and gotoPintuan read it. The purchase paths set its total
     * price, and sometimes its SKU price, before passing this same object on.
     */
    private SuperBean bean;
    /**
     * Reused by every comment response: it is cleared, refilled and, when not empty, wrapped in a
     * new CommentAdapter.
     */
    private List<SuperBean> listComment = new ArrayList<>();
    /**
     * Filled from requestKefuList. The llKefu clicks list these entries' names and open a chat
     * with the chosen one; while the list is empty those clicks do nothing.
     */
    private List<SuperBean> listKefu = new ArrayList<>();
    /**
     * At most one countdown is kept. The type "3" branch cancels the old timer before creating
     * another, and onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    /**
     * Reassigned by the banner adapter each time it fills an item, so it points at the player of
     * the most recently filled item. Pause, resume and configuration changes all go to that one
     * player.
     */
    private StandardGSYVideoPlayer detailPlayer;
    /**
     * Turns true when any .mp4 entry is added to the banner list. While it is true, auto-play
     * stays off and the banner is set to item 0.
     */
    private boolean hasVideo;
    //视频相关
    private OrientationUtils orientationUtils;
    private Badge badge;

    /**
     * Install parameters from OpenInstall, parsed as JSON; only its "id" and "pId" keys are read.
     */
    private JSONObject jsonFromDownload;
    /**
     * True only when the intent carried pIdFromShare. For type "2" products it sends the flow
     * straight to doPinFromShare instead of asking OpenInstall for install data.
     */
    private boolean isHuanxingFromShare;
    /**
     * Also filled from the install data's "pId". When it is not blank, gotoPintuan sets IsPintuan
     * to "1" and passes it on as tgGroupId.
     */
    String pIdFromShare;//从推广链接进入

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_goods_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // Both extras are optional. When they are absent, from keeps its inherited value and
        // pIdFromShare stays null.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("pIdFromShare")) {
            pIdFromShare = getIntent().getStringExtra("pIdFromShare");
            isHuanxingFromShare = true;

        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        znzToolBar.setNavRightImg(R.mipmap.sharetop);
        // The share link is built from the share base URL, the product id, the stored user id when
        // there is one, the product's group id when it has one, and a fixed type. For id 42, user
        // 7 and group 9 it ends in productDetail?id=42&recommend=7&pId=9&type=goods; with no
        // stored user, the recommend part is left out. It reads bean, which the detail response
        // sets.
        znzToolBar.setOnNavRightClickListener(view -> {
            String url = appUtils.getShareUrl() + "/pages/productDetail/productDetail?";
            ShareBean shareBean = new ShareBean();
            String tempURL = url + "id=" + id;
            //如果登录了，加上推荐人
            if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                tempURL = tempURL + "&recommend=" + mDataManager.readTempData("USER_ID");
            }
            //如果有拼团id，加上拼团id
            if (!ZStringUtil.isBlank(bean.getTgGroupId())) {
                tempURL = tempURL + "&pId=" + bean.getTgGroupId();
            }
            tempURL = tempURL + "&type=goods";
            shareBean.setUrl(tempURL);
            shareBean.setImageUrl(bean.getImageUrl());
            shareBean.setTitle(bean.getName());
            PopupWindowManager.getInstance(activity).showPopShare(activity, znzToolBar, shareBean, null);
        });
    }

    @Override
    protected void initializeView() {
        // Sizes the banner from the device width; each banner item below is given that same width
        // as both its width and its height.
        mDataManager.setViewFrameLayoutParams(banner, mDataManager.getDeviceWidth(activity), 1, 1);
    }

    @Override
    protected void loadDataFromServer() {
        // isLoaded turns true in doHandleDetail, so the loading indicator appears only until the
        // first successful load. Reloads after a favourite change or an event refresh the screen
        // without it.
        if (!isLoaded) {
            showLoding();
        }

        requestRedDot();
        // The detail request and the customer-service request start together. Their responses can
        // arrive in either order, and neither callback reads what the other one fills.
        mModel.request(apiService.requestGoodsDetailNew(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // A blank object leaves nothing to show. A dialog that cannot be cancelled
                // appears, its button finishes the activity, and no other part of the page is
                // filled.
                if (ZStringUtil.isBlank(object.getString("object"))) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("该商品已下架或已停用")
                            .setCancelable(false)
                            .setPositiveButton("知道了", v -> finish())
                            .show();
                    return;
                }
                // Each successful response replaces bean with a freshly parsed object, so values
                // set on the old one by earlier clicks are dropped on reload.
                bean = JSON.parseObject(object.getString("object"), SuperBean.class);
                // The views may have been unbound while the request was running. Returning here
                // keeps the response from touching null views, although bean has already been
                // replaced.
                if (tvTitle == null) {
                    return;
                }
                // Only type "2" products look for a shared group. With pIdFromShare from the
                // intent, the group is queried at once; otherwise OpenInstall is asked for install
                // data, whose "id" and "pId" are then checked.
                if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("2")) {
                    if (isHuanxingFromShare) {//从环信消息或自己分享进入
                        doPinFromShare();
                    } else {//从应用市场第一次下载文件进入
                        OpenInstall.getInstall(new AppInstallAdapter() {
                            @Override
                            public void onInstall(AppData appData) {
                                String bindData = appData.getData();
                                if (!ZStringUtil.isBlank(bindData)) {
                                    jsonFromDownload = JSONObject.parseObject(bindData);
                                    String goodsId = jsonFromDownload.getString("id");
                                    // The install data is used only when its id matches this
                                    // product and its pId is not blank. Data for another product
                                    // leaves pIdFromShare untouched and shows no popup.
                                    if (!ZStringUtil.isBlank(goodsId) && goodsId.equals(bean.getId())) {//取出的商品id是当前商品id的话，执行
                                        pIdFromShare = jsonFromDownload.getString("pId");
                                        if (!ZStringUtil.isBlank(pIdFromShare)) {
                                            doPinFromShare();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                // Picks which price area, header and bottom bar are visible. A non-null type
                // outside "1", "2" and "3" changes no visibility here but still reaches
                // doHandleDetail.
                String tempString = bean.getType();
                switch (tempString) {
                    case "1"://出售
                        mDataManager.setViewVisibility(llPin, false);
                        mDataManager.setViewVisibility(tvHaopin, true);
                        mDataManager.setViewVisibility(llBuy, true);
                        mDataManager.setViewVisibility(llBuyPin, false);
                        mDataManager.setViewVisibility(llBuyMiaosha, false);
                        mDataManager.setViewVisibility(llTop, true);
                        mDataManager.setViewVisibility(llTopMiaosha, false);
                        // The rate is read as a fraction and truncated to a whole percent. For
                        // example, "0.987" times 100 gives 98.69…, the cast makes it 98, and it is
                        // shown with 98%.
                        int tempDoubleStr = (int) (ZStringUtil.stringToDouble(bean.getFavorableRate()) * 100);
                        mDataManager.setValueToView(tvHaopin, "好评率" + tempDoubleStr + "%");
                        // Shop accounts see getMinServicePrice; everyone else sees getMinPrice.
                        if (appUtils.isShop()) {
                            mDataManager.setValueToView(tvPrice, bean.getMinServicePrice());
                        } else {
                            mDataManager.setValueToView(tvPrice, bean.getMinPrice());
                        }
                        break;
                    case "2"://拼团
                        mDataManager.setViewVisibility(llPin, true);
                        mDataManager.setViewVisibility(tvHaopin, false);
                        mDataManager.setViewVisibility(llBuy, false);
                        mDataManager.setViewVisibility(llBuyPin, true);
                        mDataManager.setViewVisibility(llBuyMiaosha, false);
                        mDataManager.setViewVisibility(llTop, true);
                        mDataManager.setViewVisibility(llTopMiaosha, false);
                        // tvPrice and tvPricePinBottom show the same getMinCollagePrice, and both
                        // original-price views show getMinGoodsPrice.
                        mDataManager.setValueToView(tvPrice, bean.getMinCollagePrice());
                        mDataManager.setValueToView(tvPricePinBottom, "￥" + bean.getMinCollagePrice());
                        mDataManager.setValueToView(tvCountPin, bean.getPersonNumber() + "人拼团价");
                        mDataManager.setValueToView(tvPriceOrgainBottom, "￥" + bean.getMinGoodsPrice());
                        mDataManager.setValueToView(tvPriceOrgain, "原价：￥" + bean.getMinGoodsPrice());
                        // Paint.setFlags replaces every paint flag at once, so anti-aliasing is
                        // switched back on right after the strike-through is set.
                        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPriceOrgain.getPaint().setAntiAlias(true);//抗锯齿
                        break;
                    case "3"://秒杀
                        mDataManager.setViewVisibility(llPin, false);
                        mDataManager.setViewVisibility(tvHaopin, false);
                        mDataManager.setViewVisibility(llBuy, false);
                        mDataManager.setViewVisibility(llBuyPin, false);
                        mDataManager.setViewVisibility(llBuyMiaosha, true);
                        mDataManager.setViewVisibility(tvTagMiaosha, true);
                        mDataManager.setViewVisibility(llTop, false);
                        mDataManager.setViewVisibility(llTopMiaosha, true);
                        int tempStockInt = ZStringUtil.stringToInt(bean.getStock());
                        // A stock of zero or below is shown as 0 rather than as a negative figure.
                        if (tempStockInt > 0) {
                            mDataManager.setValueToView(tvCountStock, "仅剩" + tempStockInt + "件");
                        } else {
                            mDataManager.setValueToView(tvCountStock, "仅剩0件");
                        }
                        mDataManager.setValueToView(tvPriceMiaosha, "¥" + bean.getMinSeckillPrice());
                        if (seekBar != null) {
                            if (ZStringUtil.stringToDouble(bean.getIsSold()) == 0) {
                                seekBar.setProgress(0);
                            } else {
                                // Progress is the sold count divided by sold plus remaining
                                // stock, as a percentage. For example, 30 sold with 90 left in
                                // stock gives 0.25, which becomes progress 25. When nothing is
                                // sold, the progress is set to 0 without dividing.
                                double sold = ZStringUtil.stringToDouble(bean.getIsSold());
                                double d = sold / (sold + ZStringUtil.stringToDouble(bean.getStock()));
                                seekBar.setProgress((int) (ZStringUtil.decimalsTwo(d) * 100));
                            }
                            //只用于展示，禁止拖动
                            seekBar.setEnabled(false);
                        }
                        // With a blank end time, the countdown views and tvSubmitMiaosha keep
                        // their layout state, and each timer tick below returns early.
                        if (!ZStringUtil.isBlank(bean.getEndTime())) {
                            long millis = TimeUtils.string2Millis(bean.getEndTime());
                            // t is the time left in milliseconds; zero or less means the end time
                            // has passed.
                            long t = millis - TimeUtils.getNowTimeMills();
                            // There are three states. Ended shows tvEnd and a grey button. Running
                            // with stock shows the countdown and a red button. Running without
                            // stock shows the countdown and a grey button.
                            if (t <= 0) {
                                mDataManager.setViewVisibility(tvEnd, true);
                                mDataManager.setViewVisibility(llTimeTG, false);
                                tvSubmitMiaosha.setText("秒杀已结束");
                                tvSubmitMiaosha.setBackgroundResource(R.drawable.bg_round_gray_50);
                                tvSubmitMiaosha.setTextColor(mDataManager.getColor(R.color.text_color));
                            } else {
                                if (ZStringUtil.stringToInt(bean.getStock()) > 0) {
                                    mDataManager.setViewVisibility(tvEnd, false);
                                    mDataManager.setViewVisibility(llTimeTG, true);
                                    tvSubmitMiaosha.setText("立即购买");
                                    tvSubmitMiaosha.setBackgroundResource(R.drawable.bg_round_red_50);
                                    tvSubmitMiaosha.setTextColor(mDataManager.getColor(R.color.white));
                                } else {
                                    mDataManager.setViewVisibility(tvEnd, false);
                                    mDataManager.setViewVisibility(llTimeTG, true);
                                    tvSubmitMiaosha.setText("库存不足");
                                    tvSubmitMiaosha.setBackgroundResource(R.drawable.bg_round_gray_50);
                                    tvSubmitMiaosha.setTextColor(mDataManager.getColor(R.color.text_color));
                                }
                                // Splits the remaining time into units. For example, t =
                                // 93,784,000 ms gives 93,784 s. That is 1 day with 7,384 s left
                                // over, which is 2 h; 184 s remain, which is 3 min and 4 s. The
                                // views show 1, 02, 03 and 04.
                                long seconds = t / 1000;
                                long day = seconds / (24 * 60 * 60);
                                String tempDay = "";
                                // Days are shown without padding. Hours, minutes and seconds below
                                // are given a leading 0 when they are under 10.
                                if (day > 0) {
                                    tempDay = day + "";
                                } else {
                                    tempDay = "0";
                                }
                                long hour = (seconds % 86400) / 3600;
                                String tempHour = "";
                                if (hour > 9) {
                                    tempHour = hour + "";
                                } else {
                                    tempHour = "0" + hour;
                                }
                                long minute = (seconds % 3600) / 60;
                                String tempMin = "";
                                if (minute > 9) {
                                    tempMin = minute + "";
                                } else {
                                    tempMin = "0" + minute;
                                }
                                long second = seconds % 60;
                                String tempSec = "";
                                if (second > 9) {
                                    tempSec = second + "";
                                } else {
                                    tempSec = "0" + second;
                                }
                                tvDay.setText(tempDay);
                                tvHour.setText(tempHour);
                                tvMin.setText(tempMin);
                                tvSec.setText(tempSec);
                            }
                        }
                        // A reload, for example after a favourite change, comes back into this
                        // branch. Cancelling first stops the old timer from writing to the same
                        // views alongside the new one.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Ticks once a second for at most 24 hours. Each tick recomputes the
                        // remaining time from the end time and the current clock, so it does not
                        // pile up drift. After 24 hours the ticks stop, and onFinish does nothing.
                        timer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // Stops writing to views once they have been unbound.
                                if (tvDay == null) {
                                    return;
                                }
                                if (ZStringUtil.isBlank(bean.getEndTime())) {
                                    return;
                                } else {
                                    long millis = TimeUtils.string2Millis(bean.getEndTime());
                                    long t = millis - TimeUtils.getNowTimeMills();
                                    // Ticks only switch between tvEnd and the countdown.
                                    // tvSubmitMiaosha keeps the text and colour set when the
                                    // detail loaded until the next reload.
                                    if (t <= 0) {
                                        mDataManager.setViewVisibility(tvEnd, true);
                                        mDataManager.setViewVisibility(llTimeTG, false);
                                    } else {
                                        mDataManager.setViewVisibility(tvEnd, false);
                                        mDataManager.setViewVisibility(llTimeTG, true);
                                        long seconds = t / 1000;
                                        long day = seconds / (24 * 60 * 60);
                                        String tempDay = "";
                                        if (day > 0) {
                                            tempDay = day + "";
                                        } else {
                                            tempDay = "0";
                                        }
                                        long hour = (seconds % 86400) / 3600;
                                        String tempHour = "";
                                        if (hour > 9) {
                                            tempHour = hour + "";
                                        } else {
                                            tempHour = "0" + hour;
                                        }
                                        long minute = (seconds % 3600) / 60;
                                        String tempMin = "";
                                        if (minute > 9) {
                                            tempMin = minute + "";
                                        } else {
                                            tempMin = "0" + minute;
                                        }
                                        long second = seconds % 60;
                                        String tempSec = "";
                                        if (second > 9) {
                                            tempSec = second + "";
                                        } else {
                                            tempSec = "0" + second;
                                        }
                                        tvDay.setText(tempDay);
                                        tvHour.setText(tempHour);
                                        tvMin.setText(tempMin);
                                        tvSec.setText(tempSec);
                                    }
                                }
                            }

                            public void onFinish() {
                            }
                        };
                        timer.start();
                        break;
                }
                // Each non-null type, including unknown ones, goes on to fill the common parts of
                // the page.
                doHandleDetail();
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
                // Only the loading indicator is hidden. isLoaded stays false, so the next attempt
                // shows the indicator again.
                hideLoding();
            }
        });
        //客服列表
        Map<String, Object> mapKefu = new HashMap<>();
        // Asks for one page holding up to 100 customer-service entries.
        mapKefu.put("limit", "100");
        mapKefu.put("page", "1");
        mModel.request(apiService.requestKefuList(JSON.toJSON(mapKefu)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // Clearing first keeps repeated loads from stacking duplicate entries.
                listKefu.clear();
                // The entries sit under page.list in the response.
                listKefu.addAll(JSON.parseArray(JSON.parseObject(object.getString("page")).getString("list"), SuperBean.class));
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    /**
     * 如果从分享进入，弹出拼团框
     */
    private void doPinFromShare() {
        // Looks up the shared group by pIdFromShare. When the response arrives, a group whose a is
        // at least b gets a notice, and any other group gets the join popup.
        Map<String, Object> map = new HashMap<>();
        map.put("tgGroupId", pIdFromShare);
        mModel.request(apiService.requestPinDetail(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                SuperBean detailBean = JSON.parseObject(object.getString("object"), SuperBean.class);
                int a, b;
                // a and b come from getTgGroupPtRs and getTgGroupCtRs. With 3 and 3 the notice
                // branch runs; with 2 and 3 the popup branch runs.
                a = ZStringUtil.stringToInt(detailBean.getTgGroupPtRs());
                b = ZStringUtil.stringToInt(detailBean.getTgGroupCtRs());
                if (a >= b) {//已成团
                    // With no users listed, no notice is shown.
                    if (detailBean.getGoodsOrderUserList().isEmpty()) {
                        return;
                    }
                    // Only the first user whose getIsPtType is "1" is named in the dialog, and
                    // break stops after that one. If no user matches, no dialog appears.
                    for (SuperBean nameBean : detailBean.getGoodsOrderUserList()) {
                        if (!ZStringUtil.isBlank(nameBean.getIsPtType()) && nameBean.getIsPtType().equals("1")) {
                            new UIAlertDialog(activity).builder()
                                    .setCancelable(false)
                                    .setMsg(nameBean.getName() + "的拼团人数已满")
                                    .setPositiveButton("知道了", listener -> {
                                    })
                                    .show();
                            break;
                        }
                    }
                } else {//未成团
                    // Waits one second, then shows the popup on the main thread, anchored to the
                    // banner. doOnCompleted runs after the single timer emission completes, and
                    // subscribe() is what starts the timer.
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .doOnCompleted(() ->
                                    PopupWindowManager.getInstance(activity).showPopPing(activity, banner, detailBean, pIdFromShare, new PopupWindowManager.OnPopupWindowClickListener() {
                                        @Override
                                        public void onPopupWindowClick(String tag, String[] values) {
                                            // Any click in the popup goes through gotoPintuan, so
                                            // the shop check and the pIdFromShare handling there
                                            // apply.
                                            gotoPintuan();
                                        }
                                    })).subscribe();
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    /**
     * 显示详情
     */
    private void doHandleDetail() {
        // Runs after each successful detail response that reaches the views. isLoaded is set here,
        // and count is reset to "1" on every load, so each purchase starts from one item.
        hideLoding();
        isLoaded = true;
        bean.setCount("1");
        mDataManager.setValueToView(tvTitle, bean.getName());
        mDataManager.setValueToView(tvCount, "已售" + bean.getIsSold());
        mDataManager.setValueToView(tvCountSale, "已售" + bean.getIsSold());
        wvHtml.loadContent(bean.getDetails());

        // A getIsCollection value of "2" selects the favdap icon; blank or any other value selects
        // favdan. The ivFav click uses the same test to choose between cancelling and adding.
        if (!ZStringUtil.isBlank(bean.getIsCollection()) && bean.getIsCollection().equals("2")) {
            ivFav.setImageResource(R.mipmap.favdap);
        } else {
            ivFav.setImageResource(R.mipmap.favdan);
        }
        //-------------设置banner
        List<SuperBean> imagesList = new ArrayList<>();
        // From the video list, only entries whose path ends in .mp4 are kept and marked as video,
        // and they come before all pictures. One video and three pictures give four items, with
        // the video at position 0.
        for (SuperBean videoBean : bean.getVideoList()) {
            if (!ZStringUtil.isBlank(videoBean.getPath()) && videoBean.getPath().endsWith(".mp4")) {
                videoBean.setVideo(true);
                imagesList.add(videoBean);
                hasVideo = true;
            }
        }
        imagesList.addAll(bean.getPicList());
        banner.setData(R.layout.banner_goods, imagesList, null);
        //初始化视频
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, SuperBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, SuperBean model, int position) {
                // Each item's container is made square: device width by device width.
                LinearLayout llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                int containerWidth = mDataManager.getDeviceWidth(activity);
                llContainer.setLayoutParams(new FrameLayout.LayoutParams(containerWidth, (int) (1.0f * containerWidth * 1 / 1)));

                HttpImageView ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
                // detailPlayer is reassigned for every filled item, including picture items whose
                // player is then hidden.
                detailPlayer = (StandardGSYVideoPlayer) itemView.findViewById(R.id.detailPlayer);

                // Video items hide the picture and set up the player. Picture items hide the
                // player and load the picture from the same path field.
                if (model.isVideo()) {
                    mDataManager.setViewVisibility(ivImage, false);
                    mDataManager.setViewVisibility(detailPlayer, true);
                    //设置旋转
                    orientationUtils = new OrientationUtils(activity, detailPlayer);
                    //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
                    orientationUtils.setEnable(false);
                    // This fullscreen handler turns the screen by hand and then enters window
                    // fullscreen. The button itself is set to GONE after build further down.
                    detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orientationUtils.resolveByClick();
                            detailPlayer.startWindowFullscreen(activity, true, true);
                        }
                    });
                    //增加封面
                    HttpImageView imageView = new HttpImageView(activity);
                    // The cover loads from model.getPath(), the same .mp4 path that setUrl plays.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.loadRectImage(model.getPath());
                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                    // build(detailPlayer) at the end of the chain applies every option here,
                    // including the thumbnail, the URL and the callbacks, to this item's player.
                    gsyVideoOption.setThumbImageView(imageView)
                            .setIsTouchWiget(true)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setSeekRatio(1)
                            .setUrl(model.getPath())
                            .setCacheWithPlay(false)
                            .setStandardVideoAllCallBack(new SampleListener() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                                    Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                                    super.onPrepared(url, objects);
                                    KLog.e("onPrepared");
                                    //开始播放了才能旋转和全屏
                                    orientationUtils.setEnable(true);
                                }

                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {
                                    super.onEnterFullscreen(url, objects);
                                    Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                                    Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                                }

                                @Override
                                public void onAutoComplete(String url, Object... objects) {
                                    super.onAutoComplete(url, objects);
                                }

                                @Override
                                public void onClickStartError(String url, Object... objects) {
                                    super.onClickStartError(url, objects);
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前全屏player
                                    //返回播放视频列表
                                    if (orientationUtils != null) {
                                        orientationUtils.backToProtVideo();
                                    }
                                }
                            }).setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            //配合下方的onConfigurationChanged
                            if (orientationUtils != null) {
                                // Locking the player turns orientation handling off, and unlocking
                                // turns it back on. onConfigurationChanged hands the same
                                // orientationUtils to the player.
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    }).build(detailPlayer);
                    detailPlayer.getFullscreenButton().setVisibility(View.GONE);//将全屏  选择屏幕  按钮隐藏，只保留方向按钮
                } else {
                    mDataManager.setViewVisibility(ivImage, true);
                    mDataManager.setViewVisibility(detailPlayer, false);
                    ivImage.loadRectImage(model.getPath());
                }

            }
        });
        banner.setDelegate(new BGABanner.Delegate<FrameLayout, SuperBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, SuperBean model, int position) {
                List<String> newsList = new ArrayList<>();
                // The for-each expression bean.getPicList() uses the field, because the loop
                // variable's scope starts in the loop body. Inside the body, the loop variable
                // hides the field. The preview receives only picture paths, together with the
                // clicked position.
                for (SuperBean bean : bean.getPicList()) {
                    newsList.add(bean.getPath());
                }
                mDataManager.showImagePreviewMulti(activity, newsList, position, banner);
            }
        });
        // With a video, auto-play stays off and the banner is set to the first item, where videos
        // are placed. Without a video, a single picture also turns auto-play off.
        if (hasVideo) {
            banner.setAutoPlayAble(false);
            banner.setCurrentItem(0);
        } else {
            if (!imagesList.isEmpty() && imagesList.size() == 1) {
                banner.setAutoPlayAble(false);
            }
        }
        //-------------设置评论
        Map<String, Object> map = new HashMap<>();
        // Requests the first three comments, with type "3", for this product id; llCommentMore
        // opens the full list.
        map.put("limit", "3");
        map.put("page", "1");
        map.put("type", "3");
        map.put("fkId", id);

        mModel.request(apiService.requestCommentList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                listComment.clear();
                listComment.addAll(JSON.parseArray(JSON.parseObject(object.getString("page")).getString("list"), SuperBean.class));
                // The heading shows the server's totalCount, which can exceed the rows listed, for
                // example 12 while only three rows appear.
                mDataManager.setValueToView(tvCountComment, "（" + JSON.parseObject(object.getString("page")).getString("totalCount") + "条评价）");
                // An empty page shows llNoComment. Otherwise a new adapter is built on listComment
                // for each response.
                if (!listComment.isEmpty()) {
                    mDataManager.setViewVisibility(llNoComment, false);
                    CommentAdapter adapter = new CommentAdapter(listComment);
                    adapter.setFrom("商品");
                    rvComment.setLayoutManager(new LinearLayoutManager(activity));
                    rvComment.setAdapter(adapter);
                    // Nested scrolling is off, so the list moves with the enclosing page instead
                    // of scrolling on its own.
                    rvComment.setNestedScrollingEnabled(false);
                } else {
                    mDataManager.setViewVisibility(llNoComment, true);
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    /**
     * Handles every click that the binder forwards, switching on view id. A click that isFastClick
     * flags is dropped with a toast before any branch runs. bundle is created for each click, and
     * the llKefu and tvSubmitMiaosha branches fill it later from their callbacks.
     */
    public void onClick(View view) {
        if (mDataManager.isFastClick()) {
            mDataManager.showToast(getString(R.string.remind_pinfan));
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivFav:
                // Toggles the favourite. A getIsCollection of "2" sends requestFavCancel and
                // anything else sends requestFav, both with type "1" and the product id. On
                // success an EventRefresh with flag 260 is posted and the whole detail reloads,
                // which redraws ivFav from the server's new value.
                if (!ZStringUtil.isBlank(bean.getIsCollection()) && bean.getIsCollection().equals("2")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("fkId", bean.getId());
                    mModel.request(apiService.requestFavCancel(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            EventBus.getDefault().post(new EventRefresh(260));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String resultMsg) {
                            super.onFail(resultMsg);
                        }
                    });
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("fkId", bean.getId());
                    mModel.request(apiService.requestFav(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            EventBus.getDefault().post(new EventRefresh(260));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String resultMsg) {
                            super.onFail(resultMsg);
                        }
                    });
                }
                break;
            case R.id.llCart://加入购物车
                // The popup gets bean and the clicked view. When it calls back, the cart request
                // sends bean's selected SKU id and count, then shows a toast and calls
                // requestRedDot.
                PopupWindowManager.getInstance(activity).showPopSku(activity, view, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String returnData, String[] values) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", bean.getId());
                        map.put("goodsSpecsId", bean.getSelectSkuId());
                        map.put("carNumber", bean.getCount());
                        mModel.request(apiService.requestCartAdd(map), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject object) {
                                super.onSuccess(object);
                                mDataManager.showToast("加入成功");
                                requestRedDot();
                            }

                            @Override
                            public void onFail(String resultMsg) {
                                super.onFail(resultMsg);
                            }
                        }, 2);
                    }
                });
                break;
            case R.id.llCommentMore:
                bundle.putString("from", "商品");
                bundle.putString("id", id);
                bundle.putString("type", bean.getType());
                gotoActivity(GoodsCommentListAct.class, bundle);
                break;
            case R.id.llKefu:
            case R.id.llKefu2:
            case R.id.llKefu3:
                // With an empty list the click does nothing. The chosen index i picks an entry
                // from listKefu, whose user id, name and photo go to ChatAct with from set to
                // single.
                if (!listKefu.isEmpty()) {
                    List<String> tempList = new ArrayList<>();
                    for (SuperBean tempBean : listKefu) {
                        tempList.add(tempBean.getName());
                    }
                    new UIActionSheetDialog(activity).builder()
                            .addSheetItemList(tempList, null, i -> {
                                SuperBean bean0 = listKefu.get(i);
                                bundle.putString("id", bean0.getUserId());
                                bundle.putString("from", "single");
                                bundle.putString("name", bean0.getName());
                                bundle.putString("headImg", bean0.getPhoto());
                                gotoActivity(ChatAct.class, bundle);
                            })
                            .show();
                }
                break;
            case R.id.tvSubmit://立即购买
                PopupWindowManager.getInstance(activity).showPopSku(activity, view, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String returnData, String[] values) {
                        List<SuperBean> tempList = new ArrayList<>();
                        //这个价格被用来显示了
                        double tempPrice = ZStringUtil.stringToDouble(bean.getCount()) * ZStringUtil.stringToDouble(bean.getSelectSkuPrice());
                        // The total is count times the selected SKU price; for example, count "2"
                        // at price "19.9" gives 39.8, which getPriceFormat formats. The same bean
                        // object then goes in a one-element list as dataList.
                        bean.setTotalPrice(ZStringUtil.getPriceFormat(tempPrice + ""));//用来展示用
                        tempList.add(bean);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "商品");
                        // The cast is needed for putSerializable; the list is an ArrayList, which
                        // implements Serializable.
                        bundle.putSerializable("dataList", (Serializable) tempList);
                        gotoActivity(OrderConfirmAct.class, bundle);
                    }
                });
                break;
            case R.id.llSubmitPin://参加拼团
                // Shop accounts get a notice and stop here. gotoPintuan repeats the same check for
                // the popup path that skips onClick.
                if (appUtils.isShop()) {
                    new UIAlertDialog(activity).builder()
                            .setCancelable(false)
                            .setMsg("服务商无法参加")
                            .setPositiveButton("知道了", v -> {
                            })
                            .show();
                    return;
                }
                gotoPintuan();
                break;
            case R.id.llSubmitPinSingle://单独购买
                if (appUtils.isShop()) {
                    new UIAlertDialog(activity).builder()
                            .setCancelable(false)
                            .setMsg("服务商无法参加")
                            .setPositiveButton("知道了", v -> {
                            })
                            .show();
                    return;
                }
                // IsPintuan is set to "2" before the popup opens. The total then uses the selected
                // SKU's getGoodsPrice, and selectSkuPrice is overwritten with that price so
                // OrderConfirmAct sees it; for example, count 1 at goods price 59 gives 59.
                bean.setIsPintuan("2");
                PopupWindowManager.getInstance(activity).showPopSku(activity, view, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String returnData, String[] values) {
                        List<SuperBean> tempList = new ArrayList<>();
                        //这个价格被用来显示了
                        double tempPrice = ZStringUtil.stringToDouble(bean.getCount()) * ZStringUtil.stringToDouble(bean.getSelectSku().getGoodsPrice());
                        bean.setTotalPrice(ZStringUtil.getPriceFormat(tempPrice + ""));
                        bean.setSelectSkuPrice(bean.getSelectSku().getGoodsPrice());
                        tempList.add(bean);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "拼团商品单个");
                        bundle.putSerializable("dataList", (Serializable) tempList);
                        gotoActivity(OrderConfirmAct.class, bundle);
                    }
                });
                break;
            case R.id.tvSubmitMiaosha://立即购买-秒杀
                // Unlike the other shop checks, dismissing this dialog finishes the activity.
                if (appUtils.isShop()) {
                    new UIAlertDialog(activity).builder()
                            .setCancelable(false)
                            .setMsg("服务商无法参加")
                            .setPositiveButton("知道了", v -> finish())
                            .show();
                    return;
                }
                PopupWindowManager.getInstance(activity).showPopSku(activity, view, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String returnData, String[] values) {
                        // The end time is checked again when the popup calls back, because the
                        // sale can end while the popup is open. Past the end, only a toast is
                        // shown and no screen opens.
                        long millis = TimeUtils.string2Millis(bean.getEndTime());
                        long t = millis - TimeUtils.getNowTimeMills();
                        if (t <= 0) {
                            mDataManager.showToast("秒杀已结束");
                        } else {
                            List<SuperBean> tempList = new ArrayList<>();
                            double tempPrice = ZStringUtil.stringToDouble(bean.getCount()) * ZStringUtil.stringToDouble(bean.getSelectSkuPrice());
                            bean.setTotalPrice(ZStringUtil.getPriceFormat(tempPrice + ""));
                            tempList.add(bean);
                            // This fills the click's shared bundle rather than a new one.
                            bundle.putString("from", "秒杀商品");
                            bundle.putSerializable("dataList", (Serializable) tempList);
                            gotoActivity(OrderConfirmAct.class, bundle);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 跳转到拼团
     */
    final void gotoPintuan() {
        // Repeats the shop check because the popup in doPinFromShare calls this method directly.
        if (appUtils.isShop()) {
            new UIAlertDialog(activity).builder()
                    .setCancelable(false)
                    .setMsg("服务商无法参加")
                    .setPositiveButton("知道了", v -> {
                    })
                    .show();
            return;
        }
        // With a shared group id, IsPintuan is set to "1". Otherwise it keeps its current value,
        // which may be a "2" left by an earlier single purchase.
        if (!ZStringUtil.isBlank(pIdFromShare)) {
            bean.setIsPintuan("1");
        }
        // The popup is anchored to the banner, since this can run without a clicked view.
        PopupWindowManager.getInstance(activity).showPopSku(activity, banner, bean, new PopupWindowManager.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClick(String returnData, String[] values) {
                List<SuperBean> tempList = new ArrayList<>();
                //这个价格被用来显示了
                double tempPrice = ZStringUtil.stringToDouble(bean.getCount()) * ZStringUtil.stringToDouble(bean.getSelectSkuPrice());
                // Uses the same total as the other purchase paths: count times the selected SKU
                // price.
                bean.setTotalPrice(ZStringUtil.getPriceFormat(tempPrice + ""));
                tempList.add(bean);
                Bundle bundle = new Bundle();
                bundle.putString("from", "拼团商品");
                if (!ZStringUtil.isBlank(pIdFromShare)) {//拼团id不为空，说明是其他人分享的链接，而不是自己的链接
                    bundle.putString("tgGroupId", pIdFromShare);
                }
                bundle.putSerializable("dataList", (Serializable) tempList);
                gotoActivity(OrderConfirmAct.class, bundle);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventManager so that onMessageEvent receives EventRefresh posts.
        EventManager.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the player from the last filled banner item is paused here and resumed in onResume.
        if (detailPlayer != null) {
            detailPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // requestRedDot has an empty body in this class, so this call and the others have no
        // effect here.
        requestRedDot();
        if (detailPlayer != null) {
            detailPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks once the activity is gone. releaseAllVideos is a
        // static call covering every player, not just detailPlayer.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (detailPlayer != null) {
            // The player receives orientationUtils so it can handle rotation together with the
            // lock state kept by the listener above.
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * 监听接收到事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh refresh) {
        // Flags 256, 263 and 289 each trigger a full reload of the page, and other flags are
        // ignored. Events arrive on the main thread, so the reload starts there.
        if (refresh.getFlag() == 256) {
            loadDataFromServer();
        }
        if (refresh.getFlag() == 263) {
            loadDataFromServer();
        }
        if (refresh.getFlag() == 289) {
            loadDataFromServer();
        }

    }

    /**
     * Has an empty body; it is called on each load, on resume and after an item is added to the
     * cart.
     */
    private void requestRedDot() {
    }

}
