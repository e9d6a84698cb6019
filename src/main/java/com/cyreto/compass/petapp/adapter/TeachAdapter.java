/*
 * Renders each course item in a list. It maps the item's vehicle model and subject codes to
 * labels, shows price and sign-up count, and turns the item's listing and review states into the
 * text and tap behaviour of the tvDown button. convert reads one SuperBean and writes into the
 * adapter's view fields, so those fields must already point at the row's views when it runs. A tap
 * on tvDown either shows a toast about the review state or, after a confirmation dialog, sends the
 * opposite listing state to the server through mModel. On success it posts EventRefresh(275) on
 * the default EventBus.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row views are held as fields rather than fetched from the BaseViewHolder;
 * TeachAdapter$$ViewBinder sets and clears them.
 */
public class TeachAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    HttpImageView ivImage;
    TextView tvCar;
    TextView tvCount;
    TextView tvPrice;
    TextView tvDelete;
    TextView tvDown;
    TextView tvEdit;
    LinearLayout llContainer;
    TextView tvKemu;
    TextView tvRemark;

    public TeachAdapter(List data) {
        super(R.layout.item_lv_teach, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SuperBean item) {
        // Registers this adapter as its own item click listener on each bind, but onItemClick is
        // empty, so only the listeners set on tvDown below react to taps.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        /**
         * 1 小型汽车  2 小型自动挡汽车  3 低速载货汽车  4 三轮汽车
         */
        String type = item.getModelType();
        // Only model codes "1" to "4" set tvCar; any other or missing code leaves it empty.
        mDataManager.setValueToView(tvCar, "");
        // A type that ZStringUtil.isBlank reports as blank is replaced by "" before the switch, so
        // it matches no case and tvCar keeps the "" written just above; a type of "3", for
        // example, shows C3(低速载货汽车).
        switch (ZStringUtil.isBlank(type) ? "" : type) {
            case "1": {
                mDataManager.setValueToView(tvCar, "C1(小型汽车)");
            }
            break;
            case "2": {
                mDataManager.setValueToView(tvCar, "C2(小型自动挡汽车)");
            }
            break;
            case "3": {
                mDataManager.setValueToView(tvCar, "C3(低速载货汽车)");
            }
            break;
            case "4": {
                mDataManager.setValueToView(tvCar, "C4(三轮汽车)");
            }
            break;
        }
        /**
         * 课程类型 2科目二 3科目三 9全课时
         */
        String type2 = item.getSubjectType();
        // For codes other than "2", "3" and "9" no case matches and tvKemu is not written here, so
        // it keeps whatever text it already had.
        switch (type2) {
            case "2": {
                mDataManager.setValueToView(tvKemu, "科目二");
            }
            break;
            case "3": {
                mDataManager.setValueToView(tvKemu, "科目三");
            }
            break;
            case "9": {
                mDataManager.setValueToView(tvKemu, "全课时");
            }
            break;
        }
        mDataManager.setValueToView(tvPrice, item.getPrice());
        // The count is concatenated as text: a count of 5 gives "5人已报名".
        mDataManager.setValueToView(tvCount, item.getBmCount() + "人已报名");

        // tvDown is shown only when a listing state exists; a blank state hides both tvDown and
        // the review remark.
        if (!ZStringUtil.isBlank(item.getCoachClassState())) {
            mDataManager.setViewVisibility(tvDown, true);
            //上下架状态（1.上架，2.下架）0为未审核，1.通过，2.未通过
            switch (item.getCoachClassState()) {
                case "0": {
                    switch (item.getShState()) {
                        case "0": {
                            tvDown.setText("审核中");
                            mDataManager.setViewVisibility(tvRemark, false);
                        }
                        break;
                        case "1": {
                            tvDown.setText("通过");
                            mDataManager.setViewVisibility(tvRemark, false);
                        }
                        break;
                        case "2": {
                            tvDown.setText("不通过");
                            mDataManager.setViewVisibility(tvRemark, true);
                            mDataManager.setValueToView(tvRemark,"审核备注："+item.getShRemark());
                        }
                        break;
                    }
                }
                break;
                case "1": {
                    // The label names the action a tap offers: a listed course ("1") reads 下架, an
                    // unlisted one ("2") reads 上架.
                    tvDown.setText("下架");
                    mDataManager.setViewVisibility(tvRemark, false);
                }
                break;
                case "2": {
                    tvDown.setText("上架");
                    mDataManager.setViewVisibility(tvRemark, false);
                }
                break;
            }
        } else {
            mDataManager.setViewVisibility(tvDown, false);
            mDataManager.setViewVisibility(tvRemark,false);
        }
        tvEdit.setOnClickListener(view -> {
        });
        // Each bind replaces the previous listener, so a tap acts on the item the row was last
        // bound to.
        tvDown.setOnClickListener(view -> {
            // Same dispatch as the label above. State "0" only shows a toast about the review
            // result, while "1" and "2" open a confirmation dialog.
            switch (item.getCoachClassState()) {
                case "0": {
                    switch (item.getShState()) {
                        case "0": {
                            mDataManager.showToast("该课程正在审核中");
                        }
                        break;
                        case "1": {
                            mDataManager.showToast("该课程已通过审核");
                        }
                        break;
                        case "2": {
                            mDataManager.showToast("该课程审核不通过，请修改信息");
                        }
                        break;
                    }
                }
                break;
                case "1": {
                    // Cancel closes the dialog with no request. Confirm sends coachClassState "2",
                    // the opposite of the current "1", through requestTeachDown.
                    new UIAlertDialog(mContext).builder().setMsg("是否下架该课程？").setNegativeButton("取消", null)
                            .setPositiveButton("确定", itemView -> {
                                Map<String, String> params = new HashMap<>();
                                params.put("coachClassId", item.getCoachClassId());
                                params.put("coachClassState", "2");
                                // The adapter does not change item itself, so the row keeps its
                                // old label until a listener for EventRefresh code 275 reloads the
                                // data.
                                mModel.request(apiService.requestTeachDown(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject json) {
                                        super.onSuccess(json);
                                        EventBus.getDefault().post(new EventRefresh(275));
                                    }

                                    @Override
                                    public void onFail(String err_msg) {
                                        super.onFail(err_msg);

                                    }
                                }, 2);
                            }).show();
                }
                break;
                case "2": {
                    // Mirrors the branch above but sends state "1". The same endpoint handles both
                    // directions; only the state value differs.
                    new UIAlertDialog(mContext).builder().setMsg("是否上架该课程？").setNegativeButton("取消", null)
                            .setPositiveButton("确定", itemView -> {
                                Map<String, String> params = new HashMap<>();
                                params.put("coachClassId", item.getCoachClassId());
                                params.put("coachClassState", "1");
                                mModel.request(apiService.requestTeachDown(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject json) {
                                        super.onSuccess(json);
                                        EventBus.getDefault().post(new EventRefresh(275));
                                    }

                                    @Override
                                    public void onFail(String err_msg) {
                                        super.onFail(err_msg);
                                    }
                                }, 2);
                            }).show();
                }
                break;
            }
        });

    }

    /**
     * Row taps are not handled here; course actions go through tvDown.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
