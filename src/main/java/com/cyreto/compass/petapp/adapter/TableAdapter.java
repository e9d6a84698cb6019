/*
 * Fills a timetable row for each SuperBean: a time range, a state label with an optional action
 * button chosen from the class state, booking counts, end time and remaining hours, and a pickup
 * address taken from the first entry of the bean's user class list. The view fields are assigned
 * by TableAdapter$$ViewBinder, and convert writes into those fields rather than looking views up
 * in the holder. Taps on the action button go to the adapter's child-click callback, while
 * onItemClick has an empty body.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class TableAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Package-private so the generated binder can assign them; convert uses them directly, so they
     * must be bound before any row is drawn.
     */
    TextView tvTime;
    TextView tvState;
    TextView tvAddress;
    TextView tvOption;
    LinearLayout llContainer;

    /**
     * beans is a raw List whose items reach convert typed as SuperBean.
     */
    public TableAdapter(List beans) {
        super(R.layout.item_lv_table, beans);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        appUtils.setShadow(llContainer);
        // Java string concatenation turns a null start or end string into the text null.
        mDataManager.setValueToView(tvTime, bean.getStartTimeStr() + " - " + bean.getEndTimeStr());
        // 1：待学习（可取消）；2：已开班；3：已完成；9：已取消
        if(!ZStringUtil.isBlank(bean.getCoachClassTimeState())){
            // "0" is handled as an open slot, besides the values listed above. Any other value
            // clears the label and hides the button.
            switch (bean.getCoachClassTimeState()){
                case "0":
                    // Checks run in a fixed order: capacity, then end time, then remaining hours.
                    // For example, with 5 booked out of a maximum of 5, the row shows 已满员 even if
                    // the slot has not ended.
                    if(ZStringUtil.stringToInt(bean.getYyyUserCount()) >= ZStringUtil.stringToInt(bean.getMaxYyUserCount())){
                        tvState.setText("已满员");
                        tvState.setTextColor(mDataManager.getColor(R.color.text_color));
                        tvOption.setVisibility(View.INVISIBLE);
                    }else {
                        // A slot whose parsed end time is not after the current time is shown as
                        // 已超时 and cannot be booked.
                        if(TimeUtils.string2Millis(bean.getEndTime()) > TimeUtils.getNowTimeMills()){
                            // Remaining hours of 0 or below block booking; 0.5 passes, 0 does not.
                            if(ZStringUtil.stringToDouble(bean.getSyClassHour())<=0){
                                tvState.setText("剩余课时不足");
                                tvState.setTextColor(mDataManager.getColor(R.color.text_color));
                                tvOption.setVisibility(View.INVISIBLE);
                            }else {
                                tvState.setText("可预约");
                                tvState.setTextColor(mDataManager.getColor(R.color.green));
                                tvOption.setTextColor(mDataManager.getColor(R.color.white));
                                tvOption.setBackgroundResource(R.drawable.bg_round_orange_50);
                                tvOption.setText("预约");
                                // Only this branch and case 1 show the button. The other paths use
                                // INVISIBLE, which keeps the button's space in the layout, and
                                // every path sets visibility so that no value from an earlier row
                                // carries over.
                                mDataManager.setViewVisibility(tvOption, true);
                            }
                        }else {
                            tvState.setText("已超时");
                            tvState.setTextColor(mDataManager.getColor(R.color.text_color));
                            tvOption.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case "1":
                    tvState.setText("待学习");
                    tvState.setTextColor(mDataManager.getColor(R.color.green));
                    // Case 1 shows an outlined cancel button instead of the filled booking one.
                    // Both use the tvOption id, so which action a tap means depends on the bean's
                    // state.
                    tvOption.setTextColor(mDataManager.getColor(R.color.orange));
                    tvOption.setBackgroundResource(R.drawable.bg_border_orange_50);
                    tvOption.setText("取消");
                    mDataManager.setViewVisibility(tvOption, true);
                    break;
                case "2":
                    tvState.setText("已开班");
                    tvState.setTextColor(mDataManager.getColor(R.color.text_color));
                    tvOption.setVisibility(View.INVISIBLE);
                    break;
                case "3":
                    tvState.setText("已完成");
                    tvState.setTextColor(mDataManager.getColor(R.color.text_color));
                    tvOption.setVisibility(View.INVISIBLE);
                    break;
                case "9":
                    tvState.setText("已取消");
                    tvState.setTextColor(mDataManager.getColor(R.color.text_color));
                    tvOption.setVisibility(View.INVISIBLE);
                    break;
                default:
                    tvState.setText("");
                    tvOption.setVisibility(View.INVISIBLE);
                    break;
            }
        }else{
            // A blank state hides the button and clears the state label.
            tvState.setText("");
            tvOption.setVisibility(View.INVISIBLE);
        }
        // Only the first user class entry is read. A null or empty list, or a blank province,
        // hides the address view. Parts are joined with no separator: province A, a blank city,
        // area B and address C give 接车地点：ABC.
        if(bean.getUserClassList()!=null){
            if(!bean.getUserClassList().isEmpty()){
                SuperBean bean1 = bean.getUserClassList().get(0);
                if(!ZStringUtil.isBlank(bean1.getJcProvince())){
                    mDataManager.setViewVisibility(tvAddress, true);
                    String address = "";
                    if (!ZStringUtil.isBlank(bean1.getJcProvince())) {
                        address += bean1.getJcProvince();
                    }
                    if (!ZStringUtil.isBlank(bean1.getJcCity())) {
                        address += bean1.getJcCity();
                    }
                    if (!ZStringUtil.isBlank(bean1.getJcArea())) {
                        address += bean1.getJcArea();
                    }
                    if (!ZStringUtil.isBlank(bean1.getJcAddress())) {
                        address += bean1.getJcAddress();
                    }
                    mDataManager.setValueToView(tvAddress, "接车地点：" + address);
                }else{
                    mDataManager.setViewVisibility(tvAddress, false);
                }
            }else{
                mDataManager.setViewVisibility(tvAddress, false);
            }
        }else{
            mDataManager.setViewVisibility(tvAddress, false);
        }
        // Routes taps on tvOption to the adapter's child-click callback, so the host gets button
        // taps separately from whole-row taps.
        holder.addOnClickListener(R.id.tvOption);
    }

    /**
     * Required by OnItemClickListener; it does nothing when called.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
