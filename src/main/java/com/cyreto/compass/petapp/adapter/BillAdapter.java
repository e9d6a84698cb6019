/*
 * Fills an item_lv_bill row from a SuperBean. It shows the time, the title and a signed amount
 * whose colour shows its direction. A state label appears only when the record's info state is 1.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器
 */
public class BillAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvState)
    TextView tvState;

    public BillAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_bill, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SuperBean item) {

        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTime, item.getCreateTime());
        mDataManager.setValueToView(tvTitle, item.getFkTitle());
        // Only type "1" gets a plus sign in text_color. A blank or any other type gets a minus
        // sign in orange, so money 12.5 with type 2 shows -12.5.
        if(!ZStringUtil.isBlank(item.getType())&&item.getType().equals("1")) {
            mDataManager.setValueToView(tvMoney,  "+"+item.getMoney());
            tvMoney.setTextColor(mDataManager.getColor(R.color.text_color ));
        }else{
            mDataManager.setValueToView(tvMoney,  "-"+item.getMoney());
            tvMoney.setTextColor(mDataManager.getColor(R.color.orange ));
        }
        // Only the value "1" shows the label, and every other value, blank included, hides it.
        if(!ZStringUtil.isBlank(item.getInfoState())&&item.getInfoState().equals("1")) {
            mDataManager.setViewVisibility(tvState, true);
        }else{
            mDataManager.setViewVisibility(tvState, false);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
