/*
 * Lists training and recruitment posts. Each row shows an image, title, time, address and city
 * tag, plus a type tag whose text and colours depend on the item type. Tapping the shadow
 * container opens TrainDetailAct for that post. onItemClick is empty, so navigation comes only
 * from shContainer's own click listener.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.home.train.TrainDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.List;

public class TrainAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    HttpImageView ivImage;
    TextView tvTitle;
    LinearLayout llContainer;
    TextView tvAddress;
    TextView tvTime;
    TextView tvTagType;
    TextView tvTagAddress;
    ZnzShadowLayout shContainer;

    public TrainAdapter(List data) {
        super(R.layout.item_lv_train, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SuperBean item) {
        setOnItemClickListener(this);
        // trainPath is used when it is non-blank; otherwise picPath is loaded, even if it is blank
        // too.
        if (!ZStringUtil.isBlank(item.getTrainPath())) {
            ivImage.loadRoundImage(item.getTrainPath());
        } else {
            ivImage.loadRoundImage(item.getPicPath());
        }
        mDataManager.setValueToView(tvTitle, item.getTitle());
        mDataManager.setValueToView(tvTime, item.getCreateTime());
        mDataManager.setValueToView(tvAddress, item.getAddress());
        mDataManager.setValueToView(tvTagAddress, item.getCity());
        // Type "1" gets the 招聘 tag in red; any other value, including a blank type, gets 培训 in
        // blue. Both branches set text, background and colour, so a reused row never keeps the
        // other tag's style.
        if (!ZStringUtil.isBlank(item.getType()) && item.getType().equals("1")) {
            mDataManager.setValueToView(tvTagType, "招聘");
            tvTagType.setBackgroundResource(R.drawable.bg_round_tag_red);
            tvTagType.setTextColor(mDataManager.getColor(R.color.red));
        } else {
            mDataManager.setValueToView(tvTagType, "培训");
            tvTagType.setBackgroundResource(R.drawable.bg_round_tag);
            tvTagType.setTextColor(mDataManager.getColor(R.color.blue));
        }
        shContainer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The detail screen always receives an "id" extra: the item's id when it is non-blank,
            // otherwise its fkId, which may itself be blank.
            if (!ZStringUtil.isBlank(item.getId())) {
                bundle.putString("id", item.getId());
            } else {
                bundle.putString("id", item.getFkId());
            }
            gotoActivity(TrainDetailAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
