/*
 * Fills one row of a status list from a SuperBean: the formatted time, the remark text, and
 * connector lines whose look depends on the row's position. The first row is highlighted with the
 * state image and red text, and every later row shows the state text in gray. The view fields are
 * filled by WuliuAdapter$$ViewBinder and read in convert.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class WuliuAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public WuliuAdapter(List data) {
        super(R.layout.item_lv_wuliu, data);
    }

    View lineUp;
    ImageView ivState;
    View lineDown;
    TextView tvState;
    TextView tvTime;
    TextView tvRemark;
    TextView tvName;

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        this.setOnItemClickListener(this);
        // The pattern drops the year, so entries from different years look alike.
        mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getTime(),"MM-dd HH:mm"));
        mDataManager.setValueToView(tvRemark, bean.getContext());

        if (holder.getAdapterPosition() == 0) {
            mDataManager.setViewVisibility(ivState, true);
            mDataManager.setViewVisibility(tvState, false);

            tvRemark.setTextColor(mDataManager.getColor(R.color.text_color));
            tvName.setTextColor(mDataManager.getColor(R.color.red));
            tvTime.setTextColor(mDataManager.getColor(R.color.red));
        } else {
            mDataManager.setViewVisibility(ivState, false);
            mDataManager.setViewVisibility(tvState, true);
            tvRemark.setTextColor(mDataManager.getColor(R.color.text_gray));
            tvName.setTextColor(mDataManager.getColor(R.color.text_gray));
            tvTime.setTextColor(mDataManager.getColor(R.color.text_gray));
        }

        if (mDataList.size() >= 1) {
            int pos = holder.getAdapterPosition();
            if (pos == mDataList.size() - 1) {
                // In a list of three rows, position 2 equals size minus one, so only that row
                // hides its lower connector. INVISIBLE keeps the connector's space, so row heights
                // stay equal.
                lineDown.setVisibility(View.INVISIBLE);
            } else {
                mDataManager.setViewVisibility(lineDown, true);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
