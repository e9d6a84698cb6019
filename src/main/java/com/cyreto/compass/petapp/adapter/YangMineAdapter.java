/*
 * Fills one card of a list from a SuperBean and drives its feedback section. The image, title,
 * joined address and raw create time are always set. The deposit, selection and success flags then
 * decide whether the price, the remark, a nested feedback list or a submit button is shown. The
 * nested list holds the bean's feedback entries plus placeholders for rounds still due under the
 * guarantee period, shown in reverse order. Tapping submit confirms through a dialog and sends a
 * request keyed by orderCode, then posts an EventRefresh. Tapping the image opens YangDetailAct.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YangMineAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public YangMineAdapter(List data) {
        super(R.layout.item_lv_yang_mine, data);
    }

    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvAddress;
    TextView tvTime;
    RecyclerView rvRecycler;
    TextView tvRemark;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;
    TextView tvSubmit;

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        this.setOnItemClickListener(this);

        ivImage.loadRoundImage(bean.getPicPath());
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        // Non-blank parts are concatenated with no separator, so province "A" and address "D"
        // alone give "AD".
        String address = "";
        if (!ZStringUtil.isBlank(bean.getProvince())) {
            address += bean.getProvince();
        }
        if (!ZStringUtil.isBlank(bean.getCity())) {
            address += bean.getCity();
        }
        if (!ZStringUtil.isBlank(bean.getArea())) {
            address += bean.getArea();
        }
        if (!ZStringUtil.isBlank(bean.getAddress())) {
            address += bean.getAddress();
        }
        mDataManager.setValueToView(tvAddress, address);
        // createTime is shown as received after the label, without going through a date formatter.
        mDataManager.setValueToView(tvTime, "订单时间：" + bean.getCreateTime());

        // Only isdeposit "1" shows price and remark. Any other value, including blank, hides
        // price, remark, the feedback list and the submit button.
        if (!ZStringUtil.isBlank(bean.getIsdeposit()) && bean.getIsdeposit().equals("1")) {
            mDataManager.setViewVisibility(tvRemark, true);
            mDataManager.setViewVisibility(tvPrice, true);
            mDataManager.setValueToView(tvPrice, "¥" + bean.getDepositAmount());

            // Within a deposit row, isSelect "2" is needed for any feedback UI. Other values hide
            // both the list and the submit button.
            if (!ZStringUtil.isBlank(bean.getIsSelect()) && bean.getIsSelect().equals("2")) {
                //显示反馈
                if (!ZStringUtil.isBlank(bean.getIsSuccessLy()) && bean.getIsSuccessLy().equals("2")) {
                    // isSuccessLy "2" shows the feedback list and hides submit, and any other
                    // value does the reverse.
                    mDataManager.setViewVisibility(rvRecycler, true);
                    mDataManager.setViewVisibility(tvSubmit, false);
                    List<SuperBean> list = new ArrayList<>();
                    if (bean.getFeedbackList() != null && !bean.getFeedbackList().isEmpty()) {
                        for (SuperBean bean1 : bean.getFeedbackList()) {
                            // Titles are written in place into the bean's own feedback entries.
                            // feedbackNo values other than "1" to "3" keep their existing title.
                            switch (bean1.getFeedbackNo()) {
                                case "1":
                                    bean1.setTitle("一次反馈");
                                    break;
                                case "2":
                                    bean1.setTitle("二次反馈");
                                    break;
                                case "3":
                                    bean1.setTitle("三次反馈");
                                    break;
                            }
                        }
                        list.addAll(bean.getFeedbackList());

                        //按保障期追加下一次反馈项
                        switch (bean.getGuaranteePeriod()) {
                            // Placeholders are appended only while rounds remain. Period "2" with
                            // one entry adds a second round. Period "3" adds a second round after
                            // one entry, or a third after two. Period "1", any other period value,
                            // or a list already at or past the period's count adds nothing.
                            case "1":
                                break;
                            case "2":
                                if (bean.getFeedbackList().size() == 1) {
                                    // A placeholder carries only the order id, the row's
                                    // isFeedback flag and a title, with no feedback content of its
                                    // own.
                                    SuperBean bean1 = new SuperBean();
                                    bean1.setOrderId(bean.getId());
                                    bean1.setIsFeedback(bean.getIsFeedback());
                                    bean1.setTitle("二次反馈");
                                    list.add(bean1);
                                }
                                break;
                            case "3":
                                if (bean.getFeedbackList().size() == 1) {
                                    SuperBean bean1 = new SuperBean();
                                    bean1.setOrderId(bean.getId());
                                    bean1.setIsFeedback(bean.getIsFeedback());
                                    bean1.setTitle("二次反馈");
                                    list.add(bean1);
                                }
                                // The two size checks are separate ifs, but a size can match only
                                // one of them, so at most one placeholder is added.
                                if (bean.getFeedbackList().size() == 2) {
                                    SuperBean bean1 = new SuperBean();
                                    bean1.setOrderId(bean.getId());
                                    bean1.setIsFeedback(bean.getIsFeedback());
                                    bean1.setTitle("三次反馈");
                                    list.add(bean1);
                                }
                                break;
                        }

                    } else {
                        // A null or empty feedback list yields a single first-round placeholder.
                        SuperBean bean1 = new SuperBean();
                        bean1.setOrderId(bean.getId());
                        bean1.setIsFeedback(bean.getIsFeedback());
                        bean1.setTitle("一次反馈");
                        list.add(bean1);
                    }
                    //倒序显示
                    Collections.reverse(list);
                    // After reversal the appended placeholder comes first, so a list [A, B,
                    // placeholder] becomes [placeholder, B, A].
                    FeedbackAdapter adapter = new FeedbackAdapter(list);
                    //设置布局管理器
                    rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    // A new FeedbackAdapter and layout manager are built on every bind, so the
                    // nested list always reflects the current bean.
                    rvRecycler.setAdapter(adapter);
                    // With nested scrolling off, the inner list does not scroll on its own inside
                    // the outer list.
                    rvRecycler.setNestedScrollingEnabled(false);
                } else {
                    mDataManager.setViewVisibility(tvSubmit, true);
                    mDataManager.setViewVisibility(rvRecycler, false);
                }
            } else {
                mDataManager.setViewVisibility(rvRecycler, false);
                mDataManager.setViewVisibility(tvSubmit, false);
            }
        } else {
            mDataManager.setViewVisibility(tvRemark, false);
            mDataManager.setViewVisibility(tvPrice, false);
            mDataManager.setViewVisibility(rvRecycler, false);
            mDataManager.setViewVisibility(tvSubmit, false);
        }

        // The listener is attached on every bind, so it always captures this row's bean and
        // orderCode.
        tvSubmit.setOnClickListener(v -> {
            new UIAlertDialog(mContext).builder().setMsg("是否确定成功领养？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v1 -> {
                        Map<String, Object> params = new HashMap<>();
                        params.put("orderCode", bean.getOrderCode());
                        // Only success posts an EventRefresh with code 288 on the default EventBus
                        // for subscribers to react to. Failure goes no further than the base
                        // listener.
                        mModel.request(apiService.requestYangSure(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject object) {
                                super.onSuccess(object);
                                EventBus.getDefault().post(new EventRefresh(288));
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
                            }
                        }, 2);
                    }).show();
        });

        // Unlike the card in YangAdapter, this opens the detail screen with fkId alone under the
        // key "id".
        ivImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getFkId());
            gotoActivity(YangDetailAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
