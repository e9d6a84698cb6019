/*
 * Fills each ticket row with its update time, pay amount and a status label. A row tap opens
 * TicketDetailAct with the item's id under the key "id".
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class TicketAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    LinearLayout llContainer;
    TextView tvTime;
    TextView tvState;
    TextView tvPrice;

    public TicketAdapter(List data) {
        super(R.layout.item_lv_ticket, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SuperBean item) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        mDataManager.setValueToView(tvTime, item.getUpdateTime());
        mDataManager.setValueToView(tvPrice, item.getPayAmount());
        // Only a non-blank status equal to "1" reads 已开票; every other value, including blank,
        // shows 待开票.
        if (!ZStringUtil.isBlank(item.getStatus()) && item.getStatus().equals("1")) {
            tvState.setText("已开票");
        } else {
            tvState.setText("待开票");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem resolves the tapped row from the adapter's current data, so position has to lie
        // within that list.
        SuperBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        gotoActivity(TicketDetailAct.class, bundle);
    }
}
