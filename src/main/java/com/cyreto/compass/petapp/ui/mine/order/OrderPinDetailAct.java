/*
 * Shows one group order's detail from a single order-detail request and lets the user share the
 * product. loadDataFromServer parses the response into bean, then sets the state label and chooses
 * between the countdown, the result panel and the refund panel by tgGroupState. It also fills the
 * product row and a horizontal member list padded with placeholders up to the required headcount.
 * While the group is still open, a CountDownTimer redraws the remaining day, hour, minute and
 * second every second from the end time. onClick reads the same bean to build the share link, and
 * onDestroy cancels the timer.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.PingUserAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团详情
 */
public class OrderPinDetailAct extends BaseAppActivity {

    /**
     * 导航栏
     */
    ZnzToolBar znzToolBar;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    View lineNav;
    TextView tvState;
    ZnzShadowLayout shContainer;
    HttpImageView ivImage;
    TextView tvGuige;
    TextView tvName;
    TextView tvCount;
    TextView tvPrice;
    TextView tvPriceOrgain;
    RecyclerView rvUser;
    TextView tvCountDiff;
    TextView tvDay;
    TextView tvHour;
    TextView tvMin;
    TextView tvSec;
    LinearLayout llTimeTG;
    LinearLayout llPing;
    TextView tvSubmit;
    TextView tvEnd;
    TextView tvPing;

    TextView tvPMoney;
    TextView tvPState;
    TextView tvPTime;
    ZnzShadowLayout shPingSuccess;

    /**
     * The single running countdown. It is cancelled before being replaced and in onDestroy, so no
     * tick keeps writing to views after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * The last parsed response. It stays null until the first successful load, which is why
     * onClick checks it before building a share link.
     */
    private SuperBean bean;

