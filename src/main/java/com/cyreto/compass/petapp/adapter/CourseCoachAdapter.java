/*
 * Renders one coach-side booking row from a SuperBean: photo, name, phone, class hours, booked
 * time, subject, class tier, car model and a coloured state label. These are all written into view
 * fields the matching ViewBinder fills. Each code is a string that a switch maps to a fixed label.
 * For a booked row, the option view opens a confirmation dialog. Its positive button sends a
 * course-finish request keyed by the booking id and, on success, shows a toast and posts a refresh
 * event.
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
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCoachAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    HttpImageView ivImage;
    TextView tvName;
    TextView tvState;
    TextView tvPhone;
    TextView tvCar;
    TextView tvKemu;
    TextView tvClass;
    TextView tvTime;
    TextView tvTimeYuyue;
    TextView tvOption;
    LinearLayout llContainer;

    public CourseCoachAdapter(List<SuperBean> list) {
        super(R.layout.item_lv_course_coach, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        // Registers the adapter as its own item click listener on every bind, though its
        // onItemClick takes no action.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        //头像
        ivImage.loadHeaderImage(item.getPhoto());
        //姓名
        mDataManager.setValueToView(tvName, item.getName());
        //电话
        mDataManager.setValueToView(tvPhone,item.getUserTel());
        //课时
        mDataManager.setValueToView(tvTime,item.getTempSyClassHour());
        //预约时间
        mDataManager.setValueToView(tvTimeYuyue,"预约时间："+TimeUtils.getFormatTime(item.getDayTime(), "yyyy-MM-dd") +" "+ item.getStartTimeStr() +"-"+ item.getEndTimeStr());
        //科目
        switch (item.getSubjectType()){
            // The subject code must not be null, since switching on a null String throws
            // NullPointerException. Codes other than "2", "3" and "9" leave tvKemu with its
            // previous text.
            case "2":{
                mDataManager.setValueToView(tvKemu,"科目二");
                break;
            }
            case "3":{
                mDataManager.setValueToView(tvKemu,"科目三");
                break;
            }
            case "9":{
                mDataManager.setValueToView(tvKemu,"全课时");
                break;
            }
        }
        //班次
        switch (item.getOrderVip()){
            // Codes "0" and "1" share the ordinary-class label and "2" gives the VIP label. Any
            // other code leaves tvClass unchanged, and a null code would throw as above.
            case "0":
            case "1": {
                mDataManager.setValueToView(tvClass,"普通班");
                break;
            }
            case "2":{
                mDataManager.setValueToView(tvClass,"VIP班");
                break;
            }
        }
        //车型
        mDataManager.setValueToView(tvCar,"");
        // Blank model types are swapped for the empty string before the switch. Emptying tvCar
        // just before is what lets these cases skip a default branch; without it, an unmatched
        // code would keep the label from an earlier bind.
        switch (ZStringUtil.isBlank(item.getModelType()) ? "" : item.getModelType()){
            // Codes "1" to "4" map straight to C1 to C4. Other or missing codes leave tvCar empty.
            case "1":{
                mDataManager.setValueToView(tvCar,"C1");
                break;
            }
            case "2":{
                mDataManager.setValueToView(tvCar,"C2");
                break;
            }
            case "3":{
                mDataManager.setValueToView(tvCar,"C3");
                break;
            }
            case "4":{
                mDataManager.setValueToView(tvCar,"C4");
                break;
            }
        }
        // The state sets the label, its colour and tvOption visibility together. An unmatched or
        // missing code clears the label and hides tvOption.
        switch (ZStringUtil.isBlank(item.getUserClassInfoState()) ? "" : item.getUserClassInfoState()){
            //已预约
            case "0":{
                // Only the booked state shows tvOption, so only booked rows offer the finish
                // action set up below.
                mDataManager.setValueToView(tvState,"已预约");
                tvState.setTextColor(mDataManager.getColor(R.color.orange));
                mDataManager.setViewVisibility(tvOption,true);
                break;
            }
            //已完成
            case "1":{
                mDataManager.setValueToView(tvState,"已完成");
                tvState.setTextColor(mDataManager.getColor(R.color.green));
                mDataManager.setViewVisibility(tvOption,false);
                break;
            }
            //系统完成
            case "2":{
                mDataManager.setValueToView(tvState,"系统确认完成");
                tvState.setTextColor(mDataManager.getColor(R.color.green));
                mDataManager.setViewVisibility(tvOption,false);
                break;
            }
            //用户取消
            case "3":{
                mDataManager.setValueToView(tvState,"用户取消");
                tvState.setTextColor(mDataManager.getColor(R.color.text_gray));
                mDataManager.setViewVisibility(tvOption,false);
                break;
            }
            //教练取消
            case "4":{
                mDataManager.setValueToView(tvState,"教练取消");
                tvState.setTextColor(mDataManager.getColor(R.color.text_gray));
                mDataManager.setViewVisibility(tvOption,false);
                break;
            }
            default:{
                mDataManager.setValueToView(tvState,"");
                mDataManager.setViewVisibility(tvOption,false);
                break;
            }
        }
        //确认完成课程
        tvOption.setOnClickListener(view -> new UIAlertDialog(mContext).builder()
                .setMsg("是否确认完成该课程？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", v -> {
                    // Runs only after the user confirms in the dialog. The request body holds just
                    // the booking's userClassInfoId, taken from the item captured when this row
                    // was last bound. Because setOnClickListener replaces any earlier listener,
                    // each bind points tvOption at the current item.
                    Map params = new HashMap<>();
                    params.put("userClassInfoId",item.getUserClassInfoId());
                    // On success, the adapter shows a toast and posts an EventRefresh with code
                    // 262 on the default EventBus. It does not change the item's state itself, so
                    // the row changes only if something reacts to that event.
                    mModel.request(apiService.requestCourseFinish(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            mDataManager.showToast("提交成功");
                            EventBus.getDefault().post(new EventRefresh<>(262));
                        }

                        @Override
                        public void onFail(String msg) {
                            // Failures go only to the base listener's onFail, and the adapter adds
                            // no handling of its own.
                            super.onFail(msg);
                        }
                    }, 2);
                }).show());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
