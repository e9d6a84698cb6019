/*
 * Renders exam rows from SuperBean items. The title code picks the subject label and heading, and
 * the status string picks a passed or not-passed tag. Views are read from fields on the adapter
 * itself rather than from the holder passed in, so those fields must already be bound before
 * convert runs.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class LearnAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    TextView tvKemu;
    TextView tvTitle;
    TextView tvState;
    LinearLayout llContainer;

    public LearnAdapter(List<SuperBean> items) {
        super(R.layout.item_lv_learn, items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SuperBean superBean) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        // Only the codes "1" to "4" have a case, so any other title leaves both text views showing
        // what they held before. A null title throws NullPointerException, because a switch on a
        // String dereferences it.
        switch (superBean.getTitle()) {
            case "1":
                tvKemu.setText("科目一");
                tvTitle.setText("科目一考试");
                break;
            case "2":
                tvKemu.setText("科目二");
                tvTitle.setText("科目二考试");
                break;
            case "3":
                tvKemu.setText("科目三");
                tvTitle.setText("科目三考试");
                break;
            case "4":
                tvKemu.setText("科目四");
                tvTitle.setText("科目四考试");
                break;
        }
        // Only the exact status "0" counts as passed and is shown on the green background with
        // white text. Blank, null or any other value, such as "1", falls through to the orange
        // not-passed tag.
        if (!ZStringUtil.isBlank(superBean.getStatus()) && superBean.getStatus().equals("0")) {
            tvState.setText("通过");
            tvState.setBackgroundResource(R.drawable.bg_round_green_50);
            tvState.setTextColor(mDataManager.getColor(R.color.white));
        } else {
            tvState.setText("未通过");
            tvState.setBackgroundResource(R.drawable.bg_round_tag);
            tvState.setTextColor(mDataManager.getColor(R.color.orange));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