    @Override
    protected int[] getLayoutResource() {
        // The first entry is the layout this screen inflates; the second value is passed on to the
        // base activity as it stands.
        return new int[]{R.layout.act_order_pin_detail, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding resolves every required id from the activity's views and throws if one is
        // missing, so the layout must contain every field listed in the binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown runs for up to 24 hours and its ticks update views, so it is cancelled
        // here or it would keep firing after the activity is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("拼团详情");
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        // The request is keyed by the order code held in id. The whole screen is filled from
        // this one response, and nothing is shown from the order until it arrives.
        showLoding();
        Map<String, String> map = new HashMap<>();
        // id comes from the base activity and is sent as the order code.
        map.put("orderCode", id);
        mModel.request(apiService.requestOrderDetail(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                hideLoding();
                // The order itself is read from the "object" member of the response; every later
                // step reads this bean.
                bean = JSON.parseObject(jsonObject.getString("object"),SuperBean.class);
                if (!ZStringUtil.isBlank(bean.getTgGroupState())){
                    // States other than "1", "2" and "3" match no case, so the state label and
                    // panel visibility keep whatever the layout started with.
                    switch (bean.getTgGroupState()){
                        case "1":
                            //拼团中
                            mDataManager.setValueToView(tvState,"拼团中");
                            mDataManager.setViewVisibility(llPing,true);
                            mDataManager.setViewVisibility(tvPing,false);
                            mDataManager.setViewVisibility(shPingSuccess,false);
                            // Declared final so the timer's tick handler below can capture it and
                            // recompute the remaining time from it on every tick.
                            final String tgGroupEndTime = bean.getTgGroupEntity().getTgGroupEndTime();
                            if (!ZStringUtil.isBlank(tgGroupEndTime)){
                                long times = TimeUtils.string2Millis(tgGroupEndTime);
                                long now = TimeUtils.getNowTimeMills();
                                long dt = times - now;
                                // An end time at or before now shows the ended label instead of
                                // the countdown.
                                if (dt<=0){
                                    mDataManager.setViewVisibility(tvEnd,true);
                                    mDataManager.setViewVisibility(llTimeTG,false);
                                }else {
                                    //判断库存
                                    int seckillCount = ZStringUtil.stringToInt(bean.getSeckillCount());
                                    int isSold = ZStringUtil.stringToInt(bean.getIsSold());
                                    // Both stock branches produce the same display; the check only
                                    // chooses which branch computes it.
                                    if (seckillCount - isSold > 0) {
                                        mDataManager.setViewVisibility(tvEnd,false);
                                        mDataManager.setViewVisibility(llTimeTG,true);
                                        //计算天时分秒
                                        dt = dt/1000;
                                        long day1 = (dt / (60 * 60 * 24));
                                        // % and / have the same precedence and are applied left to
                                        // right, so this is the seconds left over after whole
                                        // days, divided by 3600.
                                        long hour1 = (dt % (60 * 60 * 24)/3600);
                                        long min1 = (dt % 3600/60);
                                        long sec1 = (dt % 60);
                                        String day = "";
                                        // Days are shown unpadded, and zero days is shown as "0".
                                        if (day1> 0) {
                                            day = day1 + "";
                                        } else {
                                            day = "0";
                                        }
                                        String hour = "";
                                        // Hours, minutes and seconds are padded to two digits, so
                                        // 5 is shown as "05" and 12 as "12".
                                        if (hour1 > 9) {
                                            hour = hour1 + "";
                                        } else {
                                            hour = "0" + hour1;
                                        }
                                        String min = "";
                                        if (min1 > 9) {
                                            min = min1 + "";
                                        } else {
                                            min = "0" + min1;
                                        }
                                        String sec = "";
                                        if (sec1 > 9) {
                                            sec = sec1 + "";
                                        } else {
                                            sec = "0" + sec1;
                                        }
                                        tvDay.setText(day);
                                        tvHour.setText(hour);
                                        tvMin.setText(min);
                                        tvSec.setText(sec);
                                    }else {
                                        mDataManager.setViewVisibility(tvEnd,false);
                                        mDataManager.setViewVisibility(llTimeTG,true);
                                        //计算天时分秒
                                        dt = dt/1000;
                                        long day1 = (dt / (60 * 60 * 24));
                                        long hour1 = (dt % (60 * 60 * 24)/3600);
                                        long min1 = (dt % 3600/60);
                                        long sec1 = (dt % 60);
                                        String day = "";
                                        if (day1> 0) {
                                            day = day1 + "";
                                        } else {
                                            day = "0";
                                        }
                                        String hour = "";
                                        if (hour1 > 9) {
                                            hour = hour1 + "";
                                        } else {
                                            hour = "0" + hour1;
                                        }
                                        String min = "";
                                        if (min1 > 9) {
                                            min = min1 + "";
                                        } else {
                                            min = "0" + min1;
                                        }
                                        String sec = "";
                                        if (sec1 > 9) {
                                            sec = sec1 + "";
                                        } else {
                                            sec = "0" + sec1;
                                        }
                                        tvDay.setText(day);
                                        tvHour.setText(hour);
                                        tvMin.setText(min);
                                        tvSec.setText(sec);
                                    }

                                }
                            }
                            // A repeated load cancels the earlier timer first, so two timers never
                            // write to the same views.
                            if (timer!=null)timer.cancel();
                            // The timer lasts 24 hours and ticks once a second. Each tick
                            // recomputes the time left from the clock and the end time rather than
                            // counting down from the timer's own value, so the display stays tied
                            // to the end time. onFinish does nothing, so the display stops
                            // updating after 24 hours.
                            timer = new CountDownTimer(1000*60*60*24,1000){
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Returns early when the views have been unbound or no end
                                    // time was given; in the second case the timer still runs but
                                    // changes nothing.
                                    if (tvDay == null || ZStringUtil.isBlank(tgGroupEndTime))return;
                                    long times = TimeUtils.string2Millis(tgGroupEndTime);
                                    long now = TimeUtils.getNowTimeMills();
                                    long dt = times - now;
                                    // When the end time passes during the countdown, each later
                                    // tick shows the ended label and hides the countdown.
                                    if (dt<=0){
                                        mDataManager.setViewVisibility(tvEnd,true);
                                        mDataManager.setViewVisibility(llTimeTG,false);
                                    }else {
                                        mDataManager.setViewVisibility(tvEnd,false);
                                        mDataManager.setViewVisibility(llTimeTG,true);
                                        //计算天时分秒
                                        dt = dt/1000;
                                        long day1 = (dt / (60 * 60 * 24));
                                        long hour1 = (dt % (60 * 60 * 24)/3600);
                                        long min1 = (dt % 3600/60);
                                        long sec1 = (dt % 60);
                                        String day = "";
                                        if (day1> 0) {
                                            day = day1 + "";
                                        } else {
                                            day = "0";
                                        }
                                        String hour = "";
                                        if (hour1 > 9) {
                                            hour = hour1 + "";
                                        } else {
                                            hour = "0" + hour1;
                                        }
                                        String min = "";
                                        if (min1 > 9) {
                                            min = min1 + "";
                                        } else {
                                            min = "0" + min1;
                                        }
                                        String sec = "";
                                        if (sec1 > 9) {
                                            sec = sec1 + "";
                                        } else {
                                            sec = "0" + sec1;
                                        }
                                        tvDay.setText(day);
                                        tvHour.setText(hour);
                                        tvMin.setText(min);
                                        tvSec.setText(sec);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            };
                            timer.start();
                            break;
                        case "2":
                            //拼团成功
                            mDataManager.setValueToView(tvState,"拼团成功");
                            mDataManager.setViewVisibility(llPing,false);
                            mDataManager.setViewVisibility(tvPing,true);
                            // The result panel is only shown for a successful group, where it
                            // carries the amount to be returned, its time and its refund state.
                            mDataManager.setViewVisibility(shPingSuccess,true);
                            mDataManager.setValueToView(tvPing,"拼团成功");
                            mDataManager.setValueToView(tvPMoney,"¥"+bean.getBackPrice());
                            // The third argument is passed to the data manager along with the
                            // refund time.
                            mDataManager.setValueToView(tvPTime,bean.getFysqrefundTime(),"");
                            if (!ZStringUtil.isBlank(bean.getFyrefundState())){
                                // Refund states other than "0" to "3" leave tvPState unchanged.
                                switch (bean.getFyrefundState()){
                                    case "0":
                                        //将在确认收货后开始返款
                                        mDataManager.setValueToView(tvPState,"将在确认收货后开始返款");
                                        break;
                                    case "1":
                                        //返款中
                                        mDataManager.setValueToView(tvPState,"返款中");
                                        break;
                                    case "2":
                                        //返款成功
                                        mDataManager.setValueToView(tvPState,"返款成功");
                                        break;
                                    case "3":
                                        //返款失败
                                        mDataManager.setValueToView(tvPState,"返款失败");
                                        break;
                                }
                            }
                            break;
                        case "3":
                            //拼团失败
                            mDataManager.setValueToView(tvState,"拼团失败");
                            mDataManager.setViewVisibility(llPing,false);
                            mDataManager.setViewVisibility(tvPing,true);
                            // A failed group shows only the failure label; the result panel stays
                            // hidden.
                            mDataManager.setViewVisibility(shPingSuccess,false);
                            mDataManager.setValueToView(tvPing,"拼团失败");
                            break;
                    }
                }

                // The product row and member list are filled for every state, but only when the
                // response includes the group entity.
                if (bean.getTgGroupEntity()!=null){
                    if (!bean.getGoodsOrderDetailList().isEmpty()){
                        // Only the first order line is shown, and onClick shares that same first
                        // line.
                        SuperBean order = bean.getGoodsOrderDetailList().get(0);
                        ivImage.loadRoundImage(order.getGoodsImgPath());
                        mDataManager.setValueToView(tvName,order.getGoodsName());
                        mDataManager.setValueToView(tvCount,bean.getTgGroupEntity().getTgGroupCtRs()+"人开团");
                        mDataManager.setValueToView(tvPrice,"¥"+order.getCollagePrice());
                        mDataManager.setValueToView(tvPriceOrgain,"¥"+order.getCsPrice());
                        String specsTypeName = order.getSpecsTypeName();
                        if (!ZStringUtil.isBlank(specsTypeName)){
                            // Drops the last character of the spec name, so a 6-character name
                            // shows only its first 5 characters; a blank name is passed through
                            // unchanged.
                            specsTypeName = specsTypeName.substring(0,specsTypeName.length()-1);
                        }
                        mDataManager.setValueToView(tvGuige,specsTypeName);
                        // setFlags replaces all of the paint's flags with strike-through, which
                        // also clears antialiasing, so antialiasing is turned back on in the next
                        // line.
                        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPriceOrgain.getPaint().setAntiAlias(true);
                    }
                    // The number shown is CtRs minus PtRs; for example, 5 and 3 show "2人".
                    int at = ZStringUtil.stringToInt(bean.getTgGroupEntity().getTgGroupCtRs()) - ZStringUtil.stringToInt(bean.getTgGroupEntity().getTgGroupPtRs());
                    mDataManager.setValueToView(tvCountDiff,at +"人");
                    List<SuperBean> goodsOrderUserList = bean.getTgGroupEntity().getGoodsOrderUserList();
                    // Pads the member list with placeholder beans up to CtRs so there is one slot
                    // for each needed member. For example, CtRs 5 with 2 members adds 3
                    // placeholders, giving 5 items. A list that is already that long or longer is
                    // left as it is. The list inside bean itself is changed.
                    if (goodsOrderUserList.size()<ZStringUtil.stringToInt(bean.getTgGroupEntity().getTgGroupCtRs())){
                        int t = ZStringUtil.stringToInt(bean.getTgGroupEntity().getTgGroupCtRs());
                        int vt = t - goodsOrderUserList.size();
                        for (int i = 0;i<vt;i++){
                            SuperBean superBean = new SuperBean();
                            superBean.setName("问号");
                            goodsOrderUserList.add(superBean);
                        }
                    }
                    PingUserAdapter adapter = new PingUserAdapter(goodsOrderUserList);
                    // A new adapter and a horizontal layout manager are set on every successful
                    // load, so the member row is rebuilt from the current list each time.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvUser.setLayoutManager(layoutManager);
                    rvUser.setAdapter(adapter);
                }

            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // A failed request only hides the loading indicator; views keep their earlier
                // content and bean stays as it was.
                hideLoding();
            }
        });
    }

    /**
     * 点击事件
     */
    public void onClick() {
        // Does nothing before the first successful load or when the order has no lines, since the
        // link and preview come from the first line.
        if (bean != null && !bean.getGoodsOrderDetailList().isEmpty()) {
            String userId = appUtils.getShareUrl();
            // The query is built in a fixed order, then optional parts are added. For example,
            // goods 7, stored user 9 and group 3 give id=7&recommend=9&pId=3&type=goods, and
            // type=goods is always last.
            String url = userId + "/pages/productDetail/productDetail?" + "id=" + bean.getGoodsOrderDetailList().get(0).getGoodsId();
            // The recommend parameter is added only when a user id is stored in temporary data.
            if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
               url+="&recommend=" + mDataManager.readTempData("USER_ID") ;
            }
            if (!ZStringUtil.isBlank(bean.getTgGroupId())){
                url+="&pId="+bean.getTgGroupId();
            }
            url += "&type=goods";
            ShareBean shareBean = new ShareBean();
            shareBean.setUrl(url);
            shareBean.setImageUrl(bean.getGoodsOrderDetailList().get(0).getGoodsImgPath());
            shareBean.setTitle(bean.getGoodsOrderDetailList().get(0).getGoodsName());
            // The share popup is anchored to the toolbar and shows the first line's image and name
            // along with the built link.
            PopupWindowManager.getInstance(activity).showPopShare(activity, znzToolBar, shareBean,null);
        }
    }

}
